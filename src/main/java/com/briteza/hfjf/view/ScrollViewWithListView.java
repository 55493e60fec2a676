/*
 * Changes only measurement; width and layout stay as ListView does them.
 */
package com.briteza.hfjf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that measures to the height of all its rows, for use inside a ScrollView.
 */
public class ScrollViewWithListView extends ListView {

    public ScrollViewWithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets every row be measured and summed. The shift keeps the size
        // inside the 30 bits a MeasureSpec leaves beside its two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
