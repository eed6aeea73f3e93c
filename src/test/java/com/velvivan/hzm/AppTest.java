package com.velvivan.hzm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velvivan.hzm.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Base of the job tests: one server stand-in for the whole run (the app keeps its server address in
 * a singleton), its state seeded afresh before each test, and the steps a user takes from the start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        // Robolectric makes a new application for each test; the app keeps the first one it saw.
        java.lang.reflect.Field instance = HzmApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        if (server == null) {
            server = StubServer.start();
            System.setProperty("hzm.server", server.url());
        }
        server.reset();
    }

    /**
     * Lets the calls still under way finish, and stops the pictures still loading, so that no answer
     * reaches the next test's screens: what they post here is dropped with this test's looper.
     */
    @After
    public void endCalls() throws InterruptedException {
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long deadline = System.currentTimeMillis() + 5000;
        // quiet for a while: a screen's own worker threads may still be starting calls
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < deadline; ) {
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() > 0 ? 0 : quiet + 1;
            Thread.sleep(10);
        }
        calls.cancelAll();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().stop();
        Thread.sleep(50);
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }

    /**
     * Runs the main looper until no call of the app is under way and every answer has been handled
     * (an answer may send the next call: a screen that asks again once its first answer is shown).
     */
    protected static void settleCalls() {
        final okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                    return false;
                }
                // an answer is posted to the main looper before its call counts as finished
                shadowOf(Looper.getMainLooper()).idle();
                return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            }
        });
    }

    /** Lets the app's delayed steps (the splash screen's 2 s) run. */
    protected static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The activity that from started next, built and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until from starts an activity of the given type, then builds it. */
    protected static <T extends Activity> T waitNext(final Activity from, Class<T> type) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null
                        || shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return next(from, type);
    }

    /** Saves a login the way the app does after the first run, then starts the app: auto-login leads to Main. */
    protected static SplashActivity startSignedIn(String username, String password) {
        HzmApplication app = HzmApplication.getInstance();
        app.setAccountData("key_install_first", "false");
        app.setAccountData("key_username", username);
        app.setAccountData("key_password", password);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("no view " + id, v);
        assertEquals(true, v.performClick());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
