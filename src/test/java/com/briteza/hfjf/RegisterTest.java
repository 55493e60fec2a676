/*
 * Tests RegisterActivity. fill() starts a fresh page and enters the name, phone, both passwords
 * and the agreement box; each test then presses one of two buttons. regist_success_btn only
 * registers: it finishes the page and stores no token. login_btn registers and logs in, opening
 * MainActivity and storing token, phone and uid, or it shows a toast and stays open when the name
 * is taken. Names and phones are drawn from System.nanoTime so repeated runs against the same
 * server don't collide.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.briteza.hfjf.activity.Html2WebActivity;
import com.briteza.hfjf.activity.MainActivity;
import com.briteza.hfjf.activity.RegisterActivity;
import com.briteza.hfjf.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class RegisterTest extends AppTestSupport {

    private static RegisterActivity fill(String name, String phone, String pwd, String pwd2, boolean agree) {
        RegisterActivity reg = start(RegisterActivity.class, null);
        ((EditText) reg.findViewById(R.id.user_name_edtext)).setText(name);
        ((EditText) reg.findViewById(R.id.phone_edtext)).setText(phone);
        ((EditText) reg.findViewById(R.id.pwd_edtext)).setText(pwd);
        ((EditText) reg.findViewById(R.id.pwd2_edtext)).setText(pwd2);
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(agree);
        return reg;
    }

    private static String phone() {
        // The nano time modulo 10^8 is padded to 8 digits, so 12345 gives "13600012345": always 11
        // digits starting with 136.
        return "136" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    @Test
    public void registerOnlyThenRegisterAndLogIn() throws Exception {
        // The name is reused on purpose below, where the second registration must fail as a
        // duplicate.
        String name = "reg" + System.nanoTime() % 1000000;
        RegisterActivity reg = fill(name, phone(), "secret1", "secret1", true);
        reg.findViewById(R.id.regist_success_btn).performClick();
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertNull(next(reg));
        assertNull(PreferencesUtils.getString(reg, "token"));

        RegisterActivity again = fill(name, phone(), "secret1", "secret1", true);
        again.findViewById(R.id.login_btn).performClick();
        waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        String phone = phone();
        // Appending "b" gives a name not yet registered, together with a fresh phone, so this
        // registration succeeds.
        RegisterActivity both = fill(name + "b", phone, "secret1", "secret1", true);
        both.findViewById(R.id.login_btn).performClick();
        waitFor(both::isFinishing);
        assertEquals(MainActivity.class.getName(), next(both).getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(PreferencesUtils.getString(both, "token"));
        assertEquals(phone, PreferencesUtils.getString(both, "phone"));
        assertNotNull(PreferencesUtils.getString(both, "uid"));
    }

    @Test
    public void formRefusesBadInput() {
        // Each row holds name, phone, password, confirmation, an agreement flag (non-empty means
        // checked) and the expected toast. Each row breaks one rule: a five-digit phone, different
        // passwords, a three-character password, an empty name, or an unchecked box.
        String[][] cases = {{"refused", "12345", "secret1", "secret1", "y", "请输入正确的手机格式"},
                {"refused", phone(), "secret1", "secret2", "y", "两次输入的密码不一致"},
                {"refused", phone(), "abc", "abc", "y", "请输入6-18位密码"},
                {"", phone(), "secret1", "secret1", "y", "账号不能为空"},
                {"refused", phone(), "secret1", "secret1", "", "请先勾选我已经阅读"}};
        for (String[] c : cases) {
            RegisterActivity reg = fill(c[0], c[1], c[2], c[3], !c[4].isEmpty());
            reg.findViewById(R.id.login_btn).performClick();
            // No waiting is needed because these checks run on the click itself, before any
            // request, and the page stays open.
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
            assertFalse(reg.isFinishing());
        }
    }

    @Test
    public void agreementLinkOpensWebPage() {
        RegisterActivity reg = start(RegisterActivity.class, null);
        reg.findViewById(R.id.text).performClick();
        Intent web = next(reg);
        assertEquals(Html2WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.lender.example/Serviceagreement.htm", web.getStringExtra("html"));
    }
}
