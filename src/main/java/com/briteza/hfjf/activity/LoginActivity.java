/*
 * Login screen. It checks that the account and password are not empty, shows a loading dialog and
 * sends a login request with the device's local IP address. The success callback stores the reply
 * in registerModel and posts a message. The handler then saves the returned user fields to
 * preferences and opens the main screen, or shows the server's description. Back always leads to
 * the main screen.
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
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.dialog.LoadingDialog;
import com.briteza.hfjf.model.RegisterModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.SystemUtil;
import com.briteza.hfjf.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

public class LoginActivity extends Activity implements View.OnClickListener {

	@Bind(R.id.user_name_edtext)
	EditText userNameEditText;

	@Bind(R.id.pwd_edtext)
	EditText pwdEditText;

	@Bind(R.id.user_del_img)
	ImageView userDelImg;

	@Bind(R.id.pwd_del_img)
	ImageView pwdDelimg;

	@Bind(R.id.btn_login)
	Button loginBtn;

	@Bind(R.id.regist_button)
	Button registBtn;

	private RegisterModel registerModel;
	private LoadingDialog loadingDialog;

	private static final int LOGIN = 0;

	/**
	 * Bound to the thread that creates the activity, so the preference writes and navigation that
	 * follow a reply run there.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case LOGIN:
					// Only the "0000" code counts as success; any other code leaves the user on
					// this screen with the reply description as a toast.
					if (registerModel.getRespCode().equals("0000")) {
						PreferencesUtils.putString(LoginActivity.this, "token", registerModel.getUserinfo().getToken());
						PreferencesUtils.putString(LoginActivity.this, "thparty", registerModel.getUserinfo().getThparty());
						PreferencesUtils.putString(LoginActivity.this, "phone", registerModel.getUserinfo().getUphone());
						PreferencesUtils.putString(LoginActivity.this, "uid", registerModel.getUserinfo().getUid());
						PreferencesUtils.putString(LoginActivity.this, "ratingState", registerModel.getUserinfo().getRatingState());
						// Runs after the token, party, phone, uid and rating state have been
						// written and before accountid is stored.
						LApplication.getInstance().updateApiToken();
						PreferencesUtils.putString(LoginActivity.this, "accountid", registerModel.getUserinfo().getAccountid());
						Intent intent = new Intent(LoginActivity.this, MainActivity.class);
						startActivity(intent);
						finish();
					} else {
						ToastUtil.toast(LoginActivity.this, registerModel.getRespDesc());
					}
					// Runs in both branches, and after finish() on success too, so the dialog is
					// closed whatever the reply.
					loadingDialog.dismiss();
					break;
			}
		};
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);

		setListeners();

		loadingDialog = new LoadingDialog(this);
	}

	private void setListeners() {
		loginBtn.setOnClickListener(this);
		registBtn.setOnClickListener(this);

		userDelImg.setOnClickListener(this);
		pwdDelimg.setOnClickListener(this);
		// pwdEditText has no case in onClick, so a tap on it does nothing there.
		pwdEditText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_login:   //登录
				requestLogin();
				break;
			case R.id.user_del_img :   //清空用户名
				userNameEditText.setText("");
				break;
			case R.id.pwd_del_img :   //清空密码
				pwdEditText.setText("");
				break;
			case R.id.regist_button :   //注册
				Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
				startActivity(intent);
				break;
		}
	}

	public void requestLogin() {
		String username = userNameEditText.getText().toString().trim();
		// The password is not trimmed, so spaces are sent as typed; only the username is trimmed.
		String pwd = pwdEditText.getText().toString();

		// The empty checks return before the dialog shows, so no request is sent for blank input.
		if ((username == null || username.equals(""))) {
			ToastUtil.toast(this, "账号不能为空");
			return ;
		}

		if ((pwd == null || pwd.equals(""))) {
			ToastUtil.toast(this, "密码不能为空");
			return ;
		}

		loadingDialog.show();

		NetManages.getLogin(username, pwd, SystemUtil.getLocalIpAddress()).done(new ICallback() {
			@Override
			public void call(Arguments arguments) {
				registerModel = arguments.get(0);
				Message msg = handler.obtainMessage();
				msg.what = LOGIN;
				handler.sendMessage(msg);
			}
		}).fail(new ICallback() {
			@Override
			public void call(Arguments arguments) {
				// The dialog is dismissed here because a failure sends no message to the handler.
				ToastUtil.netWorkErrorToast(LoginActivity.this);
				loadingDialog.dismiss();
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

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Replaces plain back navigation: it opens the main screen and closes this one.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
}
