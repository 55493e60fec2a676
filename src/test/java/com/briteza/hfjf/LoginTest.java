/*
 * Covers LoginActivity: a good login that finishes into MainActivity and stores the user fields,
 * the refusals for a wrong password and a blank name, and the clear and register buttons. It also
 * covers the app-wide handling of a reply to a stale token. One test replaces the fake server with
 * a loopback HttpServer that records each request's method, URI and body. It shows that login and
 * registration send passwords only in a POST body. type() starts a fresh LoginActivity and fills
 * in both fields.
 */
package com.briteza.hfjf;

import android.content.Context;
import android.widget.EditText;

import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.activity.MainActivity;
import com.briteza.hfjf.activity.OpenAccountActivity;
import com.briteza.hfjf.activity.RegisterActivity;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.util.PreferencesUtils;

import com.briteza.hfjf.netease.NetManages;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import netease.zh.com.neteasemaven.netease.remote.Http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestSupport {

    private static LoginActivity type(String name, String pwd) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.user_name_edtext)).setText(name);
        ((EditText) login.findViewById(R.id.pwd_edtext)).setText(pwd);
        return login;
    }

    @Test
    public void logInStoresUserAndOpensMain() throws Exception {
        LoginActivity login = type("demo", "123456");
        login.findViewById(R.id.btn_login).performClick();
        // Login finishes asynchronously, so the test waits for the activity to finish before
        // reading the started intent.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertNotNull(PreferencesUtils.getString(login, "token"));
        // keys and values are parallel arrays matched by index.
        String[] keys = {"uid", "phone", "thparty", "ratingState", "accountid"};
        String[] values = {"1", "13800000000", "HF000001", "1", "EQ000001"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(values[i], PreferencesUtils.getString(login, keys[i]));
        }
    }

    @Test
    public void passwordsTravelInTheBodyNotTheAddress() throws Exception {
        // The server thread adds entries while the test thread reads the size, so a concurrent
        // list is used.
        List<String[]> sent = new CopyOnWriteArrayList<>();
        HttpServer tiny = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tiny.createContext("/", exchange -> {
            sent.add(new String[]{exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            // The reply is a 500 with no body, because only what the app sent matters here.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        tiny.start();
        Http.instance().setBaseUrl("http://127.0.0.1:" + tiny.getAddress().getPort());
        try {
            NetManages.getLogin("demo", "123456", "");
            NetManages.getRegist("newuser", "secret1", "13900000000", "", "android", "");
            // Both requests must arrive before the server stops, and the app's handling of the
            // failed replies is not checked.
            waitFor(() -> sent.size() == 2);
        } finally {
            tiny.stop(0);
        }
        for (String[] request : sent) {
            assertEquals("POST", request[0]);
            assertFalse(request[1].contains("password"));
            // The request path tells login from registration: a path starting with /applogin must
            // carry 123456, and any other must carry secret1.
            assertTrue(request[2].contains(request[1].startsWith("/applogin") ? "password=123456" : "password=secret1"));
        }
    }

    @Test
    public void refusals() throws Exception {
        LoginActivity login = type("demo", "wrong1");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong-password refusal comes from the server reply, so it is awaited.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(login));
        // A name of spaces counts as empty, so the refusal is synchronous and no token is stored.
        login = type("  ", "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(next(login));
        assertNull(PreferencesUtils.getString(login, "token"));
    }

    @Test
    public void clearButtonsAndRegister() {
        LoginActivity login = type("demo", "123456");
        login.findViewById(R.id.user_del_img).performClick();
        assertEquals("", text(login.getWindow().getDecorView(), R.id.user_name_edtext));
        // Each clear button empties only its own field.
        assertEquals("123456", text(login.getWindow().getDecorView(), R.id.pwd_edtext));
        login.findViewById(R.id.pwd_del_img).performClick();
        assertEquals("", text(login.getWindow().getDecorView(), R.id.pwd_edtext));
        login.findViewById(R.id.regist_button).performClick();
        assertEquals(RegisterActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void staleTokenReplyClearsTokenAndLeadsToLogin() throws Exception {
        Context app = LApplication.getInstance();
        PreferencesUtils.putString(app, "token", "stale");
        // The stale token is stored and updateApiToken is called before any request is made.
        LApplication.getInstance().updateApiToken();
        OpenAccountActivity open = start(OpenAccountActivity.class, null);
        // The bind request goes out with the stale token, and the reply sends the user to login,
        // clears the stored token and shows the expired-session toast.
        open.findViewById(R.id.bind_btn).performClick();
        // peekNextStartedActivity waits without consuming the intent, which next then reads.
        waitFor(() -> shadowOf(open).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(open).getComponent().getClassName());
        assertNull(PreferencesUtils.getString(app, "token"));
        assertEquals("此帐号登录失效或者在其他地方已登录", ShadowToast.getTextOfLatestToast());
    }
}
