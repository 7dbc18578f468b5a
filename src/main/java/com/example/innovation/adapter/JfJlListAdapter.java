/*
 * Shows each inspection record as a card with its date, inspector, score and a short preview of
 * the items that scored and the items that deducted points. Each record's items are split by the
 * sign of their option value into those two groups, and each group is rendered as at most two
 * numbered lines. Row clicks and long presses go to an optional listener. The "load more" text
 * opens PdNrActivity for that record's id.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.example.innovation.activity.PdNrActivity;
import com.example.innovation.bean.JfGlBean;

import java.util.ArrayList;
import java.util.List;

public class JfJlListAdapter extends RecyclerView.Adapter<JfJlListAdapter.ViewHolder> {
    private final List<JfGlBean> mList;
    private final Context mContext;

    /**
     * The listener may be set or replaced at any time, including after rows are bound, because the
     * click handlers read the field only when a click happens.
     */
    public void setListener(JfJlListAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Stays null until setListener is called; clicks and long presses are then ignored.
     */
    private JfJlListAdapter.OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemLongClick(JfGlBean glBean);
        void onItemClick(JfGlBean glBean);
    }


    /**
     * The list reference is kept as given rather than copied, so changes the caller makes appear
     * after the adapter is notified.
     */
    public JfJlListAdapter(Context context, List<JfGlBean> list) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false applies the parent's layout params without
        // adding the view; RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jf_jl, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JfGlBean bean = mList.get(position);
        // A null field still resets the label to its bare prefix, so a recycled row never shows
        // the previous record's value.
        if (bean.getCreateTime() != null) {
            holder.tvTime.setText("检查日期：" + bean.getCreateTime());
        } else {
            holder.tvTime.setText("检查日期：");
        }
        if (bean.getUserName() != null) {
            holder.tvJcRy.setText("检查人员：" + bean.getUserName());
        } else {
            holder.tvJcRy.setText("检查人员：");
        }
        if (bean.getScore() != null) {
            holder.tvBcDf.setText("本次得分：" + bean.getScore());
        } else {
            holder.tvBcDf.setText("本次得分：");
        }
        // Both lists and strings are rebuilt on every bind, so they start empty for each row.
        List<String> dfList = new ArrayList<>();
        List<String> kfList = new ArrayList<>();
        String df = "";
        String kf = "";
        if (bean.getItemList() != null) {
            for (int i = 0; i < bean.getItemList().size(); i++) {
                JfGlBean.ItemList mitem = bean.getItemList().get(i);
                // A zero option value counts as a scoring item; only negative values go to the
                // deduction list.
                if (mitem.getOptionval() >= 0) {
                    dfList.add(mitem.getOptiontext());
                } else {
                    kfList.add(mitem.getOptiontext());
                }
            }
            // Only the first two entries are numbered, and the ellipsis is added once when a third
            // exists: items a, b, c, d give "1.a\n2.b\n......", while exactly two items give no
            // ellipsis.
            for (int i = 0; i < dfList.size(); i++) {
                if (i < 2) {
                    df = df + (i + 1) + "." + dfList.get(i) + '\n';
                }
                if (i == 2) {
                    df = df + "......";
                }
            }
            for (int i = 0; i < kfList.size(); i++) {
                if (i < 2) {
                    kf = kf + (i + 1) + "." + kfList.get(i) + '\n';
                }
                if (i == 2) {
                    kf = kf + "......";
                }
            }
        }
        // When the item list is null, both strings stay empty and both sections below are hidden.
        holder.tvDfValue.setText(df);
        holder.tvKfValue.setText(kf);
        // An empty group hides its block and changes its heading to end with "无" (none), so the
        // heading still says something while the value area is gone.
        if (dfList.size() > 0) {
            holder.lyDfSx.setVisibility(View.VISIBLE);
            holder.tvDfSx.setText("得分事项：");
        } else {
            holder.lyDfSx.setVisibility(View.GONE);
            holder.tvDfSx.setText("得分事项：无");
        }
        if (kfList.size() > 0) {
            holder.lyKfSx.setVisibility(View.VISIBLE);
            holder.tvKfSx.setText("扣分事项：");
        } else {
            holder.lyKfSx.setVisibility(View.GONE);
            holder.tvKfSx.setText("扣分事项：无");
        }
        // Returning false leaves the long press unconsumed, so the framework may also deliver the
        // ordinary click handled below.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClick(bean);
                }
                return false;
            }
        });
        // Opens the detail screen directly instead of going through the listener, passing the
        // record id under the "id" extra.
        holder.tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, PdNrActivity.class).putExtra("id", bean.getId()));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    /**
     * Every field is bound by ButterKnife in the constructor, so each id must exist in item_jf_jl
     * or binding fails.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_jc_ry)
        TextView tvJcRy;
        @BindView(R.id.tv_bc_df)
        TextView tvBcDf;
        @BindView(R.id.tv_df_sx)
        TextView tvDfSx;
        @BindView(R.id.tv_df_value)
        TextView tvDfValue;
        @BindView(R.id.ly_df_sx)
        LinearLayout lyDfSx;
        @BindView(R.id.tv_kf_sx)
        TextView tvKfSx;
        @BindView(R.id.tv_kf_value)
        TextView tvKfValue;
        @BindView(R.id.ly_kf_sx)
        LinearLayout lyKfSx;
        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
