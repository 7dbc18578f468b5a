/*
 * Shows a single-choice list of Rulerbean rules in a ListView, each row an indicator image plus
 * the rule name. The selection is kept as a rule level in isQualifiedName, not as a row index, and
 * a row is drawn selected when its getTemplateRuleLevel equals that value. Tapping a row toggles
 * it, storing that row's level or -1 if it was already selected, and then redraws.
 * getSelectPosition and getIsQualifiedName both return the level, and templateRuleName holds the
 * matching rule name.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.Rulerbean;

import java.util.List;

public class ResultAdapter extends BaseAdapter {
    private final Context context;
    private final List<Rulerbean> rulerbeans;
    private final boolean isCanOnclic = true;
    private final boolean isDanxuan = true;
    /**
     * Selected rule level; -1 means nothing is chosen after a toggle-off. Two rules sharing one
     * level would both be drawn as selected.
     */
    int isQualifiedName;
    private final int temp = -1;
    /**
     * Set on taps and also in getView whenever the selected row is drawn, so it follows the name
     * of the selected row rendered last.
     */
    String templateRuleName = "";

    public ResultAdapter(List<Rulerbean> rulerbeans, Context context, int isQualifiedName) {
        this.rulerbeans = rulerbeans;
        this.context = context;
        this.isQualifiedName = isQualifiedName;
    }

    public int getIsQualifiedName() {
        return isQualifiedName;
    }

    /**
     * Does not redraw; the change shows only after notifyDataSetChanged, which setisQualified
     * calls.
     */
    public void setIsQualifiedName(int isQualifiedName) {
        this.isQualifiedName = isQualifiedName;

    }

    @Override
    public int getCount() {
        return rulerbeans.size();
    }

    @Override
    public Object getItem(int i) {
        return rulerbeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Returns the selected rule level, not a list index.
     */
    public int getSelectPosition() {
        return isQualifiedName;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.jiancharesult, parent, false);
            holder = new MyViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.labelName = (TextView) convertView.findViewById(R.id.labelName);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // View ids are overwritten here: the image takes the row position and, further down, the
        // row takes its rule level.
        holder.img.setId(position);
        if (isQualifiedName == rulerbeans.get(position).getTemplateRuleLevel()) {
            holder.img.setBackgroundResource(R.mipmap.messages_btn_selected);
        } else {
            holder.img.setBackgroundResource(R.mipmap.btn_normal);
        }
        convertView.setId(rulerbeans.get(position).getTemplateRuleLevel());
        convertView.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example with levels [1,2,3] and 2 selected: tapping level 2 resets to -1 with an
                // empty name, and tapping level 3 selects 3 and its name.
                if (isQualifiedName == rulerbeans.get(position).getTemplateRuleLevel()) {
                    isQualifiedName = -1;
                    templateRuleName = "";
                } else {
                    isQualifiedName = rulerbeans.get(position).getTemplateRuleLevel();
                    templateRuleName = rulerbeans.get(position).getTemplateRuleName();
                }
                notifyDataSetChanged();
            }
        }));


        if (position == -1) {
            holder.img.setBackgroundResource(R.mipmap.messages_btn_selected);
        } else {
            holder.img.setBackgroundResource(R.mipmap.btn_normal);
        }
        // The indicator was just reset to normal, so this check alone decides whether the row ends
        // up drawn as selected.
        if (isQualifiedName == rulerbeans.get(position).getTemplateRuleLevel()) {
            holder.img.setBackgroundResource(R.mipmap.messages_btn_selected);
            templateRuleName = rulerbeans.get(position).getTemplateRuleName();
        }
        holder.labelName.setText(rulerbeans.get(position).getTemplateRuleName());
        return convertView;
    }

    static class MyViewHolder {
        private ImageView img;
        private TextView labelName;

    }

    /**
     * Sets the selected level and redraws immediately.
     */
    public void setisQualified(int isQualified) {
        this.isQualifiedName = isQualified;
        notifyDataSetChanged();
    }

}
