/*
 * Tests RechargeActivity, started by recharge() with the rate and rule from a user-center reply.
 * One test follows the fee text as the amount changes, opens the rule page, refuses a blank
 * amount, picks a bank and submits. It then checks the result page's HTML and the server's
 * balance. The other test covers refusals for an unbound account and for an expired token.
 * submit() types the amount and presses the view with id btn_login.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.briteza.hfjf.activity.HtmlWebActivity;
import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.activity.RechargeActivity;
import com.briteza.hfjf.activity.RechargeRuleActivity;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.model.UserCenterModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeTest extends AppTestSupport {

    /** The recharge screen with the extras the account page passes. */
    private static RechargeActivity recharge() throws Exception {
        UserCenterModel center = reply(NetManages.getUserCenter());
        return start(RechargeActivity.class, new Intent()
                .putExtra("lilv", center.getLilv()).putExtra("rule", center.getRule()));
    }

    private static void submit(RechargeActivity page, String amount) {
        ((EditText) page.findViewById(R.id.money_text)).setText(amount);
        page.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void feeFollowsTheAmountABankIsChosenAndARechargeRaisesTheBalance() throws Exception {
        String name = signUp();
        reply(NetManages.getTBind());
        RechargeActivity page = recharge();
        View root = page.getWindow().getDecorView();
        EditText amount = (EditText) root.findViewById(R.id.money_text);
        // The rate is 0.5%: no amount gives a fee of 0, and 1234 × 0.005 = 6.17 after rounding to
        // two decimals.
        assertEquals("充值手续费率为0.5%，取现时扣除0元", text(root, R.id.txt_sxf));
        amount.setText("1234");
        assertEquals("充值手续费率为0.5%，取现时扣除6.17元", text(root, R.id.txt_sxf));
        amount.setText("");
        // An empty amount and a lone dot both give a fee of 0.00, and the page does not fail on
        // them.
        assertTrue(text(root, R.id.txt_sxf).endsWith("0.00元"));
        amount.setText(".");
        assertTrue(text(root, R.id.txt_sxf).endsWith("0.00元"));

        page.findViewById(R.id.dialog_text).performClick();
        Intent rules = next(page);
        RechargeRuleActivity rulePage = start(RechargeRuleActivity.class, rules);
        assertTrue(text(rulePage.getWindow().getDecorView(), R.id.text).startsWith("1.充值资金实时到账"));

        // Two spaces count as an empty amount, so a toast appears and no activity starts.
        submit(page, "  ");
        assertEquals("充值余额不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(next(page));

        page.findViewById(R.id.bank_btn).performClick();
        GridView banks = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        // The bank grid is filled after the dialog opens, so the test waits for all six entries
        // before clicking.
        waitFor(() -> banks.getAdapter().getCount() == 6);
        // Position 2 is the third bank; its display name goes to txt_bank, while the result HTML
        // below shows its code.
        banks.performItemClick(null, 2, 2);
        assertEquals("中国银行", text(root, R.id.txt_bank));

        submit(page, "1234");
        waitFor(() -> page.isFinishing());
        Intent done = next(page);
        assertEquals(HtmlWebActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getStringExtra("htmldata").contains("充值银行：BOC</p><p>充值金额：1234.00元"));
        // server.balanceOf reads the test server's record, which shows the recharge reached the
        // server and was not only shown on screen.
        assertEquals(1234.0, server.balanceOf(name), 0);
        WebView web = (WebView) start(HtmlWebActivity.class, done).findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("充值成功"));
    }

    @Test
    public void refusedRechargesSayWhy() throws Exception {
        signUp();
        RechargeActivity page = recharge();
        submit(page, "100");
        // The account is not bound, so the recharge is refused with a toast and the page stays
        // open.
        waitFor(() -> "请先开通第三方账户".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        // Storing an invalid token and calling updateApiToken makes the next request carry it. The
        // reply then sends the user to login, clears the token and finishes the page.
        PreferencesUtils.putString(page, "token", "expired");
        LApplication.getInstance().updateApiToken();
        submit(page, "100");
        waitFor(() -> page.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(page).getComponent().getClassName());
        assertEquals("此帐号登录失效或者在其他地方已登录", ShadowToast.getTextOfLatestToast());
        assertNull(LApplication.getInstance().getApiToken());
    }
}
