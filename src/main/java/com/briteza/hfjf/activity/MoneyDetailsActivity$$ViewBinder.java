/*
 * Binds the nine views of a MoneyDetailsActivity, a NavView title bar and eight TextViews, to the
 * target's fields by resource id, and sets them back to null on unbind. findRequiredView fails for
 * an absent id with the quoted field name in its message, and castView converts each view to the
 * field's declared type.
 */
package com.briteza.hfjf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.view.NavView;

public class MoneyDetailsActivity$$ViewBinder<T extends com.briteza.hfjf.activity.MoneyDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the order shown, so if a later id is missing, the fields bound before it
   * stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'navView'");
    target.navView = finder.castView(view, R.id.title, "field 'navView'");
    view = finder.findRequiredView(source, R.id.pro_name_value, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.pro_name_value, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.pro_tz, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.pro_tz, "field 'stateText'");
    view = finder.findRequiredView(source, R.id.money_pro_text, "field 'moneyText'");
    target.moneyText = finder.castView(view, R.id.money_pro_text, "field 'moneyText'");
    view = finder.findRequiredView(source, R.id.lilv_text, "field 'lilvText'");
    target.lilvText = finder.castView(view, R.id.lilv_text, "field 'lilvText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.money2_text, "field 'money2Text'");
    target.money2Text = finder.castView(view, R.id.money2_text, "field 'money2Text'");
    view = finder.findRequiredView(source, R.id.shouyi_text, "field 'shouyiText'");
    target.shouyiText = finder.castView(view, R.id.shouyi_text, "field 'shouyiText'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
  }

  /**
   * Clears all nine references, so the target no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.navView = null;
    target.nameText = null;
    target.stateText = null;
    target.moneyText = null;
    target.lilvText = null;
    target.timeText = null;
    target.money2Text = null;
    target.shouyiText = null;
    target.dateText = null;
  }
}
