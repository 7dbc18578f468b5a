/*
 * Shows the list of supervised businesses in a RecyclerView, each row with the business logo,
 * name, report count and time. Every row has two buttons that open Jiancha_newPageActvity for that
 * business's organization id, one for an online check and one for an on-site check, both started
 * for a result with request code 10001. The adapter casts its context to
 * SuperviseReportListActivity to start them, so it must be created with that activity, which then
 * receives the result.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.activity.Jiancha_newPageActvity;
import com.example.innovation.activity.SuperviseReportListActivity;
import com.example.innovation.bean.SuperviseReportBean;

import java.util.List;

/**
 * 经营企业的巡查上报列表
 */
public class SuperviseReportAdapter extends RecyclerView.Adapter<SuperviseReportAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference; a null list shows as zero rows.
     */
    private final List<SuperviseReportBean> list;//巡查上报list

    public SuperviseReportAdapter(Context context, List<SuperviseReportBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SuperviseReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_supervise_report_list, parent, false);
        return new ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(SuperviseReportAdapter.ViewHolder holder, int position) {
        final SuperviseReportBean bean = list.get(position);

        // Options are built anew on each bind: the image is centre-cropped, def_pic shows while
        // loading and when loading fails, and the request gets high priority.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.def_pic)
                .error(R.mipmap.def_pic)
                .priority(Priority.HIGH);
        // The stored logo value is always appended to a fixed base address, e.g. "a.png" loads the
        // base followed by "a.png".
        Glide.with(context)
                .load("https://media.example/" + bean.getOperateImg())
                .apply(options)
                .into(holder.ivOrgLogo);

        holder.tvOrgName.setText(bean.getName());
        holder.tvReportCount.setText(bean.getCurrentCount());
        holder.tvReportTime.setText(bean.getCreateTime());

        // Online check: type "1" with the title 在线检查, youCheckMe true and jydId set to the row's
        // organization id; the cast to SuperviseReportListActivity throws ClassCastException on
        // tap if the adapter was built with any other context.
        holder.llZXCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SuperviseReportListActivity) context).startActivityForResult(
                        new Intent(context, Jiancha_newPageActvity.class)
                                .putExtra("type", "1")//在线检查
                                .putExtra("titleName", "在线检查")
                                .putExtra("youCheckMe", true)
                                .putExtra("jydId", bean.getOrganizationId())
                        , 10001);
            }
        });
        // The on-site check differs from the online one only in type "0" and the title 现场检查; both
        // use request code 10001, so that code alone does not tell which button started the page.
        holder.llXCCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SuperviseReportListActivity) context).startActivityForResult(
                        new Intent(context, Jiancha_newPageActvity.class)
                                .putExtra("type", "0")//现场检查
                                .putExtra("titleName", "现场检查")
                                .putExtra("youCheckMe", true)
                                .putExtra("jydId", bean.getOrganizationId())
                        , 10001);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_org_logo)
        ImageView ivOrgLogo;
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.tv_report_count)
        TextView tvReportCount;
        @BindView(R.id.tv_report_time)
        TextView tvReportTime;
        @BindView(R.id.ll_zx_check)
        LinearLayout llZXCheck;
        @BindView(R.id.ll_xc_check)
        LinearLayout llXCCheck;

        public ViewHolder(View item) {
            super(item);
            // Fills the six @BindView fields from the row view by their ids.
            ButterKnife.bind(this, item);
        }
    }
}
