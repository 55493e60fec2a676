/*
 * Drives the product pages end to end: a demo user invests 100 in product "2", opens
 * DetailsActivity, and taps its ll view to get the intent for Details2Activity. The test then
 * walks Details2Activity's four radio tabs, checking the product info, the attachment download,
 * the repayment plan and the investment records. The download is checked through the chooser's
 * wrapped VIEW intent and the PDF header of the saved file. A second instance is then built from
 * the same intent, recreated, and destroyed while its download is still running.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.briteza.hfjf.activity.Details2Activity;
import com.briteza.hfjf.activity.DetailsActivity;
import com.briteza.hfjf.netease.NetManages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Details2Test extends AppTestSupport {

    @Test
    public void fourTabsShowInfoAttachmentPlanAndRecords() throws Exception {
        logInDemo();
        // A one-element array lets the lambda set a flag, because captured locals must be
        // effectively final.
        boolean[] invested = new boolean[1];
        NetManages.getTouzi("2", "100").done(args -> invested[0] = true);
        // The investment must finish before the pages open, so that the records tab already holds
        // this user's 100.00 row.
        waitFor(() -> invested[0]);
        DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("proid", "2"));
        // The test waits for a decimal point in the balance, not just for non-empty text, so that
        // it reads the formatted reply.
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.pro_available_text).length() > 0
                && text(details.getWindow().getDecorView(), R.id.txt_ye).contains("."));
        details.findViewById(R.id.ll).performClick();
        // This intent is reused below to build the recreated instance with the same extras.
        Intent info = next(details);
        Details2Activity a = start(Details2Activity.class, info);
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        assertEquals("汇盈2号", text(pager, R.id.txt_cpmc));
        assertEquals("8.5%", text(pager, R.id.txt_yj));

        a.findViewById(R.id.r_2).performClick();
        // r_2 selects pager index 1, so the radio buttons r_1 to r_4 map to pages 0 to 3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("project2.pdf", text(pager, R.id.txt_title));
        View download = pager.findViewById(R.id.btn_fj);
        assertEquals(View.VISIBLE, download.getVisibility());
        // The path is fixed before the click so the test can compare it with Uri.fromFile on the
        // VIEW intent's data.
        File pdf = new File(Environment.getExternalStorageDirectory(), "project2.pdf");
        download.performClick();
        Intent[] chooser = new Intent[1];
        // The download is asynchronous, so the assignment inside the condition keeps the first
        // non-null intent.
        waitFor(() -> (chooser[0] = next(a)) != null);
        Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertEquals("application/pdf", view.getType());
        // A file that starts with "%PDF" shows that real content was saved, not just an empty
        // file.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF"));
        // The file is deleted here so that the final delete can only succeed if the later download
        // writes it again.
        assertTrue(pdf.delete());

        a.findViewById(R.id.r_3).performClick();
        assertEquals("868000.00", text(pager, R.id.txt_bx));
        assertEquals("未开始", text(pager, R.id.txt_zdrq));

        a.findViewById(R.id.r_4).performClick();
        ListView records = (ListView) pager.findViewById(R.id.listview);
        // The newest record, from the investment made at the start, is expected in the last row,
        // with the user name masked.
        int last = records.getAdapter().getCount() - 1;
        View row = records.getAdapter().getView(last, null, records);
        assertEquals("d***", text(row, R.id.txt_name));
        assertEquals("100.00", text(row, R.id.txt_money));

        // made again by the system, then left while its download runs
        ActivityController<Details2Activity> c = Robolectric.buildActivity(Details2Activity.class, info).setup();
        // Recreating rebuilds the pager from the saved state and the same intent extras.
        c.recreate();
        ViewPager again = (ViewPager) c.get().findViewById(R.id.viewpager);
        assertEquals("汇盈2号", text(again, R.id.txt_cpmc));
        c.get().findViewById(R.id.r_2).performClick();
        again.findViewById(R.id.btn_fj).performClick();
        c.pause().stop().destroy();
        // Once the progress dialog has closed, the delete below succeeds only if the download went
        // on to write the file after destroy.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(pdf.delete());
    }
}
