/*
 * Shows certificate entries in a RecyclerView. Each row carries a title, a license number in an
 * EditText, an image title and a nested three-column photo grid driven by its own PhotoAdapter.
 * Rows whose keyNumber is "permitnumberno" also reveal a health-certificate section with its
 * period. An edit button, shown only when the bean allows editing, reports the row's
 * CertificateBean to the listener set through setListener; with no listener set, taps are ignored.
 */
package com.example.innovation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.CertificateBean;

import java.util.List;

/**
 * 证照信息列表适配器
 */
public class CertificateUploadingAdapter extends RecyclerView.Adapter<CertificateUploadingAdapter.ViewHolder> {
    private final Context context;
    private final List<CertificateBean> list;
    /**
     * Optional callback that may stay null; each click checks it before calling.
     */
    private OnItemClickListener mListener;

    public CertificateUploadingAdapter(Context context, List<CertificateBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public CertificateUploadingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_certificate_uploading, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 在此将值设置到控件上
        CertificateBean certificateBean = list.get(position);
        // A new PhotoAdapter is created on every bind, so the nested grid reflects this bean's
        // path lists rather than state left over from a recycled row.
        PhotoAdapter adapter = new PhotoAdapter(context, certificateBean.getMaxNo(), 2, certificateBean.getListPath(),certificateBean.getWorkListPath(), false, true);
        holder.noTitle.setText(certificateBean.getNoTitle());
        holder.businessLicenseNumber.setText(certificateBean.getLicensen());
        holder.imageTitle.setText(certificateBean.getImgTitle());
        // Putting the constant first keeps a null keyNumber on the hidden branch instead of
        // throwing.
        if ("permitnumberno".equals(certificateBean.getKeyNumber())) {
            /*如果keyNumber类型是permitnumberno增加健康证，否则不增加*/
            holder.llJkz.setVisibility(View.VISIBLE);
            holder.jkzNumber.setText(certificateBean.getLicensePeriod());//健康证日期
        } else {
           // Hiding the section explicitly matters because a recycled row may still have it
           // visible.
           holder.llJkz.setVisibility(View.GONE);
        }

        if (certificateBean.isShowEdit()) {
            holder.btnEdit.setVisibility(View.VISIBLE);
        } else {
            holder.btnEdit.setVisibility(View.GONE);
        }

        // A GridLayoutManager with 3 spans lays the photos out three per row, so seven photos fill
        // rows of 3, 3 and 1.
        holder.businessLicensePhotoRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.businessLicensePhotoRecyclerView.setAdapter(adapter);

        // The click listener is replaced on each bind and captures this row's bean, so a recycled
        // view reports its current item.
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(certificateBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.no_title)
        TextView noTitle;
        @BindView(R.id.business_license_number)
        EditText businessLicenseNumber;
        @BindView(R.id.business_license_photo_recycler_view)
        RecyclerView businessLicensePhotoRecyclerView;
        @BindView(R.id.image_title)
        TextView imageTitle;
        @BindView(R.id.ll_jkz)
        LinearLayout llJkz;
        @BindView(R.id.btn_edit)
        TextView btnEdit;
        @BindView(R.id.jkz_number)
        TextView jkzNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for the edit button; it receives the bean of the row that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(CertificateBean bean);
    }
}
