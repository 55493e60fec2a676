/*
 * Collects a user's name, ID number, bank card, reserved phone, bank and region, sends an SMS code
 * and submits a card-binding request. On creation it binds views, builds the dialogs and timer,
 * wires listeners, then requests bank info that fills the bank list and may prefill the form. Each
 * network request shows the loading dialog. Its success callback stores the returned model in a
 * field and posts a message whose what code tells the handler which model to read; the handler
 * then updates the UI and dismisses the dialog. A timer task counts down on the SMS button after a
 * successful send, and the address screen returns a region pair through onActivityResult.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.briteza.hfjf.model.SmsModel;
import com.briteza.hfjf.model.TBindModel;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.NavView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

public class BankInfoActivity extends Activity {

    @Bind(R.id.txt_name)
    EditText nameTxt;

    @Bind(R.id.txt_idno)
    EditText idnoTxt;

    @Bind(R.id.txt_cardid)
    EditText cardidTxt;

    @Bind(R.id.txt_usrmp)
    EditText usrmpTxt;

    @Bind(R.id.txt_address)
    TextView addressTxt;

    @Bind(R.id.address_btn)
    RelativeLayout addressBtn;

    @Bind(R.id.navView_title)
    NavView navView;

    @Bind(R.id.bank_btn)
    RelativeLayout bankBtn;

    @Bind(R.id.txt_bank)
    TextView bankTxt;

    @Bind(R.id.btn_code)
    TextView sendSmsBtn;

    @Bind(R.id.tj_btn)
    Button tjBtn;

    @Bind(R.id.txt_sms)
    TextView smsTxt;

    private BankDialog bankDialog;

    /**
     * List the bank dialog displays; the BANK_INFO handler case fills it, and dialog click
     * positions index into it.
     */
    private List<BanklistModel> banklist;

    private BankModel bankModel;

    private SmsModel smsModel;

    private TBindModel tBindModel;

    private LoadingDialog loadingDialog;

    /**
     * Created in initView and cancelled in onDestroy; it runs timerTask on its own background
     * thread.
     */
    private Timer timer;

    // the countdown task is scheduled once and keeps running; resetting time restarts it
    private boolean timerScheduled;

    /**
     * Seconds left on the SMS countdown: 120 at start and after each successful send, decremented
     * once per tick down to 0.
     */
    private int time = 120;

    /**
     * Bank code sent with the bind request; null until the bank info response or a dialog choice
     * sets it.
     */
    private String bankid;

    /**
     * Request code for the address screen, and the result code that screen must return for
     * onActivityResult to read its extras.
     */
    private static final int REQUESTCODE = 0;
    private static final int RESULTCODE = 1;

    private static final int BANK_INFO = 0;
    private static final int SMS_SEND = 1;
    private static final int TJ = 2;

    /**
     * Comma-separated pair whose first part is sent as provId and second as areaId; this default
     * is used until the address screen returns a pair.
     */
    private String number = "0011,1100";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);
        // Order matters: ButterKnife.bind in initView needs the layout set above, setListeners
        // needs the bankDialog created in initView, and banklist from initData must exist before
        // the response to requestInfo fills it.
        initView();
        initData();
        setListeners();
        requestInfo();
    }

    private void initData() {
        banklist = new ArrayList<BanklistModel>();
    }

    private void setListeners() {
        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                finish();
            }
        });
        addressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankInfoActivity.this,AddressActivity.class);
                startActivityForResult(intent,REQUESTCODE);
            }
        });
        // The position indexes banklist, the same list handed to the dialog when it opens, so the
        // chosen row's name is shown and its code kept in bankid.
        bankDialog.setBankOnClick(new BankDialog.BankListener() {
            @Override
            public void BankOnClick(int position) {
                bankTxt.setText(banklist.get(position).getBankName());
                bankid = banklist.get(position).getBankCode();
                bankDialog.dismiss();
            }
        });
        bankBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current list is passed on every open, so the dialog shows whatever the
                // latest bank info response loaded.
                bankDialog.setBankList(banklist);
                bankDialog.show();
            }
        });
        sendSmsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsRequest();
            }
        });
        tjBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tBindRequest();
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        bankDialog = new BankDialog(this);
        timer = new Timer();
        loadingDialog = new LoadingDialog(this);
    }

    private void requestInfo() {
        loadingDialog.show();
        BankModel.getBankModel().done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                // The model is stored before the message is posted because the handler reads
                // bankModel when it processes BANK_INFO.
                bankModel = arguments.get(0);
                Message msg = handler.obtainMessage();
                msg.what = BANK_INFO;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                loadingDialog.dismiss();
                ToastUtil.netWorkErrorToast(BankInfoActivity.this);
            }
        });
    }

    private void sendSmsRequest() {
        // Requires a non-empty trimmed card number and then phone, and requests an SMS for the
        // user_register purpose; the SMS_SEND handler case processes the reply.
        String openacctid = cardidTxt.getText().toString().trim();
        if (openacctid.isEmpty()) {
            ToastUtil.toast(this,"银行卡号不能为空");
            return;
        }
        String usrmp = usrmpTxt.getText().toString().trim();
        if (usrmp.isEmpty()) {
            ToastUtil.toast(this,"手机号不能为空");
            return;
        }
        loadingDialog.show();
        SmsModel.getSms("user_register",openacctid,usrmp).done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                smsModel = arguments.get(0);
                Message msg = handler.obtainMessage();
                msg.what = SMS_SEND;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                loadingDialog.dismiss();
                ToastUtil.netWorkErrorToast(BankInfoActivity.this);
            }
        });
    }

    private void tBindRequest() {
        String name = nameTxt.getText().toString().trim();
        String idNo = idnoTxt.getText().toString().trim();
        String cardid = cardidTxt.getText().toString().trim();
        // provId and areaId are the first and second comma-separated parts of number, so number
        // must contain at least one comma.
        String provId = number.split(",")[0];
        String areaId = number.split(",")[1];
        String usrMp = usrmpTxt.getText().toString().trim();
        String smsCode = smsTxt.getText().toString().trim();

        Log.i("namess",name);

        // A bind is refused until some SMS response has been stored, whatever its code; the later
        // checks stop at the first empty field in form order, each with its own toast.
        if (smsModel == null) {
            ToastUtil.toast(this,"请点击发送短信");
            return;
        }
        String smsSeq = "AAAAAAAA";
        if (name.isEmpty()) {
            ToastUtil.toast(this,"请填写姓名");
            return;
        }
        if (idNo.isEmpty()) {
            ToastUtil.toast(this,"请填写身份证号码");
            return;
        }
        if (cardid.isEmpty()) {
            ToastUtil.toast(this,"请填写银行卡号码");
            return;
        }
        if (usrMp.isEmpty()) {
            ToastUtil.toast(this,"请填写银行预留手机号码");
            return;
        }
        if (smsCode.equals("") || smsCode.isEmpty()) {
            ToastUtil.toast(this,"请填写短信验证码");
            return;
        }
        loadingDialog.show();
        // On success the handler's TJ case reads tBindModel; on failure only the dialog is
        // dismissed and a network error toast is shown.
        TBindModel.getTBind2(name,idNo,cardid,bankid,provId,areaId,usrMp,smsCode,smsSeq,"01").done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                tBindModel = arguments.get(0);
                Message msg = handler.obtainMessage();
                msg.what = TJ;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                loadingDialog.dismiss();
                ToastUtil.netWorkErrorToast(BankInfoActivity.this);
            }
        });
    }

    /**
     * Runs on the timer thread once per second and switches to the UI thread to touch the button.
     * Example: from 120 the first tick shows 119, at 9 it shows 09, and at 0 it restores the
     * get-code label and clickability; later ticks change nothing until time is reset.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (time > 0) {
                        time--;
                        String times = time + "";
                        if (time < 10) {
                            times = "0" + time;
                        }
                        sendSmsBtn.setText(times);
                        if (time == 0) {
                            sendSmsBtn.setText("获取验证码");
                            sendSmsBtn.setClickable(true);
                        }
                    }
                }
            });
        }
    };

    /**
     * Created as a field while the activity is constructed on the main thread, so messages posted
     * from network callbacks are handled there, where views may be updated. Every case ends by
     * dismissing the loading dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BANK_INFO:
                    if (bankModel.getRespCode().equals("0000")) {
                        banklist.clear();
                        banklist.addAll(bankModel.getBanklist());
                        // With no saved bank, the first listed bank is selected. Otherwise the
                        // form is prefilled from the saved bank and the list entry with the
                        // matching code is selected, with the last match winning. If none matches,
                        // bankTxt and bankid keep their previous values.
                        if (bankModel.getBank() == null) {
                            bankTxt.setText(banklist.get(0).getBankName());
                            bankid = banklist.get(0).getBankCode();
                        } else {
                            nameTxt.setText(bankModel.getBank().getUsrname());
                            idnoTxt.setText(bankModel.getBank().getIdno());
                            cardidTxt.setText(bankModel.getBank().getCardid());
                            usrmpTxt.setText(bankModel.getBank().getUsrmp());
                            for (int i = 0; i < banklist.size(); i++) {
                                if (banklist.get(i).getBankCode().equals(bankModel.getBank().getBankid())) {
                                    bankTxt.setText(banklist.get(i).getBankName());
                                    bankid = banklist.get(i).getBankCode();
                                }
                            }
                        }
                    } else {
                        // A login-required description clears the stored token before the
                        // description is shown.
                        if(bankModel.getRespDesc().equals("请先登录")){
                            PreferencesUtils.putString(BankInfoActivity.this,"token",null);
                        }
                        ToastUtil.toast(BankInfoActivity.this,bankModel.getRespDesc());
                    }
                    loadingDialog.dismiss();
                    break;
                case SMS_SEND:
                    // This case treats 000 as success, while the other two cases compare against
                    // 0000.
                    if (smsModel.getRespCode().equals("000")) {
                        // Reset once the code is sent, so an already scheduled task counts down
                        // from 120 again.
                        time = 120;
                        // Scheduling the same TimerTask a second time would throw
                        // IllegalStateException, hence the flag.
                        if (!timerScheduled) {
                            timer.schedule(timerTask, 1000, 1000);
                            timerScheduled = true;
                        }
                        // The button stays disabled until the countdown reaches 0 and the task
                        // re-enables it.
                        sendSmsBtn.setClickable(false);
                    } else {
                        ToastUtil.toast(BankInfoActivity.this,smsModel.getRespDesc());
                    }
                    loadingDialog.dismiss();
                    break;
                case TJ:
                    // On success the action and data from the bind reply go to the in-app web
                    // screen and this form closes. A login-required reply clears the token and
                    // sends the user to log in.
                    if (tBindModel.getRespCode().equals("0000")) {
                        Intent intent = new Intent(BankInfoActivity.this, InnerWebActivity.class);
                        intent.putExtra("action", tBindModel.getAction());
                        intent.putExtra("data", tBindModel.getData());
                        startActivity(intent);
                        finish();
                    } else if (tBindModel.getRespDesc().equals("请先登录")) {
                        PreferencesUtils.putString(BankInfoActivity.this,"token",null);
                        ToastUtil.toast(BankInfoActivity.this,
                                "此帐号登录失效或者在其他地方已登录");
                        Intent intent = new Intent(BankInfoActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.toast(BankInfoActivity.this, tBindModel.getRespDesc());
                    }
                    loadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the task no longer posts updates for this activity's views.
        timer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULTCODE result is read: the returned name is shown, and the returned number
        // replaces the provId/areaId pair used by the next bind request.
        if(resultCode == RESULTCODE){
            String address = data.getStringExtra("name");
            number = data.getStringExtra("number");
            addressTxt.setText(address);
        }
    }
}
