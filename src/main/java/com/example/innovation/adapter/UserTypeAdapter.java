/*
 * Lists staff position types in a RecyclerView and highlights the row whose type id equals the
 * selected typeId. Clicking a row makes its id the selection and redraws all rows so the old
 * highlight turns grey. When hosted in UnionSuperviseStaffActivity, the click also asks that
 * activity to load staff for the new type.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.UnionSuperviseStaffActivity;
import com.example.innovation.bean.UserTypeBean;

import java.util.List;

/**
 * Description: 包保人员岗位分类
 */
public class UserTypeAdapter extends RecyclerView.Adapter<UserTypeAdapter.ViewHolder> {
    private final Context context;
    private final List<UserTypeBean> list;
    /**
     * The current selection, which row clicks overwrite; a null value throws on the first bind
     * because equals is called on it.
     */
    private String typeId;

    public UserTypeAdapter(Context context, List<UserTypeBean> list, String typeId) {
        this.context = context;
        this.list = list;
        this.typeId = typeId;
    }

    @Override
    public UserTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_type, parent, false);
        return new UserTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserTypeAdapter.ViewHolder holder, int position) {
        UserTypeBean bean = list.get(position);
        holder.tvName.setText(bean.getTypeName());


        // typeId is the receiver of equals, so a bean whose id is null simply shows as unselected.
        if (typeId.equals(bean.getTypeId())) {
            holder.tvName.setTextColor(Color.parseColor("#3385ff"));
        }else {
            holder.tvName.setTextColor(Color.parseColor("#787878"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeId = bean.getTypeId();
                // A full refresh is needed because the previously highlighted row can be anywhere
                // in the list.
                notifyDataSetChanged();
                if (context instanceof UnionSuperviseStaffActivity) {
                    ((UnionSuperviseStaffActivity) context).getStaffDataByType(typeId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of throwing.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_type_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
