package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.PhotoRecordDetailActivity;
import com.example.innovation.activity.VideoRecordDetailActivity;
import com.example.innovation.bean.SiteRecordMo;

import java.util.List;

/**
 * Law-enforcement records on site: the record number and kind, the enterprise, the officers and
 * when it was made. A tap opens a photo record (type "1") or a video record (type "2").
 */
public class SiteRecordAdapter extends RecyclerView.Adapter<SiteRecordAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SiteRecordMo> mList;

    public SiteRecordAdapter(Context context, List<SiteRecordMo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_site_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SiteRecordMo bean = mList.get(position);
        holder.tvCode.setText(empty(bean.recordCode));
        holder.tvType.setText(empty(bean.typeName));
        holder.tvName.setText("企业名称：" + empty(bean.organizationName));
        holder.tvUser.setText("执法人员：" + empty(bean.lawUserName));
        holder.tvTime.setText("记录时间：" + empty(bean.createTime));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if ("1".equals(bean.type)) {
                    intent = new Intent(mContext, PhotoRecordDetailActivity.class);
                } else if ("2".equals(bean.type)) {
                    intent = new Intent(mContext, VideoRecordDetailActivity.class);
                } else {
                    return;
                }
                intent.putExtra("id", String.valueOf(bean.id));
                mContext.startActivity(intent);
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
        TextView tvCode;
        TextView tvType;
        TextView tvName;
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvCode = view.findViewById(R.id.tv_code);
            tvType = view.findViewById(R.id.tv_type);
            tvName = view.findViewById(R.id.tv_name);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
