/*
 * Shows a pull-to-refresh list of direct-investment products, fetched from the server in pages of
 * eight. A pull-down refresh resets to page 0 and replaces the list. A pull-up load increments
 * pageNum and appends the results. pullType records which kind of pull started the request, so the
 * handler and the failure callback know how to finish it. Tapping an item opens its details when
 * an API token exists, and otherwise sends the user to login.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.adapter.DirectInvestAdapter;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.model.ProModel;
import com.briteza.hfjf.model.ZhiTModel;
import com.briteza.hfjf.netease.NetManages;
import com.briteza.hfjf.util.PreferencesUtils;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.ExtendListView;
import com.briteza.hfjf.view.NavView;
import com.umeng.analytics.MobclickAgent;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

public class ZhiTouActivity extends Activity implements BasePullLayout.OnPullCallBackListener {
    /**
     * The only value of msg.what that the handler handles.
     */
    private static final int ZHITOU = 0;

    private DirectInvestAdapter directInvestAdapter;
    /**
     * The adapter shares this list instance, so the handler changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<ProModel> proModels;
    private ExtendListView listview;
    private PullLayout pullLayout;
    private NavView navView;
    private ZhiTModel zhiTModel;

    /**
     * The page number sent as pagenum. The page size is always 8.
     */
    private int pageNum = 0;
    /**
     * 1 means refresh and 0 means load more. onRefresh or onLoad sets it before each request.
     */
    private int pullType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_zhitou_investment);
        initView();
        initData();
        setListeners();
        // The first request runs with pullType 0 and pageNum 0, so it is handled as a load: rows
        // are appended to the empty list, and an empty first page turns pull-up off.
        requestZhiTPro();
    }

    private void setListeners() {
        pullLayout.setOnPullListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String token = LApplication.getInstance().getApiToken();
                // A null or empty token counts as logged out, and this list finishes after
                // starting the login screen.
                if (token == null || token.equals("")) {
                    Intent it = new Intent(ZhiTouActivity.this, LoginActivity.class);
                    startActivity(it);
                    finish();
                } else {
                    Intent it = new Intent(ZhiTouActivity.this, DetailsActivity.class);
                    it.putExtra("proid", proModels.get(position).getId());
                    startActivity(it);
                }
            }
        });

        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                finish();
            }
        });
    }

    private void initView() {
        listview = (ExtendListView) findViewById(R.id.listview);
        pullLayout = (PullLayout) findViewById(R.id.pulllayout);
        navView = (NavView) findViewById(R.id.title);
        pullLayout.autoRefreshOnCreate();
    }

    private void initData() {
        proModels = new ArrayList<>();
        directInvestAdapter = new DirectInvestAdapter(ZhiTouActivity.this, proModels);
        listview.setAdapter(directInvestAdapter);
    }

    private void requestZhiTPro() {
        // Both values are sent as strings. For example, after two pull-up loads pagenum is "2" and
        // pagesize is "8".
        String pagenum = "" + pageNum;
        String pagesize = 8 + "";
        NetManages.getZhiT(pagenum, pagesize).done(new ICallback() {
            @Override
            public void call(Arguments arg) {
                zhiTModel = arg.get(0);
                Message msg = handler.obtainMessage();
                msg.what = ZHITOU;
                handler.sendMessage(msg);
            }
        }).fail(new ICallback() {
            @Override
            public void call(Arguments arg) {
                ToastUtil.netWorkErrorToast(ZhiTouActivity.this);
                // A failed load steps the page back, so the next pull-up asks for the same page
                // again. For example, pageNum 3 fails, drops to 2, and the next onLoad requests 3
                // again. A refresh stays at 0.
                if (pullType == 0) {
                    pageNum--;
                }
                pullLayout.finishPull();
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZHITOU:
                    if (zhiTModel.getRespCode().equals("0000")) {
                        // A refresh drops the old rows before the new page is added. It also turns
                        // pull-up back on, since an earlier load may have turned it off.
                        if (pullType == 1) {
                            proModels.clear();
                            pullLayout.setPullUpEnable(true);
                        } else if (pullType == 0) {
                            // A load that returns no rows means there are no later pages, so
                            // pull-up loading is turned off.
                            if (zhiTModel.getZtlist() == null || zhiTModel.getZtlist().size() == 0) {
                                pullLayout.setPullUpEnable(false);
                            }
                        }
                        // A null list adds nothing, but the adapter is still notified and the pull
                        // is still finished.
                        if (zhiTModel.getZtlist() != null) {
                            proModels.addAll(zhiTModel.getZtlist());
                        }
                        directInvestAdapter.notifyDataSetChanged();
                    } else {
                        // The token is cleared only on the login prompt description. The toast is
                        // shown for every failed reply, and the user stays on this list.
                        if (zhiTModel.getRespDesc().equals("请先登录")) {
                            PreferencesUtils.putString(ZhiTouActivity.this, "token", null);
                        }
                        ToastUtil.toast(ZhiTouActivity.this, zhiTModel.getRespDesc());
                        // A failed load asks for the same page again next time.
                        if (pullType == 0) {
                            pageNum--;
                        }
                    }
                    // This runs after both success and failure replies, so the pull indicator
                    // always stops once a reply arrives.
                    pullLayout.finishPull();
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        pullType = 1;
        // The refresh starts again from the first page, whatever was loaded before.
        pageNum = 0;
        requestZhiTPro();
    }

    @Override
    public void onLoad() {
        pullType = 0;
        // The page is advanced before the request, and a failure steps it back.
        pageNum++;
        requestZhiTPro();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the MobclickAgent.onPause call for analytics session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
