/*
 * Binds each annotated view field of DetailsActivity to the view with the matching id found from
 * the given source, and clears those fields again. bind looks up each id as a required view, casts
 * it to the field's declared type and stores it on the target. unbind sets the same fourteen
 * fields back to null, so bind and unbind must stay in step whenever a bound field is added or
 * removed.
 */
package com.briteza.hfjf.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;
import com.pelveto.pulllayout.PullLayout;

public class DetailsActivity$$ViewBinder<T extends DetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one view local is reused for every lookup. The quoted text passed with each id names the
   * field, so the finder can say which field failed when a required view is absent or has the
   * wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.touzi_btn, "field 'userThreeBtn'");
    target.userThreeBtn = finder.castView(view, R.id.touzi_btn, "field 'userThreeBtn'");
    view = finder.findRequiredView(source, R.id.pro_money_text, "field 'ratesTxt'");
    target.ratesTxt = finder.castView(view, R.id.pro_money_text, "field 'ratesTxt'");
    view = finder.findRequiredView(source, R.id.pro_available_text, "field 'availableTxt'");
    target.availableTxt = finder.castView(view, R.id.pro_available_text, "field 'availableTxt'");
    view = finder.findRequiredView(source, R.id.txt_zmoney, "field 'moneyTxt'");
    target.moneyTxt = finder.castView(view, R.id.txt_zmoney, "field 'moneyTxt'");
    view = finder.findRequiredView(source, R.id.repayment_text, "field 'repaymentTxt'");
    target.repaymentTxt = finder.castView(view, R.id.repayment_text, "field 'repaymentTxt'");
    view = finder.findRequiredView(source, R.id.stime_text, "field 'sTimeTxt'");
    target.sTimeTxt = finder.castView(view, R.id.stime_text, "field 'sTimeTxt'");
    view = finder.findRequiredView(source, R.id.txt_qx, "field 'qxTxt'");
    target.qxTxt = finder.castView(view, R.id.txt_qx, "field 'qxTxt'");
    view = finder.findRequiredView(source, R.id.txt_qtje, "field 'qtjeTxt'");
    target.qtjeTxt = finder.castView(view, R.id.txt_qtje, "field 'qtjeTxt'");
    view = finder.findRequiredView(source, R.id.txt_ye, "field 'yeTxt'");
    target.yeTxt = finder.castView(view, R.id.txt_ye, "field 'yeTxt'");
    view = finder.findRequiredView(source, R.id.btn_qt, "field 'qtBtn'");
    target.qtBtn = finder.castView(view, R.id.btn_qt, "field 'qtBtn'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'moneyEdiTxt'");
    target.moneyEdiTxt = finder.castView(view, R.id.edit_money, "field 'moneyEdiTxt'");
    // The navigation bar field is bound to R.id.title, an id that does not follow the field's
    // name.
    view = finder.findRequiredView(source, R.id.title, "field 'navView'");
    target.navView = finder.castView(view, R.id.title, "field 'navView'");
    view = finder.findRequiredView(source, R.id.pulllayout, "field 'pulllayout'");
    target.pulllayout = finder.castView(view, R.id.pulllayout, "field 'pulllayout'");
    view = finder.findRequiredView(source, R.id.txt_bill, "field 'billTxt'");
    target.billTxt = finder.castView(view, R.id.txt_bill, "field 'billTxt'");
  }

  /**
   * Drops every reference that bind stored, so the target no longer holds its views. The fields
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.userThreeBtn = null;
    target.ratesTxt = null;
    target.availableTxt = null;
    target.moneyTxt = null;
    target.repaymentTxt = null;
    target.sTimeTxt = null;
    target.qxTxt = null;
    target.qtjeTxt = null;
    target.yeTxt = null;
    target.qtBtn = null;
    target.moneyEdiTxt = null;
    target.navView = null;
    target.pulllayout = null;
    target.billTxt = null;
  }
}
