/*
 * Binds a ParentSubjectItem to the item_parent_subject layout by showing its subject text; the id
 * is not displayed and no click handling is attached.
 */
package com.example.innovation.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

import me.drakeet.multitype.ItemViewBinder;

public class ParentSubjectItemViewBinder extends ItemViewBinder<ParentSubjectItem, ParentSubjectItemViewBinder.ParentSubjectItemHolder> {

	@Override
	protected ParentSubjectItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.item_parent_subject, parent, false);
		return new ParentSubjectItemHolder(view);
	}

	@Override
	protected void onBindViewHolder(ParentSubjectItemHolder holder, ParentSubjectItem item) {
		// subject is shown as is, with no numbering.
		holder.mTvSubject.setText(item.subject);
	}

	static class ParentSubjectItemHolder extends RecyclerView.ViewHolder {
		private final TextView mTvSubject;

		ParentSubjectItemHolder(View itemView) {
			super(itemView);
			mTvSubject = (TextView) itemView.findViewById(R.id.tv_subject);
		}
	}
}
