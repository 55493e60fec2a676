/*
 * Tests the funds tab (tag "3") and the investments tab (tag "4") of MainActivity. tab() clicks a
 * tab and waits until its list has rows or the empty placeholder shows, so assertions never run
 * before the first reply. row() builds row views straight from the adapter. The tests seed
 * recharges and investments, then check row contents, refresh by pull-down, and loading the next
 * page after a failed attempt. They also check opening an investment's details and the
 * placeholders for a new user.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.briteza.hfjf.activity.MainActivity;
import com.briteza.hfjf.activity.MoneyDetailsActivity;
import com.briteza.hfjf.netease.NetManages;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class RecordsTest extends AppTestSupport {

    /** Opens the tab and gives its fragment's view once the first reply has been shown. */
    private static View tab(MainActivity main, int tab, String tag) throws Exception {
        main.findViewById(tab).performClick();
        View v = main.getSupportFragmentManager().findFragmentByTag(tag).getView();
        // Either outcome means the first reply has arrived; waiting on the count alone would never
        // end for an empty account.
        waitFor(() -> list(v).getCount() > 0 || v.findViewById(R.id.nulldata_img).getVisibility() == View.VISIBLE);
        return v;
    }

    private static ListView list(View v) {
        return (ListView) v.findViewById(R.id.listview);
    }

    private static String row(View v, int i, int id) {
        // Passing null as convertView makes the adapter build a fresh row, so any position can be
        // read whether or not it is on screen.
        return text(list(v).getAdapter().getView(i, null, list(v)), id);
    }

    /**
     * All events are at x 50: a down at y 100, moves to 150 and 400, and an up at 400. That is a
     * 300-pixel drag down on the pull layout, which asks for a refresh.
     */
    private static void pullDown(View v) {
        View pull = v.findViewById(R.id.pulllayout);
        int[][] moves = {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] m : moves) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], 50, m[1], 0));
        }
    }

    @Test
    public void fundsAndInvestmentsListAfterRechargeAndInvestment() throws Exception {
        signUp();
        reply(NetManages.getTBind());
        reply(NetManages.getUserMoney("5000", null));
        reply(NetManages.getTouzi("2", "1000"));
        MainActivity main = start(MainActivity.class, null);

        View funds = tab(main, R.id.tab_zijin, "3");
        // Newest rows come first: the investment, a debit marked with a minus sign, sits above the
        // recharge, a credit marked with a plus sign.
        assertEquals(2, list(funds).getCount());
        assertEquals("投资", row(funds, 0, R.id.type_text));
        assertEquals("-¥", row(funds, 0, R.id.money_y));
        assertEquals("1000.00", row(funds, 0, R.id.money_text));
        assertEquals("充值", row(funds, 1, R.id.type_text));
        assertEquals("+¥", row(funds, 1, R.id.money_y));
        assertEquals("5000.00", row(funds, 1, R.id.money_text));
        assertEquals(View.GONE, funds.findViewById(R.id.nulldata_img).getVisibility());
        // A new 200 recharge followed by a pull-down refresh appears at the top as a third row.
        reply(NetManages.getUserMoney("200", null));
        pullDown(funds);
        waitFor(() -> list(funds).getCount() == 3);
        assertEquals("200.00", row(funds, 0, R.id.money_text));

        View invests = tab(main, R.id.tab_touzi, "4");
        assertEquals(1, list(invests).getCount());
        assertEquals("汇盈2号", row(invests, 0, R.id.name_text));
        assertEquals("1000.00", row(invests, 0, R.id.money_text));
        list(invests).performItemClick(null, 0, 0);
        Intent open = next(main);
        assertEquals(MoneyDetailsActivity.class.getName(), open.getComponent().getClassName());
        MoneyDetailsActivity details = start(MoneyDetailsActivity.class, open);
        View root = details.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.pro_name_value).equals("汇盈2号"));
        assertEquals("投资中", text(root, R.id.pro_tz));
        assertEquals("¥1000.00", text(root, R.id.money_pro_text));
        // 8.5% over 12 months on 1000 gives the return of 85.00 checked below.
        assertEquals("8.5%", text(root, R.id.lilv_text));
        assertEquals("12个月", text(root, R.id.time_text));
        assertEquals("¥85.00", text(root, R.id.shouyi_text));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        signUp();
        reply(NetManages.getTBind());
        // Sixteen recharges of 1, with 15 rows on the first page, leave exactly one row for the
        // second page.
        for (int i = 0; i < 16; i++) {
            reply(NetManages.getUserMoney("1", null));
        }
        View funds = tab(start(MainActivity.class, null), R.id.tab_zijin, "3");
        assertEquals(15, list(funds).getCount());
        offline(true);
        ManageMoneyTest.pullUp(list(funds), funds.findViewById(R.id.pulllayout));
        // The failed load shows one toast and springs back. The next successful pull must still
        // fetch page two, reaching 16 rows, which proves the page number did not move on failure.
        waitFor(() -> ShadowToast.shownToastCount() == 1 && list(funds).getTranslationY() == 0);
        offline(false);
        ManageMoneyTest.pullUp(list(funds), funds.findViewById(R.id.pulllayout));
        waitFor(() -> list(funds).getCount() == 16);
    }

    @Test
    public void freshUserSeesThePlaceholders() throws Exception {
        signUp();
        MainActivity main = start(MainActivity.class, null);
        for (View v : new View[]{tab(main, R.id.tab_zijin, "3"), tab(main, R.id.tab_touzi, "4")}) {
            View placeholder = v.findViewById(R.id.nulldata_img);
            assertEquals(View.VISIBLE, placeholder.getVisibility());
            // The placeholder is a ViewGroup whose first child holds its message text.
            assertEquals("暂无数据", ((TextView) ((ViewGroup) placeholder).getChildAt(0)).getText().toString());
        }
    }
}
