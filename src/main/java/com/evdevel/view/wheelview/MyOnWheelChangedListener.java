package com.evdevel.view.wheelview;

/**
 * 监听接口
 * <p/>
 * 监听滚轮的改变情况
 */
public interface MyOnWheelChangedListener {
	/**
	 * 当滚轮滚动时调用
	 * 
	 */
	void onChanged(MyWheelView wheel, int oldValue, int newValue);
}
