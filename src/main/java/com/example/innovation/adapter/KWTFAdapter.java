/*
 * Lists partner firms, showing each firm's name, up to three license numbers and a grid of its
 * license images. A license row is hidden whenever its value is empty, so a row holds only the
 * numbers the firm actually has. The image field is a comma-separated string; it is split into
 * ImgUrl entries and handed to a new PhotoAdapter in a three-column grid nested inside the row.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.CooperativeFirmListBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class KWTFAdapter extends RecyclerView.Adapter<KWTFAdapter.ViewHolder> {
    private final Context context;
    private final List<CooperativeFirmListBean> WasteInfo;

    public KWTFAdapter(Context context, List<CooperativeFirmListBean> WasteInfo) {
        this.context = context;
        this.WasteInfo = WasteInfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent, the root's XML layout params are dropped, so full-width, wrap-height
        // params are set here instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_kwth, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CooperativeFirmListBean cooperativeFirmListBean = WasteInfo.get(position);
        holder.supplier.setText(cooperativeFirmListBean.getFullName());
        // Each license row is set visible or gone on every bind, because a recycled view may have
        // been hidden by an earlier firm.
        if (Util.isEmpty(cooperativeFirmListBean.getLicenseno())) {
            holder.ll_enterprise_license_number.setVisibility(View.GONE);
        } else {
            holder.ll_enterprise_license_number.setVisibility(View.VISIBLE);
            holder.enterpriseLicenseNumber.setText(cooperativeFirmListBean.getLicenseno());
        }
        if (Util.isEmpty(cooperativeFirmListBean.getProductionLicence())) {
            holder.ll_production_license_number.setVisibility(View.GONE);
        } else {
            holder.ll_production_license_number.setVisibility(View.VISIBLE);
            holder.productionLicenseNumber.setText(cooperativeFirmListBean.getProductionLicence());
        }
        if (Util.isEmpty(cooperativeFirmListBean.getPermitnumberno())) {
            holder.ll_license_number.setVisibility(View.GONE);
        } else {
            holder.ll_license_number.setVisibility(View.VISIBLE);
            holder.licenseNumber.setText(cooperativeFirmListBean.getPermitnumberno());
        }
        // imgList stays empty; only imgshowList receives entries.
        ArrayList<String> imgList = new ArrayList<>();
        ArrayList<ImgUrl> imgshowList = new ArrayList<>();
        if (!TextUtils.isEmpty(cooperativeFirmListBean.getLicenseImg())) {
            // Empty pieces are skipped, so "a.jpg,,b.jpg" yields two images; String.split also
            // drops trailing empty pieces.
            String[] datas = cooperativeFirmListBean.getLicenseImg().split(",");
            if (datas != null) {
                for (int i = 0; i < datas.length; i++) {
                    if (!TextUtils.isEmpty(datas[i])) {
                        ImgUrl imgUrl = new ImgUrl();
                        // The path is stored as the text URL, and the value URL is left empty.
                        imgUrl.setValueUrl("");
                        imgUrl.setTextUrl(datas[i]);
                        imgshowList.add(imgUrl);
                    }
                }
            }
        }
        // A fresh adapter and grid manager are created on every bind, so the nested grid always
        // shows the current firm's images rather than those of a recycled row.
        PhotoAdapter photoAdapter = new PhotoAdapter(context, 3, 0, imgshowList, imgList, false, true);
        holder.photoRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.photoRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return WasteInfo == null ? 0 : WasteInfo.size();
    }

    /**
     * Views are looked up once when the holder is created and reused on later binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView supplier;
        TextView enterpriseLicenseNumber;
        TextView productionLicenseNumber;
        TextView licenseNumber;
        RecyclerView photoRecyclerView;
        private final LinearLayout ll_enterprise_license_number;
        private final LinearLayout ll_production_license_number;
        private final LinearLayout ll_license_number;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            supplier = (TextView) itemView.findViewById(R.id.supplier);
            enterpriseLicenseNumber = (TextView) itemView.findViewById(R.id.enterprise_license_number);
            productionLicenseNumber = (TextView) itemView.findViewById(R.id.production_license_number);
            licenseNumber = (TextView) itemView.findViewById(R.id.license_number);
            photoRecyclerView = (RecyclerView) itemView.findViewById(R.id.photo_recycler_view);
            ll_enterprise_license_number = (LinearLayout) itemView.findViewById(R.id.ll_enterprise_license_number);
            ll_production_license_number = (LinearLayout) itemView.findViewById(R.id.ll_production_license_number);
            ll_license_number = (LinearLayout) itemView.findViewById(R.id.ll_license_number);
        }
    }
}
