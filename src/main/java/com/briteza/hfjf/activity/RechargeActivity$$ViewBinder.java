/*
 * Binds the recharge screen's views to the matching fields of RechargeActivity and clears them
 * again. bind looks up each id in the source view tree, casts the view to the field's declared
 * type and stores it. unbind sets the same eight fields back to null, so both lists must change
 * together when a field is added or removed.
 */
package com.briteza.hfjf.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.briteza.hfjf.R;

public class RechargeActivity$$ViewBinder<T extends com.briteza.hfjf.activity.RechargeActivity> implements ViewBinder<T> {
  /**
   * findRequiredView reports an id missing from the layout using the quoted field description, so
   * the error names the field that had no view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'navView'");
    target.navView = finder.castView(view, R.id.title, "field 'navView'");
    view = finder.findRequiredView(source, R.id.money_text, "field 'moneyEdittext'");
    target.moneyEdittext = finder.castView(view, R.id.money_text, "field 'moneyEdittext'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'chongzhiBtn'");
    target.chongzhiBtn = finder.castView(view, R.id.btn_login, "field 'chongzhiBtn'");
    view = finder.findRequiredView(source, R.id.dialog_text, "field 'dialogText'");
    target.dialogText = finder.castView(view, R.id.dialog_text, "field 'dialogText'");
    view = finder.findRequiredView(source, R.id.shouxufei_txt, "field 'sxfTxt'");
    target.sxfTxt = finder.castView(view, R.id.shouxufei_txt, "field 'sxfTxt'");
    view = finder.findRequiredView(source, R.id.txt_bank, "field 'bankTxt'");
    target.bankTxt = finder.castView(view, R.id.txt_bank, "field 'bankTxt'");
    view = finder.findRequiredView(source, R.id.txt_sxf, "field 'sxf2Txt'");
    target.sxf2Txt = finder.castView(view, R.id.txt_sxf, "field 'sxf2Txt'");
    view = finder.findRequiredView(source, R.id.bank_btn, "field 'bankBtn'");
    target.bankBtn = finder.castView(view, R.id.bank_btn, "field 'bankBtn'");
  }

  /**
   * Nulls every field that bind set, so the target keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.navView = null;
    target.moneyEdittext = null;
    target.chongzhiBtn = null;
    target.dialogText = null;
    target.sxfTxt = null;
    target.bankTxt = null;
    target.sxf2Txt = null;
    target.bankBtn = null;
  }
}
