/*
 * Shows disinfection account records in a RecyclerView, one row per bean with its date, person and
 * meal-time name. Tapping a row opens DinnerDisinfectionAccountDetailActivity. Only the record's
 * id is sent, in the intent extra "id".
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.DinnerDisinfectionAccountDetailActivity;
import com.example.innovation.bean.DinnerDisinfectionAccountListBean;

import java.util.List;

public class DinnerDisinfectionAccountAdapter extends RecyclerView.Adapter<DinnerDisinfectionAccountAdapter.ViewHolder> {
    private final Context context;

    private final List<DinnerDisinfectionAccountListBean> list;

    public DinnerDisinfectionAccountAdapter(Context context, List<DinnerDisinfectionAccountListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's params, so the next statement sets
        // full width and wrapped height by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dinner_disinfection_account,
                null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DinnerDisinfectionAccountListBean bean = list.get(position);
        // Each text is a fixed label prefix followed by the bean's value; a null value shows as
        // the text "null" through string concatenation.
        holder.time.setText("消毒日期：" + bean.getDateTime());
        holder.person.setText("消毒人员：" + bean.getDftionUser());
        holder.tvMealTimes.setText("餐次：" + bean.getTypeName());
        // The final bean captured at bind time supplies the id, so the detail screen opens for the
        // record shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,
                        DinnerDisinfectionAccountDetailActivity.class).putExtra("id",
                        bean.getId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView time;
        @BindView(R.id.tv_person)
        TextView person;
        @BindView(R.id.tv_meal_times)
        TextView tvMealTimes;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
