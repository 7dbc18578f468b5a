/*
 * Binds OptionItem rows to the same item_option layout as OptionItemViewBinder, but in a plain
 * select-only form: the label uses the string sort, the icon is always a radio button, and the
 * add, subtract and count views are always hidden. Taps on the row go to the listener, which
 * decides what becomes checked and rebinds.
 */
package com.example.innovation.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

import me.drakeet.multitype.ItemViewBinder;

public class StaffInspectionOptionItemViewBinder extends ItemViewBinder<OptionItem, StaffInspectionOptionItemViewBinder.OptionItemHolder> {
	private final OnItemClickListener mItemClickListener;

	public StaffInspectionOptionItemViewBinder(OnItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
	}

	@Override
	protected OptionItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_option, parent, false);
		return new OptionItemHolder(view);
	}

	@Override
	protected void onBindViewHolder(final OptionItemHolder holder, final OptionItem item) {
		// sort is shown as given, unlike OptionItemViewBinder, which builds the prefix from
		// optionSort.
		holder.mTvOption.setText(item.sort + "." + item.option);

		// isSingle is not read here, so every item gets the radio icons.
		if (item.isChecked.get()) {
			holder.mIvOption.setImageResource(R.drawable.rb_checked);
		} else {
			holder.mIvOption.setImageResource(R.drawable.rb_uncheck);
		}

		// Hidden on every bind because this binder offers no count input.
		holder.mIvAdd.setVisibility(View.GONE);
		holder.mIvSub.setVisibility(View.GONE);
		holder.mEtNum.setVisibility(View.GONE);

		holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(item);
				}
			}
		});
	}

	/**
	 * Looks up all six views of item_option, though only the label, icon and row are used.
	 */
	static class OptionItemHolder extends RecyclerView.ViewHolder {
		private final TextView mTvOption;
		private final ImageView mIvOption;
		private final LinearLayout mRootLayout;
		private final ImageView mIvAdd;
		private final ImageView mIvSub;
		private final EditText mEtNum;

		OptionItemHolder(View itemView) {
			super(itemView);
			mTvOption = (TextView) itemView.findViewById(R.id.tv_option);
			mIvOption = (ImageView) itemView.findViewById(R.id.iv_option);
			mRootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
			mIvAdd = (ImageView) itemView.findViewById(R.id.iv_add);
			mIvSub = (ImageView) itemView.findViewById(R.id.iv_sub);
			mEtNum = (EditText) itemView.findViewById(R.id.et_num);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(OptionItem item);
	}
}
