/*
 * Adapts a list of DepartmentBean objects for an Android list view, showing each department's name
 * in the platform's one-line list row. The list and context are held by reference from
 * construction, and getCount, getItem and getView read that same list on every call, so it must
 * not be null. getView reuses recycled rows through a MyViewHolder stored in each row's tag.
 */
package com.example.innovation.bumencaozuo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.bean.DepartmentBean;

import java.util.List;

public class BenmenAdapter extends BaseAdapter {
    // 上下文
    private final Context ctx;
    // 部门集合
    List<DepartmentBean> departmentBeanList;

    /**
     * BenmenAdapter 构造方法
     * @param departmentBeanList 部门集合
     * @param ctx 上下文
     */
    public BenmenAdapter(List<DepartmentBean> departmentBeanList, Context ctx) {
        this.departmentBeanList = departmentBeanList;
        this.ctx = ctx;

    }

    /**
     * 获取部门集合的数量
     *
     * @return 数量
     */
    @Override
    public int getCount() {
        return departmentBeanList.size();
    }

    /**
     * 获取每一项的具体部门数据
     */
    @Override
    public Object getItem(int position) {
        return departmentBeanList.get(position);
    }

    /**
     * 获取每一项的的id
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 获取每一项的View
     *
     * @param position    位置
     * @param convertView 布局缓存
     * @param parent      父布局
     * @return 每一项的View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        View view;
        // With no recycled row, a new one is inflated with attachToRoot false so the list view can
        // attach it itself, and its TextView is cached in the holder tag so later reuse skips
        // findViewById.
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            view = LayoutInflater.from(ctx).inflate(android.R.layout.simple_list_item_1, parent, false);
            myViewHolder.tv = view.findViewById(android.R.id.text1);
            view.setTag(myViewHolder);
        } else {
            // Recycled rows come from the branch above, so their tag is the MyViewHolder set
            // there.
            myViewHolder = (MyViewHolder) convertView.getTag();
            view = convertView;
        }

        myViewHolder.tv.setText(departmentBeanList.get(position).getName());
        return view;
    }

    /**
     * 静态类
      */
    static class MyViewHolder {
        /**
         * Caches the row's android.R.id.text1 view, which receives the department name.
         */
        TextView tv;
    }
}
