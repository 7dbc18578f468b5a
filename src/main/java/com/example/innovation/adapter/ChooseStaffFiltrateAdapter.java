/*
 * Shows a list of DictionaryBean filter options as rows in a RecyclerView and reports taps to an
 * optional listener. Each bind reads the bean's isChecked flag to choose white text on the
 * selected background or dark text on the unselected one. The caller changes selection by updating
 * the beans and notifying the adapter. The list is kept by reference, so edits the caller makes to
 * it show after a notify.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class ChooseStaffFiltrateAdapter extends RecyclerView.Adapter<ChooseStaffFiltrateAdapter.ViewHolder> {
    private final Context mContext;

    private final List<DictionaryBean> mList;

    private final LayoutInflater mInflater;

    /**
     * Both backgrounds are loaded once in the constructor; each row gets its own copy.
     */
    private final Drawable mSelected;

    private final Drawable mUnSelected;

    /**
     * Null until setListener is called; taps are ignored while it is unset.
     */
    private OnItemClickListener<DictionaryBean> mListener;

    public ChooseStaffFiltrateAdapter(Context context, List<DictionaryBean> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(mContext);
        // Both drawables are loaded once per adapter instead of on every bind.
        mSelected = mContext.getResources().getDrawable(R.drawable.solid_filtrate_blue_corner_22);
        mUnSelected = mContext.getResources().getDrawable(R.drawable.solid_filtrate_gray_corner_22);
    }

    public void setListener(OnItemClickListener<DictionaryBean> listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_choose_staff_filtrate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DictionaryBean bean = mList.get(position);
        holder.mTvFiltrate.setText(bean.getKeyValue());
        if (bean.isChecked) {
            holder.mTvFiltrate.setTextColor(Color.WHITE);
            // One Drawable instance set on several views would share its bounds and state among
            // them, so each bind takes a new one from the constant state.
            holder.mTvFiltrate.setBackground(mSelected.getConstantState().newDrawable(mContext.getResources()));
        } else {
            // Unchecked rows use the fixed hex text color instead of white.
            holder.mTvFiltrate.setTextColor(Color.parseColor("#323334"));
            holder.mTvFiltrate.setBackground(mUnSelected.getConstantState().newDrawable(mContext.getResources()));

        }
        // The listener captures the bean read at bind time, so a click reports the bean this
        // holder was last bound to.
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
        // Returns 0 for a null or empty list, otherwise its size.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_filtrate)
        TextView mTvFiltrate;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
