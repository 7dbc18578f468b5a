/*
 * Shows a list of devices in a RecyclerView and routes taps to a detail screen. Each bind reads
 * the bean's relay state, stockType and stockNature. The relay picks the switch image, stockType
 * picks the icon, and swichState gives the status text, worded by nature. The nature also sets the
 * name suffix and decides which of ivOnOff and tvArrow stay visible. The click handler checks
 * stockType first, then nature, and starts the chosen activity for result with request code 1, so
 * the adapter's context must be an Activity.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.BafflePlateDetailActivity;
import com.example.innovation.activity.MultiPanelSwitchListActivity;
import com.example.innovation.activity.PM25SensorActivity;
import com.example.innovation.activity.SimListDetailActivity;
import com.example.innovation.activity.SterilizerDetailActivity;
import com.example.innovation.activity.WifiOutLetDetailActivity;
import com.example.innovation.bean.WifiOutLetListBean;
import com.example.innovation.utils.Util;

import java.util.List;

/**
 * wifi插座 列表
 */
public class WifiOutLetListAdapter extends RecyclerView.Adapter<WifiOutLetListAdapter.ViewHolder> {
    private final List<WifiOutLetListBean> list;
    private final Context context;

    /**
     * The list is kept as passed in, not copied, so changes to it appear only after the adapter is
     * notified.
     */
    public WifiOutLetListAdapter(Context context, List<WifiOutLetListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the explicit params below are what make it span
        // the width and wrap its height.
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_outlet_list, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WifiOutLetListBean deviceBean = list.get(position);

        // 开关状态  relay：off:关闭，no:打开
        String relayState = deviceBean.getRelay();
        // "off" shows btn_switchdef and "no" shows btn_switch; an empty or other value leaves
        // whatever image the recycled holder showed before.
        if (!Util.isEmpty(relayState)) {
            switch (relayState) {
                case "off":
                    holder.ivOnOff.setImageResource(R.mipmap.btn_switchdef);
                    break;
                case "no":
                    holder.ivOnOff.setImageResource(R.mipmap.btn_switch);
                    break;
            }
        }

        // stockType is read once and is also captured by the click listener below, together with
        // nature and deviceBean.
        String type = deviceBean.getStockType();

        if (!Util.isEmpty(type)) {
            // 按 stockType 设置设备图标
            switch (type) {
                case "372":
                    holder.deviceIcon.setImageResource(R.mipmap.ico_xiwanji);
                    break;
                case "373":
                    holder.deviceIcon.setImageResource(R.mipmap.ico_xiaodugui);
                    break;
                case "374":
                    holder.deviceIcon.setImageResource(R.mipmap.ico_ziwaixiandeng);
                    break;
                case "375":
                    holder.deviceIcon.setImageResource(R.mipmap.ico_other);
                    break;
                case "401":
                    holder.deviceIcon.setImageResource(R.mipmap.laoshu);
                    break;
                case "820":
                    holder.deviceIcon.setImageResource(R.mipmap.xiaoduqi);
                    break;

            }
        }

        // 在线状态 1.在线  2.未使用 3.离线
        String swichState = deviceBean.getSwichState();
        // 设备类型 1.用电器  2.物联网卡  4.多开关（2路） 5.多开关（3路）   6.传感器插座   7.老鼠板   8.消毒器
        String nature = deviceBean.getStockNature();
        // Type "401" hides the status text altogether; every other type shows it and fills it from
        // swichState.
        if (!"401".equals(type)) {
            holder.tvOnOff.setVisibility(View.VISIBLE);
            // An empty swichState keeps the text from the holder's last bind.
            if (!Util.isEmpty(swichState)) {
                // Nature "6" uses online, unused and offline wording; all other natures say
                // whether the appliance is in use or the outlet is offline. Unknown codes clear
                // the text in both branches.
                if ("6".equals(nature)) {

                    holder.tvOnOff.setVisibility(View.VISIBLE);
                    if (!Util.isEmpty(swichState)) {
                        switch (swichState) {
                            case "1":
                                holder.tvOnOff.setText("在线");
                                break;
                            case "2":
                                holder.tvOnOff.setText("未使用");
                                break;
                            case "3":
                                holder.tvOnOff.setText("离线");
                                break;
                            default:
                                holder.tvOnOff.setText(null);
                                break;
                        }
                    }
                } else {
                    // swichState is known to be non-empty here, so equals is called on a non-null
                    // string.
                    if (swichState.equals("1")) {
                        holder.tvOnOff.setText("用电器使用中");
                    } else if (swichState.equals("2")) {
                        holder.tvOnOff.setText("用电器未使用");
                    } else if (swichState.equals("3")) {
                        holder.tvOnOff.setText("插座已离线");
                    } else {
                        holder.tvOnOff.setText(null);
                    }
                }
            }
        } else {
            holder.tvOnOff.setVisibility(View.GONE);
        }

        // 开关状态  relay：off:关闭，no:打开
        String relay = deviceBean.getRelay();
        // Starts empty, so an empty nature or one not handled below shows the stock name alone.
        String deviceName = "";
        // tvArrow is hidden on each bind and shown again only for nature "7" and for nature "1"
        // with type "401".
        holder.tvArrow.setVisibility(View.GONE);
        // Every handled nature hides ivOnOff; for other natures its visibility is not set here, so
        // a recycled holder keeps whatever it had.
        if (!Util.isEmpty(nature)) {
            switch (nature) {
                // 设备类型 1.用电器
                case "1":
                    // Nature "1" with type "401" is shown as a baffle plate: tvArrow shows 关闭 or
                    // 打开 from the relay value, which is the same value relayState read earlier.
                    if (!"401".equals(type)) {
                        holder.ivOnOff.setVisibility(View.GONE);
                        deviceName = "(WIFI)";
                    } else {
                        holder.ivOnOff.setVisibility(View.GONE);
                        holder.tvArrow.setVisibility(View.VISIBLE);
                        if (!Util.isEmpty(relay)) {
                            switch (relay) {
                                case "off":
                                    holder.tvArrow.setText("关闭");
                                    break;
                                case "no":
                                    holder.tvArrow.setText("打开");
                                    break;
                            }
                        }
                        deviceName = "(挡鼠板)";
                    }
                    break;
                // 设备类型 2.物联网卡
                case "2":
                    holder.ivOnOff.setVisibility(View.GONE);
                    deviceName = "(物联网卡)";
                    break;
                // 设备类型  4.多开关（2路） 5.多开关（3路）
                case "4":
                    holder.ivOnOff.setVisibility(View.GONE);
                    // Natures "4" and "5" differ only in the 2-way or 3-way suffix; both open
                    // MultiPanelSwitchListActivity on tap.
                    deviceName = "(2路开关)";
                    break;
                case "5":
                    holder.ivOnOff.setVisibility(View.GONE);
                    deviceName = "(3路开关)";
                    break;
                // 设备类型 6.传感器插座
                case "6":
                    // Nature "6" pairs with the online and offline wording set above and opens
                    // PM25SensorActivity on tap.
                    holder.ivOnOff.setVisibility(View.GONE);
                    deviceName = "(空气检测仪)";
                    break;
                // 设备类型 7.老鼠板
                case "7":
                    holder.ivOnOff.setVisibility(View.GONE);
                    holder.tvArrow.setVisibility(View.VISIBLE);
                    // Uses the same relay-to-text mapping as the type "401" case above; an empty
                    // or unknown relay keeps the previous text.
                    if (!Util.isEmpty(relayState)) {
                        switch (relayState) {
                            case "off":
                                holder.tvArrow.setText("关闭");
                                break;
                            case "no":
                                holder.tvArrow.setText("打开");
                                break;
                        }
                    }
                    deviceName = "(挡鼠板)";
                    break;
                // 设备类型 8.消毒器
                case "8":
                    // Nature "8" opens SterilizerDetailActivity, the same screen as type "820".
                    holder.ivOnOff.setVisibility(View.GONE);
                    deviceName = "(消毒器)";
                    break;
            }
        }

        // For example, the name "Kitchen" with nature "2" becomes "Kitchen(物联网卡)".
        holder.device.setText(deviceBean.getStockName() + deviceName);


        // 点击列表item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type is checked before nature, so a "401" or "820" device goes to the
                // baffle-plate or sterilizer screen whatever its nature; nature "1" and any nature
                // not listed fall through to WifiOutLetDetailActivity. The cast means a
                // non-Activity context throws ClassCastException on tap.
                if ("401".equals(type)) {
                    ((Activity) context).startActivityForResult(new Intent
                            (context, BafflePlateDetailActivity.class).
                            putExtra("id", deviceBean.getId()).
                            putExtra("title", deviceBean.getStockName()), 1);
                } else if ("820".equals(type)) {
                    ((Activity) context).startActivityForResult(new Intent
                            (context, SterilizerDetailActivity.class).
                            putExtra("id", deviceBean.getId()), 1);
                } else if ("4".equals(nature) || "5".equals(nature)) {
                    // 4 2路開關 5 3路開關
                    ((Activity) context).startActivityForResult(new Intent
                            (context, MultiPanelSwitchListActivity.class).
                            putExtra("id", deviceBean.getId()).
                            putExtra("nature", nature).
                            putExtra("title_text", deviceBean.getStockName()), 1);
                } else if ("2".equals(nature)) {
                    ((Activity) context).startActivityForResult(new Intent
                            (context, SimListDetailActivity.class).
                            putExtra("id", deviceBean.getId()).
                            putExtra("title_text", deviceBean.getStockName()), 1);
                } else if ("6".equals(nature)) {
                    /**空气检测仪*/
                    ((Activity) context).startActivityForResult(new Intent
                            (context, PM25SensorActivity.class).
                            putExtra("id", deviceBean.getId()).
                            putExtra("title", deviceBean.getStockName()), 1);
                } else if ("7".equals(nature)) {
                    ((Activity) context).startActivityForResult(new Intent
                            (context, BafflePlateDetailActivity.class).
                            putExtra("id", deviceBean.getId()).
                            putExtra("title", deviceBean.getStockName()), 1);
                } else if ("8".equals(nature)) { // 消毒器详情
                    ((Activity) context).startActivityForResult(new Intent
                            (context, SterilizerDetailActivity.class).
                            putExtra("id", deviceBean.getId()), 1);
                } else {
                    ((Activity) context).startActivityForResult(new Intent
                            (context, WifiOutLetDetailActivity.class).
                            putExtra("id", deviceBean.getId()), 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * The five fields are filled by ButterKnife.bind in the constructor through the matching
     * binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_device_icon)
        ImageView deviceIcon;
        @BindView(R.id.tv_device)
        TextView device;
        @BindView(R.id.iv_device_arrow)
        ImageView ivOnOff;
        @BindView(R.id.tv_device_arrow)
        TextView tvArrow;
        @BindView(R.id.tv_on_off)
        TextView tvOnOff;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
