/*
 * Shows a list of associated devices as RecyclerView rows and opens a detail screen for a device
 * when its row is tapped. The state label and icon of each row come from the bean's stock nature
 * and swichState, and its name, type and scene labels come straight from the bean. The tap handler
 * picks the target screen by stock nature and, for some natures, by stock type. It passes the
 * bean's id and name, plus the optional jydId given to the second constructor. Most targets are
 * launched for a result with request code 1000, so the hosting Activity receives their results.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.BafflePlateDetailActivity;
import com.example.innovation.activity.CqHighPowerTemperatureDetailActivity;
import com.example.innovation.activity.DisinfectionCabinetDetailActivity;
import com.example.innovation.activity.GasSensorWarningHisActivity;
import com.example.innovation.activity.InfraredGratingDetailActivity;
import com.example.innovation.activity.MoreSwitchActivity;
import com.example.innovation.activity.PM25SensorActivity;
import com.example.innovation.activity.SimListDetailActivity;
import com.example.innovation.activity.SterilizerNewDetailActivity;
import com.example.innovation.activity.SubDeviceListActivity;
import com.example.innovation.activity.TemperatureDetailActivity;
import com.example.innovation.activity.UltravioletLampDetailActivity;
import com.example.innovation.bean.ObjectAssociationBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class ObjectAssociationListAdapter extends RecyclerView.Adapter<ObjectAssociationListAdapter.ViewHolder> {
    private final Context context;
    private final List<ObjectAssociationBean> list;
    /**
     * Stays null when the two-argument constructor is used, and is then put into intents as a null
     * extra.
     */
    private String jydId;



    /**
     * Stores the caller's list reference as is, so each bind reads its current contents.
     */
    public ObjectAssociationListAdapter(Context context, List<ObjectAssociationBean> list) {
        this.context = context;
        this.list = list;
    }
    public ObjectAssociationListAdapter(Context context, List<ObjectAssociationBean> list,String jydId) {
        this.context = context;
        this.list = list;
        this.jydId = jydId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the root's layout params are not kept, so the next line sets
        // match-parent width and wrap-content height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_object_ass, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from RecyclerView and lies below getItemCount, so the list is
        // non-null here.
        final ObjectAssociationBean bean = list.get(position);

        String swichState = bean.getSwichState();
        // Stock nature "12" takes precedence over swichState. Such rows always show an empty grey
        // label with the off_line icon, so nature "12" with swichState "1" still shows no in-use
        // text.
        if ("12".equals(bean.getStockNature())){
                holder.tvState.setText("");
                holder.tvState.setTextColor(Color.parseColor("#B7B7B7"));
                // The icon goes in the top slot of the compound drawables, above the text, at its
                // intrinsic size.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.off_line);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }else {
            // States "1" and "2" get their own colour and icon. States "3" to "5" share the grey
            // off_line look with different texts. Calling equals on the literal keeps a null
            // swichState from throwing.
            if ("1".equals(swichState)) {
                holder.tvState.setText("使用中");
                holder.tvState.setTextColor(Color.parseColor("#7BB8FF"));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.in_use);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if ("2".equals(swichState)) {
                holder.tvState.setText("未使用");
                holder.tvState.setTextColor(Color.parseColor("#FFDF6D"));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.not_used);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if ("3".equals(swichState)) {
                holder.tvState.setText("离线");
                holder.tvState.setTextColor(Color.parseColor("#B7B7B7"));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.off_line);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if ("4".equals(swichState)) {
                holder.tvState.setText("电量已耗尽");
                holder.tvState.setTextColor(Color.parseColor("#B7B7B7"));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.off_line);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if ("5".equals(swichState)) {
                holder.tvState.setText("网络异常");
                holder.tvState.setTextColor(Color.parseColor("#B7B7B7"));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.off_line);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                holder.tvState.setText("");
                holder.tvState.setTextColor(Color.parseColor("#B7B7B7"));
                Drawable drawable = context.getResources().getDrawable(R.mipmap.off_line);
                holder.tvState.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        }
        holder.tvName.setText(bean.getStockName());

        // When Util.isEmpty reports the nature name empty, the label is set to null, which clears
        // text left from a recycled row.
        if(!Util.isEmpty(bean.getStockNatureName())) {
            holder.tvType.setText(bean.getStockNatureName());
        } else {
            holder.tvType.setText(null);
        }
        holder.tvScene.setText(bean.getStockTypeName());

        // A new listener is set on each bind and replaces the one for the holder's previous bean.
        // The final bean lets the listener capture this row's data.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows whose nature Util.isEmpty reports as empty do nothing on tap. This check
                // also guards the string switch, which would throw on a null value.
                if(!Util.isEmpty(bean.getStockNature())){
                    String stockNature = bean.getStockNature();
                    switch (stockNature) {
                        case "1":
                        case "8":
                        case "9":
                            // Natures 1, 8 and 9 route by stock type. An empty type, or one
                            // outside the listed cases, opens nothing.
                            if (!Util.isEmpty(bean.getStockType())) {
                                String stockType = bean.getStockType();
                                switch (stockType) {
                                    case "372":
                                    case "375":
                                    case "373":
                                    case "8051":
                                        // This is started with plain startActivity, so unlike most
                                        // other natures no result comes back to the host.
                                        context.startActivity(new Intent(context, DisinfectionCabinetDetailActivity.class)
                                                .putExtra("type", bean.getStockType())
                                                .putExtra("id", bean.getId())
                                                .putExtra("title", bean.getStockName())
                                                .putExtra("jydId", jydId));
                                        break;
                                    case "820":
                                        context.startActivity(new Intent(context, SterilizerNewDetailActivity.class)
                                                .putExtra("id", bean.getId())
                                                .putExtra("title", bean.getStockName())
                                                .putExtra("jydId", jydId));
                                        break;
                                    // Only this target also receives "from" set to "1".
                                    case "374":
                                        context.startActivity(new Intent(context, UltravioletLampDetailActivity.class)
                                                .putExtra("id", bean.getId())
                                                .putExtra("title", bean.getStockName())
                                                .putExtra("from", "1")
                                                .putExtra("jydId", jydId));
                                        break;
                                }
                            }
                            break;
                        case "2":
                            //sim卡
                            ((Activity) (context)).startActivityForResult(new Intent(context, SimListDetailActivity.class)
                                            .putExtra("id", bean.getId())
                                            .putExtra("title_text", bean.getStockName())
                                    , 1000);
                            break;
                        case "3":
                        case "4":
                        case "5":

                            ((Activity) (context)).startActivityForResult(new Intent(context, MoreSwitchActivity.class)
                                            .putExtra("type", bean.getStockType())
                                            .putExtra("title", bean.getStockName())
                                            .putExtra("id", bean.getId())
                                            .putExtra("nature", bean.getStockNature())
                                            .putExtra("jydId", jydId)
                                    , 1000);
                            break;
                        case "6":
                            //PM2.5传感器
                            ((Activity) (context)).startActivityForResult(new Intent(context, PM25SensorActivity.class)
                                            .putExtra("id", bean.getId())
                                            .putExtra("title", bean.getStockName())
                                    , 1000);
                            break;
                        case "7":
                            //挡板
                            ((Activity) (context)).startActivityForResult(new Intent(context, BafflePlateDetailActivity.class)
                                            .putExtra("id", bean.getId())
                                            .putExtra("title", bean.getStockName())
                                    , 1000);
                            break;
                        case "10":
                        case "11":
                            ((Activity) (context)).startActivityForResult(new Intent(context, GasSensorWarningHisActivity.class)
                                            .putExtra("id", bean.getId())
                                            .putExtra("title", bean.getStockName())
                                            .putExtra("type", bean.getStockNature())
                                            .putExtra("jydId", jydId)
                                    , 1000);
                            break;
                            //子设备
                        case "12":
                            ((Activity) (context)).startActivityForResult(new Intent(context, SubDeviceListActivity.class)
                                            .putExtra("id", bean.getId())
                                            .putExtra("title", bean.getStockName())
                                            .putExtra("jydId", jydId)
                                    , 1000);
                            break;
                        case "13":
                        case "15":
                        case "17":
                            ((Activity) (context)).startActivityForResult(new Intent(context, TemperatureDetailActivity.class)
                                            .putExtra("deviceId", bean.getId())
                                            .putExtra("title", bean.getStockName())
                                            .putExtra("type", "1")
                                            .putExtra("nodeId", bean.getStockId())
                                    , 1000);
                            break;
                        case "16":
                            ((Activity) (context)).startActivityForResult(new Intent(context, TemperatureDetailActivity.class)
                                            .putExtra("deviceId", bean.getId())
                                            .putExtra("title", bean.getStockName())
                                            .putExtra("type", "2")
                                            .putExtra("nodeId", bean.getStockId())
                                    , 1000);
                            break;
                        case "18"://高功率温度
                        case "19"://消毒柜温度
                            ((Activity) (context)).startActivityForResult(new Intent(context, CqHighPowerTemperatureDetailActivity.class)
                                            .putExtra("deviceId", bean.getId())
                                            .putExtra("title", bean.getStockName())
                                            .putExtra("nodeId", bean.getStockId())
                                    , 1000);
                            break;
                        case "20":
                            //红外光栅
                            ((Activity) (context)).startActivityForResult(new Intent(context, InfraredGratingDetailActivity.class)
                                            .putExtra("deviceId", bean.getId())
                                            .putExtra("title", bean.getStockName())
                                    , 1000);
                            break;
                        // Natures not listed, such as "14", are ignored on tap.
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called with it.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_name)
        TextView tvName;
        @BindView(R.id.tv_device_state)
        TextView tvState;
        @BindView(R.id.tv_device_type)
        TextView tvType;
        @BindView(R.id.tv_device_scene)
        TextView tvScene;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
