/*
 * Lists the entries held in a loan's ilist string. newInstance stores the LoanInfoModel in the
 * fragment arguments, and onCreateView reads it back from there. The ilist text is parsed as a
 * JSON array into RgModel objects, which an RgAdapter then shows in the list view.
 */
package com.briteza.hfjf.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.adapter.RgAdapter;
import com.briteza.hfjf.model.LoanInfoModel;
import com.briteza.hfjf.model.RgModel;
import com.briteza.hfjf.util.ItemViewFactory;

import java.util.List;

import netease.zh.com.neteasemaven.netease.json.JSONUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class RgFragment extends Fragment {

    private ListView listView;
    private View view;
    private RgAdapter rgAdapter;
    private List<RgModel> rgModels;
    private LoanInfoModel loanInfoModel;
    /**
     * The model is also kept in the fragment arguments, so a fragment that the system makes again
     * with the bare constructor still finds it.
     */
    public static RgFragment newInstance(LoanInfoModel loanInfoModel) {
        RgFragment rgFragment = new RgFragment();
        rgFragment.loanInfoModel = loanInfoModel;
        Bundle args = new Bundle();
        args.putSerializable("info", loanInfoModel);
        rgFragment.setArguments(args);
        return rgFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = ItemViewFactory.view(getActivity(), R.layout.fragment_rg);
        // The fragment must be created through newInstance; otherwise getArguments returns null
        // and this read fails.
        loanInfoModel = (LoanInfoModel) getArguments().getSerializable("info");
        // initView must come before initData, which sets the adapter on listView.
        initView();
        initData();
        return view;
    }

    private void initData() {
        try {
            // If ilist is not a JSON array, the exception is only printed and rgModels keeps its
            // earlier value, which is null on first creation, and that value still goes to the
            // adapter.
            JSONArray jsonArray = new JSONArray(loanInfoModel.getIlist());
            rgModels = JSONUtil.loadList(RgModel.class, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rgAdapter = new RgAdapter(getActivity(), rgModels);
        listView.setAdapter(rgAdapter);
    }

    private void initView() {
        listView = (ListView) view.findViewById(R.id.listview);
    }
}
