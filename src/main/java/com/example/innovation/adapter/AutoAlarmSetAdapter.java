/*
 * Shows a list of alarm time ranges, each row having a start time, an end time and a remove
 * control. Taps go to an optional OnAddTimeListener. Start and end share onTimeClick and are told
 * apart by the clicked view's id, while remove calls onDeleteClick with the row position. The
 * adapter reads the caller's list but never changes it itself.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.AutoAlarmBean;

import java.util.List;

public class AutoAlarmSetAdapter extends RecyclerView.Adapter<AutoAlarmSetAdapter.ViewHolder> {
    private final Context context;
    private final List<AutoAlarmBean.TimeBean> timeBeans;
    private final LayoutInflater inflater;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnAddTimeListener listener;

    public AutoAlarmSetAdapter(Context context, List<AutoAlarmBean.TimeBean> timeBeans) {
        this.context = context;
        this.timeBeans = timeBeans;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnAddTimeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false keeps the layout's own params without adding
        // the view to the parent yet.
        View view = inflater.inflate(R.layout.item_auto_alarm_set, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final AutoAlarmBean.TimeBean timeBean = timeBeans.get(position);
        viewHolder.tvStart.setText(timeBean.startTime);
        viewHolder.tvEnd.setText(timeBean.endTime);
        // Each entry decides for itself whether its remove control shows. Both branches set
        // visibility, so a recycled row never keeps the old state.
        if (timeBean.hideRemove) {
            viewHolder.tvRemove.setVisibility(View.GONE);
        } else {
            viewHolder.tvRemove.setVisibility(View.VISIBLE);
        }
        viewHolder.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // v.getId() is R.id.tv_start here and R.id.tv_end in the next handler, so one
                    // callback serves both fields.
                    listener.onTimeClick(v.getId(), timeBean);
                }
            }

        });
        viewHolder.tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTimeClick(v.getId(), timeBean);
                }
            }

        });
        viewHolder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position as it was at bind time, together with the bean itself.
                    listener.onDeleteClick(position, timeBean);
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        // Equivalent to size(), except that a null list gives 0.
        return timeBeans != null && timeBeans.size() > 0 ? timeBeans.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tv_remove)
        TextView tvRemove;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewBinding class, which throws if
            // a view is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAddTimeListener {
        void onTimeClick(int id, AutoAlarmBean.TimeBean timeBean);

        void onDeleteClick(int position, AutoAlarmBean.TimeBean timeBean);
    }
}
