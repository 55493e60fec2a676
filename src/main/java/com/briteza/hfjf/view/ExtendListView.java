/*
 * A plain ListView subclass with only the layout-inflation constructor, so it comes from XML.
 */
package com.briteza.hfjf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExtendListView extends ListView {

    public ExtendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
