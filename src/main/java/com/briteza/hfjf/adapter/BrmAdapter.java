/*
 * Shows InvListModel entries as rows of fragment_brm_item, each with time, title and money text. A
 * row is created once, its text views are cached in a ViewHolder tag, and they are refilled from
 * the entry at the given position on every getView call.
 */
package com.briteza.hfjf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.InvListModel;
import com.briteza.hfjf.util.ItemViewFactory;

import java.util.List;

public class BrmAdapter extends BaseAdapter {
private List<InvListModel> invlist;
    private Context context;


    public BrmAdapter(Context context,List<InvListModel> invlist) {
        this.context=context;
        this.invlist=invlist;
    }

    @Override
    public int getCount() {
        return invlist.size();
    }

    @Override
    public Object getItem(int i) {
        return invlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // Only a fresh row pays for building the layout and the findViewById lookups; a recycled
        // one hands back its holder from the tag.
        if(convertView==null){
            convertView= ItemViewFactory.view(context, R.layout.fragment_brm_item);
            holder=new ViewHolder();
            holder.dateTextView=(TextView)convertView.findViewById(R.id.date_text);
            holder.nameTextView=(TextView)convertView.findViewById(R.id.name_text);
            holder.moneyTextView=(TextView)convertView.findViewById(R.id.money_text);
            holder.moneyfTextView=(TextView)convertView.findViewById(R.id.money_y);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
         // All three texts are overwritten each time, so a reused row carries nothing over from
         // its previous entry.
         holder.dateTextView.setText(invlist.get(i).getTime());
         holder.nameTextView.setText(invlist.get(i).getTitle());
         holder.moneyTextView.setText(invlist.get(i).getMoney());
        return convertView;
    }

    /**
     * The private fields are still reachable from getView because this is an inner class of the
     * adapter.
     */
    class ViewHolder{
        private TextView dateTextView;
        private TextView nameTextView;
        private TextView moneyTextView;
        private TextView moneyfTextView;

    }
}
