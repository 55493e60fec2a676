/*
 * Checks MainActivity's five bottom tabs. Without a token, every tab except home redirects to
 * login and finishes the activity. With a token, each tab shows exactly one matching fragment and
 * lights only its own icon. Recreating the activity must not leave a second set of tab fragments.
 * shown() is the shared probe: it scans fragment tags "1" to "5" and fails if more than one
 * fragment is visible.
 */
package com.briteza.hfjf;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.activity.MainActivity;
import com.briteza.hfjf.fragment.BRMFragment;
import com.briteza.hfjf.fragment.HomePageFragment;
import com.briteza.hfjf.fragment.ManageMoneyFragment;
import com.briteza.hfjf.fragment.MineFragment;
import com.briteza.hfjf.fragment.MoneyRecordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends AppTestSupport {

    /**
     * The order of TABS matches fragment tags 1 to 5 and the icon arrays in the token test.
     */
    private static final int[] TABS = {R.id.tab_shouye, R.id.tab_licai, R.id.tab_zijin, R.id.tab_touzi, R.id.tab_me};

    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (int i = 1; i <= 5; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("" + i);
            if (f != null && f.isAdded() && !f.isHidden()) {
                // Asserting null before assigning catches two visible fragments at once.
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void withoutTokenTabsLeadToLogin() throws Exception {
        // The loop starts at 1 to skip home, and it starts a new activity each time because every
        // redirect finishes the activity.
        for (int i = 1; i < TABS.length; i++) {
            MainActivity main = start(MainActivity.class, null);
            main.findViewById(TABS[i]).performClick();
            assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
            assertTrue(main.isFinishing());
        }
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_shouye).performClick();
        // Home opens without a token and starts nothing.
        waitFor(() -> shown(main) instanceof HomePageFragment);
        assertNull(next(main));
    }

    @Test
    public void withTokenTabsSwitchFragmentAndIcons() throws Exception {
        signUp();
        Class<?>[] fragments = {HomePageFragment.class, ManageMoneyFragment.class, MoneyRecordFragment.class,
                BRMFragment.class, MineFragment.class};
        int[] on = {R.drawable.shouye_true, R.drawable.licai_true, R.drawable.zijin_true, R.drawable.touzi_true,
                R.drawable.me_true};
        int[] off = {R.drawable.shouye_false, R.drawable.licai_false, R.drawable.zijin_false,
                R.drawable.touzi_false, R.drawable.geren_false};
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> shown(main) instanceof HomePageFragment);
        // The order ends back on tab 0, so the test also checks a return to the already-added home
        // fragment.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            main.findViewById(TABS[i]).performClick();
            waitFor(() -> fragments[i].isInstance(shown(main)));
            for (int j = 0; j < TABS.length; j++) {
                ImageView icon = (ImageView) main.findViewById(TABS[j]);
                // The resource id a drawable was created from shows which icon is set: the on
                // drawable for the selected tab and the off drawable for every other tab.
                assertEquals(j == i ? on[j] : off[j], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
            assertNull(next(main));
        }
    }

    @Test
    public void recreatedActivityKeepsOneSetOfTabs() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating makes the activity restore its fragments from saved state.
        c.recreate();
        MainActivity main = c.get();
        waitFor(() -> shown(main) instanceof HomePageFragment);
        // content_layout holds one child per tab, so a count of five shows the restored fragments
        // were not added a second time.
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.content_layout)).getChildCount());
    }
}
