/*
 * Shows transfer records in a RecyclerView with one item_transfer_record row per
 * TransferRecordBean. Organization, date, person and qualification text are copied straight from
 * the bean. Two multi-line fields are built from the bean's transfer list and its three mod
 * strings. ButterKnife fills the holder's views when the holder is created, and onBindViewHolder
 * rewrites every text field on each bind.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.TransferRecordBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class TransferRecordAdapter extends RecyclerView.Adapter<TransferRecordAdapter.ViewHolder> {

    private final Context context;
    private final List<TransferRecordBean> list;

    public TransferRecordAdapter(Context context, List<TransferRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transfer_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransferRecordBean bean = list.get(position);
        holder.tvOrg.setText(bean.getOrganizationName());
        holder.tvDate.setText(bean.getDateTime());
        holder.tvPerson.setText(bean.getUserName());
        holder.tvConclution.setText(bean.getIsQualifiedName());
        // Joins the transfer entries with newlines and leaves no trailing separator. For ["a",
        // "b", "c"] the loop gives "a\nb\nc", and a null or empty list leaves the buffer empty.
        StringBuffer stringBuffer = new StringBuffer();
        if (bean.getTransfer() != null && bean.getTransfer().size() > 0) {
            for (int i = 0; i < bean.getTransfer().size(); i++) {
                stringBuffer.append(bean.getTransfer().get(i));
                if (i != bean.getTransfer().size() - 1) {
                    stringBuffer.append("\n");
                }
            }
        }

        // mod1 and mod2 each add their own newline when non-empty, but mod3 does not. So mod1 "x",
        // an empty mod2 and mod3 "z" give "x\nz", while mod1 "x" on its own gives "x\n".
        String mod1 = Util.isEmpty(bean.getMod1()) ? "" : bean.getMod1() + "\n";
        String mod2 = Util.isEmpty(bean.getMod2()) ? "" : bean.getMod2() + "\n";
        String mod3 = Util.isEmpty(bean.getMod3()) ? "" : bean.getMod3();
        String content = Util.isEmpty(stringBuffer.toString()) ? "" : stringBuffer.toString();
        holder.tvContent.setText(content);
        holder.tvExplain.setText(mod1 + mod2 + mod3);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no row is bound from it.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_transfer_org)
        TextView tvOrg;
        @BindView(R.id.tv_transfer_date)
        TextView tvDate;
        @BindView(R.id.tv_transfer_person)
        TextView tvPerson;
        @BindView(R.id.tv_transfer_conclution)
        TextView tvConclution;
        @BindView(R.id.tv_transfer_content)
        TextView tvContent;
        @BindView(R.id.tv_transfer_explain)
        TextView tvExplain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
