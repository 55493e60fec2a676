/*
 * Shows the signed-in user's account summary and routes the account action buttons. Each onResume
 * and each pull-to-refresh fires two network requests, one for the user-centre record and one for
 * the balance. Their success callbacks store the result in userCenterModel or balanceModel and
 * post a message, and handleMessage fills the text views from the stored model on the handler's
 * thread. The click handler reads those same stored models to decide which screen to open, so the
 * account buttons do nothing until a balance response has arrived. A response whose description
 * asks the user to log in first clears the saved token.
 */
package com.briteza.hfjf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.activity.CertificationActivity;
import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.activity.OpenAccountActivity;
import com.briteza.hfjf.activity.RechargeActivity;
import com.briteza.hfjf.activity.ZhiTouActivity;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.model.BalanceModel;
import com.briteza.hfjf.model.UserCenterModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.ItemViewFactory;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import java.text.NumberFormat;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends Fragment implements View.OnClickListener, BasePullLayout.OnPullCallBackListener {
    private View view;
    private TextView backLoginBtn;
    /**
     * Latest user-centre response, written by the request callback and read by handleMessage and
     * the recharge button; it stays null until the first response arrives.
     */
    private UserCenterModel userCenterModel;
    /**
     * Latest balance response; its respCode of "-1" is what the account buttons check to choose
     * between clearing the token and opening account setup.
     */
    private BalanceModel balanceModel;

    // 用户名昵称
    private TextView userNameTextView;
    // 用户可用余额
    private TextView balanceTextView;
    // 用户累计收益
    private TextView earningsTextView;
    // 待收益
    private TextView toYieldTextView;
    // 用户成交本金
    private TextView moneyTextView;
    // 冻结金额
    private TextView djMoneyText;
    // 充值后利率
    private double lilv = 0.0;

    /**
     * Message codes for handleMessage: USERCENTER redraws the profile figures, and BALANCE redraws
     * the available balance.
     */
    private static final int USERCENTER = 0;
    private static final int BALANCE = 1;

    private LinearLayout qzBtn;
    private TextView fuhaoTextView;
    private TextView touziBtn;
    private TextView tixianBtn;
    private TextView chongzhiBtn;
    private PullLayout pullLayout;
    private View viewLine;

    public MineFragment() {
    }

    /**
     * Created when the fragment is constructed, so it delivers on that thread's looper; the
     * success callbacks post here instead of touching the profile and balance views themselves.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case USERCENTER:
                    // Only "0000" counts as success. The four amounts pass through money() for
                    // grouping and rounding, so a received value of "12345.678" shows as
                    // ￥12,345.68 in a locale that groups with commas.
                    if (userCenterModel.getRespCode().equals("0000")) {
                        userNameTextView.setText(userCenterModel.getUserinfo().getLoginname());
                        earningsTextView.setText("￥" + money(userCenterModel.getUserinfo().getIearned()));
                        toYieldTextView.setText("￥" + money(userCenterModel.getUserinfo().getDslixi()));
                        moneyTextView.setText("￥" + money(userCenterModel.getUserinfo().getReceived()));
                        // The frozen amount defaults to "0" when it is absent or empty, because
                        // Double.parseDouble in money() throws on an empty string.
                        String dj = "0";
                        if (userCenterModel.getUserinfo().getAfrozen() != null && !userCenterModel.getUserinfo().getAfrozen().equals("")) {
                            dj = userCenterModel.getUserinfo().getAfrozen();
                        }
                        djMoneyText.setText("￥" + money(dj));
                    } else {
                        // Failure descriptions other than the log-in one are ignored, and the
                        // views keep their previous values.
                        if (userCenterModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(getActivity(), "token", null);
                            ToastUtil.toast(getActivity(), userCenterModel.getRespDesc());
                        }
                    }
                    break;
                case BALANCE:
                    if (balanceModel.getRespCode().equals("0000")) {
                        fuhaoTextView.setVisibility(View.VISIBLE);
                        // The data field holds a JSON string, and only its "ky" entry is shown,
                        // without money() formatting. If parsing fails or the key is missing, the
                        // JSONException is caught and the balance text keeps its old value.
                        String money = balanceModel.getData();
                        try {
                            JSONObject jsonObject = new JSONObject(money);
                            money = jsonObject.getString("ky");
                            if (money != null && !money.equals("")) {
                                balanceTextView.setText(money);
                            } else {
                                // An empty "ky" value is shown as 0.
                                balanceTextView.setText("0");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // On failure the currency sign is hidden and the server's description
                        // takes the balance slot, so the reason appears in place of a number.
                        fuhaoTextView.setVisibility(View.GONE);
                        balanceTextView.setText(balanceModel.getRespDesc());
                    }
                    // The pull ends on the balance reply alone, whatever the state of the
                    // user-centre request that was started alongside it.
                    pullLayout.finishPull();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// No request starts here; onResume issues both requests once the view and its listeners
		// exist.
		view = ItemViewFactory.view(getActivity(), R.layout.fragment_mine);
        initView();
        setListeners();
        return view;
    }

    /**
     * The fragment itself handles all six clicks, dispatching on view id in onClick, and it also
     * receives the pull callbacks.
     */
    private void setListeners() {
        backLoginBtn.setOnClickListener(this);
        qzBtn.setOnClickListener(this);
        balanceTextView.setOnClickListener(this);
        touziBtn.setOnClickListener(this);
        tixianBtn.setOnClickListener(this);
        chongzhiBtn.setOnClickListener(this);
        pullLayout.setOnPullListener(this);
    }

    private void initView() {
        pullLayout = (PullLayout) view.findViewById(R.id.pulllayout);
        userNameTextView = (TextView) view.findViewById(R.id.user_name_text);
        balanceTextView = (TextView) view.findViewById(R.id.balance_text);
        earningsTextView = (TextView) view.findViewById(R.id.earnings_text);
        toYieldTextView = (TextView) view.findViewById(R.id.to_yield_text);
        moneyTextView = (TextView) view.findViewById(R.id.money_text);
        backLoginBtn = (TextView) view.findViewById(R.id.back_login_btn);
        qzBtn = (LinearLayout) view.findViewById(R.id.qianzhang_btn);
        fuhaoTextView = (TextView) view.findViewById(R.id.fuhao_text);
        touziBtn = (TextView) view.findViewById(R.id.touzi_btn);
        tixianBtn = (TextView) view.findViewById(R.id.tixian_btn);
        chongzhiBtn = (TextView) view.findViewById(R.id.chongzhi_btn);
        djMoneyText = (TextView) view.findViewById(R.id.money_dongjie_text);
    }

    /**
     * Fetches the user-centre record. A failure only shows a network toast, leaving
     * userCenterModel as it was and the pull state untouched.
     */
    private void requestUser() {
        NetManages.getUserCenter()
                .done(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        userCenterModel = arguments.get(0);
                        Message msg = handler.obtainMessage();
                        msg.what = USERCENTER;
                        handler.sendMessage(msg);
                    }
                })
                .fail(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        ToastUtil.netWorkErrorToast(getActivity());
                    }
                });
    }

    /**
     * Fetches the balance. On failure it ends the pull itself, since no BALANCE message will be
     * posted to do so.
     */
    private void requestBalance() {
        NetManages.getBalance()
                .done(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        balanceModel = arguments.get(0);
                        Message msg = handler.obtainMessage();
                        msg.what = BALANCE;
                        handler.sendMessage(msg);
                    }
                })
                .fail(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        pullLayout.finishPull();
                        ToastUtil.netWorkErrorToast(getActivity());
                    }
                });
    }

    /**
     * Before the first balance reply, balanceModel is null and every button except the log-out one
     * does nothing. With a respCode of "-1", the log-in description clears the token and any other
     * description opens account opening. Other codes fall through to the button's own action, if
     * it has one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_login_btn:
                // 返回登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Clears the stored token and finishes the hosting activity, leaving the login
                // screen on top.
                PreferencesUtils.putString(getActivity(), "token", null);
                getActivity().finish();
                break;
            case R.id.qianzhang_btn:
                if (balanceModel != null) {
                    if (balanceModel.getRespCode().equals("-1")) {
                        if (balanceModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(getActivity(), "token", null);
                        } else {
                            startActivity(new Intent(getActivity(), OpenAccountActivity.class));
                        }
                    } else {
                        // Any code other than "-1", including "0000", opens certification.
                        startActivity(new Intent(getActivity(), CertificationActivity.class));
                    }
                }
                break;
            case R.id.touzi_btn:
                // 点击投资
                if (balanceModel != null) {
                    if (balanceModel.getRespCode().equals("-1")) {
                        if (balanceModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(getActivity(), "token", null);
                        } else {
                            startActivity(new Intent(getActivity(), OpenAccountActivity.class));
                        }
                    } else {
                        // Investing also needs a non-empty account on the application singleton;
                        // without one, only a toast is shown.
                        if (LApplication.getInstance().getAccount() == null || LApplication.getInstance().getAccount().equals("")) {
                            ToastUtil.toast(getActivity(), "请前往个人中心进行认证签章");
                        } else {
                            startActivity(new Intent(getActivity(), ZhiTouActivity.class));
                        }
                    }
                }
                break;
            case R.id.chongzhi_btn:
                // 点击充值
                if (balanceModel != null) {
                    if (balanceModel.getRespCode().equals("-1")) {
                        if (balanceModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(getActivity(), "token", null);
                        } else {
                            startActivity(new Intent(getActivity(), OpenAccountActivity.class));
                        }
                    } else {
                        // Recharge needs the user-centre record for the rate and rule extras; if
                        // that record has not arrived, the button shows a toast and returns.
                        if (userCenterModel == null) {
                            ToastUtil.toast(getActivity(), "请检查网络");
                            return;
                        }
                        // The rate is kept in lilv and also passed as the "lilv" extra, next to
                        // the "rule" extra.
                        lilv = userCenterModel.getLilv();
                        Intent intent = new Intent(getActivity(), RechargeActivity.class);
                        intent.putExtra("lilv", lilv);
                        intent.putExtra("rule", userCenterModel.getRule());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tixian_btn:
                if (balanceModel != null) {
                    if (balanceModel.getRespCode().equals("-1")) {
                        if (balanceModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(getActivity(), "token", null);
                        } else {
                            startActivity(new Intent(getActivity(), OpenAccountActivity.class));
                        }
                    } else {
                        // Withdrawal is not carried out in the app; a toast directs the user
                        // elsewhere.
                        ToastUtil.toast(getActivity(), "请登录示例理财网站，进行提现操作");
                    }
                }

                break;
            case R.id.balance_text:
                if (balanceModel != null) {
                    if (balanceModel.getRespCode().equals("-1")) {
                        if (balanceModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(getActivity(), "token", null);
                        } else {
                            startActivity(new Intent(getActivity(), OpenAccountActivity.class));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Refreshes both records each time the page returns to the foreground, so figures changed on
     * other screens are shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestUser();
        requestBalance();
    }

    /**
     * Formats an amount string (thousands separators allowed) with at most two fraction digits.
     */
    public String money(String money) {
        // Commas are stripped before parsing, so "1,234.5" parses as 1234.5, while a null, empty
        // or otherwise non-numeric string throws. NumberFormat uses the default locale for its
        // grouping and decimal signs and rounds half-even, so 0.125 becomes 0.12.
        double moneyd = Double.parseDouble(money.replace(",", ""));
        NumberFormat ddf1 = NumberFormat.getNumberInstance();
        ddf1.setMaximumFractionDigits(2);
        return ddf1.format(moneyd);
    }

    @Override
    public void onRefresh() {
        // Same two requests as onResume; the pull spinner is closed by the balance path.
        requestUser();
        requestBalance();
    }

    /**
     * Load-more has no effect on this page.
     */
    @Override
    public void onLoad() {
    }
}
