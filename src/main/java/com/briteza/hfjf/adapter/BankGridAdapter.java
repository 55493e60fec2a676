/*
 * Adapts a list of BanklistModel entries to grid cells that show each bank name. The list is held
 * by reference, so the caller's later edits to it appear only after notifyDataSetChanged. Rows are
 * recycled through a ViewHolder kept in each view's tag.
 */
package com.briteza.hfjf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.BanklistModel;

import java.util.List;

public class BankGridAdapter extends BaseAdapter {
    private Context context;
    private List<BanklistModel> banklist;

    public BankGridAdapter(Context context, List<BanklistModel> banklist) {
        this.context = context;
        this.banklist = banklist;
    }

    @Override
    public int getCount() {
        return banklist.size();
    }

    @Override
    public Object getItem(int position) {
        return banklist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflation looks up the TextView. A recycled view reuses the holder from its
        // tag, so every view passed back in must have been created here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_grid, null);
            holder = new ViewHolder();
            holder.nameTxt = (TextView) convertView.findViewById(R.id.txt_bank_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTxt.setText(banklist.get(position).getBankName());
        return convertView;
    }

    class ViewHolder {
        TextView nameTxt;//银行名称
    }
}
