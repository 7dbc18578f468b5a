/*
 * Shows health certificate records in a RecyclerView, one card per record. onCreateViewHolder
 * inflates a row and wraps it in a ViewHolder whose fields are bound to the row's widgets.
 * onBindViewHolder copies one bean's text fields into those views and decodes its Base64 photo and
 * QR image, using local placeholders when either is empty. The stamp image is fetched with Glide
 * and hidden when absent. The list is kept by reference, so the caller shares it with the adapter
 * and must notify the adapter after changing it.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.HealthCertificateBean;
import com.example.innovation.utils.Base64ToBitmapUtil;
import com.example.innovation.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ElectronicHealthCertificateAdapter extends RecyclerView.Adapter<ElectronicHealthCertificateAdapter.ViewHolder> {

    private final Context context;
    private final List<HealthCertificateBean> list;

    public ElectronicHealthCertificateAdapter(Context context, List<HealthCertificateBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent, the inflated root loses its layout params, so the next line sets them
        // explicitly to fill the width and wrap the height.
        View electronicHealthCertificateview= LayoutInflater.from(context).inflate(R.layout.item_health_certificate,null);
        electronicHealthCertificateview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(electronicHealthCertificateview);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and is always below getItemCount, so rows are only
        // bound while list holds at least that many items.
        HealthCertificateBean bean = list.get(position);
        holder.tvHealthName.setText(bean.getName());
        holder.tvHealthNumber.setText(bean.getHealthNum());
        holder.tvHealthAge.setText(bean.getAge());
        holder.tvHealthSex.setText(bean.getSex());
        holder.tvHealthType.setText(bean.getHealthTypeName());
        holder.tvHealthIssuingTime.setText(bean.getHealthBeginDate());
        holder.tvHealthTerm.setText(bean.getValidityTime());
        holder.tvHealthIssuingUnit.setText(bean.getHealthFrom());
        // A photo that Util.isEmpty treats as empty falls back to the default card background;
        // otherwise the Base64 string is decoded into a bitmap on every bind.
        if (!Util.isEmpty(bean.getPhoto())){
            holder.ivHealthCard.setImageBitmap(Base64ToBitmapUtil.base64ToBitmap(bean.getPhoto()));
        } else {
            holder.ivHealthCard.setImageResource(R.mipmap.health_bg_df);
        }
        // Same pattern for the QR code, with its own placeholder drawable.
        if (!Util.isEmpty(bean.getHealthQrImg())){
            holder.ivHealthCardCode.setImageBitmap(Base64ToBitmapUtil.base64ToBitmap(bean.getHealthQrImg()));
        } else {
            holder.ivHealthCardCode.setImageResource(R.drawable.health_certificate_qr_bg);
        }

        // The stamp image path is relative to the server root
        if (bean.getHealthStampImg() != null && !TextUtils.isEmpty(bean.getHealthStampImg())){
            // Glide loads into imgCuo asynchronously while the view is shown at once. A recycled
            // holder gets the new request, because Glide replaces any earlier request on the same
            // target view.
            Glide.with(context).load("https://www.app-host.example/"+bean.getHealthStampImg()).into(holder.imgCuo);
            holder.imgCuo.setVisibility(View.VISIBLE);
        }else {
            // Hiding the view in this branch means a recycled row never keeps the stamp from the
            // record it showed before.
            holder.imgCuo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero rows.
        return list!=null?list.size():0;
    }

    /**
     * Inner holder class; ButterKnife.bind in the constructor fills the annotated fields through
     * the matching binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_health_card)
        RoundedImageView ivHealthCard;
        @BindView(R.id.iv_health_card_code)
        ImageView ivHealthCardCode;
        @BindView(R.id.tv_health_name)
        TextView tvHealthName;
        @BindView(R.id.tv_health_number)
        TextView tvHealthNumber;
        @BindView(R.id.tv_health_age)
        TextView tvHealthAge;
        @BindView(R.id.tv_health_sex)
        TextView tvHealthSex;
        @BindView(R.id.tv_health_work_type)
        TextView tvHealthType;
        @BindView(R.id.tv_health_issuing_time)
        TextView tvHealthIssuingTime;
        @BindView(R.id.tv_health_validity_term)
        TextView tvHealthTerm;
        @BindView(R.id.tv_health_issuing_unit)
        TextView tvHealthIssuingUnit;
        @BindView(R.id.img_cuo)
        ImageView imgCuo;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
