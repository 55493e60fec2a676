/*
 * Shows a three-page pager of product lists under a row of three header tabs. onCreateView obtains
 * the root view, then initView looks up the pager, tab layouts, labels and underlines. initData
 * builds the three child fragments and hands them to the pager adapter, and setListeners wires
 * navigation in both directions. A tap on a tab moves the pager to the matching index, and every
 * page selection, by swipe or by tap, runs setLineVisibility to show that tab's underline and
 * brighten its label. The position of each fragment in the list is the index that the tab handlers
 * and setLineVisibility assume.
 */
package com.briteza.hfjf.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.adapter.ManageMoneyAdapter;
import com.briteza.hfjf.util.ItemViewFactory;

import java.util.ArrayList;
import java.util.List;

public class ManageMoneyFragment extends Fragment {

    /**
     * Root view of the page; initView searches inside it, so it must be set before any lookup
     * runs.
     */
    private View view;
    //推荐产品
    private RecommentFragment recommentFragment;
    //直投产品
    private DirectInvestFragment directInvestFragment;
    //转让产品
    private AttornFragment attornFragment;

    private ViewPager viewPager;
    private TextView tjTextView;
    private TextView ztTextView;
    private TextView zrTextView;

    private RelativeLayout tjRelativeLayout;
    private RelativeLayout ztRelativeLayout;
    private RelativeLayout zrRelativeLayout;

    /**
     * The order of this list fixes the page indices: 0 is recommentFragment, 1 is
     * directInvestFragment and 2 is attornFragment, matching the tab click handlers and the cases
     * of setLineVisibility.
     */
    private List<Fragment> fragments;

    /**
     * Underline views under each tab; only the selected tab's line is VISIBLE, and the other two
     * are GONE.
     */
    private View tjLine;
    private View ztLine;
    private View zrLine;

    public ManageMoneyFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view comes from ItemViewFactory, not the supplied inflater, so container and
		// savedInstanceState go unused. initView must run first because initData and setListeners
		// dereference the views it looks up.
		view = ItemViewFactory.view(getActivity(), R.layout.fragment_manage_money);
        //初始化控件
        initView();
        //初始化数据
        initData();
        //设置监听
        setListeners();
        return view;
    }

    private void initView() {
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tjLine = view.findViewById(R.id.tuijian_line);
        ztLine = view.findViewById(R.id.zhitou_line);
        zrLine = view.findViewById(R.id.zhuangran_line);
        tjTextView = (TextView) view.findViewById(R.id.tuijian_pro);
        ztTextView = (TextView) view.findViewById(R.id.zhitou_pro);
        zrTextView = (TextView) view.findViewById(R.id.zhuanrang_pro);
        tjRelativeLayout = (RelativeLayout) view.findViewById(R.id.pro_1);
        ztRelativeLayout = (RelativeLayout) view.findViewById(R.id.pro_2);
        zrRelativeLayout = (RelativeLayout) view.findViewById(R.id.pro_3);
    }

    private void initData() {
        recommentFragment = new RecommentFragment();
        directInvestFragment = new DirectInvestFragment();
        attornFragment = new AttornFragment();

        fragments = new ArrayList<>();
        fragments.add(recommentFragment);
        fragments.add(directInvestFragment);
        fragments.add(attornFragment);
        // The adapter is built on the activity's fragment manager and receives the list as filled
        // above. A page added to the list would have no tab or underline case to go with it.
        viewPager.setAdapter(new ManageMoneyAdapter(getActivity().getSupportFragmentManager(), fragments));
    }

    private void setListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps both end here, so the header styling follows only the
                // pager's selection and not the click handlers.
                setLineVisibility(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tjRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only moves the pager; the underline and alpha changes arrive afterwards through
                // onPageSelected.
                viewPager.setCurrentItem(0);
            }
        });
        ztRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        zrRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
    }

    /**
     * Maps a page index to header styling: the selected tab's underline becomes VISIBLE and its
     * label alpha 1, while the other two lines become GONE and their labels drop to 0.7. For
     * example, position 1 shows ztLine, hides tjLine and zrLine, and sets the alphas to 0.7, 1 and
     * 0.7. An index outside 0 to 2 matches no case and leaves the header unchanged.
     */
    private void setLineVisibility(int position){
        switch (position){
            case 0:
                tjLine.setVisibility(View.VISIBLE);
                ztLine.setVisibility(View.GONE);
                zrLine.setVisibility(View.GONE);
                tjTextView.setAlpha(1f);
                ztTextView.setAlpha(0.7f);
                zrTextView.setAlpha(0.7f);
                break;
            case 1:
                tjLine.setVisibility(View.GONE);
                ztLine.setVisibility(View.VISIBLE);
                zrLine.setVisibility(View.GONE);
                tjTextView.setAlpha(0.7f);
                ztTextView.setAlpha(1f);
                zrTextView.setAlpha(0.7f);
                break;
            case 2:
                tjLine.setVisibility(View.GONE);
                ztLine.setVisibility(View.GONE);
                zrLine.setVisibility(View.VISIBLE);
                tjTextView.setAlpha(0.7f);
                ztTextView.setAlpha(0.7f);
                zrTextView.setAlpha(1f);
                break;
        }
    }
}
