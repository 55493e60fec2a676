/*
 * Builds a horizontal row of four fixed-label tab buttons and tracks which one looks selected.
 * Each button gets a numeric id from 1 to 4 in setData, and onClick uses that id both to notify a
 * SelectViewListener and to restyle all four buttons through selectStyle. The first tab starts
 * selected, so the initial look matches selectStyle(0). selectStyle and setSelectView can also be
 * called directly, one changing only the look and the other only firing the listener.
 */
package com.briteza.hfjf.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.briteza.hfjf.R;
import com.briteza.hfjf.util.DensityUtil;

public class SelectView extends LinearLayout implements View.OnClickListener{
    private View view;
    private Button tabButton1;
    private Button tabButton2;
    private Button tabButton3;
    private Button tabButton4;
    private SelectViewListener selectViewListener;
    private int bnum;

    /**
     * Reads no styled attributes, unlike the other constructors; the buttons are built the same
     * way.
     */
    public SelectView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        initView(context);
    }
    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Select);
        bnum = typedArray.getInteger(0,4);
        typedArray.recycle();
        initView(context);
    }

    public SelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Select);
        bnum = typedArray.getInteger(0,4);
        typedArray.recycle();
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Select);
        bnum = typedArray.getInteger(0,4);
        typedArray.recycle();
        initView(context);
    }


    /**
     * Styling and listeners are attached before the buttons are added, which places them left to
     * right in tab order 1 to 4.
     */
    private void initView(Context context){
        this.tabButton1 = new Button(context);
        this.tabButton2 = new Button(context);
        this.tabButton3 = new Button(context);
        this.tabButton4 = new Button(context);
        setData(context);
        initEvent();
        addView(tabButton1);
        addView(tabButton2);
        addView(tabButton3);
        addView(tabButton4);

    }

    /**
     * 事件
     */
    private void initEvent() {
        tabButton1.setOnClickListener(this);
        tabButton2.setOnClickListener(this);
        tabButton3.setOnClickListener(this);
        tabButton4.setOnClickListener(this);
    }

    private void setData(Context context) {
        // Only the first tab gets a pressed background and white text; the rest use normal
        // backgrounds with title_bg text. Left, center and right drawables give the row its shape,
        // and the last argument becomes the view id that onClick switches on.
        button(context,tabButton1,"项目详情",R.drawable.btn_content_left_press, R.color.white,1);
        button(context,tabButton2,"风险控制",R.drawable.btn_content_center_normal, R.color.title_bg,2);
        button(context,tabButton3,"投资记录",R.drawable.btn_content_center_normal, R.color.title_bg,3);
        button(context,tabButton4,"回馈计划",R.drawable.btn_content_right_normal, R.color.title_bg,4);
    }

    public void setSelectViewListener(SelectViewListener selectViewListener){
        this.selectViewListener = selectViewListener;
    }

    /**
     * Receives the one-based tab number and the clicked button.
     */
    public interface SelectViewListener{
        public void onSelect(int position,View button);
    }

    /**
     * Only notifies the listener, if any; it does not change which button looks selected.
     */
    public void setSelectView(int position,View button) {
        if(null != selectViewListener){
            selectViewListener.onSelect(position,button);
        }
    }

    public void button(Context context,Button button,String name,int background,int color,int id){

        // The 50 by 50 pixel size is overwritten at once, so each button ends up 80dp wide and
        // 35dp tall.
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(50,50);
        para.height = DensityUtil.dip2px(context,35);
        para.width = DensityUtil.dip2px(context,80);
        button.setLayoutParams(para);
        // The single-argument setTextSize treats 13 as scaled pixels.
        button.setTextSize(13);
        button.setBackgroundResource(background);
        button.setTextColor(getResources().getColor(color));
        button.setText(name);
        // Ids 1 to 4 are what onClick matches; a button with any other id is ignored there.
        button.setId(id);
    }

    /**
     * Takes a zero-based position: exactly one button gets its pressed background and white text,
     * and the others revert to normal backgrounds and title_bg text. Values outside 0 to 3 leave
     * every button unchanged.
     */
    public void selectStyle(int position){
        switch (position) {
            case 0:
                tabButton1.setBackgroundResource(R.drawable.btn_content_left_press);
                tabButton2.setBackgroundResource(R.drawable.btn_content_center_normal);
                tabButton3.setBackgroundResource(R.drawable.btn_content_center_normal);
                tabButton4.setBackgroundResource(R.drawable.btn_content_right_normal);
                //字体颜色
                tabButton1.setTextColor(getResources().getColor(R.color.white));
                tabButton2.setTextColor(getResources().getColor(R.color.title_bg));
                tabButton3.setTextColor(getResources().getColor(R.color.title_bg));
                tabButton4.setTextColor(getResources().getColor(R.color.title_bg));
                break;

            case 1:
                tabButton1.setBackgroundResource(R.drawable.btn_content_left_normal);
                tabButton2.setBackgroundResource(R.drawable.btn_content_center_press);
                tabButton3.setBackgroundResource(R.drawable.btn_content_center_normal);
                tabButton4.setBackgroundResource(R.drawable.btn_content_right_normal);

                //字体颜色
                tabButton1.setTextColor(getResources().getColor(R.color.title_bg));
                tabButton2.setTextColor(getResources().getColor(R.color.white));
                tabButton3.setTextColor(getResources().getColor(R.color.title_bg));
                tabButton4.setTextColor(getResources().getColor(R.color.title_bg));
                break;

            case 2:
                tabButton1.setBackgroundResource(R.drawable.btn_content_left_normal);
                tabButton2.setBackgroundResource(R.drawable.btn_content_center_normal);
                tabButton3.setBackgroundResource(R.drawable.btn_content_center_press);
                tabButton4.setBackgroundResource(R.drawable.btn_content_right_normal);

                //字体颜色
                tabButton1.setTextColor(getResources().getColor(R.color.title_bg));
                tabButton2.setTextColor(getResources().getColor(R.color.title_bg));
                tabButton3.setTextColor(getResources().getColor(R.color.white));
                tabButton4.setTextColor(getResources().getColor(R.color.title_bg));
                break;

            case 3:
                tabButton1.setBackgroundResource(R.drawable.btn_content_left_normal);
                tabButton2.setBackgroundResource(R.drawable.btn_content_center_normal);
                tabButton3.setBackgroundResource(R.drawable.btn_content_center_normal);
                tabButton4.setBackgroundResource(R.drawable.btn_content_right_press);

                //字体颜色
                tabButton1.setTextColor(getResources().getColor(R.color.title_bg));
                tabButton2.setTextColor(getResources().getColor(R.color.title_bg));
                tabButton3.setTextColor(getResources().getColor(R.color.title_bg));
                tabButton4.setTextColor(getResources().getColor(R.color.white));
                break;

            default:
                break;
        }

    }
    @Override
    public void onClick(View v) {
        // The listener gets the one-based button id as its position, while selectStyle gets that
        // id minus one; e.g. tapping the third button calls onSelect(3, v) and then
        // selectStyle(2). The listener runs before the restyle, so during the callback the buttons
        // still show the previous selection.
        switch (v.getId()) {
            case 1:
               setSelectView(1,v);
                selectStyle(0);
                break;

            case 2:
                setSelectView(2,v);
                selectStyle(1);
                break;

            case 3:
                setSelectView(3,v);
                selectStyle(2);
                break;

            case 4:
                setSelectView(4,v);
                selectStyle(3);
                break;

            default:
                break;
        }// end switch

    }// end onClick

}
