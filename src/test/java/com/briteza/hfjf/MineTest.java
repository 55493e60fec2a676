/*
 * Tests the account tab of MainActivity (fragment tag "5"). mine() starts the activity, opens the
 * tab and waits until both the balance and the user name are filled. click() presses a view in
 * that fragment and returns the class name of the activity it launched, or null if nothing
 * started. One assertion therefore covers both the navigation and the toast-only cases. Replies
 * are seeded before the tab opens because the tab reads its figures as it loads.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.view.View;

import com.briteza.hfjf.activity.CertificationActivity;
import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.activity.MainActivity;
import com.briteza.hfjf.activity.OpenAccountActivity;
import com.briteza.hfjf.activity.RechargeActivity;
import com.briteza.hfjf.activity.ZhiTouActivity;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.netease.NetManages;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineTest extends AppTestSupport {

    private MainActivity mine() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_me).performClick();
        // The balance and the name are checked separately; waiting on only one of them could leave
        // the other still empty when the assertions run.
        waitFor(() -> text(view(main), R.id.balance_text).length() > 0 && text(view(main), R.id.user_name_text).length() > 0);
        return main;
    }

    private static View view(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("5").getView();
    }

    private static String click(MainActivity main, int id) {
        view(main).findViewById(id).performClick();
        Intent next = next(main);
        // A null intent means the click only showed a toast or did nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsFiguresAndBalanceThenLogsOut() throws Exception {
        String name = signUp();
        reply(NetManages.getTBind());
        reply(NetManages.getUserMoney("5000", null));
        reply(NetManages.getTouzi("2", "1000"));
        MainActivity main = mine();
        View root = view(main);
        assertEquals(name, text(root, R.id.user_name_text));
        // After a 5000 recharge and a 1000 investment the balance reads 4000, shown with a
        // grouping separator and two decimals.
        assertEquals("4,000.00", text(root, R.id.balance_text));
        assertEquals(View.VISIBLE, root.findViewById(R.id.fuhao_text).getVisibility());
        assertEquals("￥1,000", text(root, R.id.money_text));
        // 85 is the return on the 1000 investment: RecordsTest shows it at 8.5% for 12 months, and
        // 1000 × 8.5% = 85.
        assertEquals("￥85", text(root, R.id.to_yield_text));
        assertEquals("￥0", text(root, R.id.earnings_text));
        assertEquals("￥0", text(root, R.id.money_dongjie_text));

        assertEquals(LoginActivity.class.getName(), click(main, R.id.back_login_btn));
        // Logging out also clears the API token and finishes the main activity, besides opening
        // LoginActivity.
        assertNull(LApplication.getInstance().getApiToken());
        assertTrue(main.isFinishing());
    }

    @Test
    public void buttonsLeadWhereTheBalanceReplySays() throws Exception {
        signUp();
        MainActivity main = mine();
        // Without a bound account the balance field shows a prompt instead of an amount and the
        // currency sign is gone. Every button, and the balance text itself, then leads to
        // OpenAccountActivity.
        assertEquals("请先开通第三方账户", text(view(main), R.id.balance_text));
        assertEquals(View.GONE, view(main).findViewById(R.id.fuhao_text).getVisibility());
        for (int id : new int[]{R.id.chongzhi_btn, R.id.tixian_btn, R.id.touzi_btn, R.id.qianzhang_btn, R.id.balance_text}) {
            assertEquals(OpenAccountActivity.class.getName(), click(main, id));
        }

        // Once the account is bound but not certified, the invest button starts nothing and only
        // shows a toast.
        reply(NetManages.getTBind());
        main = mine();
        assertNull(click(main, R.id.touzi_btn));
        assertEquals("请前往个人中心进行认证签章", ShadowToast.getTextOfLatestToast());

        // The demo account is fully set up. Recharge passes the rate and rule, invest and sign
        // open their pages, withdraw only shows a toast, and the balance text opens nothing.
        logInDemo();
        main = mine();
        view(main).findViewById(R.id.chongzhi_btn).performClick();
        Intent recharge = next(main);
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(0.5, recharge.getDoubleExtra("lilv", 0), 0);
        assertTrue(recharge.getStringExtra("rule").startsWith("1.充值资金实时到账"));
        assertEquals(ZhiTouActivity.class.getName(), click(main, R.id.touzi_btn));
        assertEquals(CertificationActivity.class.getName(), click(main, R.id.qianzhang_btn));
        assertNull(click(main, R.id.tixian_btn));
        assertEquals("请登录示例理财网站，进行提现操作", ShadowToast.getTextOfLatestToast());
        assertNull(click(main, R.id.balance_text));
    }
}
