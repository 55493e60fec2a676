/*
 * Checks the update prompt that MainActivity shows on start. When the server offers version 1.5, a
 * dialog with the update notes appears, and its positive button downloads the apk to a fixed file
 * and starts an install intent for that file. When the server offers 1.3, no dialog appears within
 * two seconds.
 */
package com.briteza.hfjf;

import android.app.AlertDialog;
import android.content.Intent;

import com.briteza.hfjf.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateCheckTest extends AppTestSupport {

    private static final File APK = new File("/sdcard/ljs/hfjf.apk");

    @After
    public void restore() {
        // Deletes the file first, then its folder, then that folder's parent, because File.delete
        // removes a folder only once it is empty; this way no download is left over for the next
        // test.
        APK.delete();
        APK.getParentFile().delete();
        APK.getParentFile().getParentFile().delete();
    }

    @Test
    public void newerVersionOffersDownloadAndInstall() throws Exception {
        server.setVersion("1.5");
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.优化投资流程\n2.修复已知问题"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The install activity can start only after the click's download is done, so the test
        // waits for it rather than reading it at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = next(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(APK.getPath(), install.getData().getPath());
        // The intent alone could name an empty path, so this also proves that bytes were written.
        assertTrue(APK.length() > 0);
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        server.setVersion("1.3");
        start(MainActivity.class, null);
        // A missing dialog cannot be waited for, so the test waits a fixed two seconds; a shorter
        // wait could pass before a late dialog shows up.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
