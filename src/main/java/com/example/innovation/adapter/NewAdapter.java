/*
 * Lists the questions of a module, one row per question, and each row holds its own nested
 * ListView of answer options. getView fills the row's title and tip and packs the question's id,
 * score, type and sort into a Model. It hands that Model to a New_daAdapter for the nested list.
 * It also passes the same selection maps, id list and template type that this adapter received, so
 * every row's option adapter works on those shared collections rather than on copies.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.AnswerResultBean;
import com.example.innovation.bean.Model;
import com.example.innovation.bean.QuestionSBeans;

import java.util.List;
import java.util.Map;

public class NewAdapter extends BaseAdapter {
    private final Context context;
    private final List<QuestionSBeans.ModuleVoListBean.ListBean> list;
    private final Map<String, AnswerResultBean> chosedMap;
    private final Map<String, String> chosedSelcts;
    private final List<String> chosedIds;
    private final int templateType;
    private View v;
    private int anytype;

    public NewAdapter(Context context, List<QuestionSBeans.ModuleVoListBean.ListBean> list, int anytype, Map<String, String> chosedSelcts, Map<String, AnswerResultBean> chosedMap, List<String> chosedIds, int templateType) {
        this.context = context;
        this.list = list;
        this.chosedSelcts = chosedSelcts;
        this.chosedMap = chosedMap;
        this.chosedIds = chosedIds;
        this.templateType = templateType;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        MyHolder holder;
        // Rows are recycled through the MyHolder tag. A recycled row still gets a fresh option
        // adapter below, so its old nested list is replaced.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_questions1, null);
            holder = new MyHolder();

            holder.tip = (TextView) view.findViewById(R.id.tip);
            holder.listView = (ListView) view.findViewById(R.id.chose_listView);
            holder.tv_tm = (TextView) view.findViewById(R.id.tv_tm);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyHolder) view.getTag();
        }
        String id = list.get(position).getId();
        int sort = list.get(position).getSort();
        int type = list.get(position).getType();

        // Type 2 questions hide the tip and every other type shows it, which also resets whatever
        // visibility a recycled row carried.
        if (type == 2) {
            holder.tip.setVisibility(View.GONE);
        } else {
            holder.tip.setVisibility(View.VISIBLE);
        }
        int score = list.get(position).getScore();
        Model model = new Model();
        model.setId(id);
        model.setScore(score);
        model.setType(type);
        model.setSort(sort);

        holder.listView.setAdapter(new New_daAdapter(context, list.get(position).getList(),list.get(position).getAntype(), chosedSelcts, model, chosedMap, chosedIds, templateType));
        // The title is the sort number, a dot and the question text, so sort 3 with title Safety
        // gives 3.Safety.
        holder.tv_tm.setText(list.get(position).getSort() + "." + list.get(position).getTitle());
        return view;
    }

    static class MyHolder {
        TextView tv_tm, tip;
        ListView listView;
    }
}
