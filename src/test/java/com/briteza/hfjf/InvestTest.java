/*
 * Tests InvestActivity opened for mid "4" with servicefee "100". It checks the order of the invest
 * button's checks (agreement box, amount parse, balance) and a successful investment that lowers
 * both server figures by 100. It also checks the refusal shown while the balance is unknown
 * offline, and the recharge and contract links, including the redirect to login once the token is
 * gone. open() waits until money_1 is filled, so the page data has loaded before any tap.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.briteza.hfjf.activity.Html2WebActivity;
import com.briteza.hfjf.activity.HtmlWebActivity;
import com.briteza.hfjf.activity.InvestActivity;
import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.activity.RechargeActivity;
import com.briteza.hfjf.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class InvestTest extends AppTestSupport {

    private static InvestActivity open() throws Exception {
        InvestActivity a = start(InvestActivity.class, new Intent().putExtra("mid", "4").putExtra("servicefee", "100"));
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.money_1).length() > 0);
        return a;
    }

    @Test
    public void agreementAndBalanceChecksThenInvests() throws Exception {
        logInDemo();
        double balance = server.balanceOf("demo"), available = server.availableOf("4");
        InvestActivity a = open();
        View v = a.getWindow().getDecorView();
        assertEquals("最低投资限额 100元", text(v, R.id.txt_xe));
        // The balance is shown with Locale.US grouping and two decimals.
        assertEquals(String.format(Locale.US, "%,.2f", balance), text(v, R.id.money_2));
        EditText amount = (EditText) v.findViewById(R.id.money_text);

        amount.setText("100");
        v.findViewById(R.id.touzi_btn).performClick();
        // The agreement is checked before the amount, so even a valid 100 is refused while the box
        // is unticked.
        assertEquals("请先勾选我已经阅读", ShadowToast.getTextOfLatestToast());

        ((CheckBox) v.findViewById(R.id.checkbox)).setChecked(true);
        amount.setText(".");
        v.findViewById(R.id.touzi_btn).performClick();
        assertEquals("请输入正确的投资金额", ShadowToast.getTextOfLatestToast());
        // The balance plus 0.01, written with grouping such as "1,234.57", draws the
        // insufficient-amount toast rather than the parse refusal, so grouped text is accepted as
        // a number.
        amount.setText(String.format(Locale.US, "%,.2f", balance + 0.01));
        v.findViewById(R.id.touzi_btn).performClick();
        assertEquals("当前投资金额不足", ShadowToast.getTextOfLatestToast());

        amount.setText("100");
        v.findViewById(R.id.touzi_btn).performClick();
        Intent[] receipt = new Intent[1];
        // The receipt page opens asynchronously after the server reply.
        waitFor(() -> (receipt[0] = next(a)) != null);
        assertEquals(HtmlWebActivity.class.getName(), receipt[0].getComponent().getClassName());
        assertTrue(receipt[0].getStringExtra("htmldata").contains("投资成功"));
        assertEquals(balance - 100, server.balanceOf("demo"), 0.001);
        assertEquals(available - 100, server.availableOf("4"), 0.001);
    }

    @Test
    public void investWaitsForTheBalance() throws Exception {
        logInDemo();
        offline(true);
        InvestActivity a = start(InvestActivity.class, new Intent().putExtra("mid", "4").putExtra("servicefee", "100"));
        // While offline the page's load fails with one toast.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        ((EditText) a.findViewById(R.id.money_text)).setText("100");
        // The box is left unticked, yet the toast is the network one, so the missing-balance
        // refusal comes before the agreement check.
        a.findViewById(R.id.touzi_btn).performClick();
        // A count of exactly two means this tap added just one toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
    }

    @Test
    public void rechargeAndContractLinks() throws Exception {
        logInDemo();
        InvestActivity a = open();
        a.findViewById(R.id.chongzhi_btn).performClick();
        assertEquals(RechargeActivity.class.getName(), next(a).getComponent().getClassName());

        a.findViewById(R.id.text).performClick();
        // The contract link is refused while the amount field is empty.
        assertEquals("投资钱数不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.money_text)).setText("500");
        a.findViewById(R.id.text).performClick();
        Intent contract = next(a);
        assertEquals(Html2WebActivity.class.getName(), contract.getComponent().getClassName());
        // The contract URL carries the product id and the typed amount as query values.
        assertEquals("https://www.investapp.example/newhtong?id=4&rcode=500&idid=1",
                contract.getStringExtra("html"));

        PreferencesUtils.putString(a, "token", null);
        a.findViewById(R.id.text).performClick();
        // With the stored token cleared, the contract tap goes to login and finishes this
        // activity.
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
