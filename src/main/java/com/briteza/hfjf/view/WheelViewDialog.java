/*
 * A bottom-anchored dialog that shows a list of strings in a wheel picker and reports each
 * selected index to an OnWheelViewListener. The constructor stores the list and builds the content
 * at once, so the list passed in is what the wheel shows.
 */
package com.briteza.hfjf.view;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.briteza.hfjf.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class WheelViewDialog extends Dialog {
    private Context context;
    private WheelView wheelView;
    private List<String> datas;
    private OnWheelViewListener listener;

    public WheelViewDialog(Context context, List<String> list) {
        super(context, R.style.BottomPhoneDialog);
        this.context = context;
        this.datas = list;
        init();
    }

    public void init(){
        View v = LayoutInflater.from(context).inflate(R.layout.wheelview_dialog,null);
        setContentView(v);
        Window window = getWindow();
        // Makes this dialog the window's callback for key, touch and window events.
        window.setCallback(this);
        // Full screen width and a height that wraps the content, pinned to the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView(){
        wheelView = (WheelView) findViewById(R.id.wheelview);
        initWheel1();
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Selections are dropped while no listener is set.
                if(null != listener){
                    listener.getPosition(position);
                }
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initWheel1(){
        // Five rows are visible at once, and the selected row is drawn at size 20 against 16 for
        // the rest.
        wheelView.setWheelSize(5);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(context));
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setWheelData(datas);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 20;
        style.textSize = 16;
        wheelView.setStyle(style);
    }

    public void setListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public interface OnWheelViewListener{
        public void getPosition(int position);
    }

    public void setPosition(int position){
        // Moves the wheel to the given index in the list.
        wheelView.setSelection(position);
    }
}
