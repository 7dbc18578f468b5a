package com.example.innovation.video.xm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.video.xm.models.FunDevRecordFile;

import java.util.List;

/**
 * Recordings a camera holds for the chosen day, each as "start - end"; the one being played is
 * highlighted.
 */
public class DeviceCameraRecordTimeAdapter extends RecyclerView.Adapter<DeviceCameraRecordTimeAdapter.ViewHolder> {

    private final Context mContext;
    private final List<FunDevRecordFile> mList;
    private int mPlayingIndex = -1;

    public DeviceCameraRecordTimeAdapter(Context context, List<FunDevRecordFile> list) {
        mContext = context;
        mList = list;
    }

    public void setPlayingIndex(int playingIndex) {
        mPlayingIndex = playingIndex;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_device_record_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FunDevRecordFile file = mList.get(position);
        holder.tvTime.setText(file.getRecStartTime() + " - " + file.getRecEndTime());
        holder.tvTime.setTextColor(position == mPlayingIndex ? Color.parseColor("#518CFF") : Color.parseColor("#333333"));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
