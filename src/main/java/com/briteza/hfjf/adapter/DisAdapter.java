/*
 * Adapts a list of DislistModel districts to rows showing each name, using the same recycled
 * ViewHolder pattern as BankGridAdapter. The list is kept by reference, so edits to it show only
 * after notifyDataSetChanged.
 */
package com.briteza.hfjf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.DislistModel;

import java.util.List;

public class DisAdapter extends BaseAdapter {
    private Context context;
    private List<DislistModel> disModels;

    public DisAdapter(Context context, List<DislistModel> disModels) {
        this.context = context;
        this.disModels = disModels;
    }

    @Override
    public int getCount() {
        return disModels.size();
    }

    @Override
    public Object getItem(int position) {
        return disModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dis, null);
            holder = new ViewHolder();
            holder.nameTxt = (TextView) convertView.findViewById(R.id.txt_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, for new and recycled views alike, because a recycled view
        // still shows the name of the row it held before.
        holder.nameTxt.setText(disModels.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView nameTxt;//地区名称
    }
}
