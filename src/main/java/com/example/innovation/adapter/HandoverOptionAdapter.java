/*
 * Shows a list of UnqualifiedMo options as radio-button rows and passes a tapped option to an
 * optional listener. The caller owns the list: the adapter reads it by position and never changes
 * it. The checked state comes only from each item's isSelected flag, so the caller must update
 * those flags and refresh the adapter to move the check. setForShow and setListener are read at
 * bind time, so they only affect rows bound after the call.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.UnqualifiedMo;

import java.util.List;

public class HandoverOptionAdapter extends RecyclerView.Adapter<HandoverOptionAdapter.ViewHolder> {

    private final Context context;
    private final List<UnqualifiedMo> handoverMos;
    private OnHandoverOptionSelectedListener listener;
    /**
     * When true, rows bound afterward have all compound drawables removed from their radio button.
     */
    private boolean isForShow = false;
    private final LayoutInflater layoutInflater;

    public HandoverOptionAdapter(Context context, List<UnqualifiedMo> handoverMos) {
        this.context = context;
        this.handoverMos = handoverMos;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setForShow(boolean forShow) {
        isForShow = forShow;
    }

    public void setListener(OnHandoverOptionSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_handover, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UnqualifiedMo handoverMo = handoverMos.get(position);
        holder.handoverRb.setText(handoverMo.txt);
        if (isForShow) {
            holder.handoverRb.setCompoundDrawablesWithIntrinsicBounds(null, null,
                null, null);
        }
        // The checked state is set from the item on every bind, because a recycled row otherwise
        // keeps the state its previous item left.
        holder.handoverRb.setChecked(handoverMo.isSelected);
        // The handler captures this row's item and hands it to the listener. The adapter itself
        // never updates isSelected, so a null listener means a tap changes no item.
        holder.handoverRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHandoverSelected(handoverMo);
                }
            }
        });
        // The secondary text view is hidden on every row, whatever the item holds.
        holder.tvHandover.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return handoverMos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.handover_rb)
        RadioButton handoverRb;
        @BindView(R.id.tv_handover)
        TextView tvHandover;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a tapped option. It receives the same UnqualifiedMo object that is held in the
     * adapter's list.
     */
    public interface OnHandoverOptionSelectedListener {
        void onHandoverSelected(UnqualifiedMo handoverMo);
    }
}
