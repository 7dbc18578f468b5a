package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.OrderListBean;

import java.util.List;

/**
 * Rectification notices (type "1") or on-site punishments (type "2"): the enterprise, its contact,
 * who recorded it and when. A notice also offers an SMS to the enterprise (onItemIntent). Taps and
 * long presses go to the listener.
 */
public class PunishListAdapter extends RecyclerView.Adapter<PunishListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<OrderListBean> mList;
    private OnItemClickListener mListener;

    public PunishListAdapter(Context context, List<OrderListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_punish_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderListBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getCompanyName()));
        holder.tvContact.setText("联系人：" + empty(bean.getCompanyLxr()) + "  " + empty(bean.getCompanyTel()));
        holder.tvUser.setText("记录人：" + empty(bean.getCreateUserName()));
        holder.tvTime.setText(empty(bean.getCheckTime()));
        holder.tvSend.setVisibility("1".equals(bean.getType()) ? View.VISIBLE : View.GONE);
        holder.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemIntent(bean);
                }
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
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClick(bean);
                }
                return true;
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
        TextView tvContact;
        TextView tvUser;
        TextView tvTime;
        TextView tvSend;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvContact = view.findViewById(R.id.tv_contact);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
            tvSend = view.findViewById(R.id.tv_send);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(OrderListBean bean);

        void onItemLongClick(OrderListBean bean);

        void onItemIntent(OrderListBean bean);
    }
}
