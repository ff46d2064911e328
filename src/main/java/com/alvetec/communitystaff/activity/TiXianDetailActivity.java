package com.alvetec.communitystaff.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.alvetec.communitystaff.R;
import com.alvetec.communitystaff.adapter.TiXianDetailItemAdapter;
import com.alvetec.communitystaff.model.Items;
import com.alvetec.communitystaff.model.StaffResponse;
import com.alvetec.communitystaff.utils.HttpUtils;
import com.alvetec.communitystaff.utils.SnackUtils;
import com.alvetec.communitystaff.widget.ListViewForScrollView;
import com.alvetec.communitystaff.widget.ListenerScrollView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the "staff/money/txlog" records one page at a time. It loads the next page when the scroll
 * view reaches the bottom, and a swipe refresh starts again from page 1.
 */
public class TiXianDetailActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tixian_detail_list)
    ListViewForScrollView tixianDetailList;
    @BindView(R.id.scroll_view)
    ListenerScrollView scrollView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.no_tixian)
    LinearLayout noTixian;

    TiXianDetailItemAdapter adapter;
    // false while a next-page request is in flight, so scrolling to the bottom doesn't load twice
    boolean canLoadMore = true;
    /**
     * Last page requested. It goes up before each bottom load and back down when that page comes
     * back empty or fails, so the next bottom scroll asks for the same page again.
     */
    int page = 1;
    // Goes up on each reset; a reply to a request sent before the latest reset is dropped
    int resets;
    List<Items> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_detail);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Drops all accumulated rows and asks for page 1. It runs both at start-up and on swipe
     * refresh.
     */
    private void resetData() {
        if (data != null && data.size() > 0) data.clear();
        page = 1;
        resets++;
        requestTiXianDetail("staff/money/txlog",1);
    }

    private void initData() {
        resetData();
        scrollView.setOnBottomListener(new ListenerScrollView.ScrollBottomListener() {
            @Override
            public void onBottom() {
                if (canLoadMore) {
                    // Pre-increment, so the request carries the new number: with page at 1 this
                    // asks for page 2.
                    requestTiXianDetail("staff/money/txlog",++page);
                    canLoadMore = false;
                }
            }
        });
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorTheme));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetData();
            }
        });
        titleName.setText(R.string.提现明细);
        adapter = new TiXianDetailItemAdapter(this);
        tixianDetailList.setAdapter(adapter);
    }

    /**
     * The page parameter shadows the field. The callback reads the field through
     * TiXianDetailActivity.this.page, and this argument only to undo a failed bottom load.
     */
    private void requestTiXianDetail(String api, int page) {
        final int reset = resets;
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        HttpUtils.requestData(api, o.toString()).enqueue(new Callback<StaffResponse>() {
            @Override
            public void onResponse(Call<StaffResponse> call, Response<StaffResponse> response) {
                if (reset != resets) return;
                // Bottom loading is re-armed on every current response, whether or not it had rows.
                canLoadMore = true;
                refreshLayout.setRefreshing(false);
                StaffResponse sr = response.body();
                if (sr != null && sr.error.equals("0")) {
                    // Only an empty first page shows the empty-state view, in place of any old rows.
                    // An empty later page just means there is nothing more to load.
                    if (TiXianDetailActivity.this.page == 1 && sr.data.items.size() == 0) {
                        adapter.setData(data);
                        noTixian.setVisibility(View.VISIBLE);
                    } else {
                        if (sr.data.items.size() == 0) {
                            TiXianDetailActivity.this.page--;
                        } else {
                            data.addAll(sr.data.items);
                            noTixian.setVisibility(View.GONE);
                            // The adapter gets the whole accumulated list each time, not only the
                            // rows just added.
                            adapter.setData(data);
                        }
                    }
                } else {
                    if (page > 1) TiXianDetailActivity.this.page--;
                    // A non-success HTTP status has no body.
                    SnackUtils.show(tixianDetailList, sr == null ? getString(R.string.网络出了点小问题) : sr.message, null);
                }
            }

            @Override
            public void onFailure(Call<StaffResponse> call, Throwable t) {
                if (reset != resets) return;
                if (page > 1) TiXianDetailActivity.this.page--;
                // Re-arms bottom loading so another scroll can send a request again.
                canLoadMore = true;
                SnackUtils.show(tixianDetailList, getString(R.string.网络出了点小问题), null);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }
}
