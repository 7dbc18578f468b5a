/*
 * Shows an organization's certificate images in a grid, or a no-info panel when none exist.
 * initData takes the organization id from the "jydId" intent extra, or from preferences when
 * isFromMain is true (the default). It then calls getData, which posts to the detail endpoint and
 * reads three image fields. Each field that is neither empty nor the text "null" becomes an
 * ImageText in imgs, in a fixed order. MyAdapter draws those entries with a zoomed thumbnail and a
 * fallback to the original image. Tapping an entry opens ShowPicDetailActivity with every URL,
 * joined by commas, and the index of the tapped entry.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业证件页面
 */
public class CompanyLicenseActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.gv_pics)
    GridView gvPics;
    @BindView(R.id.ll_noInfo)
    LinearLayout layoutNoInfo;
    private ProgressDialog progressDialog;
    @Override
    void initView() {
        // ButterKnife fills the @BindView fields here; initData reads tvTitle, so binding must
        // come first.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        progressDialog = ShowDialog(R.string.please_wait);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Because the default is true, a missing extra makes the id come from preferences, where
        // it falls back to "-1".
        isFromMain=getIntent().getBooleanExtra("isFromMain",true);
        if(!isFromMain){
            jydId=getIntent().getStringExtra("jydId");
        } else {
            jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        }
        getData();
    }

    @Override
    void setOnListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private volatile boolean isFromMain = true;

    /**
     * Pairs an image path with the caption shown under it in the grid.
     */
    class ImageText {

        private String imgTitle;

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgTitle() {
            return imgTitle;
        }

        public void setImgTitle(String imgTitle) {
            this.imgTitle = imgTitle;
        }

    }

    /**
     * Grid entries, in the order getData adds them; grid positions and the comma-joined list sent
     * on tap use this same order.
     */
    private final ArrayList<ImageText> imgs = new ArrayList<>();

    private String jydId;

    /**
     * Set just before the adapter check in getData, so that check passes whenever at least one
     * field has content.
     */
    private boolean hasInfo = false;

    public void getData() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + jydId);
        loadDataPost("https://api.company.example/gov/app/organization/selectOrganizationDetail", params, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int count, String msg, int code) {
                        progressDialog.cancel();
                        try {
                            JSONObject result = new JSONObject(response);
                            // getString throws JSONException for a missing key, which is caught
                            // below and leaves the grid untouched; a JSON null comes back as the
                            // text "null", hence the "null" comparisons.
                            String bussLical = result.getString("licenseImg");
                            String businessLicence = result.getString("permitnumberImg");
                            String identityCard = result.getString("idcardImg");

                            // The no-info panel replaces the grid only when all three fields are
                            // empty or "null".
                            if (("null".equals(bussLical) || TextUtils.isEmpty(bussLical) )
                                    && ("null".equals(businessLicence) || TextUtils.isEmpty(businessLicence))
                                    && ("null".equals(identityCard) || TextUtils.isEmpty(identityCard))) {
                                layoutNoInfo.setVisibility(View.VISIBLE);
                                gvPics.setVisibility(View.GONE);
                            } else {
                                hasInfo = true;
                                if (!"null".equals(bussLical)&& !TextUtils.isEmpty(bussLical)) {
                                    ImageText imgBussLical = new ImageText();
                                    imgBussLical.setImgUrl(bussLical);
                                    imgBussLical.setImgTitle("营业执照");
                                    imgs.add(imgBussLical);
                                }
                                if (!"null".equals(businessLicence)&& !TextUtils.isEmpty(businessLicence)) {
                                    ImageText imgBussLicence = new ImageText();
                                    imgBussLicence.setImgUrl(businessLicence);
                                    imgBussLicence.setImgTitle("经营许可证");
                                    imgs.add(imgBussLicence);
                                }
                                if (!"null".equals(identityCard)&& !TextUtils.isEmpty(identityCard)) {
                                    ImageText imgIdentityFront = new ImageText();
                                    // Only the part before the first comma is kept, e.g.
                                    // "front.jpg,back.jpg" gives "front.jpg".
                                    imgIdentityFront.setImgUrl(identityCard.split(",")[0]);
                                    imgIdentityFront.setImgTitle("法人身份证");
                                    imgs.add(imgIdentityFront);
                                }
                                if (hasInfo) {
                                    gvPics.setAdapter(new MyAdapter());
                                    gvPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
                                            // Joins every URL with commas, e.g. entries "a.jpg"
                                            // and "b.jpg" give "a.jpg,b.jpg"; the passed position
                                            // indexes into this list because it follows the order
                                            // of imgs.
                                            StringBuffer stringBuffer = new StringBuffer();
                                            for (int i = 0; i < imgs.size(); i++) {
                                                stringBuffer.append(imgs.get(i).getImgUrl());
                                                if (i != imgs.size() - 1) {
                                                    stringBuffer.append(",");
                                                }
                                            }
                                            intent.putExtra("pics", stringBuffer.toString());
                                            intent.putExtra("position", position);
                                            intent.putExtra("isIdPhoto", true);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged; the dialog has already been
                            // cancelled above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String response, int count, String msg, int code) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }
        ));
    }


    /**
     * Shared across getView calls; each call with a non-empty URL overwrites it with that entry's
     * zoom path before starting the load.
     */
    private String mediumPhoto ="";

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public ImageText getItem(int position) {
            return imgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated and their views cached in a ViewHolder tag; recycled rows
            // reuse the cached views.
            if (convertView == null) {
                convertView = View.inflate(CompanyLicenseActivity.this, R.layout.item_show_pic_grid, null);
                holder = new ViewHolder();
                holder.ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.tv = (TextView) convertView.findViewById(R.id.tv_pic);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String  img = imgs.get(position).getImgUrl();
            if(!Util.isEmpty(img)) {
                StringBuilder sbf = new StringBuilder(img);
                // The zoom path is built as in the info screen, e.g. "lic/9.png" becomes
                // "lic/9zoom.png".
                mediumPhoto = sbf.insert(img.lastIndexOf("."), "zoom").toString();
            }
            // The zoomed variant goes into a SimpleTarget that sets the drawable on this row's
            // ImageView; if it fails, the original path is loaded straight into that view.
            Glide.with(nowActivity).load("https://img.company.example/" + mediumPhoto).into(
                    new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(Drawable myBitmap, Transition<? super Drawable> transition) {
                    holder.ivPic.setImageDrawable(myBitmap);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    Glide.with(CompanyLicenseActivity.this).load("https://img.company.example/" + img).into(holder.ivPic);
                }
            }
            );
            // The caption is set synchronously, while the image arrives later through the Glide
            // callbacks.
            holder.tv.setText(imgs.get(position).getImgTitle());
            return convertView;
        }

        private class ViewHolder {
            private ImageView ivPic;
            private TextView tv;
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_show_pic_list;
    }
}
