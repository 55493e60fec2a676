/*
 * Shows the attachment of a loan, named by the last part of its PDF URL, and lets the user
 * download and open it. newInstance keeps the LoanInfoModel in the arguments, and onCreateView
 * reads it back before initView fills the views. The download button is offered only when the
 * Ymoney amount exceeds the service fee; otherwise a hint text shows instead. A click starts a
 * worker thread that streams the file to external storage while updating a progress dialog, then
 * posts DOWNLOAD_SUCCESS or DOWNLOAD_ERROR to the handler, which opens the PDF through a chooser
 * or shows a failure toast.
 */
package com.briteza.hfjf.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.LoanInfoModel;
import com.briteza.hfjf.util.ItemViewFactory;
import com.briteza.hfjf.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FjFragment extends Fragment {

    private View view;
    private LinearLayout fjBtn;
    private TextView fjTxt;
    private TextView titleTxt;
    private TextView tsTxt;
    private LoanInfoModel loanInfoModel;
    private String pdfUrl = null;
    private File file1;

    /**
     * Message codes that the worker thread posts and the handler switches on.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;


    /**
     * The model is also kept in the fragment arguments, so a fragment that the system makes again
     * with the bare constructor still finds it.
     */
    public static FjFragment newInstance(LoanInfoModel loanInfoModel) {
        FjFragment fjFragment = new FjFragment();
        fjFragment.loanInfoModel = loanInfoModel;
        Bundle args = new Bundle();
        args.putSerializable("info", loanInfoModel);
        fjFragment.setArguments(args);

        return fjFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = ItemViewFactory.view(getActivity(), R.layout.fragment_sms);
        // Read from the arguments rather than from the field set in newInstance, which a fragment
        // recreated by the system would not have.
        loanInfoModel = (LoanInfoModel) getArguments().getSerializable("info");
        initView();
        return view;
    }

    private void initView() {
        fjBtn = (LinearLayout) view.findViewById(R.id.btn_fj);
        fjTxt = (TextView) view.findViewById(R.id.txt_fj);
        titleTxt = (TextView) view.findViewById(R.id.txt_title);
        tsTxt = (TextView) view.findViewById(R.id.txt_ts);

        // A null or empty amount counts as 0; for example Ymoney "" with a service fee of "10"
        // compares 0 > 10, so the hint is shown and the button hidden.
        String mm = loanInfoModel.getYmoney();
        if (mm == null || mm.equals("")) {
            mm = "0";
        }

        if (Double.parseDouble(mm) > Double.parseDouble(loanInfoModel.getServicefee())) {
            tsTxt.setVisibility(View.GONE);
            fjBtn.setVisibility(View.VISIBLE);
        } else {
            tsTxt.setVisibility(View.VISIBLE);
            fjBtn.setVisibility(View.GONE);
        }
        pdfUrl = loanInfoModel.getPdfurl();
       // Last path segment of the URL, for example "/files/a.pdf" gives "a.pdf"; none without a URL.
       final String name = pdfUrl == null ? "" : pdfUrl.split("/")[pdfUrl.split("/").length - 1];
        titleTxt.setText(name);
        fjBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a URL the button does nothing.
                if (pdfUrl != null) {
                    final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // Not cancelable, so the dialog stays until the worker thread dismisses it.
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();

                    // name already holds no slash, so getFileName returns it whole; "a.pdf"
                    // becomes a file of that name in the external storage root.
                    file1 = new File(Environment.getExternalStorageDirectory(), getFileName(name));
                    new Thread(){
                        public void run() {
                            // An old copy is removed first, so the download starts from an empty
                            // file.
                            if(file1.exists()){
                                file1.delete();
                            }
                            File downloadfile = downLoad(pdfUrl, file1.getAbsolutePath(),mProgressDialog);
                            Message msg = Message.obtain();
                            // A null from downLoad means the server did not answer 200 or an
                            // exception was thrown.
                            if(downloadfile!=null){
                                msg.obj = downloadfile;
                                msg.what = DOWNLOAD_SUCCESS;
                            }else{
                                msg.what = DOWNLOAD_ERROR;
                            }
                            // The result goes through the handler, so the toast or chooser is
                            // started on the handler's thread and not on this worker.
                            handler.sendMessage(msg);
                            mProgressDialog.dismiss();
                        };
                    }.start();
                }
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A download that ends after the user has left the screen shows nothing.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case DOWNLOAD_ERROR:
                    ToastUtil.toast(getActivity(), "文件下载失败");
                    break;
                case DOWNLOAD_SUCCESS:
                    File file = (File) msg.obj;
                    //用外部应用打开下载的文件
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A file URI with the PDF type lets any installed viewer for application/pdf
                    // appear in the chooser.
                    intent.setDataAndType(Uri.fromFile(file), "application/pdf");
                    startActivity(Intent.createChooser(intent, "提示"));
                    break;

            }
        }
    };
    //下载文件
    public File downLoad(String serverpath, String savedfilepath, ProgressDialog pd){
        try {
            URL url = new URL(serverpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only connecting is limited to 5000 ms; no read timeout is set.
            conn.setConnectTimeout(5000);
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                // The content length becomes the dialog's maximum, so progress counts bytes
                // received; HttpURLConnection gives -1 when the length is unknown.
                int max = conn.getContentLength();
                pd.setMax(max);
                InputStream is = conn.getInputStream();
                File file = new File(savedfilepath);
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;
                int total = 0;
                // Reads up to 1024 bytes per pass, and total is the running byte count fed to the
                // dialog.
                while( (len = is.read(buffer)) != -1){
                    fos.write(buffer, 0, len);
                    total+=len;
                    pd.setProgress(total);
                }
                fos.flush();
                fos.close();
                is.close();
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for any non-200 status or any exception.
        return null;
    }
    // 获取文件名
    public static String getFileName(String serverurl) {
        // lastIndexOf gives -1 when there is no slash, so the whole string is returned;
        // "/files/a.pdf" gives "a.pdf".
        return serverurl.substring(serverurl.lastIndexOf("/") + 1);
    }
}
