/*
 * Resolves the launcher activity from the manifest with a main/launcher intent limited to this
 * package, then builds it with Robolectric and prints what its screen shows. print() walks the
 * view tree depth first and skips any view that is not shown. It prints a TextView's text, a
 * ViewPager's page position and count, and the class name of any other leaf.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: launches the manifest's launcher activity and prints the texts its screen shows. */
public class StartExample extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<?> cls = Class.forName(launcher.activityInfo.name);
        View screen = Robolectric.buildActivity(cls.asSubclass(android.app.Activity.class),
                main.setClassName(launcher.activityInfo.packageName, cls.getName())).setup().get().getWindow().getDecorView();
        System.out.println("Started " + cls.getSimpleName() + "; its screen shows:");
        print(screen);
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // getCurrentItem is zero-based, so the first page prints as "[page 1 of N]"; a pager's
            // children are not walked, so its pages' texts are not printed.
            System.out.println("  [page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + "]");
        } else if (!(view instanceof ViewGroup)) {
            System.out.println("  [" + view.getClass().getSimpleName() + "]");
        } else {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
