/*
 * Lists supervision warning records in a RecyclerView, with each row showing creation time, a
 * colour-coded review status, organisation, topic and explanation. ViewHolder gets its views
 * through Butter Knife. A tap opens RapidWarningDetailActivity for result with the record id under
 * "qkId", which requires the constructor's Context to be an Activity. A long press goes to the
 * optional IRecyclerOnItemClickListeners with the row's current layout position.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.RapidWarningDetailActivity;
import com.example.innovation.bean.SuperviseListBean;
import com.example.innovation.common.IRecyclerOnItemClickListeners;

import java.util.List;

public class RapidWarningListAdapter extends RecyclerView.Adapter<RapidWarningListAdapter.ViewHolder> {
    private IRecyclerOnItemClickListeners onItemClickListeners;
    private final Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private final List<SuperviseListBean> superviseListBeans;

    public void setOnItemClickListeners(IRecyclerOnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public RapidWarningListAdapter(Context context, List<SuperviseListBean> superviseListBeans) {
        this.context = context;
        this.superviseListBeans = superviseListBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null root discards the XML layout params, so full-width params are applied on the next
        // line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rapid_warning, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final SuperviseListBean superviseListBean = superviseListBeans.get(position);
        holder.time.setText(superviseListBean.getCreateTime());
        // Status codes 0 to 4 each set a label and a colour. Any other value sets neither, so a
        // recycled row keeps the status text and colour it had before.
        switch (superviseListBean.getStaus()) {
            case 0:
                holder.statue.setTextColor(Color.parseColor("#5f5f5f"));
                holder.statue.setText("未查看");
                break;
            case 1:
                holder.statue.setTextColor(Color.parseColor("#5f5f5f"));
                holder.statue.setText("已查看");
                break;
            case 2:
                holder.statue.setTextColor(Color.parseColor("#7097ff"));
                holder.statue.setText("待审核");
                break;
            case 3:
                holder.statue.setTextColor(Color.parseColor("#31bf35"));
                holder.statue.setText("通过");
                break;
            case 4:
                holder.statue.setTextColor(Color.parseColor("#df4646"));
                holder.statue.setText("未通过");
                break;
        }
        holder.companyName.setText(superviseListBean.getOrganizationName());
        holder.theme.setText(superviseListBean.getWarningTopic());
        holder.leaving.setText(superviseListBean.getWarningExplain());
        // Casting context to Activity throws ClassCastException for a non-Activity context; the
        // host sees request code 1 in onActivityResult.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).startActivityForResult(new Intent(context, RapidWarningDetailActivity.class).putExtra("qkId", superviseListBean.getId()), 1);
            }
        });
        // The long-press listener is attached only if a callback is set at bind time. A callback
        // set later reaches only rows bound afterwards, and a recycled row keeps a listener from
        // an earlier bind.
        if (onItemClickListeners != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // getLayoutPosition is read at press time, so it reflects where the row sits
                    // now rather than the bind-time position.
                    onItemClickListeners.OnItemLongClickListners(holder.getLayoutPosition(), v);
                    // Consuming the long press keeps the tap handler from also firing on release.
                    return true;
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return superviseListBeans == null ? 0 : superviseListBeans.size();
    }


    /**
     * Fields are package-visible so that the Butter Knife binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.statue)
        TextView statue;
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.theme)
        TextView theme;
        @BindView(R.id.leaving)
        TextView leaving;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
