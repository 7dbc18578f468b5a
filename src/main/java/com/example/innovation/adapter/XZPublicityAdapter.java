package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;

import com.example.innovation.activity.GongshiDetailActivity;
import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Published administrative (site) checks of an enterprise. A tap opens the publicity detail
 * without the check count.
 */
public class XZPublicityAdapter extends CheckPublicityAdapter {

    public XZPublicityAdapter(Context context, List<ESCFBean> list) {
        super(context, list);
    }

    @Override
    protected void bindResult(ViewHolder holder, ESCFBean bean) {
        showConclusion(holder.tvResult, bean.getConclusion());
        holder.tvStatus.setText("");
    }

    @Override
    protected Intent detailIntent(ESCFBean bean) {
        Intent intent = new Intent(mContext, GongshiDetailActivity.class);
        intent.putExtra("id", bean.getId());
        intent.putExtra("yydId", bean.getOrganizationId());
        intent.putExtra("batch", bean.getBatch());
        intent.putExtra("disCount", true);
        return intent;
    }
}
