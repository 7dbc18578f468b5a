package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.example.innovation.activity.MyChecklistActivity;
import com.example.innovation.bean.ESCFBean;

import java.util.List;
import java.util.Map;

/**
 * My check records: enterprise, check time, recorder, check count, result, feedback state and where
 * the record is published. In edit mode a tap on the mark selects the record into chosedId (shared
 * with the screen); otherwise a tap opens the check detail and a long press asks the screen to
 * delete it.
 */
public class MyCheckListAdapter extends RecyclerView.Adapter<MyCheckListAdapter.ViewHolder> {

    protected final Context context;
    private final List<ESCFBean> list_data;
    /**
     * Every record id of the list; all are selected when chosedId reaches its size.
     */
    private final Map<String, String> data;
    private final Map<String, String> chosedId;
    private boolean isEditStatus;

    public MyCheckListAdapter(Context context, List<ESCFBean> list_data, Map<String, String> data, Map<String, String> chosedId) {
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
        CheckPublicityAdapter.showConclusion(holder.result, bean.getConclusion());
        holder.textConclusion.setText(bean.getIsQualifiedName());
        CheckPublicityAdapter.showFeedback(holder.statue, bean);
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
                        setChoseAllImageStatue(false);
                    } else {
                        chosedId.put(bean.getId(), bean.getId());
                        if (chosedId.size() == data.size()) {
                            setChoseAllImageStatue(true);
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
                deletItem(bean);
                return true;
            }
        });
    }

    /**
     * Tells the screen whether every record is selected now.
     */
    protected void setChoseAllImageStatue(boolean isSelected) {
        ((MyChecklistActivity) context).setChoseAllImageStatue(isSelected);
    }

    /**
     * Asks the screen to delete the record.
     */
    protected void deletItem(ESCFBean bean) {
        ((MyChecklistActivity) context).deletItem(bean);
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
