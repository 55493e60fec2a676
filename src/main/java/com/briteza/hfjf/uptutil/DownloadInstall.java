/*
 * DownloadCallback implementation that drives a ProgressDialog. onDownloadPreare creates and shows
 * the dialog, so it must run before any progress call. onCompleted dismisses it, then either opens
 * the package installer on the downloaded file or shows a failure toast.
 */
package com.briteza.hfjf.uptutil;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.briteza.hfjf.util.ToastUtil;

import java.io.File;

/**
 * Shows the download's progress and, once complete, asks to install the apk.
 */
public class DownloadInstall implements DownloadCallback {
    private Context context;
    private ProgressDialog progressDialog;

    public DownloadInstall(Context context, String path, double version, int code, boolean forced) {
        this.context = context;
    }

    @Override
    public void onDownloadPreare() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public boolean onCancel() {
        // Always returns false, so nothing here stops the download; with setCancelable(false) the
        // user waits until it ends.
        return false;
    }

    @Override
    public void onChangeProgress(int progress) {
        progressDialog.setProgress(progress);
    }

    @Override
    public void onCompleted(boolean result, String name) {
        progressDialog.dismiss();
        if (result) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(name)), "application/vnd.android.package-archive");
            // Needed because the context may not be an activity, and starting an activity from a
            // non-activity context without a new task fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            ToastUtil.toast(context, "下载失败");
        }
    }
}
