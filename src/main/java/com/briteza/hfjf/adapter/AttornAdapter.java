/*
 * Binds a list of ClaimModel records to list rows built from fragment_attorn_item, one row per
 * claim. getView builds a row only when no recycled one is offered, caches its child views in a
 * ViewHolder stored as the row's tag, and on every call rewrites each text and the icon from the
 * claim at that position. The list is held by reference, so changes the caller makes show once the
 * adapter reports a data change.
 */
package com.briteza.hfjf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.ClaimModel;
import com.briteza.hfjf.util.ItemViewFactory;

import java.util.List;

public class AttornAdapter extends BaseAdapter {
    /**
     * Shared with the caller, not copied; getCount and getView read it directly, so positions must
     * stay below its current size.
     */
    private List<ClaimModel> claimlist;
    private Context context;


    public AttornAdapter(Context context,List<ClaimModel> claimlist) {
        this.context=context;
        this.claimlist=claimlist;
    }

    @Override
    public int getCount() {
        return claimlist.size();
    }

    @Override
    public Object getItem(int i) {
        return claimlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not stay with a claim if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null convertView means no recycled row is available; only then are the layout built
        // and the nine child lookups done.
        if(convertView==null){
            convertView=ItemViewFactory.view(context, R.layout.fragment_attorn_item);
            holder=new ViewHolder();
            holder.proNameTextView=(TextView)convertView.findViewById(R.id.pro_goods_name);
            holder.botNumTextView=(TextView)convertView.findViewById(R.id.pro_attorn);
            holder.proTimeTextView=(TextView)convertView.findViewById(R.id.pro_day_value);
            holder.yieldTextView=(TextView)convertView.findViewById(R.id.pro_money_lv);
            holder.refundTypeTextView=(TextView)convertView.findViewById(R.id.refund_text);
            holder.surplusNumTextView=(TextView)convertView.findViewById(R.id.surplus_text);
            holder.moneyTextView=(TextView)convertView.findViewById(R.id.money_text);
            holder.hkBtn=(TextView)convertView.findViewById(R.id.hk_btn);
            holder.iconImage=(ImageView)convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Every view below is set on each call because a recycled row still shows the previous
        // claim's values.
        holder.proNameTextView.setText(claimlist.get(i).getTitle());
        holder.botNumTextView.setText(claimlist.get(i).getCopies()+"份");

        // A remaining time of "-1" marks a finished claim: the days label gets the completed text
        // and the wancheng icon, and the state check is skipped. getRemainingtime() must not be
        // null, since equals is called on it.
        if(claimlist.get(i).getRemainingtime().equals("-1")){
            holder.proTimeTextView.setText("已完成");
            holder.iconImage.setImageResource(R.drawable.wancheng);
        }else{
            holder.proTimeTextView.setText(claimlist.get(i).getRemainingtime()+"天");
            // For an open claim the icon depends on the state. With remaining time "12" and state
            // 还款中, the row shows "12天" and the man icon; any other state gets home_ketou_true.
            if(claimlist.get(i).getState().equals("还款中")){
                holder.iconImage.setImageResource(R.drawable.man);
            }else{
                holder.iconImage.setImageResource(R.drawable.home_ketou_true);
            }
        }
        holder.yieldTextView.setText(claimlist.get(i).getNewlrates()+"%");
        holder.refundTypeTextView.setText(claimlist.get(i).getLtype());
        holder.surplusNumTextView.setText(claimlist.get(i).getRemainingcopies()+"份");
        holder.moneyTextView.setText(claimlist.get(i).getEachprice()+"元");
        holder.hkBtn.setText(claimlist.get(i).getState());
        return convertView;
    }

    class ViewHolder{
        TextView proNameTextView;
        TextView botNumTextView;
        TextView proTimeTextView;
        TextView yieldTextView;
        TextView refundTypeTextView;
        TextView surplusNumTextView;
        TextView moneyTextView;
        TextView hkBtn;
        ImageView iconImage;
    }
}
