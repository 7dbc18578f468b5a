/*
 * Lists monitoring nodes, one text row per node showing its jdname, and reuses recycled rows
 * through a ViewHolder kept in the view tag.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.MonitorNodeBean;

import java.util.ArrayList;

public class MonitorNodeListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<MonitorNodeBean> monitorNodes;

    public MonitorNodeListAdapter(Context context, ArrayList<MonitorNodeBean> monitorNodes) {
        this.context = context;
        this.monitorNodes = monitorNodes;
    }

    @Override
    public int getCount() {
        // The row count follows the current size of the list passed to the constructor.
        return monitorNodes.size();
    }

    @Override
    public MonitorNodeBean getItem(int position) {
        return monitorNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // The layout is inflated and the text view cached only when no recycled row is supplied;
        // otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_monitor_node_item, null);
            vh = new ViewHolder();
            vh.tvNodeName = (TextView) convertView.findViewById(R.id.tv_nodeName);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        MonitorNodeBean cameraBean = getItem(position);
        vh.tvNodeName.setText(cameraBean.getJdname());

        return convertView;
    }

    /**
     * Only tvNodeName is looked up and set in getView.
     */
    private class ViewHolder {
        private TextView tvNodeName;
        private TextView tvCameraNumber;
    }
}
