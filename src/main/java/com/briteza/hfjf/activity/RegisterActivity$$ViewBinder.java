/*
 * Binds the registration form's nine views to RegisterActivity's fields and nulls them again on
 * unbind. The views are the text inputs, the two action buttons, the checkbox and the agreement
 * text. Each view is found by id in the source tree and cast to the field's declared type.
 */
package com.briteza.hfjf.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briteza.hfjf.R;

public class RegisterActivity$$ViewBinder<T extends com.briteza.hfjf.activity.RegisterActivity> implements ViewBinder<T> {
  /**
   * Views are assigned in a fixed order. A missing id is reported with the quoted field
   * description, so the error names the field that had no view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name_edtext, "field 'userNameEditText'");
    target.userNameEditText = finder.castView(view, R.id.user_name_edtext, "field 'userNameEditText'");
    view = finder.findRequiredView(source, R.id.phone_edtext, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phone_edtext, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.pwd_edtext, "field 'passWordEditText'");
    target.passWordEditText = finder.castView(view, R.id.pwd_edtext, "field 'passWordEditText'");
    view = finder.findRequiredView(source, R.id.pwd2_edtext, "field 'passWord2EditText'");
    target.passWord2EditText = finder.castView(view, R.id.pwd2_edtext, "field 'passWord2EditText'");
    view = finder.findRequiredView(source, R.id.tuijian_edtext, "field 'tuijianEditText'");
    target.tuijianEditText = finder.castView(view, R.id.tuijian_edtext, "field 'tuijianEditText'");
    view = finder.findRequiredView(source, R.id.regist_success_btn, "field 'registSucesBtn'");
    target.registSucesBtn = finder.castView(view, R.id.regist_success_btn, "field 'registSucesBtn'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
  }

  /**
   * Clears all nine fields set by bind, so adding a bound field needs a matching line in both
   * methods.
   */
  @Override public void unbind(T target) {
    target.userNameEditText = null;
    target.phoneEditText = null;
    target.passWordEditText = null;
    target.passWord2EditText = null;
    target.tuijianEditText = null;
    target.registSucesBtn = null;
    target.loginBtn = null;
    target.checkBox = null;
    target.textView = null;
  }
}
