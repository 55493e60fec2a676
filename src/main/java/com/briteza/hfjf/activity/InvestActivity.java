/*
 * Investment screen. On creation, and again on each restart, it shows a minimum-investment label
 * taken from the launching intent and fetches the account balance. The invest button checks the
 * entered amount against that balance before it submits an investment request. Network callbacks
 * store their reply model in a field and post a message; the handler then reads that field,
 * updates views or routes to login, and dismisses the loading dialog. balanceModel is shared
 * state: request() consults it to detect an expired login before reading any input, and another
 * tap opens an agreement page built from the product id, the amount and the stored user id.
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
import android.widget.CheckBox;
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

/**
 * 投资
 */
public class InvestActivity extends Activity implements View.OnClickListener{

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
	@Bind(R.id.checkbox)
	CheckBox checkBox;
	@Bind(R.id.text)
	TextView textView;
	@Bind(R.id.txt_xe)
	TextView xeTxt;

	private BalanceModel balanceModel;
	private TBindModel bindModel;
	private LoadingDialog loadingDialog;

	private String id;
	private String servicefee;

	private static final int INVEST = 0;
	private static final int BALANCE = 1;

	/**
	 * Created on the thread that constructs the activity, so handleMessage runs there. Each case
	 * reads the model field that its callback set just before sending the message.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case INVEST:
					// On success the reply data goes to a web page activity. Otherwise a
					// login-required description clears the stored token, sends the user to login
					// and closes this screen.
					if (bindModel.getRespCode().equals("0000")) {
						Intent intent = new Intent(InvestActivity.this, HtmlWebActivity.class);
						intent.putExtra("htmldata", bindModel.getData());
						startActivity(intent);
					} else {
						//tokens失效
						if (bindModel.getRespDesc().equals("请先登录")) {
							PreferencesUtils.putString(InvestActivity.this, "token", null);
							ToastUtil.toast(InvestActivity.this, "此帐号登录失效或者在其他地方已登录");
							Intent intent = new Intent(InvestActivity.this, LoginActivity.class);
							startActivity(intent);
							finish();
						} else {
							ToastUtil.toast(InvestActivity.this, bindModel.getRespDesc());
						}
					}
					loadingDialog.dismiss();
					break;
				case BALANCE:
					if (balanceModel.getRespCode().equals("0000")) {
						String money = balanceModel.getData();
						try {
							// Only the "ky" member of the JSON data is shown, in both balance
							// labels; for example, data {"ky":""} shows "0". A malformed reply
							// leaves the labels unchanged.
							money = new JSONObject(money).getString("ky");
							if (money == null || money.equals("")) {
								money = "0";
							}

							money1Text.setText(money);
							money2Text.setText(money);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						// Unlike the invest case, the screen stays open here: the token is cleared
						// and the description still appears as a toast.
						if (balanceModel.getRespDesc().equals("请先登录")) {
							PreferencesUtils.putString(InvestActivity.this, "token", null);
						}
						ToastUtil.toast(InvestActivity.this, balanceModel.getRespDesc());
					}
					loadingDialog.dismiss();
					break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest);
		ButterKnife.bind(this);
		loadingDialog = new LoadingDialog(this);
		// The mid extra is the product id, which is later sent with the investment request and
		// placed in the agreement query.
		id = getIntent().getStringExtra("mid");
		servicefee = getIntent().getStringExtra("servicefee");

		// The literal text "null" is shown as a limit of 0; any other value is shown as given, so
		// "100" gives a limit of 100.
		if (servicefee.equals("null")) {
			xeTxt.setText("最低投资限额 0元");
		} else {
			xeTxt.setText("最低投资限额 " + servicefee + "元");
		}
		setListeners();
		requestBalance();
	}

	private void setListeners() {
		touziBtn.setOnClickListener(this);
		chongzhiBtn.setOnClickListener(this);
		textView.setOnClickListener(this);
		navView.setOnBackListener(new NavView.OnBackListener() {
			@Override
			public void onBacklistener() {
				finish();
			}
		});
	}

	/**
	 * 投资请求
	 */
	public void request() {
		// The last balance reply decides whether the login has expired, before any amount is read.
		// Until a reply has arrived, a tap only shows the network toast.
		if (balanceModel == null) {
			ToastUtil.netWorkErrorToast(this);
		} else if (balanceModel.getRespDesc().equals("请先登录")) {
			ToastUtil.toast(InvestActivity.this, "此帐号登录失效或者在其他地方已登录");
			Intent intent = new Intent(InvestActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		} else {
			String amount = moneyEditext.getText().toString().trim();

			if (amount == null || amount.equals("")) {
				ToastUtil.toast(this, "投资钱数不能为空");
				return ;
			}

			// Commas are stripped from both numbers before parsing, so "1,000" is compared as
			// 1000.0.
			String money = money1Text.getText().toString().trim().replaceAll(",", "");
			amount = amount.replaceAll(",", "");

			double balance = Double.parseDouble(money);
			double investAmount;
			try {
				investAmount = Double.parseDouble(amount);
			} catch (NumberFormatException e) {
				ToastUtil.toast(this, "请输入正确的投资金额");
				return;
			}

			// Checks run in this order: the agreement box, then funds. For example, an amount of
			// 1000 with a balance of 500 shows the insufficient-funds toast and sends nothing.
			if (!checkBox.isChecked()) {
				ToastUtil.toast(this, "请先勾选我已经阅读");
			} else if (investAmount > balance) {
				ToastUtil.toast(this, "当前投资金额不足");
			} else {
				loadingDialog.show();
				// The comma-stripped amount string is what gets sent, not the parsed double.
				NetManages.getTouzi(id, amount).done(new ICallback() {
					@Override
					public void call(Arguments arguments) {
						bindModel = arguments.get(0);
						Message msg = handler.obtainMessage();
						msg.what = INVEST;
						handler.sendMessage(msg);
					}
				}).fail(new ICallback() {
					@Override
					public void call(Arguments arguments) {
						ToastUtil.netWorkErrorToast(InvestActivity.this);
						loadingDialog.dismiss();
					}
				});
			}
		}
	}

	/**
	 * Shows the loading dialog, which either the BALANCE case or the failure callback dismisses.
	 */
	private void requestBalance() {
		loadingDialog.show();
		NetManages.getBalance().done(new ICallback() {
			@Override
			public void call(Arguments arguments) {
				balanceModel = arguments.get(0);
				Message msg = handler.obtainMessage();
				msg.what = BALANCE;
				handler.sendMessage(msg);
			}
		}).fail(new ICallback() {
			@Override
			public void call(Arguments arguments) {
				loadingDialog.dismiss();
				ToastUtil.netWorkErrorToast(InvestActivity.this);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.touzi_btn :  //加入计划
				request();
				break;
			case R.id.chongzhi_btn :   //充值
				Intent intent = new Intent(this, RechargeActivity.class);
				startActivity(intent);
				break;
			case R.id.text:    //回显协议
				// An empty or absent token sends the user to login instead of opening the
				// agreement.
				String token = PreferencesUtils.getString(this, "token");
				if (token == null || token.equals("")) {
					Intent intent1 = new Intent(this, LoginActivity.class);
					ToastUtil.toast(this, "此帐号登录失效或者在其他地方已登录");
					startActivity(intent1);
					finish();
				} else {
					String amount = moneyEditext.getText().toString().trim();

					if (amount == null || amount.equals("")) {
						ToastUtil.toast(this, "投资钱数不能为空");
						return ;
					} else {
						String id1 = PreferencesUtils.getString(this ,"uid");
						Intent intent1 = new Intent(this, Html2WebActivity.class);
						// The page query carries the product id, the trimmed amount as typed
						// (commas kept) and the stored uid.
						intent1.putExtra("html", "https://www.investapp.example/newhtong?id=" + id + "&rcode=" + amount + "&idid=" + id1);
						Log.i("dizhixieyi", "https://www.investapp.example/newhtong?id=" + id + "&rcode=" + amount + "&idid=" + id1);
						startActivity(intent1);
					}

				}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with onPause, so the analytics agent sees each period in which this screen is in
		// the foreground.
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
		// Refreshes the balance on return, for example from the recharge screen, so the labels and
		// the funds check use the new value.
		requestBalance();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
