/*
 * Shows one project's loan details and the user's available balance, and lets the user start an
 * investment. onCreate binds views, reads the project id and the third-party flag, then fires the
 * project and balance requests. Each success callback stores its reply in a field and posts a
 * message to the handler, and only the handler fills the views. The loading dialog is shown by the
 * project request and dismissed once both replies are in. The balance text kept in yu feeds the
 * quick-fill button and the amount check in request, whose invest reply also passes through the
 * handler.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.constant.ApiUrl;
import com.briteza.hfjf.dialog.LoadingDialog;
import com.briteza.hfjf.model.BalanceModel;
import com.briteza.hfjf.model.LoanInfoModel;
import com.briteza.hfjf.model.ProjectDetailsModel;
import com.briteza.hfjf.model.TBindModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.NavView;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsActivity extends Activity implements BasePullLayout.OnPullCallBackListener {


    @Bind(R.id.touzi_btn)
    Button userThreeBtn;
    @Bind(R.id.pro_money_text)
    TextView ratesTxt;//利率
    @Bind(R.id.pro_available_text)
    TextView availableTxt;//可投金额
    @Bind(R.id.txt_zmoney)
    TextView moneyTxt;//总投资额度
    @Bind(R.id.repayment_text)
    TextView repaymentTxt;//还款方式
    @Bind(R.id.stime_text)
    TextView sTimeTxt;//计息时间
    @Bind(R.id.txt_qx)
    TextView qxTxt;//期限
    @Bind(R.id.txt_qtje)
    TextView qtjeTxt;//起投金额
    @Bind(R.id.txt_ye)
    TextView yeTxt;//余额
    @Bind(R.id.btn_qt)
    TextView qtBtn;//起投
    @Bind(R.id.edit_money)
    EditText moneyEdiTxt;
    /**
     * Project id taken from the "proid" intent extra and passed to getProject.
     */
    private String id;
    private BalanceModel balanceModel;
    private ProjectDetailsModel projectDetailsModel;
    /**
     * Available balance as display text, which may contain commas. It starts at "0" so the
     * quick-fill and amount checks can parse a number before any balance reply, and commas are
     * removed before each parse.
     */
    private String yu = "0";
    private LoadingDialog loadingDialog;
    @Bind(R.id.title)
    NavView navView;

    /**
     * Null or empty means the flag is unset. Both the button text and the button's click then lead
     * to account opening.
     */
    private String thparty;//是否开通第三方
    private LoanInfoModel loanInfoModel;
    @Bind(R.id.pulllayout)
    PullLayout pulllayout;
    @Bind(R.id.txt_bill)
    TextView billTxt;//已售比例

    /**
     * Message codes for the handler, one for each kind of request reply.
     */
    private static final int DETAILS = 0;
    private static final int BALANCE = 1;
    private static final int INVEST = 2;
    /**
     * Reply of the invest request, which the INVEST case reads.
     */
    private TBindModel bindModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // init must run before the requests, because they use loadingDialog and id. Replies reach
        // the handler as queued messages, so they are handled only after onCreate has also set the
        // listeners.
        init();
        requestProDetails();
        requestBalance();
        setListeners();
    }

    private void setListeners() {
        qtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips commas and truncates to a whole number, for example "1,234.56" becomes
                // "1234.56", then 1234.0, then "1234".
                String money = "" + (int) Double.parseDouble(yu.replaceAll(",", ""));
                moneyEdiTxt.setText(money);
            }
        });
        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                finish();
            }
        });
        // Pull gestures are routed to onRefresh and onLoad below.
        pulllayout.setOnPullListener(this);
    }

    private void init() {
        // Binding must come before any view access that follows.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        id = getIntent().getStringExtra("proid");

        thparty = PreferencesUtils.getString(this, "thparty");
        // With no flag, the button and the balance are preset before any reply arrives.
        if (thparty == null || thparty.equals("")) {
            userThreeBtn.setText("开通第三方账户");
            yeTxt.setText("余额" + 0 + "元");
        }
    }

    public void requestProDetails() {
        // Only this request shows the dialog. requestBalance relies on it and only dismisses it.
        loadingDialog.show();
        NetManages.getProject(id)
                .done(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        // The reply is stored before the message is sent, because the handler
                        // reads it from this field.
                        projectDetailsModel = arguments.get(0);
                        Message msg = handler.obtainMessage();
                        msg.what = DETAILS;
                        handler.sendMessage(msg);
                    }
                })
                .fail(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        // The failure path dismisses the dialog and ends any pull directly,
                        // without going through the handler.
                        ToastUtil.netWorkErrorToast(DetailsActivity.this);
                        loadingDialog.dismiss();
                        pulllayout.finishPull();
                    }
                });
    }

    private void requestBalance() {
        NetManages.getBalance()
                .done(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        // The reply is stored first for the BALANCE case to read.
                        balanceModel = arguments.get(0);
                        Message msg = handler.obtainMessage();
                        msg.what = BALANCE;
                        handler.sendMessage(msg);
                    }
                })
                .fail(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        loadingDialog.dismiss();
                        ToastUtil.netWorkErrorToast(DetailsActivity.this);
                        pulllayout.finishPull();
                    }
                });
    }

    /**
     * The handler is created while the activity is being constructed, so it uses that thread's
     * looper. Each case reads the model that its callback stored just before sending the message.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DETAILS:
                    // A respCode of "0000" means success. On a failure whose description matches
                    // the login prompt, the stored token is cleared, and the description is shown
                    // either way.
                    if (!projectDetailsModel.getRespCode().equals("0000")) {
                        if (projectDetailsModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(DetailsActivity.this, "token", null);
                        }
                        ToastUtil.toast(DetailsActivity.this, projectDetailsModel.getRespDesc());
                    } else {

                        loanInfoModel = projectDetailsModel.getLoaninfo();
                        // Copies the current balance without commas into the loan info, because
                        // the balance reply may already have arrived. The BALANCE case does the
                        // same in the other order.
                        loanInfoModel.setYmoney(yu.replaceAll(",", ""));
                        ratesTxt.setText(loanInfoModel.getRates() + "%");
                        moneyTxt.setText(loanInfoModel.getMoney() + "元");
                        availableTxt.setText(loanInfoModel.getAvailable());
                        // A missing or empty start time is shown as a fixed placeholder.
                        if (loanInfoModel.getStime() == null || loanInfoModel.getStime().equals("")) {
                            sTimeTxt.setText("未计息");
                        } else {
                            sTimeTxt.setText(loanInfoModel.getStime());
                        }
                        repaymentTxt.setText(loanInfoModel.getType());
                        qxTxt.setText(loanInfoModel.getPeriod());
                        qtjeTxt.setText(loanInfoModel.getServicefee() + "元");
                        // Bill is parsed as a double, so "50" is shown as "50.0%".
                        billTxt.setText("已售" + Double.parseDouble(loanInfoModel.getBill()) + "%");
                        if (thparty == null || thparty.equals("")) {
                            //未开通第三方
                            userThreeBtn.setText("开通第三方账户");
                        } else {
                            // Shows the loan state text. onClick compares this same state to
                            // decide whether investing is allowed.
                            userThreeBtn.setText(loanInfoModel.getState());

                        }
                    }
                    // A non-null balanceModel means the other reply is already in. For example, if
                    // details arrive first the dialog stays open, and the later balance reply
                    // dismisses it. After onRestart, both models are still set from before, so the
                    // first reply dismisses it.
                    if (balanceModel != null) {
                        loadingDialog.dismiss();
                    }
                    break;
                case BALANCE:
                    // On failure the balance is shown as zero, but yu keeps its previous value.
                    if (!balanceModel.getRespCode().equals("0000")) {
                        if (balanceModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(DetailsActivity.this, "token", null);
                        }
                        yeTxt.setText("余额0元");
                        ToastUtil.toast(DetailsActivity.this, balanceModel.getRespDesc());
                    } else {
                        String money = balanceModel.getData();
                        try {
                            // data is a JSON string whose "ky" field holds the available balance,
                            // and an empty value becomes "0". A JSON error leaves yeTxt and yu
                            // unchanged.
                            money = new JSONObject(money).getString("ky");
                            if (money == null || money.equals("")) {
                                money = "0";
                            }
                            yeTxt.setText("余额" + money + "元");
                            // yu keeps the commas. The comma-free copy goes into the loan info
                            // only if the details have already arrived.
                            yu = money;
                            money = money.replaceAll(",", "");
                            if (loanInfoModel != null) {
                                loanInfoModel.setYmoney(money);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (projectDetailsModel != null) {
                        loadingDialog.dismiss();
                    }

                    break;
                case INVEST:
                    // This return also skips the dismiss and the finishPull call at the end of
                    // handleMessage.
                    if (bindModel == null) {
                        ToastUtil.toast(DetailsActivity.this, "请检查当前网络");
                        return;
                    }

                    if (bindModel.getRespCode().equals("0000")) {
                        Intent intent = new Intent(DetailsActivity.this, HtmlWebActivity.class);
                        // On success the reply data is handed to the web screen as the "htmldata"
                        // extra.
                        intent.putExtra("htmldata", bindModel.getData());
                        startActivity(intent);

                    } else {
                        // An expired login clears the token, opens the login screen and closes
                        // this one.
                        if (bindModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(DetailsActivity.this, "token", null);
                            ToastUtil.toast(DetailsActivity.this, "此帐号登录失效或者在其他地方已登录");
                            Intent intent = new Intent(DetailsActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.toast(DetailsActivity.this, bindModel.getRespDesc());
                        }
                    }
                    loadingDialog.dismiss();
                    break;
            }
            // Runs after every case that reaches its break, ending any pull in progress.
            pulllayout.finishPull();
        }

    };

    /**
     * Until a balance reply has arrived, a tap only shows the network toast.
     */
    public void request() {
        if (balanceModel == null) {
            ToastUtil.netWorkErrorToast(this);
        } else if (balanceModel.getRespDesc().equals("请先登录")) {
            ToastUtil.toast(DetailsActivity.this, "此帐号登录失效或者在其他地方已登录");
            Intent intent = new Intent(DetailsActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Checks the amount in order: it must not be empty, it must parse as a number, and it
            // must not exceed the balance. For example, with yu "1,000.00" and input "500", 500.0
            // is not above 1000.0, so the request is sent.
            String amount = moneyEdiTxt.getText().toString().trim();
            if (amount == null || amount.equals("")) {
                ToastUtil.toast(this, "投资钱数不能为空");
                return;
            }
            String money = yu.replaceAll(",", "");
            amount = amount.replaceAll(",", "");
            // The balance is not guarded here. yu always holds "0" or a reply value.
            double balance = Double.parseDouble(money);
            double amountValue;
            try {
                amountValue = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                ToastUtil.toast(this, "请输入正确的投资金额");
                return;
            }
            if (amountValue > balance) {
                ToastUtil.toast(this, "当前投资金额不足");
            } else {
                loadingDialog.show();
                // Sends the comma-stripped text of the amount, not the parsed number. The reply
                // goes through the INVEST case.
                NetManages.getTouzi(loanInfoModel.getId(), amount)
                        .done(new ICallback() {
                            @Override
                            public void call(Arguments arguments) {
                                bindModel = arguments.get(0);
                                Message msg = handler.obtainMessage();
                                msg.what = INVEST;
                                handler.sendMessage(msg);
                            }
                        })
                        .fail(new ICallback() {
                            @Override
                            public void call(Arguments arguments) {
                                // This failure path leaves the pull layout as it is.
                                ToastUtil.netWorkErrorToast(DetailsActivity.this);
                                loadingDialog.dismiss();
                            }
                        });
            }
        }
    }

    /**
     * Dispatches by view id. Without the third-party flag, the invest button opens account opening
     * instead of investing.
     */
    public void onClick(View v) {
        String ratingState;
        switch (v.getId()) {
            case R.id.touzi_btn:
                if (thparty == null || thparty.equals("")) {
                    Intent intent = new Intent(this, OpenAccountActivity.class);
                    startActivity(intent);
                } else {
                    // Any state other than "立即投资", or no loan info yet, makes the tap do nothing.
                    if (loanInfoModel != null && loanInfoModel.getState().equals("立即投资")) {
                        //判断是否有真实用户
                        if (LApplication.getInstance().getAccount() == null || LApplication.getInstance().getAccount().equals("")) {
                            ToastUtil.toast(DetailsActivity.this, "请进行认证签章");
                            Intent intent1 = new Intent(DetailsActivity.this, CertificationActivity.class);
                            startActivity(intent1);
                        } else {
                            ratingState = PreferencesUtils.getString(this, "ratingState");
                            // Only a stored rating state of "1" proceeds to request. Any other
                            // value, or none, opens the risk rating page.
                            if (ratingState != null && ratingState.equals("1")) {
                                //已经测评
                                request();
                            } else {
                                //没有测评
                                Intent intent = new Intent(this, Html2WebActivity.class);
                                // The page URL is the API host plus the rating path, with the
                                // current API token as a query parameter.
                                String url = ApiUrl.HOST_URL + "/riskrating?token=" + LApplication.getInstance().getApiToken();
                                intent.putExtra("html", url);
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;
            case R.id.ll:
                // The second details screen needs the loan info, so a tap before the details reply
                // only shows a toast.
                if (loanInfoModel == null) {
                    ToastUtil.toast(this, "请检查网络");
                    return;
                }
                //跳转进去
                Intent intent = new Intent(this, Details2Activity.class);
                intent.putExtra("info", loanInfoModel);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Reloads both requests when the user comes back, e.g. from account opening or rating,
        // and reads thparty again for the button.
        super.onRestart();
        thparty = PreferencesUtils.getString(this, "thparty");
        requestProDetails();
        requestBalance();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        // Pulling up opens the same second details screen as the ll case. finishPull runs on both
        // paths so the layout resets.
        if (loanInfoModel == null) {
            ToastUtil.toast(this, "请检查网络");
            pulllayout.finishPull();
            return;
        }
        //跳转进去
        Intent intent = new Intent(this, Details2Activity.class);
        intent.putExtra("info", loanInfoModel);
        startActivity(intent);
        pulllayout.finishPull();
    }
}
