/*
 * Drives the product list of ZhiTouActivity. The screen loads 8 rows by itself. A pull up while
 * offline shows exactly one toast and returns the list to place. A pull up while online grows the
 * list to 10 rows. Tapping the row at position 4 opens DetailsActivity with proid "5".
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.briteza.hfjf.activity.DetailsActivity;
import com.briteza.hfjf.activity.ZhiTouActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ZhiTouTest extends AppTestSupport {

    @Test
    public void loadsByItselfAndOpensProduct() throws Exception {
        logInDemo();
        ZhiTouActivity screen = start(ZhiTouActivity.class, null);
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // A translation of zero means the list is no longer pushed aside by a pull, so loading has
        // ended.
        waitFor(() -> list.getCount() == 8 && list.getTranslationY() == 0);
        // the screen asks for its first page twice: the second reply lands before the pull
        Thread.sleep(500);
        waitFor(() -> list.getCount() == 8 && list.getTranslationY() == 0);
        View pull = screen.findViewById(R.id.pulllayout);
        offline(true);
        // The failed load must still end the pull; otherwise the translation check below never
        // becomes true.
        ManageMoneyTest.pullUp(list, pull);
        waitFor(() -> ShadowToast.shownToastCount() == 1 && list.getTranslationY() == 0);
        offline(false);
        ManageMoneyTest.pullUp(list, pull);
        // Ten rows after eight shows that the next page is added to the rows already there, not
        // swapped in for them.
        waitFor(() -> list.getCount() == 10);
        View row = list.getAdapter().getView(4, null, list);
        assertEquals("汇盈5号", text(row, R.id.title_text));
        assertEquals("10.0%", text(row, R.id.yield_text));
        list.performItemClick(row, 4, 4);
        Intent details = next(screen);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5", details.getStringExtra("proid"));
    }
}
