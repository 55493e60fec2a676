// Stand-in for the outside wheel library's WheelView, written from this app's callers.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * A list showing wheelSize rows; the selected row has bigger, darker text and sits in the middle.
 * Touching a row or setSelection selects it and tells the listener.
 */
public class WheelView extends ListView {
    public enum Skin { Holo }

    public static class WheelViewStyle {
        public int selectedTextSize = 20;
        public int textSize = 16;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object data);
    }

    private ArrayWheelAdapter adapter;
    private int wheelSize = 3;
    private OnWheelItemSelectedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(position);
            }
        });
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    public void setSkin(Skin skin) {
        // Holo is the only look: the list's own dividers between rows.
    }

    public void setWheelData(List<?> data) {
        adapter.setData(data);
    }

    public void setStyle(WheelViewStyle style) {
        adapter.setStyle(style);
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        adapter.setSelected(position);
        setSelectionFromTop(position, rowHeight() * (wheelSize / 2));
        if (listener != null) {
            listener.onItemSelected(position, adapter.getItem(position));
        }
    }

    private int rowHeight() {
        return (int) (ArrayWheelAdapter.ROW_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight() * wheelSize, MeasureSpec.EXACTLY));
    }
}
