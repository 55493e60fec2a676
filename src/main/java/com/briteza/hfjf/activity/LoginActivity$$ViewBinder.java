/*
 * Binds LoginActivity's six annotated views by layout id, casting each one to its field's type,
 * and clears the same six fields on unbind. Each lookup carries the field name, so a missing or
 * wrongly typed view reports which field failed.
 */
package com.briteza.hfjf.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null for an absent id, so every field is set after
   * bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name_edtext, "field 'userNameEditText'");
    target.userNameEditText = finder.castView(view, R.id.user_name_edtext, "field 'userNameEditText'");
    view = finder.findRequiredView(source, R.id.pwd_edtext, "field 'pwdEditText'");
    target.pwdEditText = finder.castView(view, R.id.pwd_edtext, "field 'pwdEditText'");
    view = finder.findRequiredView(source, R.id.user_del_img, "field 'userDelImg'");
    target.userDelImg = finder.castView(view, R.id.user_del_img, "field 'userDelImg'");
    view = finder.findRequiredView(source, R.id.pwd_del_img, "field 'pwdDelimg'");
    target.pwdDelimg = finder.castView(view, R.id.pwd_del_img, "field 'pwdDelimg'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.btn_login, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.regist_button, "field 'registBtn'");
    target.registBtn = finder.castView(view, R.id.regist_button, "field 'registBtn'");
  }

  /**
   * Releases every view reference; the fields stay null until they are bound again.
   */
  @Override public void unbind(T target) {
    target.userNameEditText = null;
    target.pwdEditText = null;
    target.userDelImg = null;
    target.pwdDelimg = null;
    target.loginBtn = null;
    target.registBtn = null;
  }
}
