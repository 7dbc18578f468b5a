package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.innovation.activity.LhpjCheckDetailActivity;
import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Published quantified gradings of an enterprise. A tap opens the grading detail without the
 * check count.
 */
public class QuantizationRateAdapter extends CheckPublicityAdapter {

    private final Class<?> mDetailActivity;

    public QuantizationRateAdapter(Context context, List<ESCFBean> list) {
        this(context, list, LhpjCheckDetailActivity.class);
    }

    /**
     * detailActivity is the screen a tap opens, with the same extras.
     */
    protected QuantizationRateAdapter(Context context, List<ESCFBean> list, Class<?> detailActivity) {
        super(context, list);
        mDetailActivity = detailActivity;
    }

    @Override
    protected void bindResult(ViewHolder holder, ESCFBean bean) {
        holder.tvResult.setText("检查结果：" + (TextUtils.isEmpty(bean.getIsQualifiedName()) ? "" : bean.getIsQualifiedName()));
        holder.tvStatus.setText("");
    }

    @Override
    protected Intent detailIntent(ESCFBean bean) {
        Intent intent = new Intent(mContext, mDetailActivity);
        intent.putExtra("checkId", bean.getId());
        intent.putExtra("showMenu", bean.getIsShowCheckRecord() == 1);
        intent.putExtra("disCount", true);
        return intent;
    }
}
