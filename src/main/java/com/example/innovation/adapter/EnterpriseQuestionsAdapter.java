/*
 * Lists enterprise questions in a RecyclerView, one row per question. onCreateViewHolder inflates
 * the question row and wraps it in a holder bound to its title text and option list view.
 * onBindViewHolder shows the title of the question at that position. The question list and the map
 * of chosen answers are both kept as the caller passed them.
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
import com.example.innovation.bean.EnterpriseQuestions;
import com.example.innovation.widgets.MyListView;

import java.util.List;
import java.util.Map;

public class EnterpriseQuestionsAdapter extends RecyclerView.Adapter<EnterpriseQuestionsAdapter.ViewHolder> {
    private final Context context;
    private final List<EnterpriseQuestions> enterpriseQuestionsList;
    /**
     * Map from a string key to a list of strings, stored by reference so that this adapter and the
     * caller share one instance.
     */
    private final Map<String, List<String>> chosedMap;

    public EnterpriseQuestionsAdapter(Context context, List<EnterpriseQuestions> enterpriseQuestionsList, Map<String, List<String>> chosedMap) {
        this.context = context;
        this.enterpriseQuestionsList = enterpriseQuestionsList;
        this.chosedMap = chosedMap;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the width and height params are set by hand on the next
        // line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_enterprise_ouestions, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        EnterpriseQuestions enterpriseQuestions = enterpriseQuestionsList.get(position);
        // position is always below getItemCount, so the list is non-null whenever this runs.
        holder.titleExplain.setText(enterpriseQuestions.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero rows.
        return enterpriseQuestionsList != null ? enterpriseQuestionsList.size() : 0;
    }

    /**
     * Static holder: its fields are filled by ButterKnife.bind in the constructor through the
     * matching binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_explain)
        TextView titleExplain;
        @BindView(R.id.chose_listView)
        MyListView choseListView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
