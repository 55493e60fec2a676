/*
 * Binds the five tab ImageView fields of a MainActivity to views looked up by resource id in
 * source, and clears them again on unbind. findRequiredView fails with the quoted field
 * description when an id is absent, and castView converts each found view to the field's ImageView
 * type.
 */
package com.briteza.hfjf.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;

public class MainActivity$$ViewBinder<T extends com.briteza.hfjf.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the order shown, so if a later id is missing, the earlier fields stay
   * set. The string argument only labels the field in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_shouye, "field 'shouyeImageView'");
    target.shouyeImageView = finder.castView(view, R.id.tab_shouye, "field 'shouyeImageView'");
    view = finder.findRequiredView(source, R.id.tab_licai, "field 'licaiImageView'");
    target.licaiImageView = finder.castView(view, R.id.tab_licai, "field 'licaiImageView'");
    view = finder.findRequiredView(source, R.id.tab_touzi, "field 'touziImageView'");
    target.touziImageView = finder.castView(view, R.id.tab_touzi, "field 'touziImageView'");
    view = finder.findRequiredView(source, R.id.tab_me, "field 'meImageView'");
    target.meImageView = finder.castView(view, R.id.tab_me, "field 'meImageView'");
    view = finder.findRequiredView(source, R.id.tab_zijin, "field 'zijinImageView'");
    target.zijinImageView = finder.castView(view, R.id.tab_zijin, "field 'zijinImageView'");
  }

  /**
   * All five references are set to null, so target must not use these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.shouyeImageView = null;
    target.licaiImageView = null;
    target.touziImageView = null;
    target.meImageView = null;
    target.zijinImageView = null;
  }
}
