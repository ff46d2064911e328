package com.alvetec.communitystaff.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvetec.communitystaff.R;

/**
 * The income report of TongJiActivity. No data source is named for it, so it fetches nothing.
 */
public class IncomeCountFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_income_count, container, false);
    }
}
