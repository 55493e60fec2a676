/*
 * Binds the two views AddressActivity marks with @Bind: bind looks up the list view and NavView by
 * id in source and assigns them to target; unbind sets both fields back to null.
 */
package com.briteza.hfjf.activity;

import android.view.View;

import com.briteza.hfjf.R;

public class AddressActivity$$ViewBinder<T extends com.briteza.hfjf.activity.AddressActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error raised when the view is not found.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.navView_title, "field 'navView'");
    target.navView = finder.castView(view, R.id.navView_title, "field 'navView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.navView = null;
  }
}
