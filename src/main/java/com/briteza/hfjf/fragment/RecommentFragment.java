/*
 * Shows the details of one loan project. onCreateView inflates the layout, looks up the views,
 * attaches the tab selector and the open-account button, sets up the web view, and then starts a
 * network request for the project. On success the request callback stores the decoded model in
 * projectDetailsModel and posts a DETAILS message. The handler then fills the text views and loads
 * the first detail page if the response code is "0000", or shows the response description as a
 * toast otherwise. Later tab selections load one of four URLs from the same model.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;

import com.briteza.hfjf.R;
import com.briteza.hfjf.activity.OpenAccountActivity;
import com.briteza.hfjf.model.LoanInfoModel;
import com.briteza.hfjf.model.ProjectDetailsModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.ItemViewFactory;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.SelectView;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

public class RecommentFragment extends Fragment implements SelectView.SelectViewListener{

    private SelectView selectView;
    private WebView webView;
    private View view;
    TextView titleNameTextView;
    private TextView ratesTextView;
    private TextView periodTextView;
    private TextView moneyTextView;
    private TextView availableTextView;
    private TextView investPTextView;
    private TextView guaranteeTextView;
    private TextView sTimeTextView;
    private TextView eTimeTextView;
    /**
     * The generated view binder can set this field, and initView also assigns it directly by id.
     */
    @Bind(R.id.repayment_text) TextView repaymentTextView;
    /**
     * Null until the request succeeds; onSelect relies on that null to ignore early taps.
     */
    private ProjectDetailsModel projectDetailsModel;
    /**
     * Message code the request callback posts so the handler knows the details have arrived.
     */
    private static final int DETAILS = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = ItemViewFactory.view(getActivity(), R.layout.fragment_recomment_pro);
        // initView must run first, because setListeners, initWebView and the handler all use the
        // fields it fills.
        initView();
        setListeners();
        initWebView();
        requestProDetails();
        return view;
    }
    private void initView() {
         selectView = (SelectView) view.findViewById(R.id.selectView);
        webView = (WebView) view.findViewById(R.id.webview);
        titleNameTextView = (TextView) view.findViewById(R.id.title_text);
        ratesTextView = (TextView) view.findViewById(R.id.rates_text);
        periodTextView = (TextView) view.findViewById(R.id.period_text);
        moneyTextView = (TextView) view.findViewById(R.id.pro_money_text);
        availableTextView = (TextView) view.findViewById(R.id.pro_available_text);
        investPTextView = (TextView) view.findViewById(R.id.invest_people_text);
        guaranteeTextView = (TextView) view.findViewById(R.id.guarantee_text);
        sTimeTextView = (TextView) view.findViewById(R.id.stime_text);
        eTimeTextView = (TextView) view.findViewById(R.id.etime_text);
        repaymentTextView = (TextView) view.findViewById(R.id.repayment_text);
    }
    private void setListeners() {
        selectView.setSelectViewListener(this);
        // The click is forwarded to onClick, which decides by view id what to open.
        view.findViewById(R.id.user_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommentFragment.this.onClick(v);
            }
        });
    }
    /**
     * Setting a WebViewClient whose shouldOverrideUrlLoading keeps the default false result makes
     * link taps load inside this WebView rather than in an outside browser.
     */
    public void initWebView(){
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
    /**
     * Only the user_three id opens OpenAccountActivity; a click from any other view falls through
     * the switch and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_three:
                Intent intent = new Intent(getActivity(), OpenAccountActivity.class);
                startActivity(intent);
                break;
        }
    }
    @Override
    public void onSelect(int position, View v) {
        // A tap before the details have arrived leaves the page unchanged.
        if (projectDetailsModel == null) {
            return;
        }
        // Positions 1 to 4 map to the xq, fx, tz and hk URLs; for example position 2 loads
        // getFx(). Position 0 or any other value changes nothing.
        switch (position) {
            case 1:
                webView.loadUrl(projectDetailsModel.getXq());
                break;
            case 2:
                webView.loadUrl(projectDetailsModel.getFx());
                break;
            case 3:
                webView.loadUrl(projectDetailsModel.getTz());
                break;
            case 4:
                webView.loadUrl(projectDetailsModel.getHk());
                break;
        }
    }
    /**
     * Created when the fragment is constructed, so it delivers messages on that thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DETAILS:
                    // Only the code "0000" fills the page; any other code leaves the views as they
                    // were and shows RespDesc in a toast.
                    if (projectDetailsModel.getRespCode().equals("0000")) {
                        LoanInfoModel loanInfoModel = projectDetailsModel.getLoaninfo();
                        // The xq page is loaded first, the same page that tab position 1 selects.
                        webView.loadUrl(projectDetailsModel.getXq());
                        titleNameTextView.setText(loanInfoModel.getTitle());
                        // The rate is stored without a sign, so "8.5" is shown as "8.5%".
                        ratesTextView.setText(loanInfoModel.getRates() + "%");
                        // The period is shown after a fixed label.
                        periodTextView.setText("投资项目周期："+loanInfoModel.getPeriod());
                        moneyTextView.setText(loanInfoModel.getMoney());
                        availableTextView.setText(loanInfoModel.getAvailable());
                        investPTextView.setText(loanInfoModel.getInvestor());
                        guaranteeTextView.setText(loanInfoModel.getGuarantee());
                        sTimeTextView.setText(loanInfoModel.getStime());
                        eTimeTextView.setText(loanInfoModel.getEtime());
                        repaymentTextView.setText(loanInfoModel.getType());
                    } else {
                        ToastUtil.toast(getActivity(),projectDetailsModel.getRespDesc());
                    }
                    break;
            }
        }
    };
    // The result is handed to the main thread through the handler
    public void requestProDetails() {
        // The project id is fixed at "0", so each call asks for the same project.
        String id = "0";
        NetManages.getProject(id).done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                // The first callback argument is the model that NetManages decoded.
                projectDetailsModel = arguments.get(0);
                // obtainMessage takes a message from the shared pool and targets it at this
                // handler.
                Message msg = handler.obtainMessage();
                msg.what = DETAILS;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                // On failure projectDetailsModel stays null, so the views stay empty and tab taps
                // are ignored.
                ToastUtil.netWorkErrorToast(getActivity());

            }
        });
    }
}
