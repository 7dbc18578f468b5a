package com.example.innovation.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.adapter.QuestionBean;

import java.util.List;
import java.util.Map;

/**
 * Options of one question, labelled A, B, C... with a check mark. The choice is kept in the
 * caller's chosedMap: a single-choice question (antype other than 2) under its title, replacing
 * the earlier choice; a multiple-choice one (antype 2) under title + "," + option id for each
 * option ticked. Tapping a ticked option unticks it.
 */
public class QuestionsItemAdapter1 extends BaseAdapter {

    private final Context context;
    private final List<QuestionBean.ListBean> options;
    private final Map<String, QuestionBean.ListBean> chosedMap;
    private final int antype;
    private final String title;

    public QuestionsItemAdapter1(Context context, List<QuestionBean.ListBean> options, Map<String, QuestionBean.ListBean> chosedMap, int antype, String title) {
        this.context = context;
        this.options = options;
        this.chosedMap = chosedMap;
        this.antype = antype;
        this.title = title;
    }

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private String keyOf(QuestionBean.ListBean option) {
        return antype == 2 ? title + "," + option.getId() : title;
    }

    private boolean isChosen(QuestionBean.ListBean option) {
        QuestionBean.ListBean chosen = chosedMap.get(keyOf(option));
        return chosen != null && String.valueOf(chosen.getId()).equals(String.valueOf(option.getId()));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.daanitem, parent, false);
            holder = new ViewHolder();
            holder.textTitle = convertView.findViewById(R.id.text_title);
            holder.btnImg = convertView.findViewById(R.id.btn_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final QuestionBean.ListBean option = options.get(position);
        holder.textTitle.setText((char) ('A' + position) + "\t" + option.getOptiontext());
        holder.btnImg.setImageResource(isChosen(option) ? R.drawable.rb_checked : R.drawable.rb_uncheck);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChosen(option)) {
                    chosedMap.remove(keyOf(option));
                } else {
                    chosedMap.put(keyOf(option), option);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView textTitle;
        ImageView btnImg;
    }
}
