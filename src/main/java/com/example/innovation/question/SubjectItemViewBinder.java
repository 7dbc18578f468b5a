/*
 * Binds SubjectItem questions to the item_subject layout: a numbered title with a colored suffix
 * for items marked isImport, and a tip view shown only when the item has check standards. Tapping
 * the tip hands the item to the listener, which the no-argument constructor leaves null.
 */
package com.example.innovation.question;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

import me.drakeet.multitype.ItemViewBinder;

public class SubjectItemViewBinder extends ItemViewBinder<SubjectItem, SubjectItemViewBinder.SubjectItemHolder> {
	private OnItemClickListener mItemClickListener;

	/**
	 * Leaves the listener null, so tip taps do nothing.
	 */
	public SubjectItemViewBinder() {
	}

	public SubjectItemViewBinder(OnItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
	}

	@Override
	protected SubjectItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_subject, parent, false);
		return new SubjectItemHolder(view);
	}

	@Override
	protected void onBindViewHolder(SubjectItemHolder holder, final SubjectItem item) {
		// The suffix appended here is five characters long, so the span from length minus 5 colors
		// exactly it in #588DF7; for example, subjectSort 3 and subject "A" give "3.A" plus the
		// suffix, with only the suffix recolored.
		if (item.isImport) {
			ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#588DF7"));
			String cs = item.subjectSort + "." + item.subject + "（重点项）";
			SpannableStringBuilder ssb = new SpannableStringBuilder(cs);
			ssb.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, colorStateList, null), ssb.length() - 5, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			holder.mTvSubject.setText(ssb);
		} else {
			holder.mTvSubject.setText(item.subjectSort + "." + item.subject);
		}

		// Null and empty lists both hide the tip, which then can't be tapped.
		if (item.checkStandard != null && item.checkStandard.size() > 0) {
			holder.mTvTip.setVisibility(View.VISIBLE);
		} else {
			holder.mTvTip.setVisibility(View.GONE);
		}

		holder.mTvTip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onTipClick(item);
				}
			}
		});
	}

	static class SubjectItemHolder extends RecyclerView.ViewHolder {
		private final TextView mTvSubject;
		private final TextView mTvTip;

		SubjectItemHolder(View itemView) {
			super(itemView);
			mTvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
			mTvTip = (TextView) itemView.findViewById(R.id.tv_tip);
		}
	}

	public interface OnItemClickListener {
		void onTipClick(SubjectItem item);
	}
}
