package com.alvetec.communitystaff.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alvetec.communitystaff.utils.HttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each screen test against a local server that HttpUtils points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        server.start();
        HttpUtils.baseUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** The path and body of the next request the server gets, or null when none comes. */
    String nextBody() throws InterruptedException {
        RecordedRequest request = server.takeRequest(2, TimeUnit.SECONDS);
        return request == null ? null : request.getPath() + " " + request.getBody().readUtf8();
    }

    /** Runs the main looper until Retrofit's callback has brought the screen to what done checks. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks and runs the main looper, which re-enables ButterKnife's shared click debouncing. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String snack(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
