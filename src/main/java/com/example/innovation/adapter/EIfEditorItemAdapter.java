/*
 * Lays out MetaDataRows entries as tappable labels in a BaseFlowLayout, each with a check image
 * that shows whether the entry's id is in the shared selecded list. A tap toggles that id in
 * selecded, and its title in chosedName when that list was given. It then calls
 * notifyDataSetChanged so the labels are rebuilt and every check image is redrawn from the lists.
 * The lists are held by reference, so the caller sees selections in its own lists.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.MetaDataRows;
import com.example.innovation.widgets.flowlayout.BaseFlowAdapter;

import java.util.List;

public class EIfEditorItemAdapter extends BaseFlowAdapter {
    private final Context context;
    private final List<MetaDataRows> etaDataRows;
    private final List<String> selecded;
    /**
     * Set only by the four-argument constructor; otherwise it stays null and titles are not
     * tracked.
     */
    private List<String> chosedName;
    private boolean isCanOnclic = true;

    public EIfEditorItemAdapter(Context context, List<MetaDataRows> etaDataRows, List<String> selecded){
        this.context=context;
        this.etaDataRows=etaDataRows;
        this.selecded=selecded;

    }
    public EIfEditorItemAdapter(Context context, List<MetaDataRows> etaDataRows, List<String> selecded,List<String> chosedName){
        this.context=context;
        this.etaDataRows=etaDataRows;
        this.selecded=selecded;
        this.chosedName=chosedName;

    }

    public void setCanOnclic(boolean canOnclic) {
        isCanOnclic = canOnclic;
    }

    @Override
    public int getCount() {
        return etaDataRows!=null?etaDataRows.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(final int position, ViewGroup parent) {
        // Each call inflates a new view; nothing is reused between calls.
        View convertView=LayoutInflater.from(context).inflate(R.layout.item_eife_gridview, null);
        ViewHolder viewHolder=new ViewHolder();
        viewHolder.img=(ImageView)convertView.findViewById(R.id.img);
        viewHolder.labelName=(TextView)convertView.findViewById(R.id.labelName);
        convertView.setTag(viewHolder);
        // A null selecded shows every label unchecked, and the click guard below then makes taps
        // do nothing.
        if(selecded!=null) {
            if (selecded.contains(etaDataRows.get(position).getId())) {
                viewHolder.img.setBackgroundResource(R.mipmap.messages_btn_selected);
            } else {
                viewHolder.img.setBackgroundResource(R.mipmap.btn_normal);
            }
        }else {
            viewHolder.img.setBackgroundResource(R.mipmap.btn_normal);
        }
        viewHolder.labelName.setText(etaDataRows.get(position).getTitle());
        convertView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Taps change nothing when clicking is disabled or there is no selection list.
                if (isCanOnclic && selecded != null) {
                    // Toggle by id: with selecded [a], tapping entry b gives [a, b], and tapping a
                    // then gives [b]; chosedName follows the same steps using titles.
                    if (selecded.contains(etaDataRows.get(position).getId())) {
                        selecded.remove(etaDataRows.get(position).getId());
                        if (chosedName != null) {
                            chosedName.remove(etaDataRows.get(position).getTitle());
                        }
                    } else {
                        selecded.add(etaDataRows.get(position).getId());
                        if (chosedName != null) {
                            chosedName.add(etaDataRows.get(position).getTitle());
                        }
                    }
                    // Redraws the labels so every check image reflects the updated selection.
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
    class ViewHolder{
        ImageView img;
        TextView labelName;
    }
}
