/*
 * Shows the details of one project, identified by the "proid" intent extra. It requests those
 * details over the network and fills the labels, the WebView and the action button from the reply.
 * The network callback stores the reply in claimDetailsModel and posts DETAILS to handler, and all
 * view updates happen in handleMessage. onSelect and onClick read the same model and do nothing
 * until it is set. onRestart reads the thparty preference again and repeats the request, so the
 * screen is refreshed after returning from another screen.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.dialog.LoadingDialog;
import com.briteza.hfjf.model.ClaimDetailsModel;
import com.briteza.hfjf.model.ClaimXQModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.NavView;
import com.briteza.hfjf.view.SelectView;
import com.umeng.analytics.MobclickAgent;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

public class ZtProjectDetailsActivity extends Activity implements SelectView.SelectViewListener {
    private LoadingDialog loadingDialog;
    @Bind(R.id.title) NavView titleView;
    @Bind(R.id.selectView) SelectView selectView;
    @Bind(R.id.webview) WebView webView;
    @Bind(R.id.title_text) TextView titleNameTextView;
    @Bind(R.id.rates_text) TextView ratesTextView;
    @Bind(R.id.period_text) TextView periodTextView;
    @Bind(R.id.pro_money_text) TextView moneyTextView;
    @Bind(R.id.pro_available_text) TextView availableTextView;
    @Bind(R.id.invest_people_text) TextView investPTextView;
    @Bind(R.id.guarantee_text) TextView guaranteeTextView;
    @Bind(R.id.stime_text) TextView sTimeTextView;
    @Bind(R.id.etime_text) TextView eTimeTextView;
    @Bind(R.id.repayment_text) TextView repaymentTextView;//还款方式
    @Bind(R.id.user_three) Button userThreeBtn;
    private ClaimDetailsModel claimDetailsModel;
    private String id;
    private String thparty;
    private static final int DETAILS = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ztproject_details);
        // Must run before initData, because initData may set the text of userThreeBtn.
        ButterKnife.bind(this);
        // initData creates loadingDialog and reads id, and requestProDetails needs both. That
        // makes this order required.
        initData();
        setListeners();
        initWebView();
        requestProDetails();
    }
    private void initData(){
        loadingDialog = new LoadingDialog(this);
        id = getIntent().getStringExtra("proid");
        // An empty or missing "thparty" preference means no third-party account is open. The
        // button and onClick both branch on that test; onRestart reads it again.
        thparty = PreferencesUtils.getString(this,"thparty");
        if(thparty == null || thparty.equals("")){
            userThreeBtn.setText("开通第三方账户");
        }
    }
    private void setListeners(){
        titleView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                finish();
            }
        });
        // Tab selections from selectView are delivered to onSelect in this activity.
        selectView.setSelectViewListener(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * 初始化WebView
     */
    public void initWebView(){
        // Setting a WebViewClient keeps navigation inside this WebView. Returning super's result,
        // which is false, lets the WebView load each URL itself.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
    /**
     * Only the user_three id is handled. Clicks from any other view fall through the switch and do
     * nothing.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.user_three:
                if(thparty == null || thparty.equals("")) {
                    // After the user opens an account there and comes back, onRestart reads
                    // thparty again and reloads the details.
                    Intent intent = new Intent(this, OpenAccountActivity.class);
                    startActivity(intent);
                }else{
                    //判断是否可以点击去投资 (nothing happens until a reply with claim info has arrived)
                    if(claimDetailsModel != null && claimDetailsModel.getClaiminfo() != null
                            && claimDetailsModel.getClaiminfo().getState().equals("立即投资")){
                        //判断是否已实名认证
                        if(LApplication.getInstance().getAccount() != null && !LApplication.getInstance().getAccount().equals("")){
                            // This is reached only when thparty is set, the claim state equals the
                            // invest label, and the application holds a non-empty account.
                            Intent intent = new Intent(this,ZTInvestActivity.class);
                            // The target screen receives the claim id under the "mid" extra. The
                            // "proid" extra that this screen received is not passed on.
                            intent.putExtra("mid",claimDetailsModel.getClaiminfo().getId());
                            startActivity(intent);
                        }else{
                            ToastUtil.toast(this,"请前往个人中心进行认证签章");
                        }

                    }
                }
                break;
        }
    }
    @Override
    public void onSelect(int position, View v) {
        // Tabs 1 to 4 map to the xq, fx, tz and hk URLs. Any other position, or a tap before the
        // details have arrived, leaves the page unchanged.
        if (claimDetailsModel == null) {
            return;
        }
        switch (position){
            case 1:
                webView.loadUrl(claimDetailsModel.getXq());
                break;
            case 2:
                webView.loadUrl(claimDetailsModel.getFx());
                break;
            case 3:
                webView.loadUrl(claimDetailsModel.getTz());
                break;
            case 4:
                webView.loadUrl(claimDetailsModel.getHk());
                break;
        }
    }
    /**
     * Each call shows the dialog again, including the call from onRestart. It is dismissed either
     * in the fail callback or at the end of the DETAILS case in handleMessage.
     */
    public void requestProDetails(){
        loadingDialog.show();
        NetManages.getZrProject(id).done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                // The model is stored before the message is sent, so handleMessage always reads
                // the reply from this request. The views are not touched here; they are updated
                // only in handleMessage.
                claimDetailsModel = arguments.get(0);
                Message msg = handler.obtainMessage();
                msg.what = DETAILS;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                ToastUtil.netWorkErrorToast(ZtProjectDetailsActivity.this);
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on that
     * thread's looper.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case DETAILS:
                    // "0000" marks success. Any other code shows respDesc as a toast. If respDesc
                    // is the login prompt, the stored "token" preference is also set to null.
                    if(!claimDetailsModel.getRespCode().equals("0000")){
                        if(claimDetailsModel.getRespDesc().equals("请先登录")){
                            PreferencesUtils.putString(ZtProjectDetailsActivity.this,"token",null);
                        }
                        ToastUtil.toast(ZtProjectDetailsActivity.this, claimDetailsModel.getRespDesc());
                    }else {
                        ClaimXQModel claiminfo = claimDetailsModel.getClaiminfo();
                        // Loads the xq page, the same page that onSelect loads for tab 1.
                        webView.loadUrl(claimDetailsModel.getXq());

                        titleNameTextView.setText(claiminfo.getTitle());
                        // A rate of "8.5" is shown as "8.5%".
                        ratesTextView.setText(claiminfo.getRates() + "%");
                        String time = claiminfo.getRemainingtime();
                        // A remaining time of "-1" is shown as 0 days. Any other value, for
                        // example "12", is shown as "12" days.
                        if (claiminfo.getRemainingtime().equals("-1")) {
                            time = "0";
                        }
                        periodTextView.setText("剩余天数：" + time + "天");
                        moneyTextView.setText(claiminfo.getCopies());
                        availableTextView.setText(claiminfo.getRemainingcopies());
                        investPTextView.setText(claiminfo.getTouzr() + "人");
                        guaranteeTextView.setText(claiminfo.getGuarantee());
                        sTimeTextView.setText(claiminfo.getStime());
                        eTimeTextView.setText(claiminfo.getEtime());
                        repaymentTextView.setText(claiminfo.getType());
                        // This tests the thparty value read in initData or onRestart, the same as
                        // the click handler.
                        if (thparty == null || thparty.equals("")) {
                            userThreeBtn.setText("开通第三方账户");
                        } else {
                            userThreeBtn.setText(claiminfo.getState());
                        }
                    }
                    // Runs in both the error branch and the success branch, so the dialog shown by
                    // requestProDetails always closes once a reply is handled.
                    loadingDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the details when returning to this screen, so the figures and button state are
        // fetched again; thparty is read again for the button.
        thparty = PreferencesUtils.getString(this,"thparty");
        requestProDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the analytics library can record when
        // this screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
