/*
 * Attaches Details2Activity's seven annotated fields to views in its layout by resource id. bind
 * finds each required view and fails with the quoted field description when one is absent. The
 * pager, nav bar and pull layout are cast to their types, while the four line views are stored as
 * plain View without a cast. unbind nulls the same seven fields.
 */
package com.briteza.hfjf.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;
import com.pelveto.pulllayout.PullLayout;

public class Details2Activity$$ViewBinder<T extends Details2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.view_line_1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.view_line_2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.view_line_3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.view_line_4, "field 'line4'");
    target.line4 = view;
    // navView comes from the title id, matching the field's annotation in the activity.
    view = finder.findRequiredView(source, R.id.title, "field 'navView'");
    target.navView = finder.castView(view, R.id.title, "field 'navView'");
    view = finder.findRequiredView(source, R.id.pulllayout, "field 'pulllayout'");
    target.pulllayout = finder.castView(view, R.id.pulllayout, "field 'pulllayout'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.navView = null;
    target.pulllayout = null;
  }
}
