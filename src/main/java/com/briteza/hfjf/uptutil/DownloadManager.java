/*
 * Checks the server for a newer APK and offers to download it. A check runs on a new thread: it
 * tests connectivity, calls NetManages.getGenxin, builds an ApkInfo from the first version entry
 * and compares it with the installed version as doubles. The outcome is posted as a code to
 * handler, and only CHECK_SUCCESS leads to showNoticeDialog. The Download button there starts a
 * DownloadAsyncTask, with a DownloadInstall callback, toward a fixed path. apkinfo is the state
 * shared between the network callback and the dialog.
 */
package com.briteza.hfjf.uptutil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.briteza.hfjf.R;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.model.VersionConfigModel;
import com.briteza.hfjf.model.VersionDataModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.SystemUtil;
import com.briteza.hfjf.util.ToastUtil;

import java.text.SimpleDateFormat;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

import org.json.JSONException;
import org.json.JSONObject;

//***********************************界面显示相关******************************************
public class DownloadManager
{
    /**
     * Codes posted to handler from the check thread; only CHECK_SUCCESS leads to visible work.
     */
    static final int          CHECK_FAIL        = 0;      // 检查版本失败
    static final int          CHECK_SUCCESS     = 1;      // 检查版本成功
    static final int          CHECK_NOUPGRADE   = 2;      // 无更新
    static final int          CHECK_NETFAIL     = 3;      //网络未连接


    private SimpleDateFormat sdf                 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Installed version name, parsed with Double.valueOf in every comparison, so it must be a
     * plain number such as "1.2".
     */
    private String           verName             = "";

    private Context          mContext;
    private AlertDialog      noticeDialog;
    /**
     * Set in the done callback and read later by checkApkVercode and showNoticeDialog, so the
     * dialog relies on a check having filled it first.
     */
    private ApkInfo          apkinfo;

    /**
     * When false, both checks stop after the connectivity test and never contact the server.
     */
    private boolean isAccord;

