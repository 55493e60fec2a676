/*
 * Tests ProjectDetailsActivity for project id 3 as the demo user. An offline load shows exactly
 * one toast and leaves the invest button inert. An online load fills title, rate, period, amount,
 * guarantee and description. The invest button passes the id as "mid" and a service fee to
 * InvestActivity. The PDF button writes a file to external storage and offers it in a chooser
 * whose wrapped intent points at that file.
 */
package com.briteza.hfjf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.briteza.hfjf.activity.InvestActivity;
import com.briteza.hfjf.activity.ProjectDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProjectDetailsTest extends AppTestSupport {

    @Test
    public void showsProjectLeadsToInvestAndDownloadsPdf() throws Exception {
        logInDemo();
        offline(true);
        ProjectDetailsActivity failed = start(ProjectDetailsActivity.class, new Intent().putExtra("proid", "3"));
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        failed.findViewById(R.id.user_three).performClick();
        // With no project data the invest button starts nothing.
        assertNull(next(failed));
        offline(false);
        ProjectDetailsActivity a = start(ProjectDetailsActivity.class, new Intent().putExtra("proid", "3"));
        View v = a.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.title_text).length() > 0);
        assertEquals("7.5%", text(v, R.id.rates_text));
        assertEquals("投资项目周期：3个月", text(v, R.id.period_text));
        assertEquals("100000.00", text(v, R.id.pro_money_text));
        assertEquals("应收账款质押", text(v, R.id.guarantee_text));
        assertEquals("借款用于补充流动资金，以应收账款质押。", text(v, R.id.txt_info));
        assertEquals("立即投资", text(v, R.id.user_three));

        v.findViewById(R.id.user_three).performClick();
        Intent invest = next(a);
        assertEquals(InvestActivity.class.getName(), invest.getComponent().getClassName());
        assertEquals("3", invest.getStringExtra("mid"));
        assertEquals("100", invest.getStringExtra("servicefee"));

        File pdf = new File(Environment.getExternalStorageDirectory(), "ljs.pdf");
        v.findViewById(R.id.btn_pdf).performClick();
        Intent[] chooser = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; the chooser only appears
        // once the file has been written.
        waitFor(() -> (chooser[0] = next(a)) != null);
        Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertTrue(pdf.length() > 0);
        // Deleting the file stops a later run from passing on a leftover PDF. The page is also
        // expected to be finishing after offering it.
        assertTrue(pdf.delete());
        assertTrue(a.isFinishing());
    }
}
