/*
 * Fills a RecyclerView with cooperating-firm records, one card per entry showing the supplier
 * name, three license numbers and a nested grid of license images. The row holder type is
 * KWTFAdapter's ViewHolder. Each bind builds a new PhotoAdapter from that record's comma-separated
 * image string.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.CooperativeFirmListBean;
import com.example.innovation.bean.ImgUrl;

import java.util.ArrayList;
import java.util.List;

public class AdditivePublicityAdapter extends RecyclerView.Adapter<KWTFAdapter.ViewHolder> {
    private final Context context;
    /**
     * Stored by reference with no copy, so later changes to the caller's list appear here once the
     * adapter is notified.
     */
    private final List<CooperativeFirmListBean> WasteInfo;

    public AdditivePublicityAdapter(Context context, List<CooperativeFirmListBean> wasteInfo) {
        this.context = context;
        WasteInfo = wasteInfo;
    }

    @Override
    public KWTFAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params, so the next line sets a
        // match-parent width and wrap-content height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_additive_publicity, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new KWTFAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KWTFAdapter.ViewHolder holder, int position) {

        // The position is always below getItemCount, so this get stays in range.
        CooperativeFirmListBean cooperativeFirmListBean = WasteInfo.get(position);
        holder.supplier.setText(cooperativeFirmListBean.getFullName());
        holder.enterpriseLicenseNumber.setText(cooperativeFirmListBean.getLicenseno());
        holder.productionLicenseNumber.setText(cooperativeFirmListBean.getProductionLicence());
        holder.licenseNumber.setText(cooperativeFirmListBean.getPermitnumberno());

        // textList stays empty and is handed to PhotoAdapter as it is; only imgUrls gets filled.
        ArrayList<String> textList = new ArrayList<>();
        ArrayList<ImgUrl> imgUrls = new ArrayList<>();

        // A null or empty licenseImg gives an empty image grid. For example, "a.jpg,,b.jpg" splits
        // into three parts, the empty middle one is skipped, and two ImgUrl entries result, each
        // with the path in textUrl and an empty valueUrl.
        if (!TextUtils.isEmpty(cooperativeFirmListBean.getLicenseImg())) {
            String licenseImgStr = cooperativeFirmListBean.getLicenseImg();
            String[] licenseArray = licenseImgStr.split(",");
            if (licenseArray != null) {
                for (int i = 0; i < licenseArray.length; i++) {
                    if (!TextUtils.isEmpty(licenseArray[i])) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setValueUrl("");
                        imgUrl.setTextUrl(licenseArray[i]);
                        imgUrls.add(imgUrl);
                    }
                }
            }
        }
        // A new adapter and layout manager are made on every bind, so a recycled row never shows
        // the previous record's images.
        PhotoAdapter photoAdapter = new PhotoAdapter(context, 3, 0, imgUrls, textList, false, true);
        // The grid has three columns, so four images fill one full row and one partial row.
        holder.photoRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
        holder.photoRecyclerView.setAdapter(photoAdapter);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return WasteInfo == null ? 0 : WasteInfo.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView supplier;

        TextView enterpriseLicenseNumber;
        TextView productionLicenseNumber;
        TextView licenseNumber;
        RecyclerView photoRecyclerView;

        ViewHolder(View view) {
            super(view);
            supplier = view.findViewById(R.id.supplier);
            enterpriseLicenseNumber = view.findViewById(R.id.enterprise_license_number);
            productionLicenseNumber = view.findViewById(R.id.production_license_number);
            licenseNumber = view.findViewById(R.id.license_number);
            photoRecyclerView = view.findViewById(R.id.photo_recycler_view);
        }
    }
}
