/*
 * A base for Robolectric tests that drive the app against a stub backend in the same process.
 * Before each test it starts the backend once, on the port from the host string resource, then
 * resets the offered version and the base URL. Helpers sign users up, wait for replies and open
 * activities. Http posts its callbacks to the main looper, so every wait idles that looper until
 * the condition holds.
 */
package com.briteza.hfjf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.constant.ApiUrl;
import com.briteza.hfjf.model.RegisterModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;
import netease.zh.com.neteasemaven.netease.async.IPromise;
import netease.zh.com.neteasemaven.netease.remote.Http;

import static org.robolectric.Shadows.shadowOf;

/** Runs the stub backend on the host address and drives the app the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /**
     * Static, so one backend serves every test class run in the same JVM.
     */
    protected static BackendServer server;
    private static int users;

    @Before
    public void startBackend() {
        if (server == null) {
            String host = RuntimeEnvironment.getApplication().getString(R.string.host);
            // The port is the text after the last colon of the host string: 8080 from one ending
            // in ":8080".
            server = BackendServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        }
        // MainActivity checks for updates: the backend offers the installed version unless a test says otherwise.
        server.setVersion("1.3");
        // Http is one shared instance, so a base URL switched off by an earlier test would
        // otherwise leak into this one.
        offline(false);
    }

    /** Points the app's requests at paths that the backend doesn't serve, so each fails as on a network error. */
    protected static void offline(boolean off) {
        Http.instance().setBaseUrl(ApiUrl.HOST_URL + (off ? "/offline" : ""));
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the callbacks Http has posted so far; the short sleep then gives its workers
            // time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The condition is checked before the deadline, so one that holds on the last pass
            // still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Registers a new user through the app's request and keeps its login as LoginActivity does. */
    protected static String signUp() throws Exception {
        // A counter plus a clock fragment keeps names unique, such as user1x12345.
        final String name = "user" + (++users) + "x" + System.nanoTime() % 100000;
        final AtomicReference<RegisterModel> reply = new AtomicReference<>();
        // The phone is 139 plus eight zero-padded digits, eleven in all: a clock value of 4567
        // gives 13900004567.
        NetManages.getRegist(name, "secret1", "139" + String.format("%08d", System.nanoTime() % 100000000L),
                "", "android", "").done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                reply.set((RegisterModel) arguments.get(0));
            }
        });
        // Only done is watched, so a failed registration shows up as the ten-second timeout.
        waitFor(() -> reply.get() != null);
        keepLogin(reply.get());
        return name;
    }

    /** Logs in the seeded user "demo", who has a third-party account, certification and rating. */
    protected static void logInDemo() throws Exception {
        final AtomicReference<RegisterModel> reply = new AtomicReference<>();
        NetManages.getLogin("demo", "123456", "").done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                reply.set((RegisterModel) arguments.get(0));
            }
        });
        waitFor(() -> reply.get() != null);
        keepLogin(reply.get());
    }

    /** Waits for the reply model of one of the app's requests. */
    @SuppressWarnings("unchecked")
    protected static <T> T reply(IPromise request) throws Exception {
        final AtomicReference<Object> reply = new AtomicReference<>();
        // A null model never ends the wait, and a rejected request times out after ten seconds.
        request.done(arguments -> reply.set(arguments.get(0)));
        waitFor(() -> reply.get() != null);
        return (T) reply.get();
    }

    private static void keepLogin(RegisterModel model) {
        LApplication app = LApplication.getInstance();
        PreferencesUtils.putString(app, "token", model.getUserinfo().getToken());
        PreferencesUtils.putString(app, "thparty", model.getUserinfo().getThparty());
        PreferencesUtils.putString(app, "phone", model.getUserinfo().getUphone());
        PreferencesUtils.putString(app, "uid", model.getUserinfo().getUid());
        PreferencesUtils.putString(app, "ratingState", model.getUserinfo().getRatingState());
        PreferencesUtils.putString(app, "accountid", model.getUserinfo().getAccountid());
        app.updateApiToken();
        app.setAccount(model.getUserinfo().getAccountid());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        // setClass points even a passed intent at cls while keeping its extras. setup takes the
        // activity through start-up to a visible state.
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static Intent next(Activity activity) {
        // Each call consumes the next started intent, so repeated calls return later ones, then
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
