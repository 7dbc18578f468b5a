/*
 * Shows one questionnaire module per ListView row: a title plus a nested MyListView holding that
 * module's questions. getView recycles the row shell through MyHolder but builds a fresh
 * NewAdapter on every call. Each NewAdapter receives the module position together with the shared
 * selection maps and id list, so answers live in those caller-owned collections rather than in any
 * row. setTemplateType changes the value passed to the nested adapters and redraws every row.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.AnswerResultBean;
import com.example.innovation.bean.QuestionAfterBean;
import com.example.innovation.bean.QuestionSBeans;
import com.example.innovation.widgets.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Question_new_Adapter extends BaseAdapter {
    private final Context context;
    /**
     * One entry per row; getCount returns its size.
     */
    List<QuestionSBeans.ModuleVoListBean> questionBeans;
    List<QuestionAfterBean> QuestionAfterBeans;
    private List<QuestionSBeans.ModuleVoListBean.ListBean> listBeans1;
    private View v;
    List<Integer> i = new ArrayList<>();
    Map<Integer, Integer> radios = new HashMap<>();
    /**
     * Passed by reference into every NewAdapter built in getView, so all nested lists share one
     * set of selections with the caller.
     */
    Map<String, String> chosedSelcts;
    private final Map<String, AnswerResultBean> chosedMap;
    List<String> chosedIds;
    private int templateType;


    public Question_new_Adapter(Context context, List<QuestionSBeans.ModuleVoListBean> questionBeans, List<QuestionAfterBean> QuestionAfterBeans, Map<String, String> chosedSelcts, Map<String, AnswerResultBean> chosedMap, List<String> chosedIds, int templateType) {
        this.context = context;
        this.questionBeans = questionBeans;
        this.chosedSelcts = chosedSelcts;
        this.chosedIds = chosedIds;
        this.QuestionAfterBeans = QuestionAfterBeans;
        this.chosedMap = chosedMap;
        this.templateType = templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
        // A redraw is needed because the template type is read only when getView builds the nested
        // adapters.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questionBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_enterprise_questions_item1, null);
            holder = new MyHolder();

            holder.title_explain = (TextView) convertView.findViewById(R.id.title_explain);
            holder.lv = (MyListView) convertView.findViewById(R.id.chose_listView);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }


        // Overwritten on every getView call, so it holds only the question list of the row drawn
        // most recently.
        listBeans1 = questionBeans.get(position).getList();
        // A new nested adapter on each call, given this module's position along with the shared
        // selection collections.
        NewAdapter adapter1 = new NewAdapter(context, listBeans1, position, chosedSelcts, chosedMap, chosedIds, templateType);
        holder.lv.setAdapter(adapter1);
        // Concatenating with "" turns a null title into the text "null" instead of failing.
        holder.title_explain.setText("" + questionBeans.get(position).getTitle());

        return convertView;
    }


    static class MyHolder {
        private TextView title_explain;
        MyListView lv;
    }


}
