/*
 * Builds the home screen: a banner carousel plus two product lists, all filled from the network
 * and reloaded by a pull-down. onCreateView finds the views, sets the listeners, creates the
 * backing lists and adapters, then sends the banner and home page requests. Each success callback
 * stores its model in a field and posts BANNER or PROCODE to the handler, which copies the data
 * into the lists and notifies the adapters. The order matters: the views must exist before
 * listeners and adapters are attached, and the lists must exist before any reply reaches the
 * handler. Row taps open product details when an API token is held and the login screen otherwise.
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

import com.jude.rollviewpager.RollPagerView;
import com.briteza.hfjf.R;
import com.briteza.hfjf.activity.DetailsActivity;
import com.briteza.hfjf.activity.LoginActivity;
import com.briteza.hfjf.adapter.HomePageAdapter;
import com.briteza.hfjf.adapter.LoopPageAdapter;
import com.briteza.hfjf.adapter.RecommendProAdapter;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.model.BannerListModel;
import com.briteza.hfjf.model.BannerModel;
import com.briteza.hfjf.model.HomePageModel;
import com.briteza.hfjf.model.ProModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.ItemViewFactory;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.ScrollViewWithListView;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

public class HomePageFragment extends Fragment implements BasePullLayout.OnPullCallBackListener {

    private View view;
    private HomePageAdapter homePageAdapter;
    private RecommendProAdapter recommendProAdapter;
    /**
     * Filled from getListzc() and shown in recommendProListView through recommendProAdapter.
     */
    private List<ProModel> newProDatas;
    /**
     * Filled from getList() and shown in newProlistView through homePageAdapter.
     */
    private List<ProModel> recommendProDatas;
    private HomePageModel homePageModel;
    private PullLayout pullLayout;
    private LoopPageAdapter loopPageAdapter;

    private RollPagerView rollPagerView;
    private BannerModel bannerModel;

    private ScrollViewWithListView newProlistView;
    private ScrollViewWithListView recommendProListView;
    /**
     * Message codes that the two success callbacks post and the handler switches on.
     */
    private static final int PROCODE = 0;
    private static final int BANNER = 1;
    private List<BannerListModel> tads;

    /**
     * Created without a looper argument, so it runs on the thread that builds the fragment and
     * both replies are applied there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROCODE:
                    // A "0000" reply replaces both lists together; any other code keeps the old
                    // rows and shows respDesc.
                    if (homePageModel.getRespCode().equals("0000")) {
                        newProDatas.clear();
                        recommendProDatas.clear();
                        newProDatas.addAll(homePageModel.getListzc());
                        recommendProDatas.addAll(homePageModel.getList());
                        recommendProAdapter.notifyDataSetChanged();
                        homePageAdapter.notifyDataSetChanged();
                    } else {
                        // When the server's description is the log-in-first text, the saved token
                        // is cleared from preferences.
                        if(homePageModel.getRespDesc().equals("请先登录")){
                            PreferencesUtils.putString(getActivity(),"token",null);
                        }
                        ToastUtil.toast(getActivity(), homePageModel.getRespDesc());
                    }
                    // Only the home page reply ends the pull; the banner reply never calls
                    // finishPull.
                    pullLayout.finishPull();
                    break;
                case BANNER:
                    // A banner reply with any other code is ignored, and the current slides stay.
                    if (bannerModel.getRespCode().equals("0000")) {
                        tads.clear();
                        tads.addAll(bannerModel.getData());
                        loopPageAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = ItemViewFactory.view(getActivity(), R.layout.fragment_home);
        initView();
        setListeners();
        setData();
        bannerRequest();
        request();
        return view;
    }

    private void setData() {
        newProDatas = new ArrayList<>();
        recommendProDatas = new ArrayList<>();
        // Adapter and list names cross here: homePageAdapter shows recommendProDatas in
        // newProlistView, and recommendProAdapter shows newProDatas in recommendProListView.
        homePageAdapter = new HomePageAdapter(getActivity(), recommendProDatas);
        recommendProAdapter = new RecommendProAdapter(getActivity(), newProDatas);
        newProlistView.setAdapter(homePageAdapter);
        recommendProListView.setAdapter(recommendProAdapter);
        //轮播图设置
        tads = new ArrayList<>();
        loopPageAdapter = new LoopPageAdapter(rollPagerView, tads, getActivity());
        rollPagerView.setAdapter(loopPageAdapter);
    }

    private void setListeners() {
        newProlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String token = LApplication.getInstance().getApiToken();
                // The position indexes recommendProDatas because that is the list homePageAdapter
                // shows in this view.
                if(token != null && !token.equals("")){
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("proid", recommendProDatas.get(position).getId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    // With no token the login screen opens and the host activity is closed.
                    getActivity().finish();
                }

            }
        });
        recommendProListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String token = LApplication.getInstance().getApiToken();
                if(token != null && !token.equals("")){
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    // The position indexes newProDatas because that is the list
                    // recommendProAdapter shows in this view.
                    intent.putExtra("proid", newProDatas.get(position).getId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }


            }
        });
        pullLayout.setOnPullListener(this);
    }

    private void initView() {
        rollPagerView = (RollPagerView) view.findViewById(R.id.view_page);
        pullLayout = (PullLayout) view.findViewById(R.id.pulllayout);
        newProlistView = (ScrollViewWithListView) view.findViewById(R.id.new_pro);
        recommendProListView = (ScrollViewWithListView) view.findViewById(R.id.recommend_pro);
        // Copies the saved account id into the application object each time the view is built.
        String accountid = PreferencesUtils.getString(getActivity(), "accountid");
        LApplication.getInstance().setAccount(accountid);
    }
    @Override
    public void onRefresh() {
        // Reloads both parts; the pull ends when the home page reply or its failure arrives.
        request();
        bannerRequest();
    }

    @Override
    public void onLoad() {

    }

    public void request() {
        NetManages.getHomePage().done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                homePageModel = arguments.get(0);
                Message msg = handler.obtainMessage();
                msg.what = PROCODE;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                // A failed home page request still ends the pull, so the indicator stops.
                ToastUtil.netWorkErrorToast(getActivity());
                pullLayout.finishPull();
            }
        });
    }

    public void bannerRequest() {
        NetManages.getBanner("0").done(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                bannerModel = arguments.get(0);
                Message msg = handler.obtainMessage();
                msg.what = BANNER;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arguments) {
                // Failure only shows a toast; the slides already shown stay.
                ToastUtil.netWorkErrorToast(getActivity());
            }
        });
    }
}
