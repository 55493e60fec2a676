// Stand-in for the outside pull-to-refresh library's PullLayout, written from this app's callers.
package com.pelveto.pulllayout;

import android.content.Context;
import android.util.AttributeSet;

import com.pelveto.pulllayout.base.BasePullLayout;

public class PullLayout extends BasePullLayout {
    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
