/*
 * Renders a ProModel list into fragment_home_item rows: title, rate plus "%", period, raised
 * amount after a 募集资金 label, and progress. Binding matches DirectInvestAdapter. Each row is built
 * once, its views are held in a ViewHolder tag, and every field plus the icon is rewritten on each
 * getView call.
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

public class HomePageAdapter extends BaseAdapter {

    /**
     * The caller's list, used by reference; positions passed to getView must be below its size.
     */
    private List<ProModel> newProDatas;
    private Context context;

    public HomePageAdapter(Context context, List<ProModel> newProDatas) {
        this.context = context;
        this.newProDatas = newProDatas;
    }

    @Override
    public int getCount() {
        return newProDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return newProDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout and six lookups run only without a recycled row; otherwise the tag supplies
        // the holder.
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
        holder.titleTextView.setText(newProDatas.get(position).getTitle());
        holder.yieldTextView.setText(newProDatas.get(position).getRates() + "%");
        holder.timeTextView.setText(newProDatas.get(position).getPeriod());
        holder.moneyTextView.setText("募集资金:" + newProDatas.get(position).getMoney());
        // The bill is parsed as a double, so "35" shows "35.0%"; a null or non-numeric bill makes
        // Double.parseDouble throw.
        holder.progressBarTextView.setText(Double.parseDouble(newProDatas.get(position).getBill()) + "%");
        // The same value is parsed again to pick the icon: under 100 gives home_ketou_true, and
        // 100 or over gives man, so "100.0" picks man.
        if (Double.parseDouble(newProDatas.get(position).getBill()) < 100) {
            holder.iconImageView.setImageResource(R.drawable.home_ketou_true);
        } else {
            holder.iconImageView.setImageResource(R.drawable.man);
        }
        return convertView;
    }

    /**
     * Holds the six child views found when the row was created, so rebinding does no findViewById
     * calls.
     */
    class ViewHolder {
        TextView titleTextView;//标题
        TextView yieldTextView;//年化收益
        TextView timeTextView;//融资期限
        TextView moneyTextView;//融资金额
        TextView progressBarTextView;//进度
        ImageView iconImageView;//类型图标
    }
}
