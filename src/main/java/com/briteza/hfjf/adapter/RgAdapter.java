/*
 * Lists RgModel investment records in item_rg rows with name, amount and a date. getView inflates
 * a row only when none is recycled, caches its three text views in a ViewHolder tag, and rebinds
 * them on each call. The record's invest time is turned into a yyyy-MM-dd string through DateUtil.
 */
package com.briteza.hfjf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.RgModel;

import java.util.List;

import netease.zh.com.neteasemaven.netease.util.DateUtil;

public class RgAdapter extends BaseAdapter {
    private Context context;
    private List<RgModel> rgModels;

    public RgAdapter(Context context, List<RgModel> rgModels) {
        this.context = context;
        this.rgModels = rgModels;
    }

    @Override
    public int getCount() {
        return rgModels.size();
    }

    @Override
    public Object getItem(int position) {
        return rgModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rg, null);
            holder = new ViewHolder();
            holder.nameTxt = (TextView) convertView.findViewById(R.id.txt_name);
            holder.moneyTxt = (TextView) convertView.findViewById(R.id.txt_money);
            holder.dateTxt = (TextView) convertView.findViewById(R.id.txt_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getInvesttime() must hold a whole number within long range, since Long.parseLong throws
        // on anything else. Parsing and re-stringing also drops leading zeros, so "0170" becomes
        // "170" before it reaches formatDateStr with the yyyy-MM-dd pattern.
        String time = DateUtil.formatDateStr("" + Long.parseLong(rgModels.get(position).getInvesttime()), "yyyy-MM-dd");
        holder.nameTxt.setText(rgModels.get(position).getName());
        holder.moneyTxt.setText(rgModels.get(position).getImoney());
        holder.dateTxt.setText(time);
        return convertView;
    }

    /**
     * Keeps the three text views found when the row was inflated, so later binds skip
     * findViewById.
     */
    class ViewHolder {
        TextView nameTxt;//项目名称
        TextView moneyTxt;//投资金额
        TextView dateTxt;//投资时间
    }
}
