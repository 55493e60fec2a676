/*
 * Shows a certification form that is prefilled from the server and then submitted. onCreate binds
 * views, builds the loading dialog and region picker, wires listeners, starts the prefill request
 * and styles the submit button from a stored "accountid". Each network call's done callback stores
 * the parsed model in a field and posts a message to handler, which reads that field and updates
 * the UI. Each fail callback dismisses the dialog and shows a network-error toast. The picker's
 * chosen index is kept as a string in addressCode and sent with the submit request.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.dialog.LoadingDialog;
import com.briteza.hfjf.model.QianZhangModel;
import com.briteza.hfjf.model.RenZhengModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.NavView;
import com.briteza.hfjf.view.WheelViewDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

/**
 * 实名认证
 */
public class CertificationActivity extends Activity implements View.OnClickListener {
    /**
     * Message codes for handler: QIANZHANG marks the prefill reply and RENZHENG the submit reply.
     */
    private static final int QIANZHANG=0;
    private static final int RENZHENG=1;
    @Bind(R.id.phone_edtext)
    TextView phoneEdtext;
    @Bind(R.id.name_edtext)
    TextView nameEdtext;
    @Bind(R.id.people_code_edtext)
    TextView codeEdtext;
    @Bind(R.id.qianzhang_btn)
    Button renzhengBtn;
    @Bind(R.id.address_btn)
    LinearLayout addressBtn;
    @Bind(R.id.address_text)
    TextView addressTextView;
    @Bind(R.id.tb_certification)
    NavView navView;

