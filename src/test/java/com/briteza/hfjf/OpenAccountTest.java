/*
 * Checks opening a third-party account. Before the account exists, the balance reply has code
 * "-1". Pressing bind finishes the page and starts InnerWebActivity, with the host's open-confirm
 * action and form data of usrCustId HF plus six digits. Starting that form page opens the account:
 * the code becomes "0000", and a second press only shows a toast and starts nothing.
 */
package com.briteza.hfjf;

import android.content.Intent;

import com.briteza.hfjf.activity.InnerWebActivity;
import com.briteza.hfjf.activity.OpenAccountActivity;
import com.briteza.hfjf.model.BalanceModel;
import com.briteza.hfjf.netease.NetManages;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpenAccountTest extends AppTestSupport {

    @Test
    public void opensTheAccountThroughItsFormPage() throws Exception {
        signUp();
        assertEquals("-1", ((BalanceModel) reply(NetManages.getBalance())).getRespCode());
        OpenAccountActivity page = start(OpenAccountActivity.class, null);
        page.findViewById(R.id.bind_btn).performClick();
        assertTrue(page.isFinishing());
        // The form intent is started only after a reply arrives, so the test waits for it instead
        // of reading next right after the click.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent form = next(page);
        assertEquals(InnerWebActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(page.getString(R.string.host) + "/confirm/open", form.getStringExtra("action"));
        assertTrue(form.getStringExtra("data").matches("usrCustId=HF\\d{6}"));
        start(InnerWebActivity.class, form);
        assertEquals("0000", ((BalanceModel) reply(NetManages.getBalance())).getRespCode());

        OpenAccountActivity again = start(OpenAccountActivity.class, null);
        again.findViewById(R.id.bind_btn).performClick();
        waitFor(() -> "您已开通第三方账户".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(again));
    }
}
