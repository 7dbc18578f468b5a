/*
 * Binds OptionItem rows to the item_option layout: a label from optionSort, a radio or checkbox
 * icon, and for deduct-marks items a digit-only count field with add and subtract buttons. Typing
 * writes straight into item.num, while row, add and subtract taps only go to the
 * OnItemClickListener, whose code must change the item and rebind it. The count field's tag holds
 * the current watcher so that a recycled row can drop it.
 */
package com.example.innovation.question;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.utils.SortUtils;

import me.drakeet.multitype.ItemViewBinder;

public class OptionItemViewBinder extends ItemViewBinder<OptionItem, OptionItemViewBinder.OptionItemHolder> {
	private final OnItemClickListener mItemClickListener;
	private final Activity mActivity;

	public OptionItemViewBinder(Activity activity, OnItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
		mActivity = activity;
	}

	@Override
	protected OptionItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_option, parent, false);
		return new OptionItemHolder(view);
	}

	@Override
	protected void onBindViewHolder(final OptionItemHolder holder, final OptionItem item) {
		// optionSort is treated as 1-based, so one is subtracted before SortUtils.SotUtils builds
		// the prefix.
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

		// A recycled holder still carries the previous item's watcher; removing it before the
		// setText below keeps that text from being written into the previous item's num.
		holder.mEtNum.clearFocus();
		if (holder.mEtNum.getTag() instanceof TextWatcher) {
			holder.mEtNum.removeTextChangedListener((TextWatcher) holder.mEtNum.getTag());
		}
		if (item.isDeductMarks) {
			holder.mIvAdd.setVisibility(View.VISIBLE);
			holder.mIvSub.setVisibility(View.VISIBLE);
			holder.mEtNum.setVisibility(View.VISIBLE);

			// -1 marks an empty field, so it shows blank instead of "-1".
			if (item.num != -1) {
				holder.mEtNum.setText(String.valueOf(item.num));
			} else {
				holder.mEtNum.setText("");
			}
		} else {
			holder.mIvAdd.setVisibility(View.GONE);
			holder.mIvSub.setVisibility(View.GONE);
			holder.mEtNum.setVisibility(View.GONE);
		}

		// This watcher is attached only after the setText above, so filling the field never fires
		// it. An empty field accepts only 1 to 9 and a non-empty one 0 to 9, so the count can't
		// start with zero: "0" typed into an empty field is refused, while "1" then "0" gives 10.
		SimpeTextWather o = new SimpeTextWather() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				super.beforeTextChanged(s, start, count, after);
				if (!TextUtils.isEmpty(s.toString())) {
					holder.mEtNum.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
				} else {
					holder.mEtNum.setKeyListener(DigitsKeyListener.getInstance("123456789"));
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				if (!TextUtils.isEmpty(s.toString())) {
					holder.mEtNum.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
				} else {
					holder.mEtNum.setKeyListener(DigitsKeyListener.getInstance("123456789"));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text stores -1; otherwise the digits are parsed into num.
				if (TextUtils.isEmpty(s.toString())) {
					item.num = -1;
				} else {
					item.num = Integer.valueOf(s.toString());
				}
			}
		};
		holder.mEtNum.addTextChangedListener(o);
		holder.mEtNum.setTag(o);

		// These clicks change nothing here; a null listener makes all three taps do nothing.
		holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(item);
				}
			}
		});
		holder.mIvAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mItemClickListener != null) {
					mItemClickListener.onAddClick(item);
				}
			}
		});
		holder.mIvSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mItemClickListener != null) {
					mItemClickListener.onSubClick(item);
				}
			}
		});
	}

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

		void onAddClick(OptionItem item);

		void onSubClick(OptionItem item);
	}

	/**
	 * Supplies empty before-change and on-change methods so subclasses need only implement
	 * afterTextChanged.
	 */
	public abstract class SimpeTextWather implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}
	}
}
