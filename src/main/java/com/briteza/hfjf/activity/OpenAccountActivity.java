/*
 * Provides a back bar and one bind button that requests binding data through NetManages.getTBind.
 * On success the model is stored in tBindModel and a BINDCODE message is posted to the handler.
 * For response code "0000", the handler opens InnerWebActivity with the model's action and data as
 * extras and finishes. Any other code shows the description as a toast. One fixed description
 * instead clears the stored token, shows a re-login toast and opens LoginActivity.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.TBindModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.NavView;
import com.umeng.analytics.MobclickAgent;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

/***
 * 开户 
 */
public class OpenAccountActivity extends Activity implements View.OnClickListener {

	@Bind(R.id.title)
	NavView titleView;
	@Bind(R.id.bind_btn)
	Button bindBtn;
	
	/**
	 * This is the only message code the handler reacts to.
	 */
	private static final int BINDCODE = 0;
	
	private TBindModel tBindModel;
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case BINDCODE:
				if(tBindModel.getRespCode().equals("0000")){
					Intent intent = new Intent(OpenAccountActivity.this, InnerWebActivity.class);
					intent.putExtra("action", tBindModel.getAction());
					intent.putExtra("data", tBindModel.getData());
					startActivity(intent);
					finish();
				}else {
					if (tBindModel.getRespDesc().equals("请先登录")) {
						PreferencesUtils.putString(OpenAccountActivity.this, "token", null);
						ToastUtil.toast(OpenAccountActivity.this, "此帐号登录失效或者在其他地方已登录");
						Intent intent = new Intent(OpenAccountActivity.this,LoginActivity.class);
						startActivity(intent);
						finish();
						// This break leaves the switch, so the generic description toast below is
						// skipped.
						break;
					}
					ToastUtil.toast(OpenAccountActivity.this, tBindModel.getRespDesc());
				}
				break;

			default:
				break;
			}
			
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_account);
		ButterKnife.bind(this);
		setListeners();
	}
	private void setListeners() {
		titleView.setOnBackListener(new NavView.OnBackListener() {
			@Override
			public void onBacklistener() {
				finish();
			}
		});	
		// The activity itself is the click listener, and onClick dispatches on the view id.
		bindBtn.setOnClickListener(this);
	}
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		finish();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bind_btn:
			// The request is asynchronous: it is only sent here, and its result arrives later
			// through the done or fail callback.
			requestBind();
			finish();
			break;

		default:
			break;
		}
	}
	public void requestBind() {
		NetManages.getTBind().done(new ICallback() {   
			@Override 
			public void call(Arguments arguments) {
				tBindModel = arguments.get(0);
				Message msg = handler.obtainMessage();
				msg.what = BINDCODE;
				handler.sendMessage(msg);
			}
		}).fail(new ICallback() {
			@Override
			public void call(Arguments arguments) {
				// On failure only a network error toast is shown; no message is posted, and
				// tBindModel keeps its previous value.
				ToastUtil.netWorkErrorToast(OpenAccountActivity.this);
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
