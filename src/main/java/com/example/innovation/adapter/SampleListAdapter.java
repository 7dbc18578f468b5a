package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.SampleDetailActivity;
import com.example.innovation.bean.SampleBean;

import java.util.List;

/**
 * Retained food samples: the dish, whether it has been disposed of (eliminate 0 not yet, 1 done),
 * meal, sampler and time. In edit mode a sample not yet disposed of can be ticked; ticked ids go to
 * chosedId, shared with the screen, which disposes of them together. Otherwise a tap opens the
 * sample.
 */
public class SampleListAdapter extends RecyclerView.Adapter<SampleListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SampleBean> mList;
    private final List<String> mChosedId;
    private boolean mEditStatus;

    public SampleListAdapter(Context context, List<SampleBean> list, List<String> chosedId) {
        mContext = context;
        mList = list;
        mChosedId = chosedId;
    }

    /**
     * Takes effect on the next bind; the screen refreshes the list after calling it.
     */
    public void setEditStaue(boolean editStatus) {
        mEditStatus = editStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sample_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SampleBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getMealname()));
        if (bean.getEliminate() == 1) {
            holder.tvStatus.setText("已销样");
            holder.tvStatus.setTextColor(Color.parseColor("#bed73e"));
        } else {
            holder.tvStatus.setText("未销样");
            holder.tvStatus.setTextColor(Color.RED);
        }
        holder.tvMeal.setText("餐次：" + empty(bean.getMealTimeName()));
        holder.tvUser.setText("留样人：" + empty(bean.getSampleUserName()));
        holder.tvTime.setText("留样时间：" + empty(bean.getSampleTime()));

        final boolean selectable = mEditStatus && bean.getEliminate() == 0;
        holder.cbChoose.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.cbChoose.setChecked(mChosedId.contains(bean.getId()));
        holder.cbChoose.setClickable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable) {
                    if (mChosedId.contains(bean.getId())) {
                        mChosedId.remove(bean.getId());
                    } else {
                        mChosedId.add(bean.getId());
                    }
                    notifyDataSetChanged();
                } else if (!mEditStatus) {
                    Intent intent = new Intent(mContext, SampleDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private static String empty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbChoose;
        TextView tvName;
        TextView tvStatus;
        TextView tvMeal;
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            cbChoose = view.findViewById(R.id.cb_choose);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvMeal = view.findViewById(R.id.tv_meal);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
