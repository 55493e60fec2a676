/*
 * Shows one loan project's details and lets the user go on to invest or download its PDF. onCreate
 * binds the views and reads the project id and the saved third-party account. It then requests the
 * project through NetManages; the reply is stored in projectDetailsModel, and a message to handler
 * fills the views. The PDF button downloads pdfUrl on a worker thread into external storage and
 * reports through handler, which opens a viewer chooser on success. The account button branches on
 * the saved account and the loan state, and onRestart reloads both.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.dialog.LoadingDialog;
import com.briteza.hfjf.model.LoanInfoModel;
import com.briteza.hfjf.model.ProjectDetailsModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.NavView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

public class ProjectDetailsActivity extends Activity {
    /**
     * Message codes for handler. DETAILS marks a project reply and must differ from
     * DOWNLOAD_SUCCESS (1) and DOWNLOAD_ERROR (2) so the switch can tell them apart.
     */
    private static final int DETAILS=0;
    private static final int DOWN=0x111;

    @Bind(R.id.title)
    NavView titleView;
    @Bind(R.id.txt_info)
    TextView infoTxt;//项目详情的全部内容
    @Bind(R.id.title_text)
    TextView titleNameTextView;//项目名称
    @Bind(R.id.rates_text)
    TextView ratesTextView;//项目比率
    @Bind(R.id.period_text)
    TextView periodTextView;//项目周期
    @Bind(R.id.pro_money_text)
    TextView moneyTextView;//借款金额
    @Bind(R.id.pro_available_text)
    TextView availableTextView;//可投金额
    @Bind(R.id.invest_people_text)
    TextView investPTextView;//投资人数
    @Bind(R.id.guarantee_text)
    TextView guaranteeTextView;//担保方式
    @Bind(R.id.stime_text)
    TextView sTimeTextView;//起息日
    @Bind(R.id.etime_text)
    TextView eTimeTextView;//到期还款日
    @Bind(R.id.repayment_text)
    TextView repaymentTextView;//还款方式
    @Bind(R.id.user_three)
    Button userThreeBtn;//第三方账号
    @Bind(R.id.btn_pdf)
    TextView pdfBtn;

    /**
     * Set only from a successful project reply; while it is null, tapping the PDF button does
     * nothing.
     */
    private String pdfUrl=null;

    private LoadingDialog loadingDialog;
    /**
     * Project id from the "proid" intent extra, sent with every project request.
     */
    private String id;
    /**
     * Saved third-party account. Null or empty means none is opened, which switches the account
     * button to its open-account label and target.
     */
    private String thparty;
    /**
     * Download target shared between the PDF click handler and its worker thread.
     */
    private File file1;

    /**
     * Last project reply, written in the network callback and read by handler and onClick; null
     * until the first reply arrives.
     */
    private ProjectDetailsModel projectDetailsModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        // Must follow setContentView so the binder can find the views, and must precede initData,
        // which sets text on userThreeBtn.
        ButterKnife.bind(this);
        initData();
        setListeners();
        // Runs last because it needs id and loadingDialog from initData.
        requestProDetails();
    }

    private void initData() {

        loadingDialog=new LoadingDialog(this);
        id=getIntent().getStringExtra("proid");
        thparty= PreferencesUtils.getString(this,"thparty");
        // Null and empty both count as no account; the same test recurs in onClick, handler and
        // onRestart.
        if (thparty==null||thparty.equals("")){
            userThreeBtn.setText("开通第三方账户");
        }
    }

    private void setListeners() {
        titleView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                finish();
            }
        });
        pdfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pdfUrl!=null){
                    final ProgressDialog mProgressDialog = new ProgressDialog(ProjectDetailsActivity.this);
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();

                    // "ljs.pdf" has no slash, so getFileName returns it unchanged. The file
                    // therefore sits at the root of external storage, and each download replaces
                    // the previous copy.
                    file1 = new File(Environment.getExternalStorageDirectory(),getFileName("ljs.pdf"));
                    new Thread() {
                        public void run() {
                            if (file1.exists()) {
                                file1.delete();
                            }
                            // downLoad returns null on any failure, which becomes DOWNLOAD_ERROR.
                            // The file travels in msg.obj because only handler opens the viewer.
                            File file = downLoad(pdfUrl, file1.getAbsolutePath(), mProgressDialog);
                            Message msg = Message.obtain();
                            if (file != null) {
                                msg.obj = file;
                                msg.what = DOWNLOAD_SUCCESS;
                            } else {
                                msg.what = DOWNLOAD_ERROR;
                            }
                            handler.sendMessage(msg);
                            // The dialog is not cancelable, so it is dismissed here after the
                            // message is queued, however the download ended.
                            mProgressDialog.dismiss();
                        };
                    }.start();

                }
            }


        });
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * With no third-party account saved, this goes to OpenAccountActivity. Otherwise it starts
     * InvestActivity only when the loan state is "立即投资" and the account value is non-empty.
     * Until a reply with loan info has arrived, a tap does nothing.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.user_three:
                if (thparty==null||thparty.equals("")){
                    Intent intent = new Intent(this, OpenAccountActivity.class);
                    startActivity(intent);
                }else {
                    if (projectDetailsModel != null && projectDetailsModel.getLoaninfo() != null
                            && projectDetailsModel.getLoaninfo().getState().equals("立即投资")) {
                        if (LApplication.getInstance().getAccount()==null||LApplication.getInstance().getAccount().equals("")){
                            ToastUtil.toast(this, "请前往个人中心进行认证签章");
                        }else {
                            Intent intent = new Intent(this, InvestActivity.class);
                            // InvestActivity receives the loan id as "mid", plus the service fee
                            // taken from the same reply.
                            intent.putExtra("mid", projectDetailsModel.getLoaninfo().getId());
                            intent.putExtra("servicefee", projectDetailsModel.getLoaninfo().getServicefee());
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    public void requestProDetails(){
        loadingDialog.show();
        // Shows the loading dialog and fetches the project by id. Both paths dismiss it: the fail
        // callback directly, and the done path through DETAILS in handler.
        NetManages.getProject(id).done(new ICallback() {
            @Override
            public void call(Arguments args) {
                // The first argument is the reply model; it is stored before the message is sent
                // so that handler reads the new value.
                projectDetailsModel= args.get(0);
                Message msg=handler.obtainMessage();
                msg.what=DETAILS;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments args) {
             // On failure projectDetailsModel keeps its previous value, so the views and the
             // button keep what they showed.
             ToastUtil.netWorkErrorToast(ProjectDetailsActivity.this);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Created while the activity is constructed, so it runs on the thread that built the activity.
     * The done callback and the download thread report here instead of touching views themselves.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case DETAILS:
                    // "0000" marks success; any other code shows respDesc instead of filling the
                    // views.
                    if (projectDetailsModel.getRespCode().equals("0000")){
                        LoanInfoModel loanInfoModel=projectDetailsModel.getLoaninfo();
                        pdfUrl=loanInfoModel.getPdfurl();
                        titleNameTextView.setText(loanInfoModel.getTitle());
                        // The rate gets a percent sign, so "8.5" shows as "8.5%".
                        ratesTextView.setText(loanInfoModel.getRates()+"%");
                        periodTextView.setText("投资项目周期："+loanInfoModel.getPeriod());
                        moneyTextView.setText(loanInfoModel.getMoney());
                        availableTextView.setText(loanInfoModel.getAvailable());
                        investPTextView.setText(loanInfoModel.getInvestor());
                        guaranteeTextView.setText(loanInfoModel.getGuarantee());
                        sTimeTextView.setText(loanInfoModel.getStime());
                        eTimeTextView.setText(loanInfoModel.getEtime());
                        infoTxt.setText(loanInfoModel.getInfo());
                        repaymentTextView.setText(loanInfoModel.getType());
                        if (thparty==null||thparty.equals("")){
                            userThreeBtn.setText("开通第三方账户");
                        }else {
                            // The button shows the loan state, the same text onClick compares with
                            // "立即投资" before it allows investing.
                            userThreeBtn.setText(loanInfoModel.getState());//第三方账号
                        }
                    }else {
                        // A "请先登录" reply clears the saved token before the message is shown.
                        if (projectDetailsModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(ProjectDetailsActivity.this, "token", null);
                        }
                        ToastUtil.toast(ProjectDetailsActivity.this,projectDetailsModel.getRespDesc());
                    }
                    // Dismissed for success and error codes alike, closing the dialog opened in
                    // requestProDetails.
                    loadingDialog.dismiss();
                    break;
                case DOWNLOAD_SUCCESS:
                    File file=(File)msg.obj;
                    // Opens the PDF through a chooser using a file Uri, then closes this screen.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromFile(file);
                    intent.setDataAndType(uri, "application/pdf");
                    ProjectDetailsActivity.this.startActivity(Intent.createChooser(intent, "提示"));
                    finish();
                    break;
                case DOWNLOAD_ERROR:
                    ToastUtil.toast(ProjectDetailsActivity.this,"文件下载失败");
                    break;
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the account and re-requests the project, so that returning from another screen
        // such as OpenAccountActivity shows the current account and loan state.
        thparty=PreferencesUtils.getString(this,"thparty");
        if (thparty==null||thparty.equals("")){
            userThreeBtn.setText("开通第三方账户");
        }
        requestProDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session call, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Returns the saved file only for HTTP 200. Any other status or any exception returns null,
     * and the exception is only printed.
     */
    public File downLoad(String serverpath, String savedfilepath, ProgressDialog pd) {
        try {
            URL url = new URL(serverpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Limits only the connect phase, to 5000 ms.
            conn.setConnectTimeout(5000);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Progress is counted in bytes. max comes from the Content-Length, and total grows
                // with each read of up to 1024 bytes; for example, a 3000-byte file moves through
                // 1024, 2048 and 3000.
                int max = conn.getContentLength();
                pd.setMax(max);
                InputStream is = conn.getInputStream();
                File file = new File(savedfilepath);
                FileOutputStream fos = new FileOutputStream(file);
                int len = 0;
                int total = 0;
                byte[] buffer = new byte[1024];
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    pd.setProgress(total);
                }
                fos.flush();
                fos.close();
                is.close();
                return file;
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //获取文件名
    public static String getFileName(String serverurl) {
        // Keeps the text after the last slash, so "a/b/c.pdf" gives "c.pdf". Without a slash,
        // lastIndexOf gives -1 and the whole string is returned.
        return serverurl.substring(serverurl.lastIndexOf("/") + 1);
    }
    /**
     * Message codes for the download result, handled by handler alongside DETAILS.
     */
    public final static int DOWNLOAD_SUCCESS = 1;
    public final static int DOWNLOAD_ERROR = 2;
}
