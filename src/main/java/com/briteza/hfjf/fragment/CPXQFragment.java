/*
 * Fills a read-only panel of product details from a LoanInfoModel. Each getter's value goes into
 * one text view. The model must arrive through newInstance, because onCreateView reads it from the
 * fragment arguments. Some values are reused across views or trimmed, as noted below.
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

public class CPXQFragment extends Fragment {
    private TextView cpmcTxt;
    private TextView fxzgmTxt;
    private TextView fxgmTxt;
    private TextView yjTxt;
    private TextView dhTxt;
    private TextView cxqTxt;
    private TextView cxdTxt;
    private TextView rgqdTxt;
    private TextView zgrgTxt;
    private TextView zjckTxt;
    private TextView ryxzTxt;
    private TextView sxrsTxt;
    private TextView syllxTxt;
    private TextView djhyTxt;
    private TextView baptTxt;
    private View view;
    private LoanInfoModel loanInfoModel;

    /**
     * The model is also kept in the fragment arguments, so a fragment that the system makes again
     * with the bare constructor still finds it.
     */
    public static CPXQFragment newInstance(LoanInfoModel loanInfoModel) {
        CPXQFragment cpxqFragment = new CPXQFragment();
        cpxqFragment.loanInfoModel = loanInfoModel;
        Bundle args = new Bundle();
        args.putSerializable("info", loanInfoModel);
        cpxqFragment.setArguments(args);
        return cpxqFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = ItemViewFactory.view(getActivity(), R.layout.fragment_cpxq);
        // The model is always taken from the arguments, so a fragment created without newInstance
        // has null arguments and this line throws.
        loanInfoModel = (LoanInfoModel) getArguments().getSerializable("info");
        initView();
        return view;
    }

    private void initView() {
        cpmcTxt = (TextView) view.findViewById(R.id.txt_cpmc);
        fxzgmTxt = (TextView) view.findViewById(R.id.txt_fxzgm);
        fxgmTxt = (TextView) view.findViewById(R.id.txt_fxgm);
        yjTxt = (TextView) view.findViewById(R.id.txt_yj);
        dhTxt = (TextView) view.findViewById(R.id.txt_dh);
        cxqTxt = (TextView) view.findViewById(R.id.txt_cxq);
        cxdTxt = (TextView) view.findViewById(R.id.txt_cxd);
        rgqdTxt = (TextView) view.findViewById(R.id.txt_rgqd);
        zgrgTxt = (TextView) view.findViewById(R.id.txt_zgrg);
        zjckTxt = (TextView) view.findViewById(R.id.txt_zjck);
        ryxzTxt = (TextView) view.findViewById(R.id.txt_ryxz);
        sxrsTxt = (TextView) view.findViewById(R.id.txt_sxrs);
        syllxTxt = (TextView) view.findViewById(R.id.txt_syllx);
        djhyTxt = (TextView) view.findViewById(R.id.txt_djhy);
        baptTxt = (TextView) view.findViewById(R.id.txt_bapt);

        cpmcTxt.setText(loanInfoModel.getTitle());
        // getMoney fills three views: this one, the next one, and zgrgTxt.
        fxzgmTxt.setText(loanInfoModel.getMoney());
        fxgmTxt.setText(loanInfoModel.getMoney());
        // The percent sign is added by string concatenation, so a null rate shows as "null%".
        yjTxt.setText(loanInfoModel.getRates() + "%");
        dhTxt.setText(loanInfoModel.getType());
        cxqTxt.setText(loanInfoModel.getPeriod());
        String cxdStr = loanInfoModel.getPeriod();
        // This shows only the last character of the period; for example, "ABC" gives "C". An empty
        // period makes substring(-1, 0) throw, and a null period throws one line earlier.
        cxdTxt.setText(cxdStr.substring(cxdStr.length() - 1, cxdStr.length()));
        rgqdTxt.setText(loanInfoModel.getServicefee());
        zgrgTxt.setText(loanInfoModel.getMoney());
        zjckTxt.setText(loanInfoModel.getIscg());
        ryxzTxt.setText(loanInfoModel.getIsupper());
        sxrsTxt.setText(loanInfoModel.getUpper());
        syllxTxt.setText(loanInfoModel.getSylx());
        djhyTxt.setText(loanInfoModel.getFxf());
        baptTxt.setText(loanInfoModel.getBapt());
    }
}
