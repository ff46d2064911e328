/*
 * Shows statistics under two tabs, order counts and income, by swapping an OrderCountFragment and
 * an IncomeCountFragment in the content frame. A tab's fragment is created and added the first
 * time that tab is tapped. After that it is hidden or shown, not replaced, so a fragment that is
 * out of view keeps its instance. The content frame stays empty until a tab is tapped, because
 * onCreate only sets the title and saves the fragment manager. Every tap in onClick begins one
 * transaction on that manager and commits it at the end, so onCreate has to run first.
 */
package com.alvetec.communitystaff.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvetec.communitystaff.R;
import com.alvetec.communitystaff.fragment.IncomeCountFragment;
import com.alvetec.communitystaff.fragment.OrderCountFragment;

public class TongJiActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.order_count)
    TextView orderCount;
    @BindView(R.id.income_count)
    TextView incomeCount;
    @BindView(R.id.content)
    FrameLayout content;

    /**
     * Saved in onCreate and used for every tab switch.
     */
    FragmentManager manager;
    /**
     * Each stays null until its tab is first tapped; once it is non-null, that fragment has been
     * added to the manager.
     */
    Fragment orderFragment, incomeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_count);
        ButterKnife.bind(this);
        titleName.setText(R.string.统计报表);
        manager = getSupportFragmentManager();
    }

    @OnClick({R.id.title_back, R.id.order_count, R.id.income_count})
    public void onClick(View view) {
        // One transaction per click, committed after the switch whichever branch ran.
        FragmentTransaction transaction = manager.beginTransaction();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.order_count:
                // Every selection hides the other one; the first adds this fragment and later
                // selections show it.
                if (incomeFragment != null) transaction.hide(incomeFragment);
                if (orderFragment == null) {
                    orderFragment = new OrderCountFragment();
                    transaction.add(R.id.content, orderFragment);
                } else {
                    transaction.show(orderFragment);
                }
                // The selected tab gets the blue background and white text and the other gets
                // white and black; the left and right drawables match each tab's position.
                incomeCount.setBackgroundResource(R.drawable.count_right_white_bg);
                orderCount.setBackgroundResource(R.drawable.count_left_blue_bg);
                incomeCount.setTextColor(getResources().getColor(R.color.black));
                orderCount.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.income_count:
                // The mirror of the order branch: hide the order fragment if it exists, then add
                // or show the income one.
                if (orderFragment != null) transaction.hide(orderFragment);
                if (incomeFragment == null) {
                    incomeFragment = new IncomeCountFragment();
                    transaction.add(R.id.content, incomeFragment);
                } else {
                    transaction.show(incomeFragment);
                }
                // The income tab is on the right, so it takes the right blue background and the
                // order tab takes the left white one.
                incomeCount.setBackgroundResource(R.drawable.count_right_blue_bg);
                orderCount.setBackgroundResource(R.drawable.count_left_white_bg);
                orderCount.setTextColor(getResources().getColor(R.color.black));
                incomeCount.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        // commit is asynchronous; the hide, add or show takes effect when the manager runs its
        // pending transactions on the main thread.
        transaction.commit();
    }
}
