/*
 * Lets the user enter a top-up amount, see the fee, choose a bank and submit a recharge request.
 * onCreate binds the views and creates both dialogs. initData then reads the fee rate and fetches
 * the bank list, and setListeners wires the clicks and the amount watcher. Network callbacks store
 * their result in a field and post a message. The handler reads that field to fill banklist or,
 * after a submission, opens the payment page, sends the user to login, or shows the server's
 * message. request passes bankid, which stays null until a bank is picked from the dialog.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.dialog.BankDialog;
import com.briteza.hfjf.dialog.LoadingDialog;
import com.briteza.hfjf.model.BankModel;
import com.briteza.hfjf.model.BanklistModel;
import com.briteza.hfjf.model.ChongZhiModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.NavView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

/**
 * 充值
 */
public class RechargeActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.title)
    NavView navView;

    @Bind(R.id.money_text)
    EditText moneyEdittext;

    @Bind(R.id.btn_login)
    Button chongzhiBtn;

    @Bind(R.id.dialog_text)
    TextView dialogText;

    @Bind(R.id.shouxufei_txt)
    TextView sxfTxt;

    @Bind(R.id.txt_bank)
    TextView bankTxt;

    @Bind(R.id.txt_sxf)
    TextView sxf2Txt;

    @Bind(R.id.bank_btn)
    RelativeLayout bankBtn;


    /**
     * Filled by the recharge success callback just before the CHONGZHI message is sent; the
     * handler reads it only after that.
     */
    private ChongZhiModel chongZhiModel;

    private static final int CHONGZHI = 0;
    private static final int BANK_INFO = 1;

    /**
     * A percentage taken from the "lilv" intent extra, defaulting to 0 when the extra is absent.
     */
    private double lilv;//费率
    private LoadingDialog loadingDialog;


    private BankDialog bankDialog;

    /**
     * Created empty in initData and filled only when the bank request returns code "0000"; until
     * then the bank dialog is given an empty list.
     */
    private List<BanklistModel> banklist;
    private BankModel bankModel;

    /**
     * Bank code of the chosen dialog entry; null until the user picks one, and request sends it as
     * it is.
     */
    private String bankid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // Both dialogs are built before setListeners, which registers a click handler on
        // bankDialog.
        bankDialog = new BankDialog(this);
        loadingDialog = new LoadingDialog(this);
        initData();
        setListeners();
    }


    private void setListeners() {
        chongzhiBtn.setOnClickListener(this);

        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                finish();
            }
        });

        dialogText.setOnClickListener(this);

        bankDialog.setBankOnClick(new BankDialog.BankListener() {
            @Override
            public void BankOnClick(int position) {
                // position indexes banklist, the same list handed to the dialog when it opens.
                bankTxt.setText(banklist.get(position).getBankName());
                bankid = banklist.get(position).getBankCode();
                bankDialog.dismiss();
            }
        });

        bankBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is handed the current banklist on every open, so banks that arrive
                // after onCreate appear the next time it opens.
                bankDialog.setBankList(banklist);
                bankDialog.show();
            }
        });

        moneyEdittext.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String edittxt = s.toString().trim();
                // An empty field, or one that is no number yet such as ".", counts as 0, so the fee
                // reads 0.00 instead of parseDouble failing.
                if (edittxt.equals("")) {
                    edittxt = "0";
                }
                double money;
                try {
                    money = Double.parseDouble(edittxt);
                } catch (NumberFormatException e) {
                    money = 0;
                }
                // Fee is lilv percent of the amount: with lilv 0.5 and an entry of 200, 0.5 * 200
                // * 0.01 = 1.0, shown as "1.00".
                money = lilv * money * 0.01;
                // The pattern gives at least one integer digit and exactly two decimals, so 0.3
                // becomes "0.30".
                DecimalFormat df = new DecimalFormat("######0.00");
                sxf2Txt.setText("充值手续费率为" + lilv + "%，取现时扣除" + df.format(money) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initData() {
        banklist = new ArrayList<>();
        lilv = getIntent().getDoubleExtra("lilv", 0);
        // Shows the rate before any amount is typed; this first text shows the deduction as 0,
        // without the two decimals the watcher uses later.
        sxf2Txt.setText("充值手续费率为" + lilv + "%，取现时扣除0元");
        // The response is stored in bankModel and handed to the handler, which updates the list
        // from there.
        BankModel.getBankModel().done(new ICallback() {
            @Override
            public void call(Arguments args) {
                bankModel = args.get(0);
                handler.sendEmptyMessage(BANK_INFO);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments args) {
                ToastUtil.netWorkErrorToast(RechargeActivity.this);
            }
        });
    }


    /**
     * The handler is created as an activity field, so it is bound to the looper of the thread that
     * constructs the activity. Each message's what selects the stored model to read: bankModel for
     * BANK_INFO and chongZhiModel for CHONGZHI.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BANK_INFO:
                    // Any response code other than "0000" leaves banklist empty and tells the user
                    // nothing.
                    if (bankModel.getRespCode().equals("0000")) {
                        banklist.addAll(bankModel.getBanklist());
                    }
                    break;
                case CHONGZHI:
                    loadingDialog.dismiss();
                    // On "0000" the returned data goes to HtmlWebActivity as "htmldata" and this
                    // screen closes, so pressing back does not return to the form.
                    if (chongZhiModel.getRespCode().equals("0000")) {
                        Intent intent = new Intent(RechargeActivity.this, HtmlWebActivity.class);
                        intent.putExtra("htmldata", chongZhiModel.getData());
                        startActivity(intent);
                        finish();
                    } else {
                        String info = chongZhiModel.getRespDesc();
                        // The server message meaning "please log in first" is matched literally.
                        // In that case the stored token is cleared and the user is sent to
                        // LoginActivity; any other message is only shown.
                        if (info.equals("请先登录")) {
                            PreferencesUtils.putString(RechargeActivity.this, "token", null);//登录失效，清空登录记录
                            ToastUtil.toast(RechargeActivity.this, "此帐号登录失效或者在其他地方已登录");
                            Intent intent = new Intent(RechargeActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.toast(RechargeActivity.this, chongZhiModel.getRespDesc());
                        }
                    }
                    break;
            }
        }
    };


    /**
     * 充值
     */

    public void request() {
        // Only emptiness is checked here; the trimmed text, not a parsed number, is sent to the
        // server together with bankid.
        String money = moneyEdittext.getText().toString().trim();
        if (money != null && !money.equals("")) {
            // The loading dialog is closed in both outcomes: by the handler on success and
            // directly by the fail callback.
            loadingDialog.show();
            NetManages.getUserMoney(money, bankid).done(new ICallback() {
                @Override
                public void call(Arguments args) {
                    chongZhiModel = args.get(0);
                    Message msg = handler.obtainMessage();
                    msg.what = CHONGZHI;
                    handler.sendMessage(msg);
                }
            }).fail(new ICallback() {
                @Override
                public void call(Arguments args) {
                    loadingDialog.dismiss();
                    ToastUtil.netWorkErrorToast(RechargeActivity.this);
                }
            });
        } else {
            ToastUtil.toast(RechargeActivity.this, "充值余额不能为空");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                request();
                break;
            case R.id.dialog_text:
                //跳转到充值规则界面
                String rule = getIntent().getStringExtra("rule");
                Intent intent0 = new Intent(RechargeActivity.this, RechargeRuleActivity.class);
                intent0.putExtra("rule", rule);
                startActivity(intent0);
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent records when this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
