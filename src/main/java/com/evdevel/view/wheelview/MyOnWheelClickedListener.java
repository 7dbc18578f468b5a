package com.evdevel.view.wheelview;

/**
 * 滚轮点击事件
 * <p/>
 * 只支持当前版本子项的点击事件
 */
public interface MyOnWheelClickedListener {

    /**
     * 当滚轮事件项单击时候调用
     *
     * @param wheel wheel最新创造的一个
     * @param itemIndex wheel的索引项
     */
    void onItemClicked(MyWheelView wheel, int itemIndex);
}
