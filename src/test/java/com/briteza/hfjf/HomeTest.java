/*
 * Exercises the home fragment, the one tagged "1" inside MainActivity. It checks that both product
 * lists fill, that pull-to-refresh leaves the row counts unchanged, that item taps pass the
 * product id to DetailsActivity, and that the banner carousel opens links and wraps around.
 * openHome logs in and finds the fragment view before each test. shown() and pull() are helpers
 * for finding the visible page and for making the drag gesture.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.briteza.hfjf.activity.DetailsActivity;
import com.briteza.hfjf.activity.MainActivity;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestSupport {

    private MainActivity main;
    private View home;

    @Before
    public void openHome() throws Exception {
        logInDemo();
        main = start(MainActivity.class, null);
        // Fragment tag "1" is the home tab.
        home = main.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    @Test
    public void listsFillRefreshAndOpenProducts() throws Exception {
        ListView chosen = (ListView) home.findViewById(R.id.new_pro);
        ListView recommended = (ListView) home.findViewById(R.id.recommend_pro);
        View content = home.findViewById(R.id.pulllayout);
        waitFor(() -> chosen.getCount() == 4 && recommended.getCount() == 1);
        assertEquals("汇盈2号", text(chosen.getAdapter().getView(1, null, chosen), R.id.title_text));
        assertEquals("稳盈优选计划", text(recommended.getAdapter().getView(0, null, recommended), R.id.pro_name));

        // The scroll container sits two levels above the list, and its translationY reflects the
        // refresh pull offset.
        View scroll = (View) chosen.getParent().getParent();
        scroll.scrollTo(0, 0);
        // The content must be at its top; otherwise the drag would scroll the content instead of
        // starting a refresh.
        waitFor(() -> !scroll.canScrollVertically(-1));
        // The finger goes down at 100, moves to 150 and then 400, and lifts at 400, a net drag of
        // 300 pixels.
        pull(content, 100, 150, 400, 400);
        // A positive offset right after release means a refresh is running, and it returns to 0
        // when the refresh ends.
        assertTrue(scroll.getTranslationY() > 0);
        waitFor(() -> scroll.getTranslationY() == 0);
        // The same counts after the refresh show that it replaces the rows rather than appending
        // to them.
        assertEquals(4, chosen.getCount());
        assertEquals(1, recommended.getCount());

        // Position 1 of the chosen list carries proid "2", while position 0 of the recommended
        // list carries "0".
        chosen.performItemClick(null, 1, 1);
        Intent details = next(main);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("proid"));
        recommended.performItemClick(null, 0, 0);
        assertEquals("0", next(main).getStringExtra("proid"));
    }

    @Test
    public void bannersPageAndWrapAround() throws Exception {
        ViewPager pager = ((RollPagerView) home.findViewById(R.id.view_page)).getViewPager();
        waitFor(() -> pager.getAdapter().getCount() > 0 && shown(pager) != null);
        // Four taps on consecutive pages: the third banner has no link, so its tap starts nothing.
        // The fourth tap repeats the first link, which shows the pager wrapped back to the first
        // banner.
        for (String link : new String[]{"/page/banner?id=1", "/page/banner?id=2", null, "/page/banner?id=1"}) {
            shown(pager).performClick();
            Intent web = next(main);
            if (link == null) {
                assertNull(web);
            } else {
                assertTrue(web.getStringExtra("html").endsWith(link));
            }
            // Moving without smooth scrolling puts the next page in place at once, and the wait
            // covers the layout pass.
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            waitFor(() -> shown(pager) != null);
        }
    }

    /**
     * Returns the laid-out page whose left edge equals the pager's scroll offset, or null while
     * layout is pending, so callers poll it with waitFor.
     */
    private static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getWidth() > 0 && page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        return null;
    }

    /** Drags a finger through the given heights: down, two moves, up. */
    static void pull(View layout, int... ys) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // All four events share one down time, and each event's time is 20 ms later than the one
        // before.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            // x stays at 100 and meta state is 0, so ys needs at least four values, one per
            // action.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
