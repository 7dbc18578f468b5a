/*
 * Lists the feedback entries of a warning in a ListView adapter, with a photo grid and approve or
 * refuse buttons per entry. getView reuses the row and its ViewHolder through the view tag and
 * builds a fresh PhotoAdapter on each call. It then fills the text fields and sets button and
 * status visibility from the entry's isPass value. The two buttons call back into the hosting
 * RapidWarningDetailActivity with the feedback id and a decision code.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.RapidWarningDetailActivity;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.WarningDetails;
import com.example.innovation.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends BaseAdapter {
    private final Context context;
    private final List<WarningDetails.FeedBackInfo> feedBackInfoList;

    public FeedBackAdapter(Context context, List<WarningDetails.FeedBackInfo> feedBackInfoList) {
        this.context = context;
        this.feedBackInfoList = feedBackInfoList;
    }

    @Override
    public int getCount() {
        return feedBackInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The first use of a row inflates it and stores its holder as the tag. Later calls
            // reuse that holder without binding again.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feed_back, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ArrayList<String> typeNames = new ArrayList<>();
        ArrayList<ImgUrl> data = new ArrayList<>();

        // A new three-column grid manager and PhotoAdapter are set on every bind, so a recycled
        // row never keeps the photo adapter of the entry it showed before.
        holder.erInfoPhotoRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        PhotoAdapter photoAdapter = new PhotoAdapter(context, 6, 0, data, typeNames, false);
        holder.erInfoPhotoRecyclerView.setAdapter(photoAdapter);

        WarningDetails.FeedBackInfo feedBackInfo = feedBackInfoList.get(position);
        holder.personnel.setText("人员 : " + feedBackInfo.getUserName());
        holder.job.setText("职务 : " + feedBackInfo.getDuty());
        holder.activityTheme.setText("整改主题 : " + feedBackInfo.getSubject());
        holder.department.setText(feedBackInfo.getDepartment());
        holder.duration.setText("持续时长 : " + feedBackInfo.getContinueTime() + " 分钟");
        holder.presentation.setText("整改措施 : " + feedBackInfo.getIntroduce());
        holder.resultDescription.setText("整改结果 : " + feedBackInfo.getResult());

        // isPass 0 hides the status text and shows the buttons only to users who pass the
        // appQucikWarning:delete authority check. Any other value hides the buttons and shows the
        // status.
        if (feedBackInfo.getIsPass() == 0) {
            holder.statue.setVisibility(View.GONE);
            if (CommonUtils.checkAuthority(context, "code", "appQucikWarning:delete")) {
                holder.llBtn.setVisibility(View.VISIBLE);
            } else {
                holder.llBtn.setVisibility(View.GONE);
            }
        } else {
            holder.llBtn.setVisibility(View.GONE);
            holder.statue.setVisibility(View.VISIBLE);
        }
        // Only values 1 and 2 set the status text and its colour: green for passed and red for not
        // passed.
        switch (feedBackInfo.getIsPass()) {
            case 1:
                holder.statue.setTextColor(Color.parseColor("#31bf35"));
                holder.statue.setText("通过");
                break;
            case 2:
                holder.statue.setTextColor(Color.parseColor("#df4646"));
                holder.statue.setText("未通过");
                break;
        }
        if (!TextUtils.isEmpty(feedBackInfo.getImgs())) {
            // The imgs string is split on commas and blank entries are skipped, so "a.jpg,,b.jpg"
            // adds two photos. Each path is stored through setTextUrl.
            String[] feedBackImgList = feedBackInfo.getImgs().split(",");
            if (feedBackImgList != null) {
                for (int j = 0; j < feedBackImgList.length; j++) {
                    if (!TextUtils.isEmpty(feedBackImgList[j])) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setValueUrl("");
                        imgUrl.setTextUrl(feedBackImgList[j]);
                        data.add(imgUrl);
                    }
                }
                // The data list was handed to photoAdapter's constructor before it was filled, and
                // this call follows the fill.
                photoAdapter.notifyDataSetChanged();
            }
        }

        holder.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be a RapidWarningDetailActivity; any
                // other context throws ClassCastException on click.
                RapidWarningDetailActivity rapidWarningDetailActivity = (RapidWarningDetailActivity) context;
                // The agree button sends decision code "1" and the refuse button below sends "2",
                // each with this entry's id.
                rapidWarningDetailActivity.editBySupervise(feedBackInfo.getId(), "1");
            }
        });

        holder.btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RapidWarningDetailActivity rapidWarningDetailActivity = (RapidWarningDetailActivity) context;
                rapidWarningDetailActivity.editBySupervise(feedBackInfo.getId(), "2");
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;
        @BindView(R.id.btn_agree)
        TextView btnAgree;
        @BindView(R.id.btn_refuse)
        TextView btnRefuse;
        @BindView(R.id.statue)
        TextView statue;
        @BindView(R.id.personnel)
        TextView personnel;
        @BindView(R.id.job)
        TextView job;
        @BindView(R.id.activity_theme)
        TextView activityTheme;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.department)
        TextView department;
        @BindView(R.id.duration)
        TextView duration;
        @BindView(R.id.presentation)
        TextView presentation;
        @BindView(R.id.result_description)
        TextView resultDescription;
        @BindView(R.id.er_info_photo_recycler_view)
        RecyclerView erInfoPhotoRecyclerView;

        /**
         * Binds the annotated fields to the views found under the given row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
