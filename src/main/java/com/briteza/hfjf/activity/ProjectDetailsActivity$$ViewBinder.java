/*
 * Attaches each view field of ProjectDetailsActivity to its layout view and clears the fields
 * again. bind looks up each view by resource id through the Finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fourteen fields back to null.
 * ButterKnife.bind in the activity's onCreate runs bind, so the layout must already be set by
 * then.
 */
package com.briteza.hfjf.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;

/**
 * The bound T lets this binder serve ProjectDetailsActivity or any subclass, because it only
 * touches package-visible fields declared in that activity.
 */
public class ProjectDetailsActivity$$ViewBinder<T extends ProjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For an activity, source is the activity itself. Each pair of lines reuses the local view.
   * findRequiredView fails with an error quoting the description string when the id is absent.
   * castView fails the same way when the view has the wrong type. A layout change therefore shows
   * up at bind time rather than as a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.txt_info, "field 'infoTxt'");
    target.infoTxt = finder.castView(view, R.id.txt_info, "field 'infoTxt'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleNameTextView'");
    target.titleNameTextView = finder.castView(view, R.id.title_text, "field 'titleNameTextView'");
    view = finder.findRequiredView(source, R.id.rates_text, "field 'ratesTextView'");
    target.ratesTextView = finder.castView(view, R.id.rates_text, "field 'ratesTextView'");
    view = finder.findRequiredView(source, R.id.period_text, "field 'periodTextView'");
    target.periodTextView = finder.castView(view, R.id.period_text, "field 'periodTextView'");
    view = finder.findRequiredView(source, R.id.pro_money_text, "field 'moneyTextView'");
    target.moneyTextView = finder.castView(view, R.id.pro_money_text, "field 'moneyTextView'");
    view = finder.findRequiredView(source, R.id.pro_available_text, "field 'availableTextView'");
    target.availableTextView = finder.castView(view, R.id.pro_available_text, "field 'availableTextView'");
    view = finder.findRequiredView(source, R.id.invest_people_text, "field 'investPTextView'");
    target.investPTextView = finder.castView(view, R.id.invest_people_text, "field 'investPTextView'");
    view = finder.findRequiredView(source, R.id.guarantee_text, "field 'guaranteeTextView'");
    target.guaranteeTextView = finder.castView(view, R.id.guarantee_text, "field 'guaranteeTextView'");
    view = finder.findRequiredView(source, R.id.stime_text, "field 'sTimeTextView'");
    target.sTimeTextView = finder.castView(view, R.id.stime_text, "field 'sTimeTextView'");
    view = finder.findRequiredView(source, R.id.etime_text, "field 'eTimeTextView'");
    target.eTimeTextView = finder.castView(view, R.id.etime_text, "field 'eTimeTextView'");
    view = finder.findRequiredView(source, R.id.repayment_text, "field 'repaymentTextView'");
    target.repaymentTextView = finder.castView(view, R.id.repayment_text, "field 'repaymentTextView'");
    view = finder.findRequiredView(source, R.id.user_three, "field 'userThreeBtn'");
    target.userThreeBtn = finder.castView(view, R.id.user_three, "field 'userThreeBtn'");
    // pdfBtn is declared as a TextView, so castView accepts a Button or any other TextView
    // subclass placed under btn_pdf.
    view = finder.findRequiredView(source, R.id.btn_pdf, "field 'pdfBtn'");
    target.pdfBtn = finder.castView(view, R.id.btn_pdf, "field 'pdfBtn'");
  }

  /**
   * After this the target holds no view references, and any later use of these fields throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.infoTxt = null;
    target.titleNameTextView = null;
    target.ratesTextView = null;
    target.periodTextView = null;
    target.moneyTextView = null;
    target.availableTextView = null;
    target.investPTextView = null;
    target.guaranteeTextView = null;
    target.sTimeTextView = null;
    target.eTimeTextView = null;
    target.repaymentTextView = null;
    target.userThreeBtn = null;
    target.pdfBtn = null;
  }
}
