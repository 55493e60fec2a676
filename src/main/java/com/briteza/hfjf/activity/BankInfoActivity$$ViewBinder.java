/*
 * Connects the bank-card form's views to the matching fields of a BankInfoActivity. bind looks up
 * each of twelve views by resource id in the given source and casts it to the field's declared
 * type. unbind sets the same twelve fields back to null. The activity reaches bind through its
 * ButterKnife.bind call, which it makes after its layout is set.
 */
package com.briteza.hfjf.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;

public class BankInfoActivity$$ViewBinder<T extends BankInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view to exist: findRequiredView throws, quoting the
   * field description, if the id is absent from the source. castView then converts the view to the
   * field's type, so an id that points at a view of another class also fails here at bind time
   * instead of later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'nameTxt'");
    target.nameTxt = finder.castView(view, R.id.txt_name, "field 'nameTxt'");
    view = finder.findRequiredView(source, R.id.txt_idno, "field 'idnoTxt'");
    target.idnoTxt = finder.castView(view, R.id.txt_idno, "field 'idnoTxt'");
    view = finder.findRequiredView(source, R.id.txt_cardid, "field 'cardidTxt'");
    target.cardidTxt = finder.castView(view, R.id.txt_cardid, "field 'cardidTxt'");
    view = finder.findRequiredView(source, R.id.txt_usrmp, "field 'usrmpTxt'");
    target.usrmpTxt = finder.castView(view, R.id.txt_usrmp, "field 'usrmpTxt'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.txt_address, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.address_btn, "field 'addressBtn'");
    target.addressBtn = finder.castView(view, R.id.address_btn, "field 'addressBtn'");
    view = finder.findRequiredView(source, R.id.navView_title, "field 'navView'");
    target.navView = finder.castView(view, R.id.navView_title, "field 'navView'");
    view = finder.findRequiredView(source, R.id.bank_btn, "field 'bankBtn'");
    target.bankBtn = finder.castView(view, R.id.bank_btn, "field 'bankBtn'");
    view = finder.findRequiredView(source, R.id.txt_bank, "field 'bankTxt'");
    target.bankTxt = finder.castView(view, R.id.txt_bank, "field 'bankTxt'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'sendSmsBtn'");
    target.sendSmsBtn = finder.castView(view, R.id.btn_code, "field 'sendSmsBtn'");
    view = finder.findRequiredView(source, R.id.tj_btn, "field 'tjBtn'");
    target.tjBtn = finder.castView(view, R.id.tj_btn, "field 'tjBtn'");
    view = finder.findRequiredView(source, R.id.txt_sms, "field 'smsTxt'");
    target.smsTxt = finder.castView(view, R.id.txt_sms, "field 'smsTxt'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds these views once unbound; any
   * other field of the target is left as it was.
   */
  @Override public void unbind(T target) {
    target.nameTxt = null;
    target.idnoTxt = null;
    target.cardidTxt = null;
    target.usrmpTxt = null;
    target.addressTxt = null;
    target.addressBtn = null;
    target.navView = null;
    target.bankBtn = null;
    target.bankTxt = null;
    target.sendSmsBtn = null;
    target.tjBtn = null;
    target.smsTxt = null;
  }
}
