/*
 * Tests ZtProjectDetailsActivity for transfer id 1 and buying shares in ZTInvestActivity; open()
 * starts the details page and waits for its title. The first test checks the figures and the web
 * view's tab URLs, then buys shares. Zero shares is refused with a toast. Two shares start
 * InnerWebActivity with the claim-confirm action and form data, and lower both the demo balance
 * and the remaining count. The second test makes every load fail and checks that the tabs and
 * button do nothing and that the loading dialog is not left showing.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.briteza.hfjf.activity.InnerWebActivity;
import com.briteza.hfjf.activity.ZTInvestActivity;
import com.briteza.hfjf.activity.ZtProjectDetailsActivity;
import com.briteza.hfjf.constant.ApiUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TransferTest extends AppTestSupport {

    private static ZtProjectDetailsActivity open() throws Exception {
        ZtProjectDetailsActivity a = start(ZtProjectDetailsActivity.class, new Intent().putExtra("proid", "1"));
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.title_text).length() > 0);
        return a;
    }

    @Test
    public void transferDetailsThenBuyingSharesOpensConfirmation() throws Exception {
        logInDemo();
        // The balance is read before buying so the test can compare it afterwards.
        double balance = server.balanceOf("demo");
        ZtProjectDetailsActivity a = open();
        View v = a.getWindow().getDecorView();
        assertEquals("汇盈5号转让A", text(v, R.id.title_text));
        assertEquals("10.5%", text(v, R.id.rates_text));
        assertEquals("剩余天数：200天", text(v, R.id.period_text));
        assertEquals("100", text(v, R.id.pro_money_text));
        assertEquals("立即投资", text(v, R.id.user_three));
        WebView web = (WebView) v.findViewById(R.id.webview);
        // The web view starts on the detail URL; clicking the view with id 3 switches it to the
        // investment tab's URL.
        assertEquals(ApiUrl.HOST_URL + "/page/xq?cid=1", shadowOf(web).getLastLoadedUrl());
        v.findViewById(3).performClick();
        assertEquals(ApiUrl.HOST_URL + "/page/tz?cid=1", shadowOf(web).getLastLoadedUrl());
        // Remaining shares are read before the purchase, so a later page can show the drop.
        int remaining = Integer.parseInt(text(v, R.id.pro_available_text));

        v.findViewById(R.id.user_three).performClick();
        Intent buy = next(a);
        assertEquals("1", buy.getStringExtra("mid"));
        ZTInvestActivity b = start(ZTInvestActivity.class, buy);
        waitFor(() -> text(b.getWindow().getDecorView(), R.id.money_1).length() > 0);
        EditText count = (EditText) b.findViewById(R.id.money_text);
        assertEquals("请输入购买份数", count.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, count.getInputType());
        count.setText("0");
        b.findViewById(R.id.touzi_btn).performClick();
        waitFor(() -> "购买份数必须大于0".equals(ShadowToast.getTextOfLatestToast()));

        count.setText("2");
        b.findViewById(R.id.touzi_btn).performClick();
        Intent[] form = new Intent[1];
        waitFor(() -> (form[0] = next(b)) != null);
        assertEquals(InnerWebActivity.class.getName(), form[0].getComponent().getClassName());
        assertEquals(ApiUrl.HOST_URL + "/confirm/claim", form[0].getStringExtra("action"));
        // buyCount 2 gives an amount of 200.00, which matches 100 per share as shown in
        // pro_money_text.
        assertEquals("id=1&buyCount=2&amount=200.00", form[0].getStringExtra("data"));
        assertEquals(balance - 200, server.balanceOf("demo"), 0.001);
        // A fresh details page is opened to read the updated remaining count.
        assertEquals(String.valueOf(remaining - 2), text(open().getWindow().getDecorView(), R.id.pro_available_text));
    }

    @Test
    public void failedRepliesLeaveTheButtonTabsAndSpinnerSafe() throws Exception {
        signUp();
        offline(true);
        // The controller is kept so the same activity can be paused, stopped, restarted and
        // resumed below.
        ActivityController<ZtProjectDetailsActivity> c = Robolectric.buildActivity(ZtProjectDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZtProjectDetailsActivity.class).putExtra("proid", "1")).setup();
        ZtProjectDetailsActivity a = c.get();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        // logging in again stores an opened account; coming back to the page reads it
        offline(false);
        logInDemo();
        offline(true);
        // This lifecycle round makes the page load again while offline; the second toast shows
        // that load failed too.
        c.pause().stop().restart().resume();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // With no data loaded, neither the tab with id 3 nor the invest button starts anything.
        a.findViewById(3).performClick();
        a.findViewById(R.id.user_three).performClick();
        assertNull(next(a));

        start(ZTInvestActivity.class, new Intent().putExtra("mid", "1"));
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        // After the failed load on the buy page, the progress dialog must not be left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
