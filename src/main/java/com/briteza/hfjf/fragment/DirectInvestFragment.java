/*
 * Shows a paged list of direct-investment products fetched through NetManages.getZhiT, and lets
 * the user open one, or sends them to login when no API token is held. onCreateView builds the
 * views, binds the adapter to proModels, sets the listeners and asks for the first page. Pull-down
 * (onRefresh) and pull-up (onLoad) set pullType and pageNum before calling requestZhiTPro. The
 * success callback stores the reply in zhiTModel and posts ZHITOU to the handler, which merges the
 * rows into proModels and ends the pull. The onclick flag is false while a request is outstanding
 * and gates item clicks.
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
import com.briteza.hfjf.activity.DetailsActivity;
import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.adapter.DirectInvestAdapter;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.model.ProModel;
import com.briteza.hfjf.model.ZhiTModel;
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

public class DirectInvestFragment extends Fragment implements BasePullLayout.OnPullCallBackListener {
    private View view;
    private ExtendListView listview;
    private PullLayout pullLayout;
    private DirectInvestAdapter directInvestAdapter;
    private List<ProModel> proModels;
    private ZhiTModel zhiTModel;
    /**
     * Zero-based page index sent to the server; a refresh resets it to 0 and each pull-up raises
     * it by one.
     */
    private int pageNum = 0;
    /**
     * 1 marks a refresh, which replaces the list; 0 marks the first load or a pull-up, which
     * appends to it.
     */
    private int pullType = 0 ;
    /**
     * False from the moment a request is sent until its reply or failure is handled, so taps on
     * rows are ignored in that time.
     */
    private boolean onclick = true;

    private static final int ZHITOU = 0;


    /**
     * Created without a looper argument, so it runs on the thread that builds the fragment and the
     * list and adapter are changed there rather than in the network callback.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZHITOU:
                    // Only respCode "0000" touches the list; any other code shows respDesc and
                    // leaves the rows as they were.
                    if (zhiTModel.getRespCode().equals("0000")) {
                        // A refresh empties the old rows first and turns pull-up back on, since an
                        // earlier empty page may have switched it off.
                        if(pullType == 1){
                            proModels.clear();
                            pullLayout.setPullUpEnable(true);
                        }else if(pullType == 0){
                            // An empty or missing page on the first load or a pull-up switches
                            // pull-up off, so no further pages are asked for.
                            if(zhiTModel.getZtlist() == null || zhiTModel.getZtlist().size() == 0){
                                pullLayout.setPullUpEnable(false);
                            }
                        }
                        if(zhiTModel.getZtlist() != null){
                            proModels.addAll(zhiTModel.getZtlist());
                        }
                        directInvestAdapter.notifyDataSetChanged();
                    }else {
                        // When the server's description is the log-in-first text, the saved token
                        // is cleared from preferences.
                        if(zhiTModel.getRespDesc().equals("请先登录")){
                            PreferencesUtils.putString(getActivity(),"token",null);
                        }
                        ToastUtil.toast(getActivity(), zhiTModel.getRespDesc());
                        // Same step back as the failure callback, so a rejected pull-up asks for
                        // the same page next time.
                        if(pullType == 0){
                            pageNum--;
                        }
                    }
                    // Runs on both branches, so the pull indicator stops and rows become tappable
                    // again whatever the response code.
                    pullLayout.finishPull();
                    onclick = true;
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = ItemViewFactory.view(getActivity(), R.layout.fragment_direct_investment);
        initView();
        initData();
        setListeners();
        requestZhiTPro();
        return view;
    }

    private void setListeners() {
        pullLayout.setOnPullListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String token = LApplication.getInstance().getApiToken();
                // The position indexes proModels directly, which is the list the adapter draws its
                // rows from.
                if(onclick){
                    if(token != null && !token.equals("")){
                        Intent intent = new Intent(getActivity(), DetailsActivity.class);
                        intent.putExtra("proid", proModels.get(position).getId());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }

                }

            }
        });
    }

    private void initView() {
        listview = (ExtendListView) view.findViewById(R.id.listview);
        pullLayout = (PullLayout) view.findViewById(R.id.pulllayout);
    }

    private void initData() {
        proModels = new ArrayList<>();
        directInvestAdapter = new DirectInvestAdapter(getActivity(), proModels);
        listview.setAdapter(directInvestAdapter);

    }

    private void requestZhiTPro() {
        // After two pull-ups pageNum is 2 and pagenum is "2", with 8 rows per page.
        String pagenum = "" + pageNum;
        String pagesize = "8";
        // Set back to true by both the handler and the failure callback.
        onclick = false;
        NetManages.getZhiT(pagenum, pagesize).done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                // Kept in a field because the handler, not this callback, reads it.
                zhiTModel = arguments.get(0);
                Message msg = handler.obtainMessage();
                msg.what = ZHITOU;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                ToastUtil.netWorkErrorToast(getActivity());
                // Only a pull-up is rolled back; a refresh keeps pageNum at 0. After a failed
                // first load pageNum is -1, so the next pull-up asks for page 0 again.
                if(pullType == 0){
                    pageNum--;
                }
                pullLayout.finishPull();
                onclick = true;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 0 and, through pullType 1, replaces the current rows when the
        // reply arrives.
        pullType = 1;
        pageNum = 0;
        requestZhiTPro();
    }

    @Override
    public void onLoad() {
        pullType = 0;
        // Advanced before the request is sent. A failed load steps it back, so the same page is
        // asked for again.
        pageNum++;
        requestZhiTPro();
    }
}
