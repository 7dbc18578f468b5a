/*
 * Lists staff inspection entries in a RecyclerView, showing name, duty, a colour-coded assessment
 * status and a sex icon in each row. Views come from a ViewHolder bound with Butter Knife. Rows
 * are inflated against the parent so the layout's own params apply. A tap hands the row's
 * StaffInspectionMo object to the optional OnItemClickListener.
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

public class RyXzAdapter extends RecyclerView.Adapter<RyXzAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater mInflater;
    private final List<StaffInspectionMo> mList;

    public RyXzAdapter(Context context, List<StaffInspectionMo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    private OnItemClickListener<StaffInspectionMo> mListener;

    public void setListener(OnItemClickListener<StaffInspectionMo> listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the XML layout params without adding the
        // view to the parent.
        View view = mInflater.inflate(R.layout.item_staff_inspection_staff, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StaffInspectionMo inspectionMo = mList.get(position);
        holder.mTvUserName.setText(inspectionMo.name);
        holder.mTvDuty.setText(inspectionMo.dutyName);
        // 0 shows fail in orange and 1 shows pass in dark grey; -1 and any other code both show
        // the not-assessed label in blue.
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
                holder.mIvSex.setImageResource(R.mipmap.ic_sex_man);
                break;
            case 1:
                holder.mIvSex.setImageResource(R.mipmap.ic_sex_woman);
                break;
            default:
                holder.mIvSex.setImageDrawable(null);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Passes the bound item object rather than a position, so the callback gets
                    // the entry even if positions shift later.
                    mListener.onItemClick(inspectionMo);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Consumes every long press without doing anything, so releasing it never triggers
                // the tap callback.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return (mList == null || mList.size() <= 0) ? 0 : mList.size();
    }

    /**
     * Fields are package-visible so that the Butter Knife binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sex)
        ImageView mIvSex;
        @BindView(R.id.tv_userName)
        TextView mTvUserName;
        @BindView(R.id.tv_duty)
        TextView mTvDuty;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
