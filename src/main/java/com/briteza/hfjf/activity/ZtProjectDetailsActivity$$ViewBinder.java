/*
 * Connects each view field of ZtProjectDetailsActivity to its view in the layout, and later
 * releases them. bind looks up every id in source, and then casts the view to the declared type of
 * the matching field. unbind clears the same fourteen fields. The binder assigns the activity's
 * fields directly, so it must stay in the same package as the activity, and these field names must
 * match the activity's @Bind fields.
 */
package com.briteza.hfjf.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;
import com.briteza.hfjf.view.SelectView;

public class ZtProjectDetailsActivity$$ViewBinder<T extends ZtProjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds the view with findRequiredView, which stops binding with an error
   * naming the quoted field if the id is absent from source. It then calls castView, which
   * converts the view to the field's type, such as NavView, SelectView, WebView, TextView or
   * Button. The quoted field name is used only in those error messages, so it should be kept in
   * step with the real field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.selectView, "field 'selectView'");
    target.selectView = finder.castView(view, R.id.selectView, "field 'selectView'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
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
    // userThreeBtn is bound last, but the activity's initData relies on it. That works because the
    // activity calls ButterKnife.bind before initData, so every field is set by then.
    view = finder.findRequiredView(source, R.id.user_three, "field 'userThreeBtn'");
    target.userThreeBtn = finder.castView(view, R.id.user_three, "field 'userThreeBtn'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity stops holding its views. Any
   * view used after this point is null.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.selectView = null;
    target.webView = null;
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
  }
}
