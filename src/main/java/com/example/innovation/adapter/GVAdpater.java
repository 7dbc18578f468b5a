/*
 * Fills a grid of signers from a SignBean list. Each cell shows a signature image loaded with
 * Glide and the signer's name. getView reuses cells through a holder stored in the view tag.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.SignBean;

import java.util.List;

public class GVAdpater extends BaseAdapter {

    private final List<SignBean> signBeans;
    private final Context context;
    private List<String> qmdizhi;
    private List<String> siginers;
    /**
     * Stays null with the two-argument constructor. Only the value "13" adds the type name to each
     * caption.
     */
    private String check;

   public GVAdpater(List<SignBean> signBeans,Context context){
       this.signBeans=signBeans;
       this.context=context;
   }

    public GVAdpater(List<SignBean> signBeans,Context context,String check){
        this.signBeans=signBeans;
        this.context=context;
        this.check=check;
    }

    /**
     * True when the entry's signature image URL is null or the empty string. A position outside
     * the list throws.
     */
    public Boolean isEmptySiginImage(int pos){
               return signBeans.get(pos).getSiginerImageUrl()==null||"".equals(signBeans.get(pos).getSiginerImageUrl());
    }
    @Override
    public int getCount() {
        return signBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return signBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new MyViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.gv_sigeritem,parent,false);
            viewHolder.iv=convertView.findViewById(R.id.iv);
            viewHolder.v=convertView.findViewById(R.id.tv_signername);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (MyViewHolder) convertView.getTag();
        }
        // The image address is a fixed server prefix followed by the bean's stored path.
        Glide.with(context).load("https://www.app-server.example/" + signBeans.get(position).getSiginerImageUrl()).into(viewHolder.iv);
        if ("13".equals(check)) {
            // For check "13" the caption is the signer name followed by the type name in
            // full-width parentheses, as in name（type）.
            viewHolder.v.setText(signBeans.get(position).getSiginerName() + "（" + signBeans.get(position).getTypeName() + "）");
        } else {
            viewHolder.v.setText(signBeans.get(position).getSiginerName());
        }
        return convertView;
    }

    static class MyViewHolder{
      private ImageView iv;
      private TextView v;
    }
}
