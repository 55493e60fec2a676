/*
 * First step of the address picker: it loads the top-level list by requesting id "0", shows it,
 * and on a tap starts Address2Activity for the chosen entry's children. When that screen returns
 * result code 1, this screen copies its name and number into its own result with the same code and
 * finishes, so both screens close and the original caller gets the combined choice. Response
 * handling matches Address2Activity: the success callback stores disModel and posts DIS to the
 * handler, which refills the list.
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

public class AddressActivity extends Activity {
    @Bind(R.id.navView_title)
    NavView navView;
    @Bind(R.id.listview)
    ListView listView;
    /**
     * Passed to startActivityForResult; onActivityResult does not check it, only the result code.
     */
    private static final int REQUESTCODE = 0;
    private static final int RESULTCODE = 1;
    private static final int DIS = 0;
    private DisModel disModel;
    private List<DislistModel> address;
    private DisAdapter disAdapter;
    /**
     * Created with the activity, so messages are handled on the main thread; it reads disModel,
     * which the request callback sets just before DIS is sent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DIS:
                    // Only "0000" is treated as success and replaces the rows; other codes show
                    // the response description.
                    if (disModel.getRespCode().equals("0000")) {
                        address.clear();
                        address.addAll(disModel.getDislist());
                        disAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toast(AddressActivity.this, disModel.getRespDesc());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Order matters: views must be bound before initData sets the adapter, and the list and
        // adapter must exist before a response can reach the handler.
        initView();
        initData();
        setListeners();
        request();
    }

    private void setListeners() {
        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                AddressActivity.this.finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AddressActivity.this, Address2Activity.class);
                // The id selects which child list Address2Activity requests; the name and number
                // become the prefixes it joins with the child's values.
                intent.putExtra("id", address.get(position).getId());
                intent.putExtra("name", address.get(position).getName());
                intent.putExtra("number", address.get(position).getNumber());
                startActivityForResult(intent, REQUESTCODE);
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    private void initData() {
        address = new ArrayList<>();
        disAdapter = new DisAdapter(this, address);
        listView.setAdapter(disAdapter);
    }

    private void request() {
        DisModel.getAddress("0")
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
                        ToastUtil.netWorkErrorToast(AddressActivity.this);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If Address2Activity is left through its back button, no result is set, the code arrives
        // as RESULT_CANCELED (0), and this screen stays open.
        if (resultCode == RESULTCODE) {
            String address=data.getStringExtra("name");
            String number=data.getStringExtra("number");
            Intent i=new Intent();
            i.putExtra("name",address);
            i.putExtra("number",number);
            setResult(RESULTCODE,i);
            finish();
        }
    }
}
