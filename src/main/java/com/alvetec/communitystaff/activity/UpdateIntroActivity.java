/*
 * Lets a staff member edit their profile intro. The text box is prefilled from Global.intro. On
 * confirm the trimmed text is checked to be non-empty and posted as {"intro": text} to
 * staff/account/update_intro. Only a response body whose error is "0" counts as success; it sets
 * RESULT_OK and closes the screen. The new text is not put in the result or written back to
 * Global.intro here.
 */
package com.alvetec.communitystaff.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.alvetec.communitystaff.R;
import com.alvetec.communitystaff.model.Global;
import com.alvetec.communitystaff.model.StaffResponse;
import com.alvetec.communitystaff.utils.HttpUtils;
import com.alvetec.communitystaff.utils.SnackUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateIntroActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.intro)
    EditText intro;
    @BindView(R.id.confirm_update)
    TextView confirmUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_intro);
        ButterKnife.bind(this);
        titleName.setText(R.string.个人简介);
        // Prefills only when a saved intro exists; otherwise the box starts with the layout's
        // default.
        if (!TextUtils.isEmpty(Global.intro)) {
            intro.setText(Global.intro);
            // Puts the cursor after the last character, so typing carries on from the end of the
            // old intro.
            intro.setSelection(Global.intro.length());
        }
    }

    @OnClick({R.id.title_back, R.id.confirm_update})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.confirm_update:
                // Trimming makes whitespace-only input empty: "  " becomes "" and triggers the
                // error snack. The trimmed text is also what gets sent.
                String s = intro.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    SnackUtils.show(confirmUpdate, getString(R.string.个人简介不能为空), intro);
                } else {
                    JsonObject o = new JsonObject();
                    o.addProperty("intro", s);
                    // enqueue runs the request in the background, and Retrofit on Android delivers
                    // the callbacks on the main thread, so they can touch the views.
                    HttpUtils.requestData("staff/account/update_intro", o.toString()).enqueue(new Callback<StaffResponse>() {
                        @Override
                        public void onResponse(Call<StaffResponse> call, Response<StaffResponse> response) {
                            StaffResponse sr = response.body();
                            // A body with error "0" is the only success case; a null body means a
                            // non-success HTTP status.
                            if (sr != null && sr.error.equals("0")) {
                                // RESULT_OK tells the starting activity, through its activity
                                // result, that the save went through.
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                // On a server error, or a non-success HTTP status with no body, the
                                // screen stays open with the text intact, so the user can edit and
                                // send again.
                                SnackUtils.show(confirmUpdate, sr == null ? getString(R.string.网络出了点小问题) : sr.message, intro);
                            }
                        }

                        @Override
                        public void onFailure(Call<StaffResponse> call, Throwable t) {
                            // On a transport failure the screen stays open with the text intact,
                            // and only the generic network message is shown.
                            SnackUtils.show(confirmUpdate, getString(R.string.网络出了点小问题), null);
                        }
                    });
                }
                break;
        }
    }
}
