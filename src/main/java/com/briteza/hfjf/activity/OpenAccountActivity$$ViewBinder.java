/*
 * Binds the NavView title bar and the bind Button of an OpenAccountActivity by resource id,
 * failing with the quoted field name if either view is missing, and sets both fields back to null
 * on unbind.
 */
package com.briteza.hfjf.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;

public class OpenAccountActivity$$ViewBinder<T extends com.briteza.hfjf.activity.OpenAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.bind_btn, "field 'bindBtn'");
    target.bindBtn = finder.castView(view, R.id.bind_btn, "field 'bindBtn'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.bindBtn = null;
  }
}