    /**
     * phone is read from preferences in request, while name and code are set only from a prefill
     * reply whose response code is "0000". requestRenZheng sends all three as they stand, so name
     * and code are still null if that reply never arrived or carried another code.
     */
    private String name;//姓名
    private String phone;//手机号
    private String code;//身份证号
    /**
     * Index into datas, stored as a string. It stays "0", the first entry, until the picker
     * reports another position, and onClick parses it back with Integer.parseInt.
     */
    private String addressCode="0";
    private QianZhangModel qianZhangModel;
    private RenZhengModel renZhengModel;
    private LoadingDialog loadingDialog;
    private WheelViewDialog wheelViewDialog;
    private List<String>datas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);

        // Binding has to come before setListeners and setData, which dereference renzhengBtn,
        // addressBtn and navView.
        ButterKnife.bind(this);
        init();
        setListeners();
        request();
        setData();

    }

    /**
     * The RENZHENG handler stores "accountid" on its success path. When a non-empty value is
     * stored, the button is relabelled, greyed and made unclickable; when it is null or empty, the
     * button keeps the normal background and stays clickable.
     */
    private void setData() {
        String accountid=PreferencesUtils.getString(this,"accountid");
        if (accountid!=null&&!accountid.equals("")){
            renzhengBtn.setText("您已经认证过签章");
            renzhengBtn.setBackground(getResources().getDrawable(R.drawable.btn_login_no));
            renzhengBtn.setClickable(false);
        }else {
            renzhengBtn.setBackground(getResources().getDrawable(R.drawable.btn_login));
        }
    }

    public void init(){
        loadingDialog=new LoadingDialog(this);
        datas=new ArrayList<>();
        // The order of these five entries fixes the codes: position 0 gives addressCode "0" and
        // position 4 gives "4", and getPosition maps a position back to its label through this
        // list.
        datas.add("大陆");datas.add("香港");datas.add("澳门");datas.add("台湾");datas.add("外籍");
        wheelViewDialog=new WheelViewDialog(this,datas);
    }

    private void setListeners() {
        renzhengBtn.setOnClickListener(this);
        addressBtn.setOnClickListener(this);
        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                CertificationActivity.this.finish();
            }
        });
        wheelViewDialog.setListener(new WheelViewDialog.OnWheelViewListener() {
            @Override
            public void getPosition(int position) {
                // For example, choosing the third entry gives position 2, so addressCode becomes
                // "2" and the text view shows datas.get(2).
                addressCode=position+"";
                addressTextView.setText(datas.get(position));
            }
        });

    }

    public void request(){
        loadingDialog.show();
        phone= PreferencesUtils.getString(CertificationActivity.this, "phone");
        NetManages.getQianZhang().done(new ICallback() {
            @Override
            public void call(Arguments arg) {
                // The callback leaves the views alone. It stores the model and hands off to
                // handler, which fills the form and dismisses the dialog.
                qianZhangModel= arg.get(0);
                Message message=handler.obtainMessage();
                message.what=QIANZHANG;
                handler.sendMessage(message);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arg) {
                loadingDialog.dismiss();
                ToastUtil.netWorkErrorToast(CertificationActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.address_btn:
                wheelViewDialog.setPosition(Integer.parseInt(addressCode));
                wheelViewDialog.show();
                break;
            case R.id.qianzhang_btn:
                requestRenZheng();
                break;
        }
    }
    /**
     * Built with no Looper argument, so it uses the Looper of the thread that constructs the
     * activity. Each case reads the model field that was assigned just before its message was
     * sent.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case QIANZHANG:
                    // On "0000" the form is filled. Otherwise, a reply whose description equals
                    // the fixed login-required text clears the stored token, and the response code
                    // is toasted. The dialog is dismissed on both paths.
                    if (qianZhangModel.getRespCode().equals("0000")){
                        name=qianZhangModel.getUserName();
                        code=qianZhangModel.getUserId();
                        phoneEdtext.setText(phone);
                        nameEdtext.setText(name);
                        codeEdtext.setText(code);
                    }else {
                        if (qianZhangModel.getRespDesc().equals("请先登录")){
                            PreferencesUtils.putString(CertificationActivity.this, "token", null);
                        }
                        ToastUtil.toast(CertificationActivity.this, qianZhangModel.getRespCode());
                    }
                    loadingDialog.dismiss();
                    break;
                case RENZHENG:
                    loadingDialog.dismiss();
                    // Response code "0000" with error code "0" opens the success screen, saves the
                    // account id to preferences and the application, and closes this screen.
                    // "0000" with any other error code toasts the message. Any other response code
                    // is split by description into a login redirect or a toast of the code.
                    if (renZhengModel.getRespCode().equals("0000")){
                        if (renZhengModel.getErrCode().equals("0")){
                            Intent intent=new Intent(CertificationActivity.this,CertificationSucceedActivity.class);
                            startActivity(intent);
                            PreferencesUtils.putString(CertificationActivity.this,"accountid",renZhengModel.getAccountid());
                            LApplication.getInstance().setAccount(renZhengModel.getAccountid());
                           finish();
                        }else {

                            ToastUtil.toast(CertificationActivity.this,renZhengModel.getMsg());
                        }

                    }else {
                        if (renZhengModel.getRespDesc().equals("请先登录")){
                            PreferencesUtils.putString(CertificationActivity.this, "token", null);
                            ToastUtil.toast(CertificationActivity.this,"此帐号登录失效或者在其他地方已登录");
                            Intent intent=new Intent(CertificationActivity.this,LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            ToastUtil.toast(CertificationActivity.this, renZhengModel.getRespCode());
                        }
                    }

                    break;
            }
        }
    };

    public void requestRenZheng(){
        loadingDialog.show();
        // Sends the field values, not the text views' contents, together with the picker code.
        NetManages.getRenzheng(code,name,phone,addressCode).done(new ICallback() {
            @Override
            public void call(Arguments arg) {
                renZhengModel= arg.get(0);
                Message message=handler.obtainMessage();
                message.what=RENZHENG;
                handler.sendMessage(message);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arg) {
                loadingDialog.dismiss();
                ToastUtil.netWorkErrorToast(CertificationActivity.this);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
