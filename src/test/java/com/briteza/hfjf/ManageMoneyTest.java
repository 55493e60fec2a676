/*
 * Drives the money-management tab of MainActivity. openTab signs up, starts the activity and
 * clicks the tab, so every test starts from the fragment tagged "2". page() then waits until the
 * ViewPager shows the requested position and that position's fragment has a view. The tests cover
 * the recommended project page, paging of the two list pages under pull-up and pull-down gestures,
 * and rebuilding of the transfer list after the pager drops it. pullUp is also used by
 * RecordsTest, and it relies on HomeTest.pull for the drag itself.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.briteza.hfjf.activity.DetailsActivity;
import com.briteza.hfjf.activity.MainActivity;
import com.briteza.hfjf.activity.OpenAccountActivity;
import com.briteza.hfjf.activity.ZtProjectDetailsActivity;
import com.briteza.hfjf.adapter.ManageMoneyAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManageMoneyTest extends AppTestSupport {

    /**
     * Activity started in openTab; next(main) reads the intents it launched, so every navigation
     * assertion goes through this field.
     */
    private MainActivity main;
    /**
     * Root view of the fragment found under tag "2" after clicking tab_licai; pager, header and
     * page lookups all go through it, so openTab must have run first.
     */
    private View tab;

    @Before
    public void openTab() throws Exception {
        signUp();
        main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_licai).performClick();
        tab = main.getSupportFragmentManager().findFragmentByTag("2").getView();
    }

    private View page(int position) throws Exception {
        ViewPager pager = (ViewPager) tab.findViewById(R.id.viewpager);
        // Both conditions are needed: the current item can already match while the adapter's
        // fragment for that position has no view yet, and getView would return null.
        waitFor(() -> pager.getCurrentItem() == position
                && ((ManageMoneyAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((ManageMoneyAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void recommendedProjectShowsAndOpensAccount() throws Exception {
        View recommended = page(0);
        waitFor(() -> text(recommended, R.id.title_text).equals("稳盈优选计划"));
        assertEquals("9.5%", text(recommended, R.id.rates_text));
        assertEquals("投资项目周期：12个月", text(recommended, R.id.period_text));
        TextView button = (TextView) recommended.findViewById(R.id.user_three);
        assertEquals("开通第三方账户", button.getText().toString());
        // The web view must already have been laid out with a nonzero height, so the button
        // position used by the scroll below comes from a real layout.
        assertTrue(recommended.findViewById(R.id.webview).getMeasuredHeight() > 0);
        ((ScrollView) button.getParent().getParent()).scrollTo(0, button.getBottom());
        Rect shown = new Rect();
        assertTrue(button.getGlobalVisibleRect(shown) && shown.height() == button.getHeight());
        button.performClick();
        assertEquals(OpenAccountActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void recommendedTabsWaitForTheProject() throws Exception {
        // While offline the project load fails and shows a toast. The test waits for that toast,
        // then clicks the tab view with id 2 and expects the web view never received a URL,
        // because no project was loaded.
        offline(true);
        View recommended = page(0);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        recommended.findViewById(2).performClick();
        assertNull(shadowOf((WebView) recommended.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void productAndTransferListsPage() throws Exception {
        // headers and details are indexed together: pro_2 shows pager page 1, whose rows open
        // DetailsActivity; pro_3 shows page 2, whose rows open ZtProjectDetailsActivity.
        int[] headers = {R.id.pro_2, R.id.pro_3};
        Class<?>[] details = {DetailsActivity.class, ZtProjectDetailsActivity.class};
        for (int i = 0; i < 2; i++) {
            tab.findViewById(headers[i]).performClick();
            View pull = page(i + 1).findViewById(R.id.pulllayout);
            ListView list = (ListView) pull.findViewById(R.id.listview);
            // A first page holds 8 rows; one successful pull-up raises the count to 10, so the
            // following page holds the last 2 rows.
            waitFor(() -> list.getCount() == 8);
            int toasts = ShadowToast.shownToastCount();
            offline(true);
            pullUp(list, pull);
            // A failed load-more adds exactly one toast and lets the list spring back to
            // translation 0 without adding rows.
            waitFor(() -> ShadowToast.shownToastCount() == toasts + 1 && list.getTranslationY() == 0);
            offline(false);
            pullUp(list, pull);
            waitFor(() -> list.getCount() == 10);
            pullUp(list, pull);
            // With all 10 rows loaded, a pull-up still moves the list up (negative translation)
            // until it springs back. The pull after that is expected to leave translation at 0
            // straight away.
            assertTrue(list.getTranslationY() < 0);
            waitFor(() -> list.getTranslationY() == 0);
            pullUp(list, pull);
            assertEquals(0, list.getTranslationY(), 0);
            list.setSelection(0);
            waitFor(() -> !list.canScrollVertically(-1));
            // Dragging down from the top refreshes back to the first page, so the count falls from
            // 10 to 8.
            HomeTest.pull(pull, 100, 150, 400, 400);
            waitFor(() -> list.getCount() == 8);
            // Clicking position 2 opens the details page; the expected proid "3" ties the third
            // row to project id 3 in the test data.
            list.performItemClick(null, 2, 2);
            Intent opened = next(main);
            assertEquals(details[i].getName(), opened.getComponent().getClassName());
            assertEquals("3", opened.getStringExtra("proid"));
        }
    }

    @Test
    public void transferPageStartsAgainFromItsFirstPage() throws Exception {
        tab.findViewById(R.id.pro_3).performClick();
        View pull = page(2).findViewById(R.id.pulllayout);
        ListView list = (ListView) pull.findViewById(R.id.listview);
        waitFor(() -> list.getCount() == 8);
        pullUp(list, pull);
        waitFor(() -> list.getCount() == 10);
        // pro_1 moves the pager to page 0, two pages away from the loaded page 2.
        tab.findViewById(R.id.pro_1).performClick();
        // Robolectric draws no frames: two frames' scroll steps end the pager's scroll,
        // and then it drops the far page
        View pager = tab.findViewById(R.id.viewpager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        // Once the scroll has finished, the pager keeps only two children, so page 2's view has
        // been dropped.
        waitFor(() -> ((ViewPager) pager).getChildCount() == 2);
        tab.findViewById(R.id.pro_3).performClick();
        ListView again = (ListView) page(2).findViewById(R.id.listview);
        // The list must be a new instance back on its first 8 rows, not the old list that still
        // holds 10.
        waitFor(() -> again != list && again.getCount() == 8);
    }

    /**
     * Selects the last row and waits until the list cannot scroll further down. It then drags the
     * pull layout upward from y 400 to 100, which asks for the next page; this only works on a
     * list that already has rows.
     */
    static void pullUp(ListView list, View pull) throws Exception {
        list.setSelection(list.getCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        HomeTest.pull(pull, 400, 300, 100, 100);
    }
}
