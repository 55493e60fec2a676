/*
 * Second step of an address picker: it reads a parent entry's id, name and number from the
 * launching intent, fetches that entry's child list, and returns the combined choice to its
 * caller. onCreate binds the views, creates the list and adapter, wires the listeners, then starts
 * the request. The request's success callback stores the response in disModel and posts DIS to the
 * handler, which fills the shared list. Tapping a row sets result code 1 with the joined name and
 * number and closes the screen.
 */
package com.briteza.hfjf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.adapter.DisAdapter;
import com.briteza.hfjf.model.DisModel;
import com.briteza.hfjf.model.DislistModel;
import com.briteza.hfjf.util.ToastUtil;
import com.briteza.hfjf.view.NavView;

import java.util.ArrayList;
import java.util.List;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;

public class Address2Activity extends Activity {
    @Bind(R.id.navView_title)
    NavView navView;
    private DisModel disModel;
    private String id;
    /**
     * The same list instance is handed to DisAdapter, so it is refilled in place rather than
     * replaced.
     */
    private List<DislistModel> address;
    private DisAdapter disAdapter;
    @Bind(R.id.listview)
    ListView listView;
    private static final int RESULTCODE = 1;
    private static final int DIS = 0;
    /**
     * baseName and number come from the launching intent; itemName and number2 are set from the
     * tapped row.
     */
    private String baseName, itemName, number, number2;
    /**
     * Created during activity construction, so it runs on the main thread's looper; handleMessage
     * reads disModel, which the request callback sets just before sending DIS.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DIS:
                    // Response code "0000" counts as success; any other code shows the server's
                    // description and leaves the list untouched.
                    if (disModel.getRespCode().equals("0000")) {
                        address.clear();
                        address.addAll(disModel.getDislist());
                        disAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toast(Address2Activity.this, disModel.getRespDesc());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initView();
        initData();
        setListeners();
        request();
    }

    private void setListeners() {
        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                Address2Activity.this.finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemName = address.get(position).getName();
                number2 = address.get(position).getNumber();
                Intent intent = new Intent();
                // Parent and child are joined, the name by plain concatenation and the number with
                // a comma, e.g. numbers "12" and "34" give "12,34".
                intent.putExtra("name", baseName + itemName);
                intent.putExtra("number", number + "," + number2);
                // AddressActivity forwards the result only when its code equals 1.
                setResult(RESULTCODE, intent);
                finish();
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        baseName = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
    }

    private void initData() {
        address = new ArrayList<>();
        disAdapter = new DisAdapter(this, address);
        listView.setAdapter(disAdapter);
    }

    private void request() {
        DisModel.getAddress(id)
                .done(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        disModel = arguments.get(0);
                        Message msg = handler.obtainMessage();
                        msg.what = DIS;
                        handler.sendMessage(msg);

                    }
                })
                .fail(new ICallback() {
                    @Override
                    public void call(Arguments arguments) {
                        ToastUtil.netWorkErrorToast(Address2Activity.this);
                    }
                });
    }
}
