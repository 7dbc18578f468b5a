/*
 * Lists organizations from InfoCommpleteBean items. Each row shows a name, entry and completion
 * times, self-check and warning counts, and two status icons. Tapping a row opens WebViewActivity
 * with its title hidden, on a page address built from a fixed base, the "node" value stored in
 * shared preferences and the row's organization id. The list is kept as given, read by position,
 * and its size drives getItemCount.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.WebViewActivity;
import com.example.innovation.bean.InfoCommpleteBean;
import com.example.innovation.utils.SharedPrefUtils;

import java.util.List;

public class InfoCompleteAdapter extends RecyclerView.Adapter<InfoCompleteAdapter.ViewHolder> {
    private final Context context;
    private final List<InfoCommpleteBean> list;

    public InfoCompleteAdapter(Context context, List<InfoCommpleteBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated without a parent, so the layout params are set by hand: the row
        // fills the width and wraps its height.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_complete, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        InfoCommpleteBean bean = list.get(i);
        viewHolder.tvName.setText(bean.getName());
        // Each count line is a fixed label prefix, two spaces, and the bean's value appended as
        // text.
        viewHolder.tvSceneNum.setText("录入时间  "+ bean.getJoinTime());
        viewHolder.tvOnLineNum.setText("完善时间  "+ bean.getPerfectTime());
        viewHolder.tvNewNum.setText("自查自评  "+ bean.getNewNum());
        viewHolder.tvCountNun.setText("预警项数  "+ bean.getCountNum());

        // Only the exact string "1" selects the completed icon; any other value shows the
        // incomplete icon. Monitor status below follows the same rule: "1" gives the camera icon,
        // anything else the grey one.
        if(bean.getIsperfect().equals("1")){
            viewHolder.ivIsPerfect.setImageResource(R.mipmap.wanshan);
        }else{
            viewHolder.ivIsPerfect.setImageResource(R.mipmap.xinxibuwanshan);
        }
        if(bean.getMonitorStatus().equals("1")){
            viewHolder.isVedio.setImageResource(R.mipmap.shexiangtou);
        }else{
            viewHolder.isVedio.setImageResource(R.mipmap.shexiangtouhui);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "node" preference is read when the row is clicked, not when it is bound, so
                // a value stored after binding still reaches the page. An absent key gives an
                // empty node parameter.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("isHidTitle",true)
                        .putExtra("url","https://www.webportal.example/statusweb/h5/gov-info-warning/index.html#/?BASEURL=https://www.webportal.example/govweb/&node="+ SharedPrefUtils.getString(context,"node","")+"&organizationId="+bean.getOrganizationId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner holder that looks up its seven views by id once, when each row is
     * created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvSceneNum;
        TextView tvOnLineNum;
        TextView tvNewNum;
        TextView tvCountNun;
        ImageView ivIsPerfect;
        ImageView isVedio;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_info_name);
            tvSceneNum = itemView.findViewById(R.id.tv_scene_num);
            tvOnLineNum = itemView.findViewById(R.id.tv_on_line_num);
            tvNewNum = itemView.findViewById(R.id.tv_new_num);
            tvCountNun = itemView.findViewById(R.id.tv_count_num);
            ivIsPerfect = itemView.findViewById(R.id.iv_info_complete_ok);
            isVedio = itemView.findViewById(R.id.iv_info_complete_vedio);
        }
    }
}
