package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.ReunionDinnerMsgMo;
import com.example.innovation.bean.UserOrganizationListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Guidance given on a new-year dinner registration: who gave it and when, the text, and its
 * pictures (feedbackImg, comma separated) in a grid; a picture opens the viewer over all of them.
 */
public class ReunionDinnerMsgAdapter extends RecyclerView.Adapter<ReunionDinnerMsgAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<ReunionDinnerMsgMo> mList;

    public ReunionDinnerMsgAdapter(Context context, ArrayList<ReunionDinnerMsgMo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reunion_dinner_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReunionDinnerMsgMo mo = mList.get(position);
        holder.tvName.setText(TextUtils.isEmpty(mo.userName) ? "" : mo.userName);
        holder.tvTime.setText(TextUtils.isEmpty(mo.createTime) ? "" : mo.createTime);
        holder.tvContent.setText(TextUtils.isEmpty(mo.content) ? "" : mo.content);
        if (TextUtils.isEmpty(mo.feedbackImg)) {
            holder.rvPic.setVisibility(View.GONE);
            return;
        }
        holder.rvPic.setVisibility(View.VISIBLE);
        List<UserOrganizationListBean> pics = new ArrayList<>();
        for (String pic : mo.feedbackImg.split(",")) {
            UserOrganizationListBean bean = new UserOrganizationListBean();
            bean.setSignatureImg(pic);
            pics.add(bean);
        }
        holder.rvPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        TwoPicAdapter picAdapter = new TwoPicAdapter(mContext, pics);
        picAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int clickPosition, UserOrganizationListBean bean) {
                Intent intent = new Intent(mContext, ShowPicDetailActivity.class);
                intent.putExtra("position", clickPosition);
                intent.putExtra("pics", mo.feedbackImg);
                mContext.startActivity(intent);
            }
        });
        holder.rvPic.setAdapter(picAdapter);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
        RecyclerView rvPic;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
            rvPic = view.findViewById(R.id.rv_pic);
            rvPic.setNestedScrollingEnabled(false);
        }
    }
}
