/*
 * Shows the full details of one sample record, which arrives as a serialized bean in the intent
 * extra "beanDetail"; no request is made. initData sets up a horizontal photo strip and two status
 * icons, then getFastBillById fills every view from the bean. The status line is colored by the
 * eliminate flag and, when that flag is "0", by whether the time since sampling exceeds the stored
 * cold-storage hours.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.DinnerSampleAccountListBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.utils.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DinnerSampleAccountDetailActivity extends BaseActivity {

    @BindView(R.id.disinfection_time)
    TextView disinfectionTime;
    @BindView(R.id.charge_person)
    TextView chargePerson;
    @BindView(R.id.varieties)
    TextView varieties;
    @BindView(R.id.receiving_unit)
    TextView receivingUnit;
    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.receiver_card)
    TextView receiverCard;
    @BindView(R.id.sample_food)
    TextView sampleFood;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.tv_save)
    TextView tvPrint;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.checkPerson_layout)
    LinearLayout mCheckPersonLayout;
    @BindView(R.id.check_person)
    TextView mCheckPerson;
    @BindView(R.id.checkPerson_line)
    View mCheckPersonLine;
    private ProgressDialog progressDialog;
    private DinnerSampleAccountListBean bean;
    /**
     * Photo lists handed to PhotoAdapter. getFastBillById fills listPath from the bean's image
     * string, and this class adds nothing to networkListPath.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    /**
     * Icons drawn left of the status text: drawableYixiao for eliminate "1" and drawableWeixiao
     * for "0".
     */
    private Drawable drawableYixiao;
    private Drawable drawableWeixiao;

    @Override
    void initView() {

        ButterKnife.bind(this);
    }

    @Override
    void initData() {

        tvTitle.setText(getString(R.string.food_sample_detail));
        bean = (DinnerSampleAccountListBean) getIntent().getSerializableExtra("beanDetail");
        progressDialog = ShowDialog(R.string.please_wait);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        //设置文字左侧图标
        drawableYixiao = getResources().getDrawable(R.mipmap.liuyang_yixiao);
        // setCompoundDrawables draws each drawable within its bounds, so each icon first gets its
        // minimum size; with empty bounds it would not show.
        drawableYixiao.setBounds(0, 0, drawableYixiao.getMinimumWidth(), drawableYixiao.getMinimumHeight());
        drawableWeixiao = getResources().getDrawable(R.mipmap.liuyang_weixiao);
        drawableWeixiao.setBounds(0, 0, drawableWeixiao.getMinimumWidth(), drawableWeixiao.getMinimumHeight());
        getFastBillById(bean);

    }

    /**
     * Expects a non-null bean with a sample time, a numeric time value and an eliminate flag, and
     * copies its fields into the views.
     */
    private void getFastBillById(DinnerSampleAccountListBean bean) {
        disinfectionTime.setText(bean.getSampleTime());
        chargePerson.setText(bean.getSampleUser());
        // 留样时间到当前时间是否已超过冷藏时长
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        boolean isOver = false;
        String valueStr = bean.getSampleTime();
        // A date-only sample time gets " 00:00" appended, so it matches the yyyy-MM-dd HH:mm
        // pattern used to parse it.
        if (valueStr.split(" ").length != 2) {
            valueStr = valueStr + " 00:00";
        }
        String timeValue = Util.getMinPoor(Util.getDate(format.format(new Date()), "yyyy-MM-dd HH:mm"), Util.getDate(valueStr, "yyyy-MM-dd HH:mm"));
        // The stored time is shown as hours on the cold-storage card below, so it is multiplied by
        // 60 before the comparison. A time of "48" gives 2880, and an elapsed value of "3000"
        // marks the sample overdue.
        if (Integer.valueOf(timeValue) > Integer.valueOf(bean.getTime()) * 60)
            isOver = true;

        // Flag "1" gets the green color and the yixiao icon. Flag "0" gets the weixiao icon in
        // grey, or in red when overdue. Any other value leaves the color, icon and text as the
        // layout set them.
        switch (bean.getEliminate()) {
            case "1":
                varieties.setTextColor(Color.parseColor("#bed73e"));
                varieties.setCompoundDrawables(drawableYixiao, null, null, null);
                break;
            case "0":
                if (!isOver) {
                    varieties.setTextColor(Color.parseColor("#a6a6a6"));
                    varieties.setCompoundDrawables(drawableWeixiao, null, null, null);
                } else {
                    varieties.setTextColor(Color.RED);
                    varieties.setCompoundDrawables(drawableWeixiao, null, null, null);
                }
                break;
            default:
                break;
        }

        switch (bean.getEliminate()) {
            case "1":
                varieties.setText("已销样");
                break;
            case "0":
                varieties.setText("未销样");
                break;
            default:
                break;
        }
        String mealTimeName = bean.getMealTimeName();
        receivingUnit.setText(mealTimeName);
        receiver.setText(bean.getWeight() + "g");
        receiverCard.setText("冷藏" + "  " + bean.getTime() + "  " + "小时");
        sampleFood.setText(bean.getGoodsId());
        explain.setText(bean.getExplain());
        time1.setText("到期销样时间 : " + bean.getEliminationsTime());
        time2.setText("实际销样时间 : " + bean.getMatureTime());
        if (!TextUtils.isEmpty(bean.getImg())) {
            // Images arrive as one comma-separated string and empty pieces are skipped, so
            // "a.jpg,,b.jpg" adds two entries. Each entry has the path as its text url and an
            // empty value url.
            String[] split = bean.getImg().split(",");
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        ImgUrl url = new ImgUrl();
                        url.setValueUrl("");
                        url.setTextUrl(split[i]);
                        listPath.add(url);
                    }
                }
                photoAdapter.notifyDataSetChanged();
            }
        }

        // The checker row and its divider appear only when an auditor name is present, and are
        // hidden otherwise.
        if(!TextUtils.isEmpty(bean.getAuditorName())){
            mCheckPersonLayout.setVisibility(View.VISIBLE);
            mCheckPersonLine.setVisibility(View.VISIBLE);
            mCheckPerson.setText(bean.getAuditorName());
        }else{
            mCheckPersonLayout.setVisibility(View.GONE);
            mCheckPersonLine.setVisibility(View.GONE);
        }



    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_dinner_sample_account_detail;
    }

    @Override
    void setOnListener() {

    }

}
