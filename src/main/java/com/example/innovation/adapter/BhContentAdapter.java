/*
 * Lists GuidanceBean rejection records in a RecyclerView. Each row, inflated from item_bh_content,
 * shows the record's approval remark, rejection time and handler name. The adapter reads the
 * caller's list directly, so the item count and contents follow whatever that list holds at bind
 * time.
 */
package com.example.innovation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.example.innovation.bean.GuidanceBean;

import java.util.List;

public class BhContentAdapter extends RecyclerView.Adapter<BhContentAdapter.ViewHolder> {
    private final Context context;
    private final List<GuidanceBean> additiveBeanList;

    public BhContentAdapter(Context context, List<GuidanceBean> additiveBeanList) {
        this.context = context;
        this.additiveBeanList = additiveBeanList;
    }

    @NonNull
    @Override
    public BhContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The null parent means the XML layout params are ignored, which is why width and height
        // are set on the next line.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_bh_content, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BhContentAdapter.ViewHolder holder, int position) {
        GuidanceBean bean = additiveBeanList.get(position);
        // Null fields are skipped rather than cleared, so in that case the view keeps the text it
        // already held.
        if (bean.getApprovalRemark() != null) {
            holder.tvBhContent.setText(bean.getApprovalRemark());
        }
        if (bean.getApprovalTimeStr() != null) {
            holder.tvBhSj.setText("驳回时间：" + bean.getApprovalTimeStr());
        }
        if (bean.getApprovalUsername() != null) {
            holder.tvClr.setText("处理人：" + bean.getApprovalUsername());
        }
    }

    @Override
    public int getItemCount() {
        return additiveBeanList.size();
    }

    /**
     * Static holder whose three fields ButterKnife fills in the constructor; the ids must exist in
     * item_bh_content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bh_content)
        TextView tvBhContent;
        @BindView(R.id.tv_bh_sj)
        TextView tvBhSj;
        @BindView(R.id.tv_clr)
        TextView tvClr;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
