/*
 * Lists staff to be inspected, one row per person, with name, duty, a colored inspection result
 * and a sex icon. Every shown value is reset on each bind, so recycled rows never keep a previous
 * person's status text, color or icon. Taps pass the row's item to an optional listener, and long
 * presses are consumed and do nothing.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.StaffInspectionMo;

import java.util.List;

/***
 * 人员考核
 */

public class StaffInspectionStaffAdapter extends RecyclerView.Adapter<StaffInspectionStaffAdapter.ViewHolder> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<StaffInspectionMo> mList;

    /**
     * Optional; a tap with no listener set is ignored. The field is read at tap time, so it can be
     * set after rows are bound.
     */
    private OnItemClickListener<StaffInspectionMo> mListener;

    public void setListener(OnItemClickListener<StaffInspectionMo> listener) {
        mListener = listener;
    }

    public StaffInspectionStaffAdapter(Context context, List<StaffInspectionMo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_staff_inspection_staff, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final StaffInspectionMo inspectionMo = mList.get(position);
        holder.mTvUserName.setText(inspectionMo.examUserName);
        holder.mTvDuty.setText(inspectionMo.dutyName);
        // -1 and any unknown value show "未考核" in blue, while 0 shows "不合格" and 1 shows "合格", each
        // with its own color. For example, a status of 5 displays the same as -1.
        switch (inspectionMo.checkStatus) {
            case -1:
                holder.mTvStatus.setText("未考核");
                holder.mTvStatus.setTextColor(Color.parseColor("#36A8FF"));
                break;
            case 0:
                holder.mTvStatus.setText("不合格");
                holder.mTvStatus.setTextColor(Color.parseColor("#FF6436"));
                break;
            case 1:
                holder.mTvStatus.setText("合格");
                holder.mTvStatus.setTextColor(Color.parseColor("#323A45"));
                break;
            default:
                holder.mTvStatus.setText("未考核");
                holder.mTvStatus.setTextColor(Color.parseColor("#36A8FF"));
                break;

        }
        // Only 0 and 1 set an icon. Any other value clears the image.
        switch (inspectionMo.sex) {
            case 0:
                //男
                holder.mIvSex.setImageResource(R.mipmap.ic_sex_man);
                break;
            case 1:
                //女
                holder.mIvSex.setImageResource(R.mipmap.ic_sex_woman);
                break;
            default:
                holder.mIvSex.setImageDrawable(null);
                break;
        }
        // A new listener per bind captures the row's current item, so a recycled row reports the
        // person it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(inspectionMo);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so nothing else handles it and no plain
                // click follows.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    //避免重复调用findViewById，影响性能
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sex)
        ImageView mIvSex;
        @BindView(R.id.tv_userName)
        TextView mTvUserName;
        @BindView(R.id.tv_duty)
        TextView mTvDuty;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        /**
         * Binding fills the four annotated fields, so they are set before the first bind.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
