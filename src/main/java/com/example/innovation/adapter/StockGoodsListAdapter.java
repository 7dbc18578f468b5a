/*
 * Feeds an AdapterView with StockGoods entries, showing each entry's goods name in a
 * list_goods_name_item row. getView reuses recycled row views through a ViewHolder kept in the
 * view's tag, so the text view lookup happens only when a row is first inflated.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.GoodsInfo;
import com.example.innovation.bean.StockGoodsListBean;

import java.util.ArrayList;

public class StockGoodsListAdapter extends BaseAdapter {
	
	private final Context context;// 上下文对象

	/**
	 * Used as given; getCount calls size() on it, so it must not be null.
	 */
	private final ArrayList<StockGoodsListBean.StockGoods> stockGoodsList;

	public StockGoodsListAdapter(Context context,ArrayList<StockGoodsListBean.StockGoods> stockGoodsList) {
		super();
		this.context = context;
		this.stockGoodsList = stockGoodsList;
	}

	public int getCount() {
		return stockGoodsList.size();
	}

	public StockGoodsListBean.StockGoods getItem(int position) {
		return stockGoodsList.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the item id.
		return position;
	}

	// 父类的方法滚动的时候就会调用
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {

			convertView = View.inflate(context,R.layout.list_goods_name_item, null);
			viewHolder = new ViewHolder();
		
			viewHolder.tvGoodsName = convertView.findViewById(R.id.tv_goodsName);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();// 复用ViewHolder对象
		}
		
		// Reads the GoodsInfo wrapped by the StockGoods entry; only its name is shown.
		GoodsInfo item = getItem(position).getGoods();

		viewHolder.tvGoodsName.setText(item.getName());

        // Logs the entry's visible flag for each bound row; the flag does not change what is
        // displayed.
        Log.i(getClass().getSimpleName(), "visible = " + getItem(position).isVisible());
		return convertView;
	}

	/**
	 * Holds the name TextView so a recycled row skips findViewById.
	 */
	private class ViewHolder {
		private TextView tvGoodsName;
	}
}
