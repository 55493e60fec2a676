/*
 * Tests DetailsActivity, the single-product page: its figures against the fake server, the invest
 * button's amount checks and the order of gates it leads through. For a fresh user those gates are
 * the third-party account, certification and risk rating. The last test covers taps made while
 * replies are missing or the network is off. open() is shared by the first two tests and returns
 * only once both the available amount and the balance are filled in, so later clicks act on loaded
 * data.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.briteza.hfjf.activity.CertificationActivity;
import com.briteza.hfjf.activity.DetailsActivity;
import com.briteza.hfjf.activity.Html2WebActivity;
import com.briteza.hfjf.activity.HtmlWebActivity;
import com.briteza.hfjf.activity.OpenAccountActivity;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.constant.ApiUrl;
import com.briteza.hfjf.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsTest extends AppTestSupport {

    /**
     * Starts the page for one product id and blocks until the available amount and the balance are
     * both non-empty.
     */
    private static DetailsActivity open(String id) throws Exception {
        DetailsActivity a = start(DetailsActivity.class, new Intent().putExtra("proid", id));
        waitFor(() -> !text(a.getWindow().getDecorView(), R.id.pro_available_text).isEmpty()
                && !text(a.getWindow().getDecorView(), R.id.txt_ye).isEmpty());
        return a;
    }

    @Test
    public void showsFiguresFillsBalanceRefusesTooMuchAndInvests() throws Exception {
        logInDemo();
        // The figures are read before the page opens, so the test can compute the expected text
        // and check that each one later drops by exactly 100.
        double balance = server.balanceOf("demo"), available = server.availableOf("2");
        DetailsActivity a = open("2");
        View v = a.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.txt_ye).contains("."));
        assertEquals("8.5%", text(v, R.id.pro_money_text));
        assertEquals("800000.00元", text(v, R.id.txt_zmoney));
        // The available amount uses plain two decimals, while the balance uses Locale.US grouping,
        // so 12345.6 shows as "12,345.60".
        assertEquals(String.format(Locale.US, "%.2f", available), text(v, R.id.pro_available_text));
        assertEquals("12个月", text(v, R.id.txt_qx));
        assertEquals("100元", text(v, R.id.txt_qtje));
        assertEquals("余额" + String.format(Locale.US, "%,.2f", balance) + "元", text(v, R.id.txt_ye));
        assertEquals("立即投资", text(v, R.id.touzi_btn));

        // btn_qt fills in the balance cut to whole units, so a balance of 1234.56 fills "1234".
        v.findViewById(R.id.btn_qt).performClick();
        EditText amount = (EditText) v.findViewById(R.id.edit_money);
        assertEquals(String.valueOf((int) balance), amount.getText().toString());

        // The whole balance plus one is always more than the balance, so the insufficient-amount
        // toast appears synchronously and is read at once.
        amount.setText(String.valueOf((int) balance + 1));
        v.findViewById(R.id.touzi_btn).performClick();
        assertEquals("当前投资金额不足", ShadowToast.getTextOfLatestToast());

        amount.setText("50");
        v.findViewById(R.id.touzi_btn).performClick();
        // This minimum-amount refusal is awaited rather than read at once, so it does not come
        // synchronously from the click.
        waitFor(() -> "投资金额不能低于起投金额100.00元".equals(ShadowToast.getTextOfLatestToast()));

        amount.setText("100");
        // An amount of 100 passes both the balance check and the minimum check, so the receipt
        // page opens and both server figures fall by 100.
        v.findViewById(R.id.touzi_btn).performClick();
        Intent[] receipt = new Intent[1];
        waitFor(() -> (receipt[0] = next(a)) != null);
        assertEquals(HtmlWebActivity.class.getName(), receipt[0].getComponent().getClassName());
        assertTrue(receipt[0].getStringExtra("htmldata").contains("投资成功"));
        assertEquals(balance - 100, server.balanceOf("demo"), 0.001);
        assertEquals(available - 100, server.availableOf("2"), 0.001);
    }

    @Test
    public void investGatesLeadToAccountCertificationAndRating() throws Exception {
        // A new sign-up has no third-party account, so the button shows the open-account label and
        // leads to OpenAccountActivity.
        signUp();
        DetailsActivity a = open("1");
        assertEquals("开通第三方账户", text(a.getWindow().getDecorView(), R.id.touzi_btn));
        a.findViewById(R.id.touzi_btn).performClick();
        assertEquals(OpenAccountActivity.class.getName(), next(a).getComponent().getClassName());

        // The stored thparty value is read when a page opens, so a new page b is needed to move on
        // to the certification gate.
        PreferencesUtils.putString(a, "thparty", "HF999999");
        DetailsActivity b = open("1");
        b.findViewById(R.id.touzi_btn).performClick();
        assertEquals("请进行认证签章", ShadowToast.getTextOfLatestToast());
        assertEquals(CertificationActivity.class.getName(), next(b).getComponent().getClassName());

        // Setting the account on the same page b lets the next tap pass certification without
        // reopening, so this gate is read at tap time.
        LApplication.getInstance().setAccount("EQ999999");
        b.findViewById(R.id.touzi_btn).performClick();
        Intent rating = next(b);
        assertEquals(Html2WebActivity.class.getName(), rating.getComponent().getClassName());
        // The rating URL is HOST_URL plus the stored token as a query value.
        assertEquals(ApiUrl.HOST_URL + "/riskrating?token=" + PreferencesUtils.getString(b, "token"),
                rating.getStringExtra("html"));
        WebView page = (WebView) start(Html2WebActivity.class, rating).findViewById(R.id.webview);
        // Html2WebActivity loads that exact URL into its WebView.
        assertEquals(rating.getStringExtra("html"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void investTapsWaitForRepliesAndAccountAndRefuseAnOddAmount() throws Exception {
        signUp();
        offline(true);
        // The page is built while offline, so its loads fail; the test waits for the two toasts
        // this produces.
        ActivityController<DetailsActivity> c = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("proid", "2")).setup();
        DetailsActivity a = c.get();
        View v = a.getWindow().getDecorView();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // logging in again stores an opened account; coming back to the page reads it
        offline(false);
        logInDemo();
        offline(true);
        // Restarting while still offline repeats the failed loads, which brings the toast count to
        // four.
        c.pause().stop().restart().resume();
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        v.findViewById(R.id.touzi_btn).performClick();
        // A tap made while the figures are missing starts no activity.
        assertNull(next(a));

        offline(false);
        // Only the product details are reloaded here, so the button becomes the invest label but
        // the balance is still unknown.
        a.requestProDetails();
        waitFor(() -> text(v, R.id.touzi_btn).equals("立即投资"));
        EditText amount = (EditText) v.findViewById(R.id.edit_money);
        amount.setText("100");
        v.findViewById(R.id.touzi_btn).performClick();
        // A count of exactly five shows that this one tap added a single toast, the network
        // refusal, because the balance never arrived.
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());

        // Restarting while online reloads the balance, so the amount checks can run again.
        c.pause().stop().restart().resume();
        waitFor(() -> text(v, R.id.txt_ye).contains("."));
        // A lone "." does not parse as an amount, so it is refused and nothing starts.
        amount.setText(".");
        v.findViewById(R.id.touzi_btn).performClick();
        assertEquals("请输入正确的投资金额", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
    }
}
