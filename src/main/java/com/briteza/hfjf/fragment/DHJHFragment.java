/*
 * Fills a small panel of repayment details from a LoanInfoModel that is passed in through
 * newInstance and read back from the fragment arguments. Start and end times that are empty are
 * replaced by the fixed "未开始" text; every other value is shown as it is.
 */
package com.briteza.hfjf.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.LoanInfoModel;
import com.briteza.hfjf.util.ItemViewFactory;

public class DHJHFragment extends Fragment {
    private LoanInfoModel loanInfoModel;
    private View view;
    private TextView bxTxt;
    private TextView zdrqTxt;
    private TextView dhrqTxt;
    private TextView dhztTxt;
    private TextView dhjeTxt;

    /**
     * The model is also kept in the fragment arguments, so a fragment that the system makes again
     * with the bare constructor still finds it.
     */
    public static DHJHFragment newInstance(LoanInfoModel loanInfoModel) {
        DHJHFragment dhjhFragment = new DHJHFragment();
        dhjhFragment.loanInfoModel = loanInfoModel;
        Bundle args = new Bundle();
        args.putSerializable("info", loanInfoModel);
        dhjhFragment.setArguments(args);
        return dhjhFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = ItemViewFactory.view(getActivity(), R.layout.fragment_dhjh);
        // The model comes only from the arguments, so a fragment built without newInstance throws
        // here.
        loanInfoModel = (LoanInfoModel) getArguments().getSerializable("info");
        initView();
        return view;
    }

    private void initView() {
        bxTxt = (TextView) view.findViewById(R.id.txt_bx);
        zdrqTxt = (TextView) view.findViewById(R.id.txt_zdrq);
        dhrqTxt = (TextView) view.findViewById(R.id.txt_dhrq);
        dhztTxt = (TextView) view.findViewById(R.id.txt_dhzt);
        dhjeTxt = (TextView) view.findViewById(R.id.txt_dhje);
        bxTxt.setText(loanInfoModel.getBenxi());
        // An empty start time shows the fixed placeholder text instead. A null start time throws,
        // because equals is called on it.
        if (loanInfoModel.getStime().equals("")) {
            zdrqTxt.setText("未开始");
        } else {
            zdrqTxt.setText(loanInfoModel.getStime());
        }
        // The end time follows the same rule as the start time: empty shows the placeholder, and
        // null throws.
        if (loanInfoModel.getEtime().equals("")) {
            dhrqTxt.setText("未开始");
        } else {
            dhrqTxt.setText(loanInfoModel.getEtime());
        }
        dhztTxt.setText(loanInfoModel.getDhState());
        dhjeTxt.setText(loanInfoModel.getDhMoney());
    }
}
