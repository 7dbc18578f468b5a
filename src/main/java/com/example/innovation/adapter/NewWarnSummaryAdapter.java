/*
 * Lists warning categories for a summary screen. Each row shows a level icon, the warning name and
 * its count, taken from a NewWarnBean. Rows are recycled through a ViewHolder stored as the view
 * tag. getItem returns the bean at a position, and getItemId returns the position itself.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.NewWarnBean;

import java.util.List;

public class NewWarnSummaryAdapter extends BaseAdapter {
    private final Context context;
    private final List<NewWarnBean> warnList;

    public NewWarnSummaryAdapter(Context context, List<NewWarnBean> warnNames) {
        this.context = context;
        this.warnList = warnNames;
    }

    @Override
    public int getCount() {
        return warnList.size();
    }

    @Override
    public NewWarnBean getItem(int position) {
        return warnList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are unique only within the current list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The views for the three fields are looked up once per inflated row and then reused from
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_warn_center_item, null);
            viewHolder=new ViewHolder();
            viewHolder.warn_img=convertView.findViewById(R.id.warn_img);
            viewHolder.warn_name=convertView.findViewById(R.id.warn_name);
            viewHolder.warn_count=convertView.findViewById(R.id.warn_count);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        NewWarnBean warnBean =getItem(position);

        // Levels "1", "2" and "3" map to cut0, cut1 and cut2. Any other level clears the icon, so a
        // recycled row does not keep the icon of the warning it showed before.
        if("1".equals(warnBean.getWarningLevel())) {
            Glide.with(context).load(R.mipmap.cut0).into(viewHolder.warn_img);
        }else if("2".equals(warnBean.getWarningLevel())){
            Glide.with(context).load(R.mipmap.cut1).into(viewHolder.warn_img);
        }else if("3".equals(warnBean.getWarningLevel())){
            Glide.with(context).load(R.mipmap.cut2).into(viewHolder.warn_img);
        }else{
            Glide.with(context).clear(viewHolder.warn_img);
        }
        // Name and count are set on every bind, so a recycled row never shows the previous
        // warning's text.
        viewHolder.warn_count.setText(warnBean.getWarningCount());
        viewHolder.warn_name.setText(warnBean.getWarningName());

        return convertView;
    }

    private class ViewHolder{
        private TextView warn_count;
        private TextView warn_name;
        private ImageView warn_img;

    }
}
