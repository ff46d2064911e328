/*
 * Robolectric tests of TiXianDetailActivity's paged withdrawal list, run against the mock server
 * from ScreenTest. Each test queues replies with reply, acts on the screen (opening it, scrolling
 * to the bottom, refreshing, clicking back), checks the request's path and body with nextBody,
 * then waits with await for the adapter or views to settle. The server hands out queued replies in
 * order, one per request, so every reply must be queued before the action that sends its request.
 */
package com.alvetec.communitystaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TiXianDetailActivityTest extends ScreenTest {

    /** A page of n records, numbered from first. */
    static String page(int first, int n) {
        StringBuilder items = new StringBuilder();
        for (int i = first; i < first + n; i++) {
            if (i > first) items.append(',');
            // Money is the record number, so record 15 shows "15.00", and the day digit is i % 9 +
            // 1, which keeps it to one digit: record 10 gets day 2.
            items.append("{\"money\":\"").append(i).append(".00\",\"time\":\"2026-12-0").append(i % 9 + 1).append("\"}");
        }
        // With n = 0 the items array is empty, which is how the tests make an empty page.
        return "{\"error\":\"0\",\"message\":\"\",\"data\":{\"items\":[" + items + "]}}";
    }

    static void scrollToBottom(TiXianDetailActivity activity) {
        // Scrolling to the top first means the second scroll always moves the view and reports a
        // change, even when it is already at the bottom.
        activity.scrollView.scrollTo(0, 0);
        activity.scrollView.scrollTo(0, activity.scrollView.getChildAt(0).getHeight());
    }

    /** SwipeRefreshLayout keeps its listener in a private field: a swipe calls it. */
    static void refresh(TiXianDetailActivity activity) throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException if the support library renames this field,
        // which fails the test.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.refreshLayout)).onRefresh();
    }

    /** Opens the screen and waits until it shows page 1's ten rows. */
    TiXianDetailActivity openWithTenRows() throws InterruptedException {
        reply(page(1, 10));
        TiXianDetailActivity activity = Robolectric.setupActivity(TiXianDetailActivity.class);
        assertEquals("/staff/money/txlog {\"page\":1}", nextBody());
        await(() -> activity.adapter.getCount() == 10);
        return activity;
    }

    @Test
    public void showsPagesAndLoadsTheNextAtTheBottom() throws Exception {
        TiXianDetailActivity activity = openWithTenRows();
        // Page 2's reply is queued now so the server has it ready when the bottom scroll asks for
        // it.
        reply(page(11, 5));
        assertEquals("提现明细", activity.titleName.getText().toString());
        assertEquals("1.00", activity.adapter.getItem(0).money);

        activity.scrollView.scrollTo(0, 1);
        assertTrue(activity.canLoadMore);
        scrollToBottom(activity);
        assertEquals("/staff/money/txlog {\"page\":2}", nextBody());
        await(() -> activity.adapter.getCount() == 15);
        // Rows 11 to 15 are appended after page 1's ten rows, so index 14 holds record 15.
        assertEquals("15.00", activity.adapter.getItem(14).money);
        assertEquals(View.GONE, activity.noTixian.getVisibility());

        click(activity.titleBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPagesShowNoRecordsOrAskAgain() throws Exception {
        reply(page(1, 0));
        TiXianDetailActivity empty = Robolectric.setupActivity(TiXianDetailActivity.class);
        nextBody();
        await(() -> empty.noTixian.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.noTixian.getVisibility());

        TiXianDetailActivity activity = openWithTenRows();
        // The empty page 2 leaves page at 1, so the next bottom scroll asks for page 2 again and
        // gets the three rows queued after it.
        reply(page(11, 0));
        reply(page(11, 3));
        scrollToBottom(activity);
        assertEquals("/staff/money/txlog {\"page\":2}", nextBody());
        await(() -> activity.page == 1);
        scrollToBottom(activity);
        assertEquals("/staff/money/txlog {\"page\":2}", nextBody());
        await(() -> activity.adapter.getCount() == 13);
        assertEquals(13, activity.adapter.getCount());
        assertEquals(View.GONE, activity.noTixian.getVisibility());

        reply(page(1, 0));
        refresh(activity);
        await(() -> activity.noTixian.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.adapter.getCount());
    }

    @Test
    public void swipeRefreshStartsAgainFromPageOne() throws Exception {
        TiXianDetailActivity activity = openWithTenRows();
        reply(page(11, 10));
        // Only one scroll happens, so this reply goes to the refresh. Its first row reading
        // "21.00" shows the list was replaced, not appended to.
        reply(page(21, 10));
        scrollToBottom(activity);
        nextBody();
        await(() -> activity.adapter.getCount() == 20);

        refresh(activity);
        assertEquals("/staff/money/txlog {\"page\":1}", nextBody());
        await(() -> activity.adapter.getCount() == 10);
        assertEquals("21.00", activity.adapter.getItem(0).money);
        assertEquals(1, activity.page);
    }

    @Test
    public void serverErrorsAndFailuresShowAMessage() throws Exception {
        TiXianDetailActivity refused = openWithTenRows();
        // An error other than "0" makes the screen show the server's message in a snackbar.
        reply("{\"error\":\"1\",\"message\":\"请先登录\"}");
        refresh(refused);
        await(() -> snack(refused) != null);
        assertEquals("请先登录", snack(refused));
        // The next touch lays the old rows out again; they must still match the adapter.
        refused.tixianDetailList.onTouchModeChanged(true);
        // Ten children means the old rows are still laid out after the failed refresh.
        assertEquals(10, refused.tixianDetailList.getChildCount());

        // A next page that fails is asked for again by the next scroll.
        server.enqueue(new MockResponse().setResponseCode(500));
        scrollToBottom(refused);
        nextBody();
        await(() -> refused.canLoadMore);
        assertEquals(1, refused.page);
        // With the server shut down, requests fail to connect, so a new screen shows the network
        // message.
        server.shutdown();
        scrollToBottom(refused);
        await(() -> refused.canLoadMore);
        assertEquals(1, refused.page);
        TiXianDetailActivity offline = Robolectric.setupActivity(TiXianDetailActivity.class);
        await(() -> snack(offline) != null);
        assertEquals("网络出了点小问题", snack(offline));
    }
}
