/*
 * Shows examination records in a RecyclerView, one item per ExaminationRecordBean, and opens
 * TestResultActivity for a tapped record. The mType string set at construction selects three
 * things: the item labels, which user name is shown as submitter, and the type extra sent on
 * click. onCreateViewHolder inflates the item and the ViewHolder binds its views. onBindViewHolder
 * then fills them from the list entry at that position.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.TestResultActivity;
import com.example.innovation.bean.ExaminationRecordBean;

import java.util.List;

public class ExaminationRecordAdapter extends RecyclerView.Adapter<ExaminationRecordAdapter.ViewHolder> {
    private final List<ExaminationRecordBean> list;
    private final Context context;
    /**
     * Only "1" and "2" are compared against. Any other value, null included, takes the non-"1"
     * label path and sends type "1" on click.
     */
    private final String mType;

    public ExaminationRecordAdapter(Context context, List<ExaminationRecordBean> list, String mType) {
        this.context = context;
        this.list = list;
        this.mType = mType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The item is inflated without a parent, so the layout's own root parameters are not
        // applied. The next lines set full width and content height in their place.
        View view = LayoutInflater.from(context).inflate(R.layout.item_examination_record_listview, null);
        LinearLayout.LayoutParams layoutParamsmy = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParamsmy);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        ExaminationRecordBean bean = list.get(i);
        viewHolder.tvUnitName.setText(bean.getOrgName());
        if ("1".equals(mType)) {
            // Type "1" labels this line as a task name and any other type as a template name; both
            // read the same getTaskName value.
            viewHolder.tvTaskName.setText("任务名称：" + bean.getTaskName());
        } else {
            viewHolder.tvTaskName.setText("模板名称：" + bean.getTaskName());
        }
        viewHolder.tvExaminePerson.setText("考核人员：" + bean.getCheckUserName());
        viewHolder.tvExamineScore.setText("考核得分：" + bean.getScore());
        if ("1".equals(mType)) {
            // For type "1" the submitter line repeats the checking user's name; other types show
            // getCommitUserName.
            viewHolder.tvSubmitPerson.setText("提交人员：" + bean.getCheckUserName());
        } else {
            viewHolder.tvSubmitPerson.setText("提交人员：" + bean.getCommitUserName());
        }
        viewHolder.tvExamineDate.setText("考核日期：" + bean.getCheckTime());

        // Status "0" shows the fail icon and every other string shows the pass icon.
        switch (bean.getCheckStatus()) {
            case "0":
                viewHolder.ivState.setImageResource(R.mipmap.staff_inspection_unpass);
                break;
            default:
                viewHolder.ivState.setImageResource(R.mipmap.staff_inspection_pass);
                break;
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the record's resultId with a type of "2" only when mType is "2"; every
                // other mType sends "1".
                if ("2".equals(mType)) {
                    Intent intent = new Intent(context, TestResultActivity.class);
                    intent.putExtra("resultId", bean.getResultId());
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, TestResultActivity.class);
                    intent.putExtra("resultId", bean.getResultId());
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unit_name)
        TextView tvUnitName;
        @BindView(R.id.iv_state)
        ImageView ivState;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_examine_person)
        TextView tvExaminePerson;
        @BindView(R.id.tv_submit_person)
        TextView tvSubmitPerson;
        @BindView(R.id.tv_examine_score)
        TextView tvExamineScore;
        @BindView(R.id.tv_examine_date)
        TextView tvExamineDate;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from views under the item view; this must happen before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
