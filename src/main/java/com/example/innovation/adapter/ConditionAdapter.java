/*
 * Lists DictionaryBean conditions in a RecyclerView, showing each bean's key name. A tapped bean
 * goes to the adapter's own OnItemClickListener, declared at the bottom of the class. The list is
 * kept by reference, so the caller edits it and notifies the adapter to refresh.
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
import com.example.innovation.bean.DictionaryBean;

import java.util.List;

public class ConditionAdapter extends RecyclerView.Adapter<ConditionAdapter.ViewHolder> {
    private final Context mContext;

    private final List<DictionaryBean> mList;


    /**
     * Null until setListener is called; taps do nothing while it is unset.
     */
    private OnItemClickListener mListener;

    public ConditionAdapter(Context context, List<DictionaryBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params to
        // the row without adding it to the parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_condition, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DictionaryBean dictionaryBean = mList.get(position);
        holder.mTvCondition.setText(dictionaryBean.getKeyName());
        // The click captures the bean bound to this holder, so it reports that bean and does not
        // look the position up again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClickListener(dictionaryBean);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_condition)
        TextView mTvCondition;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A callback separate from the generic OnItemClickListener<DictionaryBean> that
     * ChooseStaffFiltrateAdapter takes.
     */
    public interface OnItemClickListener {
        void onItemClickListener(DictionaryBean dictionaryBean);
    }
}
