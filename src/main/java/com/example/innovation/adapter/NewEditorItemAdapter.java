/*
 * Shows dictionary entries as selectable chips in a flow layout. It works in single-choice mode by
 * default, or in multi-choice mode when isDanxuan is false. Taps edit the caller's selecded id
 * list in place, and also edit chosedName with the matching display names when that list was
 * given. After a chip is added, the adapter may pass the first selected id to OnGetClickListener,
 * so the caller can react to particular choices.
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
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.flowlayout.BaseFlowAdapter;

import java.util.List;

public class NewEditorItemAdapter extends BaseFlowAdapter {

    private final Context context;
    private boolean isCanOnclic = true;
    private boolean isDanxuan = true; //true单选，false多选
    private final List<DictionaryBean> etaDataRows;
    private final List<String> selecded;
    /**
     * Set only by the constructor that takes a name list. The other three leave it null, so their
     * names are not tracked.
     */
    private List<String> chosedName;
    private OnGetClickListener onGetClickListener;

    public void setCanOnclic(boolean canOnclic) {
        isCanOnclic = canOnclic;
    }

    public void setDanxuan(boolean danxuan) {
        isDanxuan = danxuan;
    }

    /**
     * Each constructor sets just one optional setting. A combination, such as multi-choice with a
     * listener, needs setDanxuan after construction.
     */
    public NewEditorItemAdapter(Context context, List<DictionaryBean> etaDataRows, List<String> selecded) {
        this.context = context;
        this.etaDataRows = etaDataRows;
        this.selecded = selecded;
    }

    public NewEditorItemAdapter(Context context, List<DictionaryBean> etaDataRows, List<String> selecded, OnGetClickListener onGetClickListener) {
        this.context = context;
        this.etaDataRows = etaDataRows;
        this.selecded = selecded;
        this.onGetClickListener = onGetClickListener;
    }

    public NewEditorItemAdapter(Context context, List<DictionaryBean> etaDataRows, List<String> selecded, List<String> chosedName) {
        this.context = context;
        this.etaDataRows = etaDataRows;
        this.selecded = selecded;
        this.chosedName = chosedName;
    }

    public NewEditorItemAdapter(Context context, List<DictionaryBean> etaDataRows, List<String> selecded, boolean danxuan) {
        this.context = context;
        this.etaDataRows = etaDataRows;
        this.selecded = selecded;
        this.isDanxuan = danxuan;
    }

    @Override
    public int getCount() {
        return etaDataRows != null ? etaDataRows.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(final int position, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_eife_gridview, null);
        ViewHolder holder = new ViewHolder();
        holder.img = (ImageView) v.findViewById(R.id.img);
        holder.labelName = (TextView) v.findViewById(R.id.labelName);
        v.setTag(holder);
        if (selecded != null) {
            // The icon depends on whether the entry's id is in the list, so it tracks both taps
            // here and any changes the caller makes before the next redraw.
            if (selecded.contains(etaDataRows.get(position).getId())) {
                holder.img.setBackgroundResource(R.mipmap.messages_btn_selected);
            } else {
                holder.img.setBackgroundResource(R.mipmap.btn_normal);
            }
        } else {
            holder.img.setBackgroundResource(R.mipmap.btn_normal);
        }

        holder.labelName.setText(etaDataRows.get(position).getKeyValue());

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanOnclic && selecded != null) {
                    // Tapping a selected chip deselects it even in single-choice mode, which can
                    // leave nothing selected. No listener call is made on removal.
                    if(selecded.contains(etaDataRows.get(position).getId())){
                        selecded.remove(etaDataRows.get(position).getId());
                        if (chosedName != null)
                            chosedName.remove(etaDataRows.get(position).getKeyValue());
                    }else {
                        // Single-choice mode empties the list first, so with selecded holding 5,
                        // tapping entry 7 leaves just 7. In multi-choice mode the list would hold
                        // 5 then 7.
                        if (isDanxuan) {
                            selecded.clear();
                            if (chosedName != null)
                                chosedName.clear();
                        }
                        selecded.add(etaDataRows.get(position).getId());
                        if (chosedName != null)
                            chosedName.add(etaDataRows.get(position).getKeyValue());
                        // Checks the first entry in selecded. After a single-choice add that is
                        // the tapped id; in multi-choice mode it is the oldest id still selected.
                        // The listener is called only for "84", "83" or an empty id, and only
                        // when one was set. Only the constructor that takes a listener sets it.
                        if (onGetClickListener != null && ("84".equals(selecded.get(0))||"83".equals(selecded.get(0)))) {
                            onGetClickListener.onGetClick(selecded.get(0));
                        }else if(onGetClickListener != null && Util.isEmpty(selecded.get(0))){
                            onGetClickListener.onGetClick(selecded.get(0));
                        }
                    }
                    // Runs after both add and remove, so every chip's icon is redrawn from the
                    // updated list.
                    notifyDataSetChanged();
                }
            }
        });

        return v;
    }

    class ViewHolder {
        ImageView img;
        TextView labelName;
    }

    /**
     * Receives the first selected id after an add, under the conditions checked in the click
     * handler.
     */
    public interface OnGetClickListener{
        void onGetClick(String id);
    }
}
