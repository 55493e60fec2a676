package com.briteza.hfjf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.briteza.hfjf.R;
import com.briteza.hfjf.model.InvListModel;
import com.briteza.hfjf.util.ItemViewFacetor;

import java.util.List;

/**
 * Binds each InvListModel to one fragment_brm_item row, caching the looked-up views in the row's
 * tag.
 */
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
        ViewHolder holer;

        if(convertView==null){
            convertView= ItemViewFacetor.view(context, R.layout.fragment_brm_item);
            holer=new ViewHolder();
            holer.dateTextView=(TextView)convertView.findViewById(R.id.date_text);
            holer.nameTextView=(TextView)convertView.findViewById(R.id.name_text);
            holer.moneyTextView=(TextView)convertView.findViewById(R.id.money_text);
            holer.moneyfTextView=(TextView)convertView.findViewById(R.id.money_y);
            convertView.setTag(holer);
        }else{
            holer=(ViewHolder)convertView.getTag();
        }
         // Date, title and money are rewritten on every call, so a recycled row never shows a
         // previous item's text.
         holer.dateTextView.setText(invlist.get(i).getTime());
         holer.nameTextView.setText(invlist.get(i).getTitle());
         holer.moneyTextView.setText(invlist.get(i).getMoney());
        return convertView;
    }

    class ViewHolder{
        private TextView dateTextView;
        private TextView nameTextView;
        private TextView moneyTextView;
        private TextView moneyfTextView;

    }
}
