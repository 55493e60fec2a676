/*
 * Links the repaymentTextView field of a RecommentFragment to its layout view on bind, and sets
 * the field back to null on unbind.
 */
package com.briteza.hfjf.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.briteza.hfjf.R;

public class RecommentFragment$$ViewBinder<T extends RecommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The description string names the field in the error ButterKnife raises when no view with
        // this id is found.
        view = finder.findRequiredView(source, R.id.repayment_text, "field 'repaymentTextView'");
        target.repaymentTextView = finder.castView(view, R.id.repayment_text, "field 'repaymentTextView'");
    }

    @Override
    public void unbind(T target) {
        target.repaymentTextView = null;
    }
}
