package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.EnterpriseQuestions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Questionnaire flattened to rows: a group header (myType 1, showing the group title) followed by
 * its questions. A question lists its options labelled A, B, C...; tapping one records the label
 * in chosedMap under the question id, with the question itself as the value. Type 2 questions take
 * several labels, the others one (tapping the chosen one again clears it). Answers restored into
 * chosedMap by the caller show as chosen.
 */
public class EnterpriseQuestionsItemAdaper extends RecyclerView.Adapter<EnterpriseQuestionsItemAdaper.ViewHolder> {

    private static final String TYPE_MULTISELECT = "2";

    private final Context context;
    private final List<EnterpriseQuestions.Radio> radioList;
    private final Map<String, EnterpriseQuestions.Radio> chosedMap;
    /**
     * 0 for the enterprise questionnaire, 1 for the staff assessment.
     */
    private final int type;

    public EnterpriseQuestionsItemAdaper(Context context, List<EnterpriseQuestions.Radio> radioList, Map<String, EnterpriseQuestions.Radio> chosedMap, int type) {
        this.context = context;
        this.radioList = radioList;
        this.chosedMap = chosedMap;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_enterprise_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EnterpriseQuestions.Radio radio = radioList.get(position);
        holder.llOptions.removeAllViews();
        if (radio.getMyType() == 1) {
            holder.tvTitle.setText(radio.getParentTitle());
            return;
        }
        holder.tvTitle.setText(radio.getOrder() + ".\t" + radio.getTitle());
        List<String> options = radio.getOptions();
        if (options == null) {
            return;
        }
        EnterpriseQuestions.Radio chosed = chosedMap.get(radio.getId());
        List<String> chosedAnswer = chosed != null && chosed.getChosedAnswer() != null ? chosed.getChosedAnswer() : new ArrayList<String>();
        for (int i = 0; i < options.size(); i++) {
            final String label = String.valueOf((char) ('A' + i));
            CheckBox option = new CheckBox(context);
            option.setText(label + ".\t" + options.get(i));
            option.setChecked(chosedAnswer.contains(label));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(radio, label);
                }
            });
            holder.llOptions.addView(option);
        }
    }

    private void choose(EnterpriseQuestions.Radio radio, String label) {
        EnterpriseQuestions.Radio chosed = chosedMap.get(radio.getId());
        List<String> answer = new ArrayList<>();
        if (chosed != null && chosed.getChosedAnswer() != null) {
            answer.addAll(chosed.getChosedAnswer());
        }
        if (answer.contains(label)) {
            answer.remove(label);
        } else {
            if (!TYPE_MULTISELECT.equals(radio.getType())) {
                answer.clear();
            }
            answer.add(label);
        }
        if (answer.isEmpty()) {
            chosedMap.remove(radio.getId());
        } else {
            radio.setChosedAnswer(answer);
            chosedMap.put(radio.getId(), radio);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return radioList == null ? 0 : radioList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llOptions;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            llOptions = view.findViewById(R.id.ll_options);
        }
    }
}
