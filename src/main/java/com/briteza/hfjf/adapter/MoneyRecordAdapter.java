/*
 * Shows FundListModel cash-flow entries in fragment_money_record_item rows with date, amount, sign
 * prefix and type. Rows are inflated once and their views cached in a ViewHolder tag. Every
 * getView call decides between outflow and inflow by which amount is the string "0".
 */
package com.briteza.hfjf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.FundListModel;

import java.util.List;

/**
 * 现金流适配器
 */
public class MoneyRecordAdapter extends BaseAdapter {
    private List<FundListModel> fundList;
    private Context context;


    public MoneyRecordAdapter(Context context,List<FundListModel> fundList) {
        this.context=context;
        this.fundList=fundList;
    }

    @Override
    public int getCount() {
        return fundList.size();
    }

    @Override
    public Object getItem(int i) {
        return fundList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // Inflation and the four lookups happen only for a new row; a recycled row returns its
        // holder through getTag.
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.fragment_money_record_item,null);
            holder=new ViewHolder();
            holder.dateTextView=(TextView)convertView.findViewById(R.id.date_text);
            holder.moneyTextView=(TextView)convertView.findViewById(R.id.money_text);
            holder.typeTextView=(TextView)convertView.findViewById(R.id.type_text);
            holder.moneyfTextView=(TextView)convertView.findViewById(R.id.money_y);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
         holder.dateTextView.setText(fundList.get(i).getTime());
        String money=null;
        // An in amount of "0" means an outflow, shown as the out amount with "-¥". If both amounts
        // are "0", this branch still wins and the row reads "-¥" with 0. getInmoney() must be
        // non-null, since equals is called on it.
        if(fundList.get(i).getInmoney().equals("0")){
           money=fundList.get(i).getOutmoney();
            holder.moneyfTextView.setText("-¥");
        }else if(fundList.get(i).getOutmoney().equals("0")){
            money=fundList.get(i).getInmoney();
            holder.moneyfTextView.setText("+¥");
        }
        holder.moneyTextView.setText(money);
        // The type text comes straight from the model each time, so a reused row shows the current
        // entry's type.
        holder.typeTextView.setText(fundList.get(i).getType());
        return convertView;
    }

    class ViewHolder{
        TextView dateTextView;
        TextView moneyTextView;
        TextView typeTextView;
        TextView moneyfTextView;
    }
}
