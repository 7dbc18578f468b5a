/*
 * Screen for editing enterprise or store details, using the ac_shop_detail layout. onCreate uses
 * ButterKnife to bind the name, phone, store, region, license and time inputs, several
 * TagFlowLayout tag groups and the action buttons to fields. initView only sets the title. In the
 * shown code, initData and setOnListener are empty, so no data is loaded and no listeners are
 * attached to these views.
 */
package com.example.innovation.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * SetActivity uses tvTitle without declaring it, so the base class has its own tvTitle; this
     * declaration hides that field, and ButterKnife fills this one.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.mm)
    TextView mm;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.name_of_store)
    EditText nameOfStore;
    /**
     * Bound like the other views, but no tags or adapter are set on it in the shown code.
     */
    @BindView(R.id.fl_type)
    TagFlowLayout flType;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.btn_chose_street)
    TextView btnChoseStreet;
    @BindView(R.id.input_chose_region)
    EditText inputChoseRegion;
    @BindView(R.id.btn_get_GPS)
    TextView btnGetGPS;
    @BindView(R.id.name_of_registration)
    EditText nameOfRegistration;
    @BindView(R.id.input_licenseKey)
    EditText inputLicenseKey;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.btnStartTime)
    TextView btnStartTime;
    @BindView(R.id.btnEndTime)
    TextView btnEndTime;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.belong_area)
    TextView belongArea;
    @BindView(R.id.fl_belongArea)
    TagFlowLayout flBelongArea;
    @BindView(R.id.fl_cookingStyle)
    TagFlowLayout flCookingStyle;
    @BindView(R.id.btnSure)
    TextView btnSure;
    @BindView(R.id.chosed_text)
    TextView chosedText;
    @BindView(R.id.fl_label)
    TagFlowLayout flLabel;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.iv_search)
    ImageView ivSearch;


    @Override
    public int setContentViewId() {
        return R.layout.ac_shop_detail;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the layout; if any listed id is missing from
        // ac_shop_detail, binding throws.
        ButterKnife.bind(this);

    }

    @Override
    void initView() {
        // The title text means "enterprise information editing".
        tvTitle.setText("企业信息编辑");
    }





    /**
     * Left empty, so the inputs start with whatever the layout defines.
     */
    @Override
    public void initData() {


    }

    /**
     * No listeners are attached, so the buttons and tag layouts here respond to nothing in the
     * shown code.
     */
    @Override
    void setOnListener() {

    }

}
