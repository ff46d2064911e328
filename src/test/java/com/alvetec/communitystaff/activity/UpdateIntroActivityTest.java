/*
 * Tests UpdateIntroActivity, which starts with Global.intro in its field and posts the trimmed
 * text to "staff/account/update_intro". An error of "0" finishes the screen with RESULT_OK; a
 * blank intro is refused without a request; a server error, an HTTP failure or no connection shows
 * a message and keeps the screen and text as they were.
 */
package com.alvetec.communitystaff.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alvetec.communitystaff.model.Global;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UpdateIntroActivityTest extends ScreenTest {

    static UpdateIntroActivity open(String intro) {
        // Global.intro is static, so it is set before each open; otherwise a value left from
        // another test would be shown.
        Global.intro = intro;
        return Robolectric.setupActivity(UpdateIntroActivity.class);
    }

    @Test
    public void confirmSendsTheTrimmedIntroAndFinishes() throws Exception {
        UpdateIntroActivity activity = open("爱岗敬业");
        assertEquals("个人简介", activity.titleName.getText().toString());
        assertEquals("爱岗敬业", activity.intro.getText().toString());
        // The cursor starts after the four characters of the intro.
        assertEquals(4, activity.intro.getSelectionStart());

        reply("{\"error\":\"0\",\"message\":\"\"}");
        // Spaces at both ends and the newline are trimmed, and the quotes reach the server escaped
        // in JSON as backslash and quote.
        activity.intro.setText("  热心服务 \"社区\"\n");
        click(activity.confirmUpdate);
        assertEquals("/staff/account/update_intro {\"intro\":\"热心服务 \\\"社区\\\"\"}", nextBody());
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void blankIntroIsNotSent() throws Exception {
        UpdateIntroActivity activity = open(null);
        // A null intro shows as an empty field.
        assertEquals("", activity.intro.getText().toString());
        // Spaces only count as blank: the message shows, the field gets the focus, and nextBody
        // waits two seconds without seeing a request.
        activity.intro.setText("   ");
        click(activity.confirmUpdate);
        assertEquals("个人简介不能为空", snack(activity));
        assertTrue(activity.intro.hasFocus());
        assertNull(nextBody());

        click(activity.titleBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverErrorsAndFailuresKeepTheScreenOpen() throws Exception {
        // The request is only sent on confirm, so the answer may be queued before the screen
        // opens.
        reply("{\"error\":\"2\",\"message\":\"简介含有敏感词\"}");
        UpdateIntroActivity refused = open("旧简介");
        click(refused.confirmUpdate);
        await(() -> snack(refused) != null);
        assertEquals("简介含有敏感词", snack(refused));
        assertFalse(refused.isFinishing());
        assertEquals("旧简介", refused.intro.getText().toString());

        // A 500 status shows the same network message as a failed connection.
        server.enqueue(new MockResponse().setResponseCode(500));
        UpdateIntroActivity failed = open("旧简介");
        click(failed.confirmUpdate);
        await(() -> snack(failed) != null);
        assertEquals("网络出了点小问题", snack(failed));
        assertFalse(failed.isFinishing());

        // After shutdown the connection is refused, taking Retrofit's failure path.
        server.shutdown();
        UpdateIntroActivity offline = open("旧简介");
        click(offline.confirmUpdate);
        await(() -> snack(offline) != null);
        assertEquals("网络出了点小问题", snack(offline));
        assertFalse(offline.isFinishing());
    }
}
