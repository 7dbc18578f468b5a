/*
 * Binds a QuestionBtnItem to the single button of the item_wt_sm layout: a tap passes the item to
 * the OnItemClickListener, and the button's left icon shows whether item.isSubmit is set. The
 * binder reads the item but never changes it, so the listener must update isSubmit and rebind for
 * the icon to change.
 */
package com.example.innovation.question;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

import me.drakeet.multitype.ItemViewBinder;

public class QuestionItemViewBinder extends ItemViewBinder<QuestionBtnItem, QuestionItemViewBinder.OptionItemHolder> {
	private final OnItemClickListener mItemClickListener;
	private final Activity mActivity;

	public QuestionItemViewBinder(Activity activity, OnItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
		mActivity = activity;
	}

	@Override
	protected OptionItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_wt_sm, parent, false);
		return new OptionItemHolder(view);
	}

	@Override
	protected void onBindViewHolder(final OptionItemHolder holder, final QuestionBtnItem item) {
		// A null listener leaves the button without effect.
		holder.btnWt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(item);
				}
			}
		});
		Button btnWt = holder.btnWt;
		// isSubmit chooses between the ic_wt_true and ic_wt_sm icons. setCompoundDrawables draws
		// with the drawable's own bounds, which start empty, so setBounds sizes it to its minimum
		// width and height before it is placed on the left.
		if (item.isSubmit){
			Drawable drawable= mActivity.getResources().getDrawable(R.mipmap.ic_wt_true);
			/// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			btnWt.setCompoundDrawables(drawable, null,null, null);
		}else {
			Drawable drawable= mActivity.getResources().getDrawable(R.mipmap.ic_wt_sm);
			/// 这一步必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			btnWt.setCompoundDrawables(drawable, null,null, null);
		}
	}

	static class OptionItemHolder extends RecyclerView.ViewHolder {
		private final Button btnWt;

		OptionItemHolder(View itemView) {
			super(itemView);
			btnWt = (Button) itemView.findViewById(R.id.btn_wt_sm);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(QuestionBtnItem item);
	}
}
