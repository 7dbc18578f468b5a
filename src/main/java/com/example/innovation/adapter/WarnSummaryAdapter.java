/*
 * Fills grid cells for warning summaries, each showing an animated level icon chosen from the
 * WarnR level, plus a count and a warning name. Cells are reused through convertView, and the
 * looked-up views are kept as the cell's tag.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.WarnR;
import com.example.innovation.custom.GifView;

import java.util.ArrayList;

public class WarnSummaryAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<WarnR> warnList;

	public WarnSummaryAdapter(Context context, ArrayList<WarnR> warnNames) {
		this.context = context;
		warnList = warnNames;
	}

	@Override
	public int getCount() {
		return warnList.size();
	}

	@Override
	public WarnR getItem(int position) {
		return warnList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow grid order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			convertView = View.inflate(context, R.layout.grid_warn_summary_item, null);

			holder = new ViewHolder();

			holder.gvWarnGrade = (GifView) convertView
					.findViewById(R.id.gv_warnGrade);
			holder.tvCount = (TextView) convertView
					.findViewById(R.id.tv_count);
			holder.tvWarnName = (TextView) convertView
					.findViewById(R.id.tv_warnName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WarnR warnName = getItem(position);

		// 设置相应的数据
		// 0代表绿色预警，1代表黄色预警，2代表红色预警
		if ("0".equals(warnName.getJyjb())) {//绿色
			holder.gvWarnGrade.setMovieResource(R.mipmap.cut0);
		}else if("1".equals(warnName.getJyjb())){//黄色
			holder.gvWarnGrade.setMovieResource(R.mipmap.cut1);
		}else if("2".equals(warnName.getJyjb())){//红色
			holder.gvWarnGrade.setMovieResource(R.mipmap.cut2);
		}else{
			Log.e(getClass().getSimpleName(), "预警级别的数据有误！");
		}
		holder.tvCount.setText(warnName.getCount());
		holder.tvWarnName.setText(warnName.getYjname());

		return convertView;
	}

	private class ViewHolder {
		private GifView gvWarnGrade;
		private TextView tvCount;
		private TextView tvWarnName;
	}

}
