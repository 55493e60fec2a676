/*
 * Builds a title bar from view_title with a back image, a title text and a right-hand text, styled
 * from XML attributes when they are given. Constructors that receive attributes read them into
 * fields first; init then inflates the bar, pushes those fields into its views, wires clicks and
 * adds the bar as a child. Back and right clicks are forwarded to separately registered listeners.
 */
package com.briteza.hfjf.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briteza.hfjf.R;

public class NavView extends LinearLayout {
    private Context mContext;
    private TextView rightNameText;
    private TextView titleNameText;
    private ImageView backImg;
    private View view;
    private String rightName,titleName;
    private RelativeLayout navbgRelative;
    /**
     * Passed to setHideBack, so true hides the back image rather than showing it.
     */
    private boolean hasBackBtn = false;
    private OnBackListener listener;
    private OnRightListener rlistener;
    private int navBgColor,titleColor,rightColor;

    /**
     * Skips initAttrs, so the title and right texts stay null and all three colors stay 0, which
     * setBgColor and the text color setters apply as fully transparent.
     */
    public NavView(Context context){
        super(context);
        this.mContext = context;
        init();
    }

    public NavView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.mContext = context;
        initAttrs(attrs);
        init();
    }

    public NavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttrs(attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.mContext = context;
        initAttrs(attrs);
        init();
    }

    private void initAttrs(AttributeSet attrs){
        // Attributes are read by index into the Title styleable, so indices 0 to 5 must keep the
        // styleable's declared order; missing colors fall back to the title_bg and
        // color_text_black resources.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.Title);

        // 标题名称
        titleName = typedArray.getString(0);
        // 右标题名称
        rightName = typedArray.getString(1);
        // 返回按钮
        hasBackBtn = typedArray.getBoolean(2, false);
        //导航条背景色
        navBgColor = typedArray.getColor(3, getResources().getColor(R.color.title_bg));
        //标题颜色
        titleColor = typedArray.getColor(4, getResources().getColor(R.color.color_text_black));
        //右按钮颜色
        rightColor = typedArray.getColor(5, getResources().getColor(R.color.color_text_black));
        // Returns the TypedArray to the system pool; it must not be read after this.
        typedArray.recycle();

    }

    public void init(){

        // Inflated with no parent and then appended by addView below; calling init again appends
        // another bar and repoints the fields to the new one.
        view = LayoutInflater.from(mContext).inflate(R.layout.view_title, null);
        this.backImg = (ImageView) view.findViewById(R.id.imageView_back);
        this.titleNameText = (TextView) view.findViewById(R.id.textView_title_name);
        this.rightNameText = (TextView) view.findViewById(R.id.textView_right_name);
        this.navbgRelative = (RelativeLayout) view.findViewById(R.id.relative_navView);
        // Each setter dereferences a view found just above, so these calls must follow the
        // findViewById lookups.
        setBgColor(navBgColor);
        setTitleName(titleName);
        setTitleColor(titleColor);
        setRightColor(rightColor);
        setRightName(rightName);
        setHideBack(hasBackBtn);

        setListeners();
        addView(view);
    }

    public void setBgColor(int color){
        navbgRelative.setBackgroundColor(color);
    }

    public void setHideBack(boolean hideBack){
        if(hideBack){
            backImg.setVisibility(View.GONE);
        }else {
            backImg.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleName(String str){
        titleNameText.setText(str);
    }

    public void setTitleColor(int color){
        titleNameText.setTextColor(color);
    }

    public void setRightName(String str){
        rightNameText.setText(str);
    }

    public void setRightColor(int color){
        rightNameText.setTextColor(color);
    }

    public void setOnBackListener(OnBackListener listener){
        this.listener = listener;
    }

    public  void setOnRightListener(OnRightListener rlistener){
        this.rlistener = rlistener;
    }

    private void setListeners(){
        backImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click with no listener registered does nothing; listeners can be set at any
                // time after construction.
                if(null != listener){
                    listener.onBacklistener();
                }
            }
        });

        rightNameText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != rlistener){
                    rlistener.onRightlistener();
                }
            }
        });
    }

    public interface OnBackListener{
        public void onBacklistener();
    }

    public interface OnRightListener{
        public void onRightlistener();
    }


}
