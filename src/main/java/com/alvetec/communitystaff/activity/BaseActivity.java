package com.alvetec.communitystaff.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of every screen. It is an AppCompatActivity, so the screens have the support fragment
 * manager and an AppCompat theme for Snackbar.
 */
public class BaseActivity extends AppCompatActivity {
}
