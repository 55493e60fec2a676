/*
 * Checks the three buttons on the last guide page, starting a fresh GuidActivity for each one
 * because two of the buttons finish it.
 */
package com.briteza.hfjf;

import android.support.v4.view.ViewPager;

import com.briteza.hfjf.activity.GuidActivity;
import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.activity.MainActivity;
import com.briteza.hfjf.activity.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GuideTest extends AppTestSupport {

    @Test
    public void lastGuidePageLeadsToRegisterLoginAndMain() throws Exception {
        int[] buttons = {R.id.Btn_reg, R.id.Btn_login, R.id.Btn_experience};
        Class<?>[] targets = {RegisterActivity.class, LoginActivity.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            GuidActivity guide = start(GuidActivity.class, null);
            ViewPager pager = (ViewPager) guide.findViewById(R.id.Viewpager);
            assertEquals(3, pager.getAdapter().getCount());
            // Index 2 is the last of the three pages, and the test waits until the button
            // container is actually shown there.
            pager.setCurrentItem(2);
            waitFor(() -> guide.findViewById(R.id.Contanier_regOrLogin).isShown());
            guide.findViewById(buttons[i]).performClick();
            assertEquals(targets[i].getName(), next(guide).getComponent().getClassName());
            // Register leaves the guide running, while login and experience finish it.
            assertEquals(buttons[i] != R.id.Btn_reg, guide.isFinishing());
        }
    }
}
