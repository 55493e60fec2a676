// Stand-in for the outside wheel library's ArrayWheelAdapter, written from this app's callers.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter extends BaseAdapter {
    public static final int ROW_HEIGHT_DP = 40;
    private final Context context;
    private List<?> data = new ArrayList<>();
    private WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
    private int selected;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<?> data) {
        this.data = data;
        selected = 0;
        notifyDataSetChanged();
    }

    public void setStyle(WheelView.WheelViewStyle style) {
        this.style = style;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ROW_HEIGHT_DP * context.getResources().getDisplayMetrics().density)));
        view.setGravity(Gravity.CENTER);
        view.setText(String.valueOf(data.get(position)));
        boolean chosen = position == selected;
        view.setTextSize(chosen ? style.selectedTextSize : style.textSize);
        // Row colours are fixed here, while the library's WheelViewStyle also carries textColor
        // and selectedTextColor for them; this stub's style has only the two text sizes.
        view.setTextColor(chosen ? 0xFF222222 : 0xFFAAAAAA);
        return view;
    }
}
