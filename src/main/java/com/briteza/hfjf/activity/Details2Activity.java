/*
 * Shows four detail pages for one record, which arrives in the intent as the serializable "info"
 * extra, in a ViewPager with four indicator lines. init binds views, builds the four fragments
 * from that record and installs them through ManageMoneyAdapter. setListeners then ties page
 * changes to the indicator lines, the nav back button to finish, and pull events to this activity.
 * Tab taps reach onclick and move the pager, and onPageSelected then recolours the lines.
 */
package com.briteza.hfjf.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.adapter.ManageMoneyAdapter;
import com.briteza.hfjf.fragment.CPXQFragment;
import com.briteza.hfjf.fragment.DHJHFragment;
import com.briteza.hfjf.fragment.FjFragment;
import com.briteza.hfjf.fragment.RgFragment;
import com.briteza.hfjf.model.LoanInfoModel;
import com.briteza.hfjf.view.NavView;
import com.pelveto.pulllayout.PullLayout;
import com.pelveto.pulllayout.base.BasePullLayout;

import java.util.ArrayList;
import java.util.List;

public class Details2Activity extends FragmentActivity implements BasePullLayout.OnPullCallBackListener {
    @Bind(R.id.title)
    NavView navView;
    @Bind(R.id.pulllayout)
    PullLayout pulllayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.view_line_1)
    View line1;
    @Bind(R.id.view_line_2)
    View line2;
    @Bind(R.id.view_line_3)
    View line3;
    @Bind(R.id.view_line_4)
    View line4;
    /**
     * Page order follows the add order in init: cpxqFragment is page 0 and rgFragment is page 3,
     * matching line1 to line4 and r_1 to r_4.
     */
    private List<Fragment> fragments;
    private CPXQFragment cpxqFragment;
    private FjFragment fjFragment;
    private DHJHFragment dhjhFragment;
    private RgFragment rgFragment;
    private LoanInfoModel loanInfoModel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details2);

        // init calls ButterKnife.bind, so it must run before setListeners touches navView,
        // viewPager or pulllayout.
        init();
        setListeners();
    }

    private void setListeners() {
        // Lines are recoloured only when a page is selected, so the colours shown before the first
        // change come from the layout.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setLineVisibility(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        navView.setOnBackListener(new NavView.OnBackListener() {
            @Override
            public void onBacklistener() {
                Details2Activity.this.finish();
            }
        });
        pulllayout.setOnPullListener(this);
    }

    private void init() {
        ButterKnife.bind(this);
        // All four fragments receive this same model. If the extra is absent, the value is null
        // and null is passed to each newInstance.
        loanInfoModel= (LoanInfoModel) getIntent().getSerializableExtra("info");
        cpxqFragment=CPXQFragment.newInstance(loanInfoModel);
        fjFragment=FjFragment.newInstance(loanInfoModel);
        dhjhFragment=DHJHFragment.newInstance(loanInfoModel);
        rgFragment=RgFragment.newInstance(loanInfoModel);
        fragments=new ArrayList<>();
        fragments.add(cpxqFragment);
        fragments.add(fjFragment);
        fragments.add(dhjhFragment);
        fragments.add(rgFragment);
        viewPager.setAdapter(new ManageMoneyAdapter(getSupportFragmentManager(),fragments));
    }

    /**
     * Exactly one line gets title_bg and the other three get view_line; for example, position 2
     * highlights line3. A position outside 0 to 3 leaves all colours unchanged.
     */
    private void setLineVisibility(int position) {
        switch (position){
            case 0:
                line1.setBackgroundColor(getResources().getColor(R.color.title_bg));
                line2.setBackgroundColor(getResources().getColor(R.color.view_line));
                line3.setBackgroundColor(getResources().getColor(R.color.view_line));
                line4.setBackgroundColor(getResources().getColor(R.color.view_line));
                break;
            case 1:
                line1.setBackgroundColor(getResources().getColor(R.color.view_line));
                line2.setBackgroundColor(getResources().getColor(R.color.title_bg));
                line3.setBackgroundColor(getResources().getColor(R.color.view_line));
                line4.setBackgroundColor(getResources().getColor(R.color.view_line));
                break;
            case 2:
                line1.setBackgroundColor(getResources().getColor(R.color.view_line));
                line2.setBackgroundColor(getResources().getColor(R.color.view_line));
                line3.setBackgroundColor(getResources().getColor(R.color.title_bg));
                line4.setBackgroundColor(getResources().getColor(R.color.view_line));
                break;
            case 3:
                line1.setBackgroundColor(getResources().getColor(R.color.view_line));
                line2.setBackgroundColor(getResources().getColor(R.color.view_line));
                line3.setBackgroundColor(getResources().getColor(R.color.view_line));
                line4.setBackgroundColor(getResources().getColor(R.color.title_bg));
                break;
        }
    }

    /**
     * Each r_ id selects the page one below its digit, so r_3 shows page 2 and onPageSelected then
     * highlights line3. The ll id closes the screen.
     */
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.r_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.r_2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.r_3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.r_4:
                viewPager.setCurrentItem(3);
                break;
            case R.id.ll:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void onLoad() {

    }
}
