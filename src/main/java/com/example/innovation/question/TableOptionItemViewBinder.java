/*
 * Shows OptionItem rows read-only in the item_option layout: the same label and radio or checkbox
 * icon as OptionItemViewBinder, plus a tv_num text with the count. No click listeners are set, so
 * the rows only reflect state changed elsewhere.
 */
package com.example.innovation.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.utils.SortUtils;

import me.drakeet.multitype.ItemViewBinder;

public class TableOptionItemViewBinder extends ItemViewBinder<OptionItem, TableOptionItemViewBinder.OptionItemHolder> {

	@Override
	protected OptionItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_option, parent, false);
		return new OptionItemHolder(view);
	}

	@Override
	protected void onBindViewHolder(final OptionItemHolder holder, final OptionItem item) {
		// optionSort is 1-based here too, hence the minus one.
		holder.mTvOption.setText(SortUtils.SotUtils(item.optionSort - 1) + "." + item.option);
		if (item.isSingle) {
			if (item.isChecked.get()) {
				holder.mIvOption.setImageResource(R.drawable.rb_checked);
			} else {
				holder.mIvOption.setImageResource(R.drawable.rb_uncheck);
			}
		} else {
			if (item.isChecked.get()) {
				holder.mIvOption.setImageResource(R.drawable.ic_multiple_choice_checked);
			} else {
				holder.mIvOption.setImageResource(R.drawable.ic_multiple_choice_normal);
			}
		}

		// The count shows only for checked deduct-marks items: num 2 shows "x2", while num 0 or -1
		// leaves the view visible but empty; unchecked or non-deduct items hide it.
		if (item.isDeductMarks) {
			holder.mTvNum.setVisibility(View.VISIBLE);
			if (item.isChecked.get()) {
				if (item.num > 0) {
					holder.mTvNum.setText("x" + item.num);
				} else {
					holder.mTvNum.setText("");
				}
			} else {
				holder.mTvNum.setVisibility(View.GONE);
			}
		} else {
			holder.mTvNum.setVisibility(View.GONE);
		}
	}

	static class OptionItemHolder extends RecyclerView.ViewHolder {
		private final TextView mTvOption;
		private final ImageView mIvOption;
		private final TextView mTvNum;

		OptionItemHolder(View itemView) {
			super(itemView);
			mTvOption = (TextView) itemView.findViewById(R.id.tv_option);
			mIvOption = (ImageView) itemView.findViewById(R.id.iv_option);
			mTvNum = (TextView) itemView.findViewById(R.id.tv_num);
		}
	}
}
