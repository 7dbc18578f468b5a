package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.NewShopRegisterActivity;
import com.example.innovation.bean.BusinessManagementBean;

import java.util.List;

/**
 * Shops registered by the third party: name, review state (checkStatus 1 not submitted, 2 waiting
 * for review, 3 passed, 4 rejected), address, responsible person and registration time. A shop not
 * submitted or rejected can be edited (tap) and submitted for review (button, reported through
 * onClickItem); a long press reports the shop for deletion.
 */
public class BusinessManagementAdapter extends RecyclerView.Adapter<BusinessManagementAdapter.ViewHolder> {

    private final Context mContext;
    private final List<BusinessManagementBean> mList;
    /**
     * Kind of list the screen shows; the rows look the same for every kind.
     */
    private final int mType;
    private OnLongItemClickListener mOnLongItemClickListener;
    private onClickItem mOnClickItem;

    public BusinessManagementAdapter(Context context, List<BusinessManagementBean> list, int type) {
        mContext = context;
        mList = list;
        mType = type;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
    }

    public void setmOnClickItem(onClickItem onClickItem) {
        mOnClickItem = onClickItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_management, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BusinessManagementBean bean = mList.get(position);
        holder.tvName.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : bean.getFullName());
        holder.tvAddress.setText("地址：" + empty(bean.getDetailAddress()));
        holder.tvPerson.setText("负责人：" + empty(bean.getReperson()) + "  " + empty(bean.getTel()));
        holder.tvTime.setText("登记时间：" + empty(bean.getCreateTime()));
        final boolean editable;
        switch (bean.getCheckStatus()) {
            case 1:
                holder.tvStatus.setText("未提交");
                holder.tvStatus.setTextColor(Color.parseColor("#666666"));
                editable = true;
                break;
            case 2:
                holder.tvStatus.setText("待审核");
                holder.tvStatus.setTextColor(Color.parseColor("#FF9900"));
                editable = false;
                break;
            case 3:
                holder.tvStatus.setText("已通过");
                holder.tvStatus.setTextColor(Color.parseColor("#518CFF"));
                editable = false;
                break;
            case 4:
                holder.tvStatus.setText("不通过");
                holder.tvStatus.setTextColor(Color.RED);
                editable = true;
                break;
            default:
                holder.tvStatus.setText("");
                editable = false;
        }
        holder.tvSubmit.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItem != null) {
                    mOnClickItem.clickItem(bean.getOrganizationId());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable) {
                    Intent intent = new Intent(mContext, NewShopRegisterActivity.class);
                    intent.putExtra("orgId", bean.getOrganizationId());
                    mContext.startActivity(intent);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(holder.getAdapterPosition(), bean.getOrganizationId());
                    return true;
                }
                return false;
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
        TextView tvStatus;
        TextView tvAddress;
        TextView tvPerson;
        TextView tvTime;
        TextView tvSubmit;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvAddress = view.findViewById(R.id.tv_address);
            tvPerson = view.findViewById(R.id.tv_person);
            tvTime = view.findViewById(R.id.tv_time);
            tvSubmit = view.findViewById(R.id.tv_submit);
        }
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(int position, String markId);
    }

    public interface onClickItem {
        void clickItem(String organizationId);
    }
}
