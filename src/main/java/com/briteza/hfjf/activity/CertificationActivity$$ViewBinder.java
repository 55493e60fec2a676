/*
 * Connects CertificationActivity's annotated fields to the views of its inflated layout. bind
 * looks up each view by resource id through the Finder, which fails with the quoted field
 * description if the view is absent, then casts it to the field's type and stores it on the
 * target. unbind sets the same seven fields back to null, so the target keeps no view references.
 */
package com.briteza.hfjf.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_edtext, "field 'phoneEdtext'");
    target.phoneEdtext = finder.castView(view, R.id.phone_edtext, "field 'phoneEdtext'");
    view = finder.findRequiredView(source, R.id.name_edtext, "field 'nameEdtext'");
    target.nameEdtext = finder.castView(view, R.id.name_edtext, "field 'nameEdtext'");
    view = finder.findRequiredView(source, R.id.people_code_edtext, "field 'codeEdtext'");
    target.codeEdtext = finder.castView(view, R.id.people_code_edtext, "field 'codeEdtext'");
    // renzhengBtn is read from the qianzhang_btn id, and the activity's onClick switches on that
    // same id.
    view = finder.findRequiredView(source, R.id.qianzhang_btn, "field 'renzhengBtn'");
    target.renzhengBtn = finder.castView(view, R.id.qianzhang_btn, "field 'renzhengBtn'");
    view = finder.findRequiredView(source, R.id.address_btn, "field 'addressBtn'");
    target.addressBtn = finder.castView(view, R.id.address_btn, "field 'addressBtn'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.address_text, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.tb_certification, "field 'navView'");
    target.navView = finder.castView(view, R.id.tb_certification, "field 'navView'");
  }

  /**
   * Clears every field that bind set, in the same order, so reading any of them after this call
   * gives null.
   */
  @Override public void unbind(T target) {
    target.phoneEdtext = null;
    target.nameEdtext = null;
    target.codeEdtext = null;
    target.renzhengBtn = null;
    target.addressBtn = null;
    target.addressTextView = null;
    target.navView = null;
  }
}
