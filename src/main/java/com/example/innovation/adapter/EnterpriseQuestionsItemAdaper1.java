/*
 * Lists questions in a RecyclerView, one row per question. Each row shows its module title, the
 * question text prefixed by its sort number, and a nested option list. The option list's adapter
 * is built from the question's options, the answer type, the built title and the chosen map. Every
 * nested adapter receives the same chosen-map instance that the caller passed to this adapter.
 * Each row also shows or hides a tip label depending on the question's type.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.QuestionsItemAdapter1;
import com.example.innovation.widgets.MyListView;

import java.util.List;
import java.util.Map;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder must cast the holder to ViewHolder. The cast holds
 * because onCreateViewHolder only ever creates that type.
 */
public class EnterpriseQuestionsItemAdaper1 extends RecyclerView.Adapter {
    private final Context context;
    private final List<QuestionBean> radioList;
    private final Map<String, QuestionBean.ListBean> chosedMap;
    private final int type;
    public EnterpriseQuestionsItemAdaper1(Context context, List<QuestionBean> radioList, Map<String, QuestionBean.ListBean> chosedMap, int type) {
        this.context = context;
        this.radioList = radioList;
        this.chosedMap = chosedMap;
        this.type = type;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating without a parent drops the root's layout params, so these params, full
            // width and wrapped height, are applied by hand.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(context).inflate(R.layout.item_enterprise_questions_item, null);
            view.setLayoutParams(params);
            return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        QuestionBean radio = radioList.get(position);
        ViewHolder holder1 =(ViewHolder)holder;
        holder1.titleExplain.setText(radio.getModuleTitle());
        int antype = radioList.get(position).getAntype();
        // Example: sort 3 and title "Hygiene" give "3.\tHygiene", with a tab after the dot; the
        // same string is passed to the option adapter.
        String title = radioList.get(position).getSort()+".\t"+radioList.get(position).getTitle();
        holder1.textView.setText(title);
        // A new option adapter is created on every bind, so a recycled row always lists the
        // current question's options.
        holder1.choseListView.setAdapter(new QuestionsItemAdapter1(context, radioList.get(position).getList(), chosedMap,antype,title));

        // A question type of 0 hides the tip; any other value shows it. Both branches set
        // visibility, so a recycled row never carries over the previous row's state.
        if (radio.getType()==0){
            holder1.tip.setVisibility(View.GONE);
        } else {
            holder1.tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
            // Every position reports view type 0, which matches the single holder type that
            // onCreateViewHolder creates.
            return 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.title_explain)
        TextView titleExplain;
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_explain)
        TextView titleExplain;
        @BindView(R.id.tip)
        TextView tip;
        @BindView(R.id.chose_listView)
        MyListView choseListView;
        @BindView(R.id.tv_tm)
        TextView textView;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // radioList must be non-null, because its size is read without a check.
        return  radioList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
