/*
 * Shows the user's available balance and submits an investment amount for the item whose id
 * arrives as the "mid" intent extra. Both network calls show the shared loading dialog first. On
 * success, the callback stores the reply in a field and posts a message, and the handler reads
 * that field and updates the screen. On failure, the callback shows a network toast and dismisses
 * the dialog itself. An investment reply with code "0000" opens InnerWebActivity with the returned
 * url and data. The balance is fetched on create and again each time the activity restarts.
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
import com.briteza.hfjf.dialog.LoadingDialog;
import com.briteza.hfjf.model.BalanceModel;
import com.briteza.hfjf.model.TBindModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.NavView;
import com.umeng.analytics.MobclickAgent;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ZTInvestActivity extends Activity implements View.OnClickListener {

    /**
     * The values of msg.what that tell the handler which stored reply to read.
     */
    private static final int INVEST = 0;
    private static final int BALANCE = 1;

    @Bind(R.id.money_text)
    EditText moneyEditext;
    @Bind(R.id.touzi_btn)
    Button touziBtn;
    @Bind(R.id.chongzhi_btn)
    Button chongzhiBtn;
    @Bind(R.id.money_1)
    TextView money1Text;
    @Bind(R.id.money_2)
    TextView money2Text;
    @Bind(R.id.title)
    NavView navView;

    /**
     * Holds the latest investment reply. The success callback writes it just before posting
     * INVEST, and the handler reads it.
     */
    private TBindModel bindModel;
    private LoadingDialog loadingDialog;
    /**
     * Comes from the "mid" extra and is null when the extra is absent. It is passed unchanged to
     * getTouziM.
     */
    private String id;
    /**
     * Holds the latest balance reply. It is written and read in the same way as bindModel, but
     * with the BALANCE message.
     */
    private BalanceModel balanceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zt_invest);
        // This must run after setContentView, because the binder looks the views up in the
        // inflated layout. setListeners then dereferences the bound fields.
        ButterKnife.bind(this);
        // The dialog must exist before requestBalance, which shows it straight away.
        loadingDialog = new LoadingDialog(this);
        id = getIntent().getStringExtra("mid");

        setListeners();
        requestBalance();
    }

    private void setListeners() {
        touziBtn.setOnClickListener(this);
        chongzhiBtn.setOnClickListener(this);

        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                finish();
            }
        });
    }

    public void request() {
        // The trimmed text is sent exactly as entered. An empty field sends an empty string.
        String amount = moneyEditext.getText().toString().trim();

        loadingDialog.show();
        NetManages.getTouziM(id,
                amount).done(new ICallback() {
            @Override
            public void call(Arguments arg) {
                // The message carries no payload, so the handler depends on this field being
                // assigned before sendMessage.
                bindModel = arg.get(0);
                Message msg = handler.obtainMessage();
                msg.what = INVEST;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arg) {
                // No message is posted on failure, so the dialog must be dismissed here or it
                // stays on screen.
                ToastUtil.netWorkErrorToast(ZTInvestActivity.this);
                loadingDialog.dismiss();
            }
        });

    }

    private void requestBalance() {
        loadingDialog.show();
        NetManages.getBalance().done(new ICallback() {
            @Override
            public void call(Arguments arg) {
                balanceModel = arg.get(0);
                Message msg = handler.obtainMessage();
                msg.what = BALANCE;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arg) {
                ToastUtil.netWorkErrorToast(ZTInvestActivity.this);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Created in a field initializer with the no-argument constructor, so it is tied to the looper
     * of the thread that builds the activity. The UI updates below run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INVEST:
                    // "0000" marks success: the reply's url goes in as "action" and its data as
                    // "data". In every branch the dialog is dismissed after the switch.
                    if (bindModel.getRespCode().equals("0000")) {
                        Intent it = new Intent(ZTInvestActivity.this, InnerWebActivity.class);
                        it.putExtra("action", bindModel.getUrl());
                        it.putExtra("data", bindModel.getData());
                        startActivity(it);

                    } else {
                        // On the login prompt description, the stored token is cleared, the user
                        // is sent to LoginActivity, and this screen finishes. Any other
                        // description is only shown as a toast.
                        if (bindModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(ZTInvestActivity.this, "token", null);
                            ToastUtil.toast(ZTInvestActivity.this, "此帐号登录失效或者在其他地方已登录");
                            Intent it = new Intent(ZTInvestActivity.this, LoginActivity.class);
                            startActivity(it);
                            finish();
                        } else {
                            ToastUtil.toast(ZTInvestActivity.this, bindModel.getRespDesc());
                        }
                    }
                    loadingDialog.dismiss();
                    break;
                case BALANCE:
                    // On success, data is parsed as JSON, and its "ky" string goes into both money
                    // labels. A JSONException leaves the labels unchanged and only prints the
                    // trace.
                    if(balanceModel.getRespCode().equals("0000")){
                        String s = balanceModel.getData();
                        try {
                            JSONObject obj = new JSONObject(s);
                            s = obj.getString("ky");
                            money1Text.setText(s);
                            money2Text.setText(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }else{
                        // A failed balance reply clears the token on the login prompt but shows no
                        // message and stays on this screen.
                        if(balanceModel.getRespDesc().equals("请先登录")){
                            PreferencesUtils.putString(ZTInvestActivity.this, "token", null);
                        }
                    }
                    loadingDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Both buttons share this listener and are told apart by their view id.
        switch (view.getId()) {
            case R.id.touzi_btn:
                request();
                break;
            case R.id.chongzhi_btn:
                Intent it = new Intent(this, RechargeActivity.class);
                startActivity(it);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the MobclickAgent.onPause call, so the analytics session follows the
        // activity's foreground time.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example after recharging, fetches the balance again so the
        // labels are current.
        requestBalance();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
