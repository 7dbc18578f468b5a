package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;

import com.example.innovation.activity.SelfCheckDetailActivity;
import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Published self-checks of an enterprise: check time, recorder and result. A tap opens the
 * self-check detail.
 */
public class MySelfCheckAdapter extends CheckPublicityAdapter {

    public MySelfCheckAdapter(Context context, List<ESCFBean> list) {
        super(context, list);
    }

    @Override
    protected void bindResult(ViewHolder holder, ESCFBean bean) {
        showConclusion(holder.tvResult, bean.getConclusion());
        holder.tvStatus.setText("");
    }

    @Override
    protected Intent detailIntent(ESCFBean bean) {
        Intent intent = new Intent(mContext, SelfCheckDetailActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("id", bean.getId());
        intent.putExtra("yydId", bean.getOrganizationId());
        intent.putExtra("batch", bean.getBatch());
        intent.putExtra("showMenu", bean.getIsShowCheckRecord() == 1);
        return intent;
    }
}
