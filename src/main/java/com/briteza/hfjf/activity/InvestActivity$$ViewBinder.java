/*
 * Looks up each annotated view of InvestActivity by its layout id, casts it to the field's
 * declared type and stores it on the target, and unbind clears the same nine fields. The quoted
 * field name goes with each lookup, so a missing or wrongly typed view fails with a message that
 * names the field.
 */
package com.briteza.hfjf.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;

public class InvestActivity$$ViewBinder<T extends InvestActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when the id is absent from source, so every
   * field is set once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.money_text, "field 'moneyEditext'");
    target.moneyEditext = finder.castView(view, R.id.money_text, "field 'moneyEditext'");
    view = finder.findRequiredView(source, R.id.touzi_btn, "field 'touziBtn'");
    target.touziBtn = finder.castView(view, R.id.touzi_btn, "field 'touziBtn'");
    view = finder.findRequiredView(source, R.id.chongzhi_btn, "field 'chongzhiBtn'");
    target.chongzhiBtn = finder.castView(view, R.id.chongzhi_btn, "field 'chongzhiBtn'");
    view = finder.findRequiredView(source, R.id.money_1, "field 'money1Text'");
    target.money1Text = finder.castView(view, R.id.money_1, "field 'money1Text'");
    view = finder.findRequiredView(source, R.id.money_2, "field 'money2Text'");
    target.money2Text = finder.castView(view, R.id.money_2, "field 'money2Text'");
    view = finder.findRequiredView(source, R.id.title, "field 'navView'");
    target.navView = finder.castView(view, R.id.title, "field 'navView'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
    view = finder.findRequiredView(source, R.id.txt_xe, "field 'xeTxt'");
    target.xeTxt = finder.castView(view, R.id.txt_xe, "field 'xeTxt'");
  }

  /**
   * Nulls every reference that bind set, so the activity no longer holds its views; the fields
   * must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.moneyEditext = null;
    target.touziBtn = null;
    target.chongzhiBtn = null;
    target.money1Text = null;
    target.money2Text = null;
    target.navView = null;
    target.checkBox = null;
    target.textView = null;
    target.xeTxt = null;
  }
}
