/*
 * Shows a bottom-themed dialog holding a grid of bank entries and reports which cell was tapped.
 * The caller must supply the list through setBankList before the dialog is first shown, because
 * onCreate builds the adapter from that list once. A tap is passed to the listener as the cell
 * position, which the caller maps back into the list it supplied.
 */
package com.briteza.hfjf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.adapter.BankGridAdapter;
import com.briteza.hfjf.model.BanklistModel;

import java.util.List;

public class BankDialog extends Dialog {
    private Context context;
    private GridView gridView;
    private BankListener bankListener;
    private BankGridAdapter bankGridAdapter;
    private List<BanklistModel> banklist;

    public BankDialog(Context context) {
        // Uses the BottomPhoneDialog style, and keeps the context that initData later gives to the
        // adapter.
        super(context, R.style.BottomPhoneDialog);
        this.context = context;
    }
    public BankDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BankDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank);
        // Tapping outside the grid dismisses the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        // The order matters: initView finds the grid, initData gives it its adapter, and
        // setListeners uses the grid afterwards.
        initView();
        initData();
        setListeners();
    }

    /**
     * The list is read only in initData, during onCreate. Replacing it after the dialog has been
     * created does not change the adapter already attached.
     */
    public void setBankList(List<BanklistModel> banklist){
        this.banklist = banklist;
    }
    private void setListeners(){

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If no listener has been set, taps are silently ignored.
                if (bankListener!=null){
                    // The position is the index into the list passed to setBankList, in the same
                    // order as the grid.
                    bankListener.BankOnClick(position);
                }
            }
        });
    }

    private void initView(){
        gridView = (GridView)findViewById(R.id.gridView);
    }

    private void initData() {
        bankGridAdapter = new BankGridAdapter(context,banklist);
        gridView.setAdapter(bankGridAdapter);
    }

    public void setBankOnClick(BankListener bankListener) {
        this.bankListener = bankListener;
    }

    public interface BankListener {
        void BankOnClick(int position);
    }
}
