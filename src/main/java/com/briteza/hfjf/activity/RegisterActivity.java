/*
 * Collects the registration form, checks it locally and sends it to the server, either to register
 * only or to register and log in. Each button calls requestRegist with a mode string that is kept
 * in type. The network callback stores the response in registerModel and posts REGIST. The handler
 * then reads both fields to close the screen, or to save the new session and open MainActivity, or
 * to show the server's message.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.dialog.LoadingDialog;
import com.briteza.hfjf.model.RegisterModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.AccountUtil;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.SystemUtil;
import com.briteza.hfjf.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

/**
 * 注册
 */
public class RegisterActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.user_name_edtext)
    EditText userNameEditText;

    @Bind(R.id.phone_edtext)
    EditText phoneEditText;

    @Bind(R.id.pwd_edtext)
    EditText passWordEditText;

    @Bind(R.id.pwd2_edtext)
    EditText passWord2EditText;

    @Bind(R.id.tuijian_edtext)
    EditText tuijianEditText;

    @Bind(R.id.regist_success_btn)
    Button registSucesBtn;

    @Bind(R.id.login_btn)
    Button loginBtn;

    @Bind(R.id.checkbox)
    CheckBox checkBox;

    @Bind(R.id.text)
    TextView textView;//合作协议


    /**
     * Written by the success callback immediately before REGIST is posted, and read only by the
     * handler.
     */
    private RegisterModel registerModel;


    private static final int REGIST = 0;

    private LoadingDialog loadingDialog;

    /**
     * Mode of the latest request, set by requestRegist before any check, so a rejected attempt
     * still overwrites it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        setListeners();
    }


    private void setListeners() {
        registSucesBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        textView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text:
                //合作协议
                Intent intent = new Intent(RegisterActivity.this, Html2WebActivity.class);
                // Opens the service agreement page at a fixed address in Html2WebActivity.
                intent.putExtra("html", "https://www.lender.example/Serviceagreement.htm");
                startActivity(intent);
                break;
            case R.id.regist_success_btn://成功注册
                requestRegist("0");
                break;
            case R.id.login_btn://注册并登录
                requestRegist("1");
                break;
        }
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REGIST://0注册 1注册并登录
                    // On "0000" with type "1", six user-info values are saved to preferences.
                    // LApplication is then told to update its API token before MainActivity opens.
                    if (registerModel.getRespCode().equals("0000")) {
                        // Type "0" only reports success and closes; nothing is stored, so the user
                        // still has to log in afterwards.
                        if (type.equals("0")) {//注册
                            ToastUtil.toast(RegisterActivity.this, "注册成功");
                            finish();
                        } else if (type.equals("1")) {//注册并登录
                            PreferencesUtils.putString(RegisterActivity.this, "token", registerModel.getUserinfo().getToken());
                            PreferencesUtils.putString(RegisterActivity.this, "phone", registerModel.getUserinfo().getUphone());
                            PreferencesUtils.putString(RegisterActivity.this, "uid", registerModel.getUserinfo().getUid());
                            PreferencesUtils.putString(RegisterActivity.this, "thparty", registerModel.getUserinfo().getThparty());
                            PreferencesUtils.putString(RegisterActivity.this, "accountid", registerModel.getUserinfo().getAccountid());
                            PreferencesUtils.putString(RegisterActivity.this, "ratingState", registerModel.getUserinfo().getRatingState());
                            LApplication.getInstance().updateApiToken();
                            //跳转到主页面
                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            startActivity(intent);
                            ToastUtil.toast(RegisterActivity.this, "登录成功");
                            finish();
                        }

                    } else {
                        ToastUtil.toast(RegisterActivity.this, registerModel.getRespDesc());
                    }
                    // Dismissed after every REGIST outcome, including the error toast, and after
                    // finish has already been called.
                    loadingDialog.dismiss();
                    break;
            }
        }
    };


    public void requestRegist(String type) {
        this.type = type;
        // Name, phone and the tuijian text are trimmed, but the passwords are compared as typed,
        // so leading or trailing spaces count.
        String username = userNameEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        String pwd = passWordEditText.getText().toString();
        String pwd2 = passWord2EditText.getText().toString();
        String tuijian = tuijianEditText.getText().toString().trim();

        // Checks run in this order and stop at the first failure: phone format, password match,
        // password rule, empty name, agreement box. Each failure shows a toast and sends nothing.
        if (!AccountUtil.userName(phone)) {
            ToastUtil.toast(this, "请输入正确的手机格式");
            return;
        }
        if (!pwd.equals(pwd2)) {
            ToastUtil.toast(this, "两次输入的密码不一致");
            return;
        }
        if (AccountUtil.userPassWord(pwd)) {
            ToastUtil.toast(this, "请输入6-18位密码");
            return;
        }

        if (username == null || username.isEmpty()) {
            ToastUtil.toast(this, "账号不能为空");
            return;
        }

        if (!checkBox.isChecked()) {
            ToastUtil.toast(this, "请先勾选我已经阅读");
            return;
        }

        // The dialog is closed by the handler after a response, or directly by the fail callback.
        loadingDialog.show();
        // Besides the form fields, the request sends the fixed client type "android" and the
        // device's local IP address from SystemUtil.
        NetManages.getRegist(username, pwd, phone, tuijian, "android", SystemUtil.getLocalIpAddress()).done(new ICallback() {
            @Override
            public void call(Arguments args) {
                registerModel = args.get(0);
                Message msg = handler.obtainMessage();
                msg.what = REGIST;
                handler.sendMessage(msg);

            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments args) {
                loadingDialog.dismiss();
                ToastUtil.toast(RegisterActivity.this, "网络异常");
            }
        });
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
