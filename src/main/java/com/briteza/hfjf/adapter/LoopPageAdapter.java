/*
 * Supplies the pages of a RollPagerView banner loop from a list of BannerListModel. Each page is a
 * new full-size, center-cropped ImageView whose image is loaded from the banner's url through
 * ImageViewAdapter. Tapping a page opens Html2WebActivity with the banner's turl passed as the
 * "html" extra. getRealCount gives the looping base class the number of distinct banners.
 */
package com.briteza.hfjf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.briteza.hfjf.activity.Html2WebActivity;
import com.briteza.hfjf.model.BannerListModel;

import java.util.List;

import netease.zh.com.neteasemaven.netease.view.ImageViewAdapter;

public class LoopPageAdapter extends LoopPagerAdapter {
    private List<BannerListModel> tads;
    private int count;
    private Context context;

    /**
     * count starts at the banner count; add and minus move it only between 1 and that size.
     */
    public LoopPageAdapter(RollPagerView viewPager, List<BannerListModel> tads, Context context) {
        super(viewPager);
        this.tads = tads;
        count = tads.size();
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Only a non-null, non-empty turl starts the activity; otherwise the tap does
                    // nothing.
                    if (tads.get(position).getTurl() != null&&!tads.get(position).getTurl().equals("")) {
                        Intent webIntent = new Intent(context, Html2WebActivity.class);
                        webIntent.putExtra("html", tads.get(position).getTurl());
                        context.startActivity(webIntent);
                    }
            }
        });
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageViewAdapter.adapt(view, tads.get(position % tads.size()).getUrl(), true);
        return view;
    }

    @Override
    public int getRealCount() {
        return tads.size();
    }

    /**
     * Raises count by one but never past the list size, then notifies the pager; with 3 banners,
     * count stays at 3.
     */
    public void add() {
        count++;
        if (count > tads.size()) count = tads.size();
        notifyDataSetChanged();
    }

    /**
     * Lowers count by one with a floor of 1: starting from 3, successive calls give 2, then 1,
     * then 1 again.
     */
    public void minus() {
        count--;
        if (count < 1) count = 1;
        notifyDataSetChanged();
    }


}
