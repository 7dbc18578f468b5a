package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的简单的Adapter数据适配器
 */
public abstract class SimpleBaseAdapter<T> extends BaseAdapter {
	/* 与当前Activity一样的context */
	protected Context context = null;
	/* LayoutInflater实例 */
	protected LayoutInflater myInflater = null;
	/* 每个Item的数据 */
	protected List<T> datas = null;

	/**
	 * 构造方法，保存数据到
	 * {@link SimpleBaseAdapter#datas datas}中。
	 * 
	 * @param mContext
	 *            与当前Activity一样的context
	 * @param datas
	 *            每个Item的数据
	 */
	public SimpleBaseAdapter(Context mContext, List<T> datas) {
		this.context = mContext;
		this.datas = datas;
		this.myInflater = LayoutInflater.from(mContext);
	}

	/**
	 * 用于获得 {@link SimpleBaseAdapter#datas datas}
	 * 
	 * @return the datas {@link SimpleBaseAdapter#datas datas}
	 */
	public List<T> getDatas() {
		return datas;
	}

	/**
	 * 刷新数据
	 * 
	 * @param datas
	 *            newDatas newDatas
	 */
	public void refreshDatas(List<T> datas) {
		// Keeps the passed list itself rather than a copy, so later changes to that list show
		// after the next notifyDataSetChanged.
		this.datas = datas;
		notifyDataSetChanged();
	}
	/**
	 * Appends in place to the list held now, which may be the caller's own list. Unlike getCount
	 * and getItem, this needs datas to be non-null.
	 */
	public List<T> addDatas(List<T> datas){
		this.datas.addAll(datas);
		notifyDataSetChanged();
		return this.datas;
	}
	/**
	 * 返回Item的个数
	 * 
	 * @return {@link SimpleBaseAdapter#datas datas}的个数
	 */
	@Override
	public int getCount() {
		if (datas != null) {
			return datas.size();
		} else {
			return 0;
		}
	}

	/**
	 * 返回当前Item的对象
	 * 
	 * @param position
	 *            position
	 * @return {@link SimpleBaseAdapter#datas datas}中该位置的对象
	 */
	@Override
	public T getItem(int position) {
		if (datas != null) {
			return datas.get(position);
		} else {
			// With no list set, every position gives null.
			return null;
		}
	}

	/**
	 * 返回当前Item的ID
	 */
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * 抽象方法，子类必须实现
	 */
	@Override
	abstract public View getView(int position, View convertView,
			ViewGroup parent);

}
