/*
 * Lists ProModel projects in fragment_home_item rows, showing title, rate with a percent sign,
 * period, raised amount and a progress figure. getView creates each row once with a cached
 * ViewHolder and rebinds every field from the project at that position on each call. The icon is
 * chosen from the parsed progress value.
 */
package com.briteza.hfjf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.ProModel;
import com.briteza.hfjf.util.ItemViewFactory;

import java.util.List;

public class DirectInvestAdapter extends BaseAdapter {
    private Context context;
    private List<ProModel> proModels;

    public DirectInvestAdapter(Context context, List<ProModel> proModels) {
        this.context = context;
        this.proModels = proModels;
    }

    @Override
    public int getCount() {
        return proModels.size();
    }

    @Override
    public Object getItem(int position) {
        return proModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Lookups happen only for new rows; recycled rows reuse the holder saved with setTag.
        if (convertView == null) {
            convertView = ItemViewFactory.view(context, R.layout.fragment_home_item);
            holder = new ViewHolder();
            holder.titleTextView = (TextView) convertView.findViewById(R.id.title_text);
            holder.yieldTextView = (TextView) convertView.findViewById(R.id.yield_text);
            holder.timeTextView = (TextView) convertView.findViewById(R.id.time_text);
            holder.moneyTextView = (TextView) convertView.findViewById(R.id.money_text);
            holder.progressBarTextView = (TextView) convertView.findViewById(R.id.progressbar_text);
            holder.iconImageView = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleTextView.setText(proModels.get(position).getTitle());
        holder.yieldTextView.setText(proModels.get(position).getRates() + "%");
        holder.timeTextView.setText(proModels.get(position).getPeriod());
        holder.moneyTextView.setText("募集资金:" + proModels.get(position).getMoney());
        // getBill() must be a numeric string, because Double.parseDouble throws
        // NumberFormatException otherwise. The double prints with a decimal, so "80" shows as
        // "80.0%".
        holder.progressBarTextView.setText(Double.parseDouble(proModels.get(position).getBill()) + "%");
        // Below 100 gets home_ketou_true, and exactly 100 or more gets man. For example, "99.5"
        // gives home_ketou_true and "100" gives man.
        if (Double.parseDouble(proModels.get(position).getBill()) < 100) {
            holder.iconImageView.setImageResource(R.drawable.home_ketou_true);
        } else {
            holder.iconImageView.setImageResource(R.drawable.man);
        }
        return convertView;
    }

    class ViewHolder {
        TextView titleTextView;//标题
        TextView yieldTextView;//年化收益
        TextView timeTextView;//融资期限
        TextView moneyTextView;//融资金额
        TextView progressBarTextView;//进度
        ImageView iconImageView;//类型图标
    }
}
