/*
 * Builds list rows for warning records, showing each WarnS entry's id, processing status, warning
 * level, time and reason. It follows the convertView pattern: a row is inflated only when no old
 * row is offered for reuse, and the row's looked-up TextViews are kept as its tag so later binds
 * skip findViewById.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.WarnS;

import java.util.ArrayList;

public class WarnListAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<WarnS> warns;
	private final String type;

	public WarnListAdapter(Context context,ArrayList<WarnS> warns,String type) {
		this.context = context;
		this.warns = warns;
		this.type = type;
	}

	@Override
	public int getCount() {
		return warns.size();
	}

	@Override
	public WarnS getItem(int position) {
		return warns.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids follow list order, not the records.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			// Inflated with no parent, so the list supplies layout params when it adds the row.
			convertView = View.inflate(context, R.layout.list_warn_item, null);

			holder = new ViewHolder();

			holder.tvWarnId = (TextView) convertView
					.findViewById(R.id.tv_warnId);
			holder.tvProcessStatus = (TextView) convertView
					.findViewById(R.id.tv_processStatus);
			holder.tvWarnGrade = (TextView) convertView
					.findViewById(R.id.tv_warnGrade);
			holder.tvWarnTime = (TextView) convertView
					.findViewById(R.id.tv_warnTime);
			holder.tvWarnReason = (TextView) convertView
					.findViewById(R.id.tv_warnReason);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WarnS warnS = getItem(position);
		// Concatenating with an empty string turns the id into its text form, whatever its type.
		holder.tvWarnId.setText(""+warnS.getId());
//		0代表未处理，其余视为已处理
		if ("0".equals(""+warnS.getWarnstatus())) {
			holder.tvProcessStatus.setText("未处理.");
		}else{
			holder.tvProcessStatus.setText("已处理.");
		}
//		0代表绿色预警，1代表黄色预警，2代表红色预警
		String warnGrade="";
		if ("0".equals(""+warnS.getJbjb())) {
			warnGrade="绿色预警";
		}else if("1".equals(""+warnS.getJbjb())){
			warnGrade="黄色预警";
		}else if("2".equals(""+warnS.getJbjb())){
			warnGrade="红色预警";
		}
		holder.tvWarnGrade.setText(warnGrade);
		holder.tvWarnTime.setText(warnS.getLyrq());
		holder.tvWarnReason.setText(warnS.getYjyy());



		return convertView;
	}

	private class ViewHolder {
		private TextView tvWarnId;
		private TextView tvProcessStatus;
		private TextView tvWarnGrade;
		private TextView tvWarnTime;
		private TextView tvWarnReason;
	}
}
