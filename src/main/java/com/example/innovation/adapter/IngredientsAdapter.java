/*
 * Lists cooperating suppliers from CooperativeFirmListBean items. Each row shows the supplier name
 * and three license numbers, and hosts a nested three-column grid of license pictures. The
 * pictures come from the bean's comma-separated licenseImg string: it is split into ImgUrl
 * entries, which are handed to a new PhotoAdapter on every bind. A null list counts as empty.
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

import java.util.ArrayList;
import java.util.List;

public class IngredientsAdapter extends RecyclerView.Adapter<IngredientsAdapter.ViewHolder> {
    private final Context context;
    private final List<CooperativeFirmListBean> GysInfo;

    public IngredientsAdapter(Context context, List<CooperativeFirmListBean> GysInfo) {
        this.context = context;
        this.GysInfo = GysInfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the params below set the row to full width and
        // wrapped height.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ingredients, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CooperativeFirmListBean gyslist = GysInfo.get(position);
        holder.supplier.setText(gyslist.getFullName());
        holder.enterpriseLicenseNumber.setText(gyslist.getLicenseno());
        holder.productionLicenseNumber.setText(gyslist.getProductionLicence());
        holder.licenseNumber.setText(gyslist.getPermitnumberno());
        // Both lists are created fresh on each bind. Only the ImgUrl list receives the parsed
        // pictures; the string list is passed along empty.
        ArrayList<String> addPhotoPath = new ArrayList<>();
        ArrayList<ImgUrl> addPhotoPath2 = new ArrayList<>();
        if(!TextUtils.isEmpty(gyslist.getLicenseImg())){
            // Splitting "a.jpg,,b.jpg" gives three pieces; the empty middle one is skipped, so two
            // ImgUrl entries are made. Each entry has the piece as its text url and an empty value
            // url.
            String[] ss = gyslist.getLicenseImg().split(",");
            if(ss!=null){
                for (int i = 0; i <ss.length ; i++) {
                    if(!TextUtils.isEmpty(ss[i])){
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setValueUrl("");
                        imgUrl.setTextUrl(ss[i]);
                        addPhotoPath2.add(imgUrl);
                    }
                }
            }
        }
        // A new adapter and a new three-column grid manager are set on every bind. They replace
        // whatever the recycled row's nested grid showed, so no earlier supplier's pictures
        // remain.
        PhotoAdapter photoAdapter = new PhotoAdapter(context,3,0,addPhotoPath2,addPhotoPath,false,true);
        holder.photoRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
        holder.photoRecyclerView.setAdapter(photoAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so binding is never asked for.
        if (GysInfo == null) {
            return 0;
        }
        return GysInfo.size();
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
