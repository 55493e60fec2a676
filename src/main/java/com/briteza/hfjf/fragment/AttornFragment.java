/*
 * Shows a paged list of transfer listings, eight per page, with pull-to-refresh and pull-to-load.
 * A refresh resets the page to 0 and replaces the list. A load moves to the next page and appends
 * to the list. A request failure or an error response moves the page back, so the next load asks
 * for the same page again. A successful reply is stored in botProModel and handed to the Handler,
 * which updates the list. The onclick flag ignores item taps while a request is in flight.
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
import android.widget.AdapterView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.activity.ZtProjectDetailsActivity;
import com.briteza.hfjf.adapter.AttornAdapter;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.model.BOTProModel;
import com.briteza.hfjf.model.ClaimModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.ItemViewFactory;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.ExtendListView;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

public class AttornFragment extends Fragment implements BasePullLayout.OnPullCallBackListener {
    private View view;
    private BOTProModel botProModel;
    private ExtendListView listview;
    private List<ClaimModel> claimlist;
    private AttornAdapter attornAdapter;
    private PullLayout pullLayout;
    private static final int ATTORN = 0;
    /**
     * This is the index of the last page requested. It can become -1 when the first request (which
     * counts as a load) fails; the next onLoad then asks for page 0 again.
     */
    private int pageNum = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = ItemViewFactory.view(getActivity(), R.layout.fragment_attorn);
        initView();
        initData();
        setListeners();
        // The page index is reset every time the view is made. pullType keeps its current value,
        // so the opening request counts as a load: on success with an empty page, pull-up is
        // turned off and the list is not cleared first.
        pageNum = 0;
        requestBOTPro();
        return view;
    }

    /**
     * A value of 1 means the pending request is a refresh and 0 means it is a load. The handler
     * and the failure callback both read it to decide whether to clear the list or roll the page
     * back.
     */
    private int pullType = 0;
    /**
     * This is false from the moment a request is sent until its reply or failure has been handled.
     */
    private boolean onclick = true;

    private void setListeners() {
        pullLayout.setOnPullListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String token = LApplication.getInstance().getApiToken();
                // Taps that arrive while a request is pending do nothing.
                if (onclick) {
                    // A null or empty token sends the user to LoginActivity and finishes the host
                    // activity, instead of opening the details screen.
                    if (token != null && !token.equals("")) {
                        Intent intent = new Intent(getActivity(), ZtProjectDetailsActivity.class);
                        // The position indexes claimlist, which is the same list the adapter
                        // displays.
                        intent.putExtra("proid", claimlist.get(position).getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    private void initData() {
        claimlist = new ArrayList<>();
        attornAdapter = new AttornAdapter(getActivity(), claimlist);
        listview.setAdapter(attornAdapter);
    }

    private void initView() {
        listview = (ExtendListView) view.findViewById(R.id.listview);
        pullLayout = (PullLayout) view.findViewById(R.id.pulllayout);
    }

    /**
     * A Handler built with no argument posts to the looper of the thread that constructs the
     * fragment. The message carries no data; the reply is read from the botProModel field.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ATTORN:
                    // Any response code other than "0000" is treated as an error. If the
                    // description is the login-required text, the stored token is cleared before
                    // the description is shown as a toast.
                    if (!botProModel.getRespCode().equals("0000")) {
                        if (botProModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(getActivity(), "token", null);
                        }
                        ToastUtil.toast(getActivity(), botProModel.getRespDesc());
                        if (pullType == 0) {
                            // This undoes the increment made in onLoad. For example, page 2 is
                            // shown, onLoad asks for page 3 and gets an error, pageNum goes back
                            // to 2, and the next onLoad asks for page 3 again.
                            pageNum--;
                        }
                    } else {
                        if (pullType == 1) {
                            // A successful refresh drops the old rows and turns pull-up back on,
                            // since pull-up may have been disabled by an earlier empty page.
                            claimlist.clear();
                            pullLayout.setPullUpEnable(true);
                        } else if (pullType == 0) {
                            // A load that returns no rows is taken as the end of the list, so
                            // further pull-ups are disabled until the next refresh.
                            if (botProModel.getClaimlist() == null || botProModel.getClaimlist().size() == 0)
                                pullLayout.setPullUpEnable(false);
                        }
                        if (botProModel.getClaimlist() != null) {
                            claimlist.addAll(botProModel.getClaimlist());
                        }
                        attornAdapter.notifyDataSetChanged();
                    }
                    // These two lines run for both success and error responses, so the pull
                    // indicator stops and taps work again either way.
                    pullLayout.finishPull();
                    onclick = true;
                    break;
            }
        }
    };

    private void requestBOTPro() {
        // pageNum is zero-based. Refresh asks for page 0 and each load first increments it, so the
        // first load asks for page 1.
        String pagenum = pageNum + "";
        String pagesize = "8";
        onclick = false;
        NetManages.getBOT(pagenum, pagesize).done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                // The reply is stored in a shared field and is read only once the handler
                // processes the message, so a later reply can overwrite it before then.
                botProModel = arguments.get(0);
                Message msg = handler.obtainMessage();
                msg.what = ATTORN;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                ToastUtil.netWorkErrorToast(getActivity());
                // On failure the page rollback matches the error-response path, but the list and
                // the pull-up state are left as they were.
                if (pullType == 0) {
                    pageNum--;
                }
                pullLayout.finishPull();
                onclick = true;
            }
        });
    }

    @Override
    public void onRefresh() {
        // The mode is set before pageNum changes and before the request is sent, because both
        // callbacks read pullType.
        pullType = 1;
        pageNum = 0;
        requestBOTPro();
    }

    @Override
    public void onLoad() {
        pullType = 0;
        // The page index is incremented before the request is sent; both failure paths decrement
        // it again.
        pageNum++;
        requestBOTPro();
    }
}
