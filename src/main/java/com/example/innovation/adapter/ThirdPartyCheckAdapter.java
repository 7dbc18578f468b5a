package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;

import com.example.innovation.activity.ZJPatrolDetailNewActivity;
import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Published third-party (patrol) checks of an enterprise. A tap opens the patrol check detail
 * without the check count.
 */
public class ThirdPartyCheckAdapter extends CheckPublicityAdapter {

    public ThirdPartyCheckAdapter(Context context, List<ESCFBean> list) {
        super(context, list);
    }

    @Override
    protected void bindResult(ViewHolder holder, ESCFBean bean) {
        // Conclusion codes of a patrol check: 1 normal, 2 rectify within a deadline, 3 and 5 handed
        // over, anything else other.
        switch (bean.getConclusion()) {
            case 1:
                holder.tvResult.setText("处理情况：正常");
                break;
            case 2:
                holder.tvResult.setText("处理情况：限期整改");
                break;
            case 3:
            case 5:
                holder.tvResult.setText("处理情况：移交处理");
                break;
            default:
                holder.tvResult.setText("处理情况：其他");
        }
        holder.tvStatus.setText("");
    }

    @Override
    protected Intent detailIntent(ESCFBean bean) {
        Intent intent = new Intent(mContext, ZJPatrolDetailNewActivity.class);
        intent.putExtra("checkId", bean.getId());
        intent.putExtra("orgId", bean.getOrganizationId());
        intent.putExtra("showMenu", bean.getIsShowCheckRecord() == 1);
        intent.putExtra("disCount", true);
        return intent;
    }
}
