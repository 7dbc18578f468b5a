package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.CheckDetailActivity;
import com.example.innovation.activity.CompanyChecklistActivity;
import com.example.innovation.bean.ESCFBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Enterprise spot-check records: enterprise, check time, recorder, check count, result, feedback
 * state and where the record is published. In edit mode a tap on the mark selects the record into
 * chosedId (shared with the screen); otherwise a tap opens the check detail and a long press asks
 * the screen to delete it.
 */
public class CompanyCheckListAdapter extends RecyclerView.Adapter<CompanyCheckListAdapter.ViewHolder> {

    private final Context context;
    private final List<ESCFBean> list_data;
    /**
     * Every record id of the list; all are selected when chosedId reaches its size.
     */
    private final Map<String, String> data;
    private final Map<String, String> chosedId;
    private boolean isEditStatus;

    public CompanyCheckListAdapter(Context context, List<ESCFBean> list_data, Map<String, String> data, HashMap<String, String> chosedId) {
        this.context = context;
        this.list_data = list_data;
        this.data = data;
        this.chosedId = chosedId;
    }

    /**
     * Takes effect on the next bind; the screen refreshes the list after calling it.
     */
    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.check_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ESCFBean bean = list_data.get(position);
        holder.companyName.setText(TextUtils.isEmpty(bean.getOrganizationName()) ? "" : bean.getOrganizationName());
        holder.time.setText("检查时间：" + bean.getDateTime());
        holder.nema.setText("记录人员 : " + (TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName()));
        holder.batch.setText("已检次数 : " + bean.getCheckCount());
        int conclusion = bean.getConclusion();
        switch (conclusion) {
            case 1:
                holder.result.setText("结果处理：合格");
                break;
            case 2:
                holder.result.setText("结果处理：限期整改");
                break;
            case 3:
                holder.result.setText("结果处理：停业整顿");
                break;
            default:
                holder.result.setText("结果处理：");
        }
        holder.textConclusion.setText(bean.getIsQualifiedName());
        switch (bean.getIsPass()) {
            case -1:
                holder.statue.setText(conclusion == 1 ? "" : "未反馈");
                holder.statue.setTextColor(Color.parseColor("#bcbecf"));
                break;
            case 0:
                holder.statue.setText("待审核");
                holder.statue.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                holder.statue.setText("通过");
                holder.statue.setTextColor(Color.parseColor("#518CFF"));
                break;
            case 2:
                holder.statue.setText("未通过");
                holder.statue.setTextColor(Color.RED);
                break;
            default:
                holder.statue.setText("");
        }
        // A closed record shows no feedback state and no result.
        if (bean.isClosedFlag == 0) {
            holder.statue.setVisibility(View.VISIBLE);
            holder.textConclusion.setVisibility(View.VISIBLE);
        } else {
            holder.statue.setVisibility(View.GONE);
            holder.textConclusion.setVisibility(View.INVISIBLE);
            holder.result.setText("结果处理：");
        }

        // toOpen lists where the record is published: "1" the public side, "2" the enterprise side.
        String toOpen = bean.getToOpen();
        boolean toPublic = !TextUtils.isEmpty(toOpen) && toOpen.contains("1");
        boolean toEnterprise = !TextUtils.isEmpty(toOpen) && toOpen.contains("2");
        holder.llPublicity.setVisibility(toPublic || toEnterprise ? View.VISIBLE : View.GONE);
        holder.tvYonghu.setVisibility(toPublic ? View.VISIBLE : View.GONE);
        holder.tvQiye.setVisibility(toEnterprise ? View.VISIBLE : View.GONE);
        holder.tvCf.setVisibility(View.GONE);
        holder.imgFa.setVisibility(View.GONE);

        if (isEditStatus) {
            holder.img.setVisibility(View.VISIBLE);
            holder.img.setImageResource(chosedId.containsKey(bean.getId()) ? R.mipmap.messages_btn_selected : R.mipmap.btn_normal);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chosedId.containsKey(bean.getId())) {
                        chosedId.remove(bean.getId());
                        ((CompanyChecklistActivity) context).setChoseAllImageStatue(false);
                    } else {
                        chosedId.put(bean.getId(), bean.getId());
                        if (chosedId.size() == data.size()) {
                            ((CompanyChecklistActivity) context).setChoseAllImageStatue(true);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            holder.itemView.setOnClickListener(null);
        } else {
            holder.img.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CheckDetailActivity.class)
                            .putExtra("type", "0")
                            .putExtra("id", bean.getId())
                            .putExtra("batch", bean.getBatch())
                            .putExtra("yydId", bean.getOrganizationId())
                            .putExtra("showMenu", bean.getIsShowCheckRecord() == 1)
                            .putExtra("print", true));
                }
            });
        }
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((CompanyChecklistActivity) context).deletItem(bean);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_data == null ? 0 : list_data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView time;
        TextView textConclusion;
        TextView nema;
        TextView result;
        TextView statue;
        TextView batch;
        TextView companyName;
        LinearLayout llPublicity;
        TextView tvQiye;
        TextView tvYonghu;
        TextView tvCf;
        ImageView imgFa;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            time = view.findViewById(R.id.time);
            textConclusion = view.findViewById(R.id.text_conclusion);
            nema = view.findViewById(R.id.nema);
            result = view.findViewById(R.id.result);
            statue = view.findViewById(R.id.statue);
            batch = view.findViewById(R.id.batch);
            companyName = view.findViewById(R.id.company_name);
            llPublicity = view.findViewById(R.id.ll_publicity);
            tvQiye = view.findViewById(R.id.tv_qiye);
            tvYonghu = view.findViewById(R.id.tv_yonghu);
            tvCf = view.findViewById(R.id.tv_cf);
            imgFa = view.findViewById(R.id.img_fa);
        }
    }
}
