// Stand-in for the outside pull-to-refresh library's BasePullLayout, written from this app's callers.
package com.pelveto.pulllayout.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds one content child. Dragging down while the content cannot scroll up, or up (if enabled)
 * while it cannot scroll down, by more than the threshold and letting go calls onRefresh or
 * onLoad once; the content stays moved aside until finishPull.
 */
public class BasePullLayout extends FrameLayout {
    public interface OnPullCallBackListener {
        void onRefresh();

        void onLoad();
    }

    private final int threshold;
    private final int touchSlop;
    private final TextView tip;
    private OnPullCallBackListener listener;
    private boolean pullUpEnable = true;
    private boolean pending;
    private float startY;
    private int dir;

    public BasePullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setVisibility(GONE);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, threshold));
    }

    public void setOnPullListener(OnPullCallBackListener listener) {
        this.listener = listener;
    }

    public void setPullUpEnable(boolean pullUpEnable) {
        this.pullUpEnable = pullUpEnable;
    }

    public void autoRefreshOnCreate() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    start(1);
                }
            }
        });
    }

    public void finishPull() {
        pending = false;
        tip.setVisibility(GONE);
        getContent().setTranslationY(0);
    }

    private View getContent() {
        return getChildAt(getChildCount() - 1);
    }

    private int direction(float dy) {
        if (dy > touchSlop && !getContent().canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && pullUpEnable && !getContent().canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void show(int d, float offset, String text) {
        ((LayoutParams) tip.getLayoutParams()).gravity = d > 0 ? Gravity.TOP : Gravity.BOTTOM;
        tip.setText(text);
        tip.setVisibility(VISIBLE);
        tip.requestLayout();
        getContent().setTranslationY(offset);
    }

    private void start(int d) {
        show(d, d * threshold, d > 0 ? "正在刷新..." : "正在加载...");
        if (!pending) {
            pending = true;
            if (d > 0) {
                listener.onRefresh();
            } else {
                listener.onLoad();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getRawY();
            dir = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dir == 0) {
            dir = direction(ev.getRawY() - startY);
        }
        return dir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getRawY() - startY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getRawY();
                dir = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dir == 0) {
                    dir = direction(dy);
                }
                if (dir != 0) {
                    boolean far = dir * dy >= threshold;
                    String text = dir > 0 ? (far ? "松开刷新" : "下拉刷新") : (far ? "松开加载" : "上拉加载");
                    show(dir, dir * Math.max(0, Math.min(dir * dy / 2, 2 * threshold)), text);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dir != 0 && dir * dy >= threshold && listener != null
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    start(dir);
                } else if (dir != 0) {
                    finishPull();
                }
                dir = 0;
                break;
        }
        return true;
    }
}
