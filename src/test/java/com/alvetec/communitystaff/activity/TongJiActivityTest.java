/*
 * Checks TongJiActivity's two report tabs without any server. The first tap on a tab creates its
 * fragment and adds it to content, later taps show it and hide the other, and each tap paints the
 * chosen tab blue with white text and the other white with black. The static click from ScreenTest
 * runs the main looper after each tap so that fragment transactions are committed before the
 * checks.
 */
package com.alvetec.communitystaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.alvetec.communitystaff.activity.ScreenTest.click;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.alvetec.communitystaff.fragment.IncomeCountFragment;
import com.alvetec.communitystaff.fragment.OrderCountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TongJiActivityTest {
    /**
     * ARGB values with full alpha, as returned by the drawable and the TextView.
     */
    static final int BLUE = 0xFF1E88E5, WHITE = 0xFFFFFFFF, BLACK = 0xFF000000;

    /** Checks the tab's background fill and text colour. */
    static void assertTab(TextView tab, int fill, int text) {
        // The tab's background must be a GradientDrawable; its fill colour is read as the colour
        // list's default colour.
        assertEquals(fill, ((GradientDrawable) tab.getBackground()).getColor().getDefaultColor());
        assertEquals(text, tab.getCurrentTextColor());
    }

    @Test
    public void firstTapsAddTheirFragmentAndColourTheTabs() {
        TongJiActivity activity = Robolectric.setupActivity(TongJiActivity.class);
        assertEquals("统计报表", activity.titleName.getText().toString());
        // No fragment is added until a tab is tapped.
        assertEquals(0, activity.content.getChildCount());

        click(activity.orderCount);
        assertTrue(activity.orderFragment instanceof OrderCountFragment);
        assertSame(activity.content, activity.orderFragment.getView().getParent());
        assertTab(activity.orderCount, BLUE, WHITE);
        assertTab(activity.incomeCount, WHITE, BLACK);

        click(activity.incomeCount);
        assertTrue(activity.incomeFragment instanceof IncomeCountFragment);
        // The income view is the second child, so the order fragment's view stays in content and
        // is hidden rather than replaced.
        assertSame(activity.incomeFragment.getView(), activity.content.getChildAt(1));
        assertTrue(activity.orderFragment.isHidden());
        assertTab(activity.orderCount, WHITE, BLACK);
        assertTab(activity.incomeCount, BLUE, WHITE);

        click(activity.titleBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterTapsHideTheOtherFragment() {
        TongJiActivity activity = Robolectric.setupActivity(TongJiActivity.class);
        click(activity.incomeCount);
        // Tapping income first leaves the order fragment unmade, since each fragment is only
        // created on its first tap.
        assertNull(activity.orderFragment);
        click(activity.orderCount);
        assertTrue(activity.incomeFragment.isHidden());
        click(activity.incomeCount);
        assertTrue(activity.orderFragment.isHidden());
        assertFalse(activity.incomeFragment.isHidden());

        click(activity.orderCount);
        assertTrue(activity.incomeFragment.isHidden());
        assertFalse(activity.orderFragment.isHidden());
        assertTab(activity.orderCount, BLUE, WHITE);
        // Repeated taps reuse the two fragments, so content never holds more than their two views.
        assertEquals(2, activity.content.getChildCount());
    }
}
