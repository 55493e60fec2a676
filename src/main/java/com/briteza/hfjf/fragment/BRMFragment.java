/*
 * Shows a paged list of investment entries, fifteen per page, with pull-to-refresh and
 * pull-to-load. Paging follows this rule: a refresh requests page 0 and replaces the list, a load
 * increments the page and appends, and a failure or error response rolls a load's page back. The
 * reply goes through the brmModel field to the Handler, which updates the list and shows an
 * empty-data placeholder when no rows remain. Item taps are never blocked while a request is
 * pending.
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
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.activity.MoneyDetailsActivity;
import com.briteza.hfjf.adapter.BrmAdapter;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.model.BRMModel;
import com.briteza.hfjf.model.InvListModel;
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

public class BRMFragment extends Fragment implements BasePullLayout.OnPullCallBackListener {
    private View view;
    private BRMModel brmModel;
    private ExtendListView listview;
    private List<InvListModel> invlist;
    private BrmAdapter brmAdapter;
    private static final int BRMCODE = 0;
    private PullLayout pullLayout;
    private FrameLayout imgData;
    /**
     * Unlike the request in AttornFragment, this index is not reset in onCreateView. A view made
     * again on the same instance requests whatever page the index last held.
     */
    private int pageNum = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = ItemViewFactory.view(getActivity(), R.layout.fragment_brm);
        ButterKnife.bind(view);
        initView();
        initData();
        setListeners();
        // The opening request runs with pullType 0, so it is handled as a load: an empty first
        // page turns pull-up off and shows the placeholder.
        requestBRM();
        return view;
    }
    /**
     * A value of 1 means the pending request is a refresh and 0 means it is a load. Both response
     * paths read it.
     */
    private int pullType = 0;

    private void setListeners() {
        pullLayout.setOnPullListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String token = LApplication.getInstance().getApiToken();
                // A null or empty token sends the user to LoginActivity and finishes the host
                // activity.
                if (token!=null && !token.equals("")) {
                    Intent intent = new Intent(getActivity(), MoneyDetailsActivity.class);
                    // The position indexes invlist, which is the list the adapter displays.
                    intent.putExtra("id", invlist.get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
    }

    private void initData() {
        invlist = new ArrayList<>();
        brmAdapter = new BrmAdapter(getActivity(), invlist);
        listview.setAdapter(brmAdapter);
    }

    private void initView() {
        listview = (ExtendListView) view.findViewById(R.id.listview);
        pullLayout = (PullLayout) view.findViewById(R.id.pulllayout);
        imgData = (FrameLayout) view.findViewById(R.id.nulldata_img);
    }


    /**
     * This Handler is bound to the looper of the thread that constructs the fragment. The reply is
     * read from brmModel, not from the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BRMCODE:
                    // Any code other than "0000" is an error. If the description is the
                    // login-required text, the stored token is cleared. The list and the
                    // placeholder are left unchanged on this path.
                    if (!brmModel.getRespCode().equals("0000")) {
                        if (brmModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(getActivity(), "token", null);
                        }
                        ToastUtil.toast(getActivity(), brmModel.getRespDesc());
                        if (pullType == 0) {
                            // This reverses the onLoad increment, so the next load asks for the
                            // same page again.
                            pageNum--;
                        }
                    } else {
                        if (pullType == 1) {
                            invlist.clear();
                            pullLayout.setPullUpEnable(true);
                        } else if (pullType == 0) {
                            // A load that returns no rows disables pull-up until the next refresh
                            // turns it back on.
                            if (brmModel.getInvlist() == null || brmModel.getInvlist().size() == 0)
                                pullLayout.setPullUpEnable(false);
                        }
                        if (brmModel.getInvlist() != null) {
                            invlist.addAll(brmModel.getInvlist());
                        }
                        brmAdapter.notifyDataSetChanged();
                        // The placeholder is decided from the whole list after the update. For
                        // example, a refresh that returns zero rows clears the list and shows the
                        // placeholder, while a load that returns zero rows keeps the earlier rows
                        // and hides it.
                        if (invlist.size() == 0) {
                            imgData.setVisibility(View.VISIBLE);
                        } else {
                            imgData.setVisibility(View.GONE);
                        }
                    }
                    // This runs for both success and error responses, so the pull indicator always
                    // stops.
                    pullLayout.finishPull();
                    break;
            }
        }
    };

    private void requestBRM() {
        // pageNum is zero-based. The size is fixed at "15".
        String pagenum = pageNum + "";
        String pagesize = "15";
        NetManages.getInvlist(pagenum, pagesize).done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                brmModel = arguments.get(0);
                Message msg = handler.obtainMessage();
                msg.what = BRMCODE;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                ToastUtil.netWorkErrorToast(getActivity());
                // On failure only the page index and the pull indicator are touched; the rows and
                // the placeholder stay as they were.
                if (pullType == 0) {
                    pageNum--;
                }
                pullLayout.finishPull();
            }
        });
    }

    @Override
    public void onRefresh() {
        pullType = 1;
        pageNum = 0;
        requestBRM();
    }

    @Override
    public void onLoad() {
        pullType = 0;
        pageNum++;
        requestBRM();
    }
}
