/*
 * Lists the user's fund records in pages of 15, with pull-down to reload from the start and
 * pull-up to append the next page. onCreateView looks up the views, binds an adapter to fundList
 * and requests page 0 at once. Each success callback stores the reply in fundModel and posts a
 * FUND message. handleMessage then merges the records into fundList according to pullType, updates
 * the adapter and the empty-data image, and ends the pull. onRefresh or onLoad sets pageNum and
 * pullType just before each request, and they are read again when its reply is handled.
 */
package com.briteza.hfjf.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briteza.hfjf.R;
import com.briteza.hfjf.adapter.MoneyRecordAdapter;
import com.briteza.hfjf.model.FundListModel;
import com.briteza.hfjf.model.FundModel;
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

public class MoneyRecordFragment extends Fragment implements BasePullLayout.OnPullCallBackListener {
    private View view;
    /**
     * Latest page reply; the done callback stores it and handleMessage reads it.
     */
    private FundModel fundModel;
    /**
     * Backing list shared with the adapter, so it is changed in place and never replaced.
     */
    private List<FundListModel> fundList;
    private ExtendListView listview;
    private MoneyRecordAdapter moneyRecordAdapter;
    private PullLayout pullLayout;
    private FrameLayout imgData;

    private static final int FUND = 0;

    /**
     * Page index of the latest request, starting at 0.
     */
    private int pageNum = 0;
    /**
     * 1 marks a refresh that replaces the list; 0 marks a first or load-more request that appends
     * to it.
     */
    private int pullType = 0;

    public MoneyRecordFragment() {
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case FUND:
                    if (fundModel.getRespCode().equals("0000")) {
                        // A refresh clears the old rows only once its reply has succeeded, and it
                        // turns pull-up back on in case an earlier empty page disabled it.
                        if (pullType == 1) {
                            fundList.clear();
                            pullLayout.setPullUpEnable(true);
                        } else if (pullType == 0) {
                            // An empty appended page means there is no more data, so pull-up stays
                            // off until the next refresh.
                            if (fundModel.getFundlist() == null || fundModel.getFundlist().size() == 0) {
                                pullLayout.setPullUpEnable(false);
                            }
                        }
                        if (fundModel.getFundlist() != null) {
                            fundList.addAll(fundModel.getFundlist());
                        }
                        // The adapter shares fundList, so notifying is enough to redraw. The empty
                        // image shows only when the list holds no rows.
                        moneyRecordAdapter.notifyDataSetChanged();
                        if (fundList.size() == 0) {
                            imgData.setVisibility(View.VISIBLE);
                        } else {
                            imgData.setVisibility(View.GONE);
                        }
                    } else {
                        if (fundModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(getActivity(), "token", null);
                            ToastUtil.toast(getActivity(), fundModel.getRespDesc());
                        }
                        // A rejected load-more undoes its page increment. For example, onLoad
                        // moves pageNum from 2 to 3, the reply is not "0000", pageNum returns to
                        // 2, and the next onLoad asks for page 3 again.
                        if (pullType == 0) {
                            pageNum--;
                        }
                    }
                    pullLayout.finishPull();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = ItemViewFactory.view(getActivity(), R.layout.fragment_money_record);
        initView();
        initData();
        setListeners();
        // The first page loads with pullType still 0, so its rows are appended to the empty list.
        requestFund();
        return view;
    }

    private void setListeners() {
        pullLayout.setOnPullListener(this);
    }

    private void initData() {
        fundList = new ArrayList<>();
        moneyRecordAdapter = new MoneyRecordAdapter(getActivity(), fundList);
        listview.setAdapter(moneyRecordAdapter);
    }

    private void initView() {
        listview = (ExtendListView) view.findViewById(R.id.listview);
        pullLayout = (PullLayout) view.findViewById(R.id.pulllayout);
        imgData = (FrameLayout) view.findViewById(R.id.nulldata_img);
    }

    private void requestFund() {
        // Page number and page size are sent as strings, with 15 rows per page.
        String pagenum = pageNum + "";
        String pagesize = "15";
        NetManages.getFund(pagenum, pagesize)
                .done(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        fundModel = arguments.get(0);
                        Message msg = handler.obtainMessage();
                        msg.what = FUND;
                        handler.sendMessage(msg);
                    }
                })
                .fail(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        ToastUtil.netWorkErrorToast(getActivity());
                        // A failure ends the pull here, because no FUND message follows. The list
                        // stays untouched, and a failed load asks for the same page next time.
                        if (pullType == 0) {
                            pageNum--;
                        }
                        pullLayout.finishPull();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Reloading starts again from page 0; the list itself is cleared in handleMessage on
        // success.
        pullType = 1;
        pageNum = 0;
        requestFund();
    }

    @Override
    public void onLoad() {
        pullType = 0;
        // Advances the page before the request is sent; both failure paths step it back.
        pageNum++;
        requestFund();
    }
}
