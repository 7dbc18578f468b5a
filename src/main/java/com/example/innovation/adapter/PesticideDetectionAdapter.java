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
import com.example.innovation.activity.PesticideDetectionDetailActivity;
import com.example.innovation.bean.PesticideDetectionBean;

import java.util.List;

/**
 * Pesticide residue tests: the vegetable, the result (detectionResult 0 negative, 1 positive), who
 * tested it and when. A tap opens the test.
 */
public class PesticideDetectionAdapter extends RecyclerView.Adapter<PesticideDetectionAdapter.ViewHolder> {

    private final Context mContext;
    private final List<PesticideDetectionBean> mList;

    public PesticideDetectionAdapter(Context context, List<PesticideDetectionBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pesticide_detection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PesticideDetectionBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getVegetablesName()));
        holder.tvResult.setText(bean.getDetectionResult() == 0 ? "阴性" : bean.getDetectionResult() == 1 ? "阳性" : "");
        holder.tvUser.setText("检测人：" + empty(bean.getHumanName()));
        holder.tvTime.setText("检测时间：" + empty(bean.getDetectionTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PesticideDetectionDetailActivity.class);
                intent.putExtra("id", bean.getId());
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
        TextView tvName;
        TextView tvResult;
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvResult = view.findViewById(R.id.tv_result);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
