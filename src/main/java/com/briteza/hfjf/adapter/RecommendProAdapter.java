/*
 * Fills view_project_item rows from a ProModel list with name, raised amount, rate with "%", type
 * and available amount. Each row's views are looked up once and kept in a ViewHolder set as the
 * row tag. All five texts are rewritten from the project at the given position on each getView
 * call.
 */
package com.briteza.hfjf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.ProModel;
import com.briteza.hfjf.util.ItemViewFactory;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RecommendProAdapter extends BaseAdapter {

    /**
     * Held by reference from the caller; getCount reports its live size.
     */
    private List<ProModel> recommendProDatas;
    private Context context;

    public RecommendProAdapter(Context context, List<ProModel> recommendProDatas) {
        this.context = context;
        this.recommendProDatas = recommendProDatas;
    }

    @Override
    public int getCount() {
        return recommendProDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return recommendProDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only for a new row are the layout built and the six lookups run; after that the holder
        // travels with the view's tag.
        if (convertView == null) {
            convertView = ItemViewFactory.view(context, R.layout.view_project_item);
            holder = new ViewHolder();
            holder.titleImageView = (RoundedImageView) convertView.findViewById(R.id.title_image);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.pro_name);
            holder.borrowMoneyTextView = (TextView) convertView.findViewById(R.id.pro_borrow_money_value);
            // The view ids don't follow the fields. Rates go to pro_invest_money_value, type to
            // pro_repayment_money_value, and available to pro_year_money_value.
            holder.yieldTextView = (TextView) convertView.findViewById(R.id.pro_invest_money_value);
            holder.wayTextView = (TextView) convertView.findViewById(R.id.pro_repayment_money_value);
            holder.availableTextView = (TextView) convertView.findViewById(R.id.pro_year_money_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All five texts are set on every call, because a recycled row would otherwise keep the
        // previous project's values.
        holder.titleTextView.setText(recommendProDatas.get(position).getTitle());
        holder.borrowMoneyTextView.setText(recommendProDatas.get(position).getMoney());
        holder.availableTextView.setText(recommendProDatas.get(position).getAvailable());
        holder.wayTextView.setText(recommendProDatas.get(position).getType());
        // The rate gets a "%" appended, so a rate of "8.5" shows as "8.5%".
        holder.yieldTextView.setText(recommendProDatas.get(position).getRates() + "%");

        return convertView;
    }

    class ViewHolder {
        RoundedImageView titleImageView;//标题图标
        TextView titleTextView;//产品名称
        TextView borrowMoneyTextView;//融资金额
        TextView yieldTextView;//年化收益
        /**
         * As bound in getView, wayTextView carries the project's type and availableTextView its
         * available amount.
         */
        TextView wayTextView;
        TextView availableTextView;
    }
}
