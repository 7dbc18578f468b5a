package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;

import com.example.innovation.activity.CheckDetailActivity;
import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Check results with the enterprise's feedback: enterprise, check time, recorder, handling result
 * and the feedback review state. A tap opens the check's detail.
 */
public class ESCFAdapter extends CheckPublicityAdapter {

    public ESCFAdapter(Context context, List<ESCFBean> list) {
        super(context, list);
    }

    @Override
    protected void bindResult(ViewHolder holder, ESCFBean bean) {
        showConclusion(holder.tvResult, bean.getConclusion());
        showFeedback(holder.tvStatus, bean);
    }

    @Override
    protected Intent detailIntent(ESCFBean bean) {
        Intent intent = new Intent(mContext, CheckDetailActivity.class);
        intent.putExtra("type", "0");
        intent.putExtra("id", bean.getId());
        intent.putExtra("yydId", bean.getOrganizationId());
        intent.putExtra("batch", bean.getBatch());
        intent.putExtra("showMenu", bean.getIsShowCheckRecord() == 1);
        return intent;
    }
}
