/*
 * Shows a swipeable series of full-bleed guide images with a row of dot indicators, and on the
 * last page swaps the dots for register, login and experience buttons. The constructors inflate
 * the layout and wire the pager, the dot container and the buttons. The pager stays empty until
 * updateImgs supplies image resource ids, which rebuilds both the page list and one dot per image.
 * Page changes flow through OnPageChangeImpl, which animates the current dot and moves the
 * selected look to it from the dot at preIndicatorIndex. Button clicks are forwarded to an
 * OnGuidClickListener if one is set.
 */
package com.briteza.hfjf.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.briteza.hfjf.R;
import com.briteza.hfjf.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导视图
 * 通过ViewPager 初始化多张引导图片
 * 并展示按钮
 */
public class GuidView extends LinearLayout {

    private Context mContext;
    private View rootView;
    private ViewPager viewpager;
    private GuidPagerAdapter mAdapter;
    private List<Integer> imgResIds;

    private LinearLayout indicatorContanier;
    private List<View> indicators;
    /**
     * Index of the dot currently drawn as selected; onPageSelected reads it to reset that dot and
     * then overwrites it with the new page.
     */
    private int preIndicatorIndex = 0;

    private OnGuidClickListener mListener;
    private View regOrLoginBtnContanier;

    public GuidView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public GuidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // With a parent and attachToRoot true, inflate adds the layout's children to this view and
        // returns this view, so rootView ends up as this GuidView. The three init steps look up
        // ids in this inflated content, so they must run after it.
        setRootView(LayoutInflater.from(mContext).inflate(R.layout.view_guid, this, true));

        initViewpager();
        initIndicators();
        initRegOrLogin();
    }


    private void initViewpager() {
        viewpager = (ViewPager) findViewById(R.id.Viewpager);

        imgResIds = new ArrayList<>();
        mAdapter = new GuidPagerAdapter();
        viewpager.setAdapter(mAdapter);

        viewpager.setOnPageChangeListener(new OnPageChangeImpl());
    }

    /*初始化指引器*/
    private void initIndicators() {
        indicatorContanier = (LinearLayout) findViewById(R.id.Contanier_indicators);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorContanier.getLayoutParams();
        // The container's params are cast to RelativeLayout.LayoutParams, so its parent in
        // view_guid must be a RelativeLayout; the dots sit 20dp above that parent's bottom.
        params.bottomMargin = DensityUtil.dip2px(mContext, 20);

        indicators = new ArrayList<>();
    }

    /*注册或登陆按钮*/
    private void initRegOrLogin() {

        regOrLoginBtnContanier = findViewById(R.id.Contanier_regOrLogin);

        View reg = findViewById(R.id.Btn_reg);
        reg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are dropped while no listener is set; the same check guards the other two
                // buttons.
                if (mListener != null) {
                    mListener.onReg();
                }
            }
        });

        View login = findViewById(R.id.Btn_login);
        login.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onLogin();
                }
            }
        });

        View experience = findViewById(R.id.Btn_experience);
        experience.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onExperience();
                }
            }
        });

    }

    /**
     * 更新 引导图资源文件
     */
    public void updateImgs(int[] resIds) {
        // Old pages and dots are cleared first, so repeated calls replace rather than append; an
        // empty array leaves no pages and no dots.
        imgResIds.clear();
        indicators.clear();
        indicatorContanier.removeAllViews();

        int i = 0;
        for (int resId : resIds) {
            imgResIds.add(resId);

            // Only the first dot starts selected, e.g. three ids give dots selected, normal,
            // normal.
            View indicator = createIndicatorItem(i == 0);
            indicators.add(indicator);

            indicatorContanier.addView(indicator);
            i++;
        }

        mAdapter.notifyDataSetChanged();
    }

    /*创建指引器圆点*/
    private View createIndicatorItem(boolean selecte) {
        int wh = DensityUtil.dip2px(mContext, 10);
        View view = new View(mContext);

        // LayoutParams here is LinearLayout's, matching the LinearLayout dot container; each dot
        // is a 10dp square with a 10dp gap to its right.
        LayoutParams params = new LayoutParams(wh, wh);
        params.rightMargin = DensityUtil.dip2px(mContext, 10);

        view.setLayoutParams(params);
        view.setBackgroundResource(selecte ? R.drawable.guid_indicator_bg_select : R.drawable.guid_indicator_bg_normal);

        return view;
    }


    private Animation createIndicatorAnimation() {
        // Grows from zero to full size about its own centre in 200ms; fillAfter keeps the full
        // size once the animation ends.
        ScaleAnimation animation = new ScaleAnimation(
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        animation.setFillAfter(true);
        animation.setDuration(200);

        return animation;
    }


    class GuidPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgResIds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // destroyItem never removes pages, so an ImageView added earlier for this position is
            // returned as is, with the lookup treating child index as page position. Only a
            // missing child is created, loaded with the image for this position and added.
            ImageView imgView = (ImageView) container.getChildAt(position);
            if (null == imgView) {
                imgView = createImageView();
                imgView.setImageResource(imgResIds.get(position));

                container.addView(imgView);
            }

            return imgView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        private ImageView createImageView() {
            ImageView view = new ImageView(mContext);
            // FIT_XY stretches each image to the page bounds without keeping its aspect ratio.
            view.setScaleType(ImageView.ScaleType.FIT_XY);

            return view;
        }
    }


    class OnPageChangeImpl implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            Animation animation = createIndicatorAnimation();
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The selection swap waits for the animation to begin; preIndicatorIndex is
                    // updated here so the next page change clears this dot.
                    indicators.get(preIndicatorIndex).setBackgroundResource(R.drawable.guid_indicator_bg_normal);
                    indicators.get(position).setBackgroundResource(R.drawable.guid_indicator_bg_select);
                    preIndicatorIndex = position;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });

            indicators.get(position).startAnimation(animation);


            // On the last page, e.g. position 2 of three images, the buttons replace the dots; any
            // earlier page hides the buttons and shows the dots again.
            if (position == imgResIds.size() - 1) {
                regOrLoginBtnContanier.setVisibility(VISIBLE);
                indicatorContanier.setVisibility(GONE);
            } else {
                regOrLoginBtnContanier.setVisibility(GONE);
                indicatorContanier.setVisibility(VISIBLE);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }


    public void setOnGuidClickListener(OnGuidClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks for the three buttons on the final page, each fired by its own button's click.
     */
    public interface OnGuidClickListener {

        public void onReg();

        public void onLogin();

        public void onExperience();
    }


}
