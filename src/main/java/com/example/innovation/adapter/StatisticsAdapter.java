/*
 * Shows a list of StatisticsMo items in a RecyclerView, each row giving a value on a coloured
 * badge and a name. The adapter keeps the caller's list by reference, inflates item_statistics
 * rows, and picks the badge background from the row position. Row taps go through the optional
 * listener set with setOnItemClickListener, which receives the position the row was bound at.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.StatisticsMo;

import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Held by reference, not copied; a null list is reported by getItemCount as zero rows.
     */
    private final List<StatisticsMo> mMos;
    /**
     * Null until setOnItemClickListener is called; taps on a row do nothing while it is null.
     */
    private OnItemClicListener onItemClickListener;

    /**
     * 设置监听事件
     */
    public void setOnItemClickListener(OnItemClicListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for a tap on a row's root layout; p is the adapter position the row had when it was
     * bound.
     */
    public interface OnItemClicListener {
        void onItemClick(int p);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mRoot;
        private final TextView mGrade;
        private final TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.root_layout);
            mGrade = itemView.findViewById(R.id.tv_grade);
            mName = itemView.findViewById(R.id.tv_name);

        }
    }

    public StatisticsAdapter(Context context, List<StatisticsMo> mos) {
        this.mContext = context;
        this.mMos = mos;
    }

    @Override
    public StatisticsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_statistics, parent, false);
        return new StatisticsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StatisticsAdapter.ViewHolder holder, final int position) {
        StatisticsMo mo = mMos.get(position);

        // The badge colour follows the one-based rank: position 0 becomes case 1 (blue), position
        // 5 becomes case 6 (green); positions from 6 on match no case, so no background is set for
        // them here.
        switch (position + 1) {
            case 1:
                holder.mGrade.setBackgroundResource(R.drawable.blue_gradient_ramp);
                break;
            case 2:
                holder.mGrade.setBackgroundResource(R.drawable.orange_gradient_ramp);
                break;
            case 3:
                holder.mGrade.setBackgroundResource(R.drawable.pink_gradient_ramp);
                break;
            case 4:
                holder.mGrade.setBackgroundResource(R.drawable.purple_gradient_ramp);
                break;
            case 5:
                holder.mGrade.setBackgroundResource(R.drawable.light_blue_gradient_ramp);
                break;
            case 6:
                holder.mGrade.setBackgroundResource(R.drawable.green_gradient_ramp);
                break;
        }
        // String.valueOf turns the value into its text form before it is shown on the badge.
        holder.mGrade.setText(String.valueOf(mo.getNum()));
        holder.mName.setText(String.valueOf(mo.getName()));
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero both for a null list and for an empty one.
        return mMos != null && mMos.size() > 0 ? mMos.size() : 0;
    }
}
