/*
 * Binds the rule screen's title bar and text view to RechargeRuleActivity's fields and nulls both
 * on unbind; an id missing from the layout is reported with the quoted field description.
 */
package com.briteza.hfjf.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briteza.hfjf.R;

public class RechargeRuleActivity$$ViewBinder<T extends com.briteza.hfjf.activity.RechargeRuleActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.textView = null;
  }
}
