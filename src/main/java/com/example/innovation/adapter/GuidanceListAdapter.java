/*
 * Binds GuidanceBean entries to item_guidance_list rows in a RecyclerView, each showing guide
 * organization, approval time and approval user behind fixed labels. A click on a whole row hands
 * its bean to the OnItemClickListener set through setListener, if one is set. A null or empty list
 * shows no rows.
 */
package com.example.innovation.adapter;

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

public class GuidanceListAdapter extends RecyclerView.Adapter<GuidanceListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<GuidanceBean> mList;
    /**
     * May be set or replaced at any time, even after rows are bound, because the click handlers
     * read it only when a click happens.
     */
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public GuidanceListAdapter(Context context, List<GuidanceBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guidance_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final GuidanceBean guidanceBean = mList.get(position);
        // Each field falls back to its bare label when null, so a row never shows the text null;
        // for example, a null approval time gives just 指导日期：.
        if (guidanceBean.getGuideOrganization() != null) {
            holder.tvZdDw.setText("指导单位：" + guidanceBean.getGuideOrganization());
        } else {
            holder.tvZdDw.setText("指导单位：");
        }
        if (guidanceBean.getApprovalTime() != null) {
            holder.tvZdRq.setText("指导日期：" + guidanceBean.getApprovalTime());
        } else {
            holder.tvZdRq.setText("指导日期：");
        }
        if (guidanceBean.getApprovalUsername() != null) {
            holder.tvZdRy.setText("指导人员：" + guidanceBean.getApprovalUsername());
        } else {
            holder.tvZdRy.setText("指导人员：");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before any listener is set are ignored rather than throwing.
                if (mListener != null) mListener.onItemClick(guidanceBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before its data exists.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(GuidanceBean s);

        void onItemLongClick(GuidanceBean s);
    }

    /**
     * Static, so the holder keeps no reference to the adapter; ButterKnife.bind fills the
     * annotated fields in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_zd_dw)
        TextView tvZdDw;
        @BindView(R.id.tv_zd_rq)
        TextView tvZdRq;
        @BindView(R.id.tv_zd_ry)
        TextView tvZdRy;
        @BindView(R.id.ly_root)
        LinearLayout lyRoot;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
