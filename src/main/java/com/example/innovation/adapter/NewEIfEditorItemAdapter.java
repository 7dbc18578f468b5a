/*
 * Shows dictionary entries as toggle chips in a flow layout and lets several be selected at once.
 * The selecded list holds the chosen ids, and chosedName, when given, holds the matching display
 * names. Both lists belong to the caller and are changed in place on each tap, so the caller reads
 * the result from its own lists.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.widgets.flowlayout.BaseFlowAdapter;

import java.util.List;

public class NewEIfEditorItemAdapter extends BaseFlowAdapter {

    private final Context context;
    /**
     * When false, taps are ignored, but the icons still show the current selection.
     */
    private boolean isCanOnclic = true;
    private final List<DictionaryBean> etaDataRows;
    private final List<String> selecded;
    private final List<String> chosedName;

    public NewEIfEditorItemAdapter(Context context, List<DictionaryBean> etaDataRows, List<String> selecded, List<String> chosedName) {
        this.context = context;
        this.etaDataRows = etaDataRows;
        this.selecded = selecded;
        this.chosedName = chosedName;
    }

    public void setCanOnclic(boolean canOnclic) {
        isCanOnclic = canOnclic;
    }

    @Override
    public int getCount() {
        if (etaDataRows != null)
            return etaDataRows.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(final int position, ViewGroup parent) {
        // A new view is inflated on every call, so each chip reflects the selection list as it
        // stands at that moment.
        View v = LayoutInflater.from(context).inflate(R.layout.item_eife_gridview,null);
        ViewHolder holder = new ViewHolder();
        holder.img = (ImageView) v.findViewById(R.id.img);
        holder.labelName = (TextView) v.findViewById(R.id.labelName);
        v.setTag(holder);
        // A null selection list shows every chip as unselected and also makes the chips ignore
        // taps in the click handler.
        if (selecded != null) {
            if(selecded.contains(etaDataRows.get(position).getId())){
                holder.img.setBackgroundResource(R.mipmap.messages_btn_selected);
            }else{
                holder.img.setBackgroundResource(R.mipmap.btn_normal);
            }
        }else {
            holder.img.setBackgroundResource(R.mipmap.btn_normal);
        }

        holder.labelName.setText(etaDataRows.get(position).getKeyValue());

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanOnclic && selecded != null) {
                    if (selecded.contains(etaDataRows.get(position).getId())){
                        // Removal is by value. If two entries share a label, the first matching
                        // name in chosedName is the one removed.
                        selecded.remove(etaDataRows.get(position).getId());
                        if (chosedName != null)
                            chosedName.remove(etaDataRows.get(position).getKeyValue());
                    }else {
                        selecded.add(etaDataRows.get(position).getId());
                        if (chosedName != null)
                            chosedName.add(etaDataRows.get(position).getKeyValue());
                    }
                    // Redrawing repaints every chip's icon from the updated list.
                    notifyDataSetChanged();
                }
            }
        });

        return v;
    }

    class ViewHolder{
        ImageView img;
        TextView labelName;
    }
}
