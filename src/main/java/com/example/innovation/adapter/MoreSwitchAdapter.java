/*
 * Shows devices from mList, each row with a type name and an item name, and launches a detail
 * screen for the tapped device. On bind, the shown entry is overwritten with name, stock id, id,
 * group number and type from entries of list that have the same group number. So list supplies the
 * current details, while mList sets the order and count. Taps start a detail activity for a result
 * through the hosting MoreSwitchActivity, passing jydId along.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.DisinfectionCabinetDetailActivity;
import com.example.innovation.activity.MoreSwitchActivity;
import com.example.innovation.activity.UltravioletLampDetailActivity;
import com.example.innovation.bean.MoreDeviceListBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class MoreSwitchAdapter extends RecyclerView.Adapter<MoreSwitchAdapter.ViewHolder> {
    private final Context context;
    private final String jydId;
    /**
     * list is only read as the lookup source for details; mList defines the rows, and its entries
     * are modified during binding.
     */
    private final List<MoreDeviceListBean> list, mList;

    public MoreSwitchAdapter(Context context, List<MoreDeviceListBean> list, List<MoreDeviceListBean> mList, String jydId) {
        this.context = context;
        this.list = list;
        this.mList = mList;
        this.jydId = jydId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the next line sets the width to fill the row and the
        // height to wrap the content.
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_switch_list, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MoreDeviceListBean bean = mList.get(position);
        // Every entry of list is scanned. If several share the group number, the last one's fields
        // remain; if none match, the entry keeps its own values. Each list entry's getGroupNo must
        // be non-null for equals to be called on it.
        for (MoreDeviceListBean b : list) {
            if (b.getGroupNo().equals(bean.getGroupNo())) {
                bean.setItemName(b.getItemName());
                bean.setStockId(b.getStockId());
                bean.setId(b.getId());
                bean.setGroupNo(b.getGroupNo());
                bean.setItemType(b.getItemType());
                bean.setItemTypeName(b.getItemTypeName());
            }
        }

        // The texts shown are the values after the merge above.
        holder.tvType.setText(bean.getItemTypeName());

        holder.tvMultiName.setText(bean.getItemName());

        // The listener captures the merged bean. Every branch casts context to MoreSwitchActivity
        // and uses request code 1, so the adapter must be created with that activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty item type takes the else branch and opens the ultraviolet-lamp detail
                // screen; a non-empty type opens a screen only for the codes listed below.
                if (!Util.isEmpty(bean.getItemType())) {
                    switch (bean.getItemType()) {
                        // "372", "373" and "375" open the disinfection-cabinet detail with a fixed
                        // "from" value of "345". Any non-empty code other than these and the two
                        // below does nothing.
                        case "372":
                        case "373":
                        case "375":
                            ((MoreSwitchActivity) context).startActivityForResult(new Intent(context, DisinfectionCabinetDetailActivity.class)
                                    .putExtra("id", bean.getStockId()).putExtra("title", bean.getItemName())
                                    .putExtra("itemId", bean.getId()).putExtra("itemType", bean.getItemType())
                                    .putExtra("groupNo", bean.getGroupNo()).putExtra("from", "345").putExtra("jydId", jydId),
                                    1);
                            break;
                        // "374" has no break, so it falls through to the "7405" case and opens the
                        // same screen.
                        case "374":
                            //紫外灯
                        case "7405":
                            ((MoreSwitchActivity) context).startActivityForResult(new Intent(context, UltravioletLampDetailActivity.class)
                                            .putExtra("groupNo", bean.getGroupNo()).putExtra("id", bean.getStockId())
                                            .putExtra("title", bean.getItemName()).putExtra("itemId", bean.getId())
                                            .putExtra("itemType", bean.getItemType()).putExtra("jydId", jydId),
                                    1);
                            //紫外灯
                            break;
                        default:
                            break;
                    }
                } else {
                    ((MoreSwitchActivity) context).startActivityForResult(new Intent(context, UltravioletLampDetailActivity.class)
                                    .putExtra("groupNo", bean.getGroupNo()).putExtra("id", bean.getStockId())
                                    .putExtra("title", bean.getItemName()).putExtra("itemId", bean.getId())
                                    .putExtra("itemType", bean.getItemType()).putExtra("jydId", jydId),
                            1);
                    //紫外灯
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null mList gives no rows rather than failing.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_multi_name)
        TextView tvMultiName;
        @BindView(R.id.tv_multi_type)
        TextView tvType;

        /**
         * ButterKnife fills the two annotated fields from itemView through the generated
         * MoreSwitchAdapter$ViewHolder_ViewBinding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