    /**
     * 应用的构造函数
     */
    public DownloadManager(Context ct, boolean isAccord) {
        // The version name is read once here; later comparisons reuse it.
        mContext = ct;
        this.isAccord = isAccord;
        verName = SystemUtil.getCurrentVersionName(ct);
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs DownloadManager. That thread must have one, normally the main thread, for the
     * dialog to be shown from handleMessage.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHECK_SUCCESS:

                    showNoticeDialog();
                    break;
                // For failure, no upgrade and no network, the isAccord test returns early while
                // the false path only breaks, so in both cases nothing further happens.
                case CHECK_FAIL:
                    if (isAccord)
                        return;
                    break;
                case CHECK_NOUPGRADE:
                    if (isAccord)
                        return;
                    break;
                case CHECK_NETFAIL:


                    if (isAccord)
                        return;
                    break;
            }
        }
    };

    public void checkDownload() {
        // Runs the check on a new thread so the calling thread is not held by the network work;
        // results come back only as handler messages.
        new Thread() {
            @Override
            public void run() {
                // With no connection, CHECK_NETFAIL is posted and no request is made.
                if (!IntentUtil.isConnect(mContext)) {
                    handler.sendEmptyMessage(CHECK_NETFAIL);
                } else {
                    if (isAccord) {
                        try {
                            NetManages.getGenxin()
                                    .done(new ICallback() {
                                        @Override
                                        public void call (Arguments arguments){
                                            try {
                                                // Only the first data entry is used. An empty list,
                                                // or a versionno or verName that does not parse as a
                                                // double, throws into the catch, which posts
                                                // CHECK_FAIL.
                                                VersionConfigModel model = arguments.get(0);
                                                double v = Double.parseDouble(model.getData().get(0).getVersionno());
                                                String url = model.getData().get(0).getUrl();
                                                double flag1 = 1;
                                                String message = model.getData().get(0).getText();
                                                // The force-update flag is 1 > installed version:
                                                // verName "0.9" gives true, while "1.0" or "2.3"
                                                // gives false.
                                                apkinfo = new ApkInfo(url, v, null, 0, null, message, 1, flag1 > Double.valueOf(verName));
                                                // Example: server versionno "1.3" against verName
                                                // "1.2" gives 1.3 > 1.2, so CHECK_SUCCESS opens the
                                                // dialog; "1.2" against "1.2" posts CHECK_NOUPGRADE.
                                                if (apkinfo != null && checkApkVercode()) {
                                                    handler.sendEmptyMessage(CHECK_SUCCESS);
                                                } else {
                                                    handler.sendEmptyMessage(CHECK_NOUPGRADE);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                handler.sendEmptyMessage(CHECK_FAIL);
                                            }
                                        }
                                    }).fail(new ICallback() {
                                @Override
                                public void call(Arguments arguments) {
                                    // The failure argument is read as a JSONObject and its
                                    // "message" is shown as a toast. A missing key only prints the
                                    // JSONException, and no handler message is sent on this path.
                                    JSONObject object = arguments.get(0);
                                    try {
                                        ToastUtil.toast(LApplication.getInstance(),
                                                object.getString("message"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Errors thrown while starting the request are reported as CHECK_FAIL.
                            handler.sendEmptyMessage(CHECK_FAIL);
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Same check as checkDownload(), except that it also copies the entry's type onto apkinfo. An
     * exception while starting the request is only printed, with no CHECK_FAIL posted.
     */
    public void checkDownload(final boolean flag) {
        new Thread() {

            @Override
            public void run() {
                if (!IntentUtil.isConnect(mContext)) {
                    handler.sendEmptyMessage(CHECK_NETFAIL);
                } else {
                    if (isAccord) {

                        try {
                            NetManages.getGenxin()
                                    .done(new ICallback() {
                                        @Override
                                        public void call (Arguments arguments){
                                            try {
                                                VersionConfigModel model = arguments.get(0);
                                                double v = Double.parseDouble(model.getData().get(0).getVersionno());
                                                String url = model.getData().get(0).getUrl();
                                                double flag1 = 1;
                                                String message = model.getData().get(0).getText();
                                                apkinfo = new ApkInfo(url, v, null, 0, null, message, 1, flag1 > Double.valueOf(verName));
                                                apkinfo.setType(model.getData().get(0).getType());
                                                if (apkinfo != null && checkApkVercode()) {
                                                    handler.sendEmptyMessage(CHECK_SUCCESS);
                                                } else {
                                                    handler.sendEmptyMessage(CHECK_NOUPGRADE);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                handler.sendEmptyMessage(CHECK_FAIL);
                                            }
                                        }
                                    }).fail(new ICallback() {
                                @Override
                                public void call(Arguments arguments) {
                                    JSONObject object = arguments.get(0);
                                    try {
                                        ToastUtil.toast(LApplication.getInstance(),
                                                object.getString("message"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Reached only through the CHECK_SUCCESS message, so it runs on the handler's thread and reads
     * an apkinfo the check has already filled.
     */
    private void showNoticeDialog() {

        StringBuffer sb = new StringBuffer();

        sb.append("更新日志：\n" + apkinfo.getApkLog());

        // For a forced update, the update_note_message text is appended after the log.
        if (apkinfo.isForceUpdate()) {
            sb.append(mContext.getString(R.string.update_note_message));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("版本更新").setMessage(sb.toString());
        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Fixed download target on external storage; the same path goes both to
                // DownloadInstall and to the task as its second parameter.
                String apkPath = "/sdcard/ljs/hfjf.apk";
                DownloadCallback downCallback = new DownloadInstall(mContext, apkPath, apkinfo.getApkVersion(), apkinfo.getApkCode(), apkinfo.isForceUpdate());
                DownloadAsyncTask request = new DownloadAsyncTask(downCallback);
                // Task parameters are the download URL, then the save path. The dialog closes
                // right after the task starts, and progress and completion go through the
                // DownloadInstall callback.
                request.execute(apkinfo.getDownloadUrl(), apkPath);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        noticeDialog = builder.create();
        // Not cancelable, so the back key does not close it; only the two buttons do.
        noticeDialog.setCancelable(false);

        noticeDialog.show();
    }


    /**
     * True only when the server version is strictly greater than the installed one as doubles: 1.3
     * against 1.2 gives true, and 1.2 against 1.2 gives false.
     */
    private boolean checkApkVercode() {
        double versionname = Double.valueOf(verName);
        return apkinfo.getApkVersion() > versionname;
    }

    private boolean checkForceApkVercode() {
        double versionname = Double.valueOf(verName);
        return apkinfo.getMinVersion() > versionname;
    }

}
