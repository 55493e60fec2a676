/*
 * Shows the details of one investment whose id arrives as the intent extra "id". onCreate binds
 * the views, reads the id, creates the loading dialog and wires the back button, then calls
 * request. request shows the dialog and asks NetManages.getTouziXQ for the record. The success
 * callback stores the model in touziModel and posts an XQ message, so the handler, created on the
 * main thread, fills the text views there. The failure callback dismisses the dialog and shows a
 * network error toast.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.dialog.LoadingDialog;
import com.briteza.hfjf.model.TouZiModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.NavView;
import com.umeng.analytics.MobclickAgent;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

public class MoneyDetailsActivity extends Activity {

	@Bind(R.id.title)
	NavView navView;
	@Bind(R.id.pro_name_value)
	TextView nameText;
	@Bind(R.id.pro_tz)
	TextView stateText;
	@Bind(R.id.money_pro_text)
	TextView moneyText;
	@Bind(R.id.lilv_text)
	TextView lilvText;
	@Bind(R.id.time_text)
	TextView timeText;
	@Bind(R.id.money2_text)
	TextView money2Text;
	@Bind(R.id.shouyi_text)
	TextView shouyiText;
	@Bind(R.id.date_text)
	TextView dateText;

	/**
	 * This is the message code the handler checks; XQ is the only code it handles.
	 */
	private static final int XQ = 0;

	private LoadingDialog loadingDialog;
	/**
	 * The success callback writes this before it sends the message, and only the handler reads it.
	 */
	private TouZiModel touziModel;
	private String id;
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case XQ:
				// Response code "0000" takes the success branch, where every text comes from
				// getInves(). The money is shown twice, in moneyText and in money2Text, with a ¥
				// prefix, and the rate gets a % suffix, so a rate of 8.5 shows as "8.5%".
				if (touziModel.getRespCode().equals("0000")) {
					nameText.setText(touziModel.getInves().getTitle());
					stateText.setText(touziModel.getInves().getState());
					moneyText.setText("¥"+touziModel.getInves().getMoney());
					lilvText.setText(touziModel.getInves().getRates()+"%");
					timeText.setText(touziModel.getInves().getPeriod());
					money2Text.setText("¥"+touziModel.getInves().getMoney());
					shouyiText.setText("¥"+touziModel.getInves().getBaodi());
					dateText.setText(touziModel.getInves().getTime());

				} else {
					// For this one fixed description, the stored "token" preference is set to null
					// before the description is toasted. No login screen is opened here.
					if (touziModel.getRespDesc().equals("请先登录")) {
						PreferencesUtils.putString(MoneyDetailsActivity.this, "token", null);
					}
					ToastUtil.toast(MoneyDetailsActivity.this, touziModel.getRespDesc());

				}
				// Runs after both branches, so the dialog closes once the response has been shown.
				loadingDialog.dismiss();
				break;

			default:
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_details);
		ButterKnife.bind(this);
		init();
		setListeners();
		request();
	}

	private void init() {
		// The id is null when the extra is absent, and it is passed to getTouziXQ unchanged.
		id = getIntent().getStringExtra("id");
		loadingDialog = new LoadingDialog(this);
	}

	private void setListeners() {
		navView.setOnBackListener(new NavView.OnBackListener() {
			@Override
			public void onBacklistener() {
				finish();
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
		finish();
	}
	public void request() {
		// The dialog stays up until the handler or the failure callback dismisses it.
		loadingDialog.show();
		NetManages.getTouziXQ(id).done(new ICallback() {
			@Override
			public void call(Arguments arguments) {
				touziModel = arguments.get(0);
				Message msg = handler.obtainMessage();
				msg.what = XQ;
				handler.sendMessage(msg);
			}
		}).fail(new ICallback() {
			@Override
			public void call(Arguments arguments) {
				loadingDialog.dismiss();
				ToastUtil.netWorkErrorToast(MoneyDetailsActivity.this);
			}
		});
	}
}
