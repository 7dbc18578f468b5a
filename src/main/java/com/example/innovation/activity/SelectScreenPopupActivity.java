/*
 * Shows a filter popup with twelve single-choice tag groups. Each group has a label list, a
 * TagAdapter and a String field that holds the code to send for the chosen tag. initView binds the
 * views, builds the groups, starts two POST requests (one decides whether the label group is
 * shown, one fetches the label items) and restores any selection passed in under the "stringMap"
 * extra. Each tag click stores its code and refreshes the count shown on the confirm button. Reset
 * clears every selection and code. Confirm returns a map of codes, with defaults for groups that
 * have nothing selected, under "mapString" with result code 1101.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class SelectScreenPopupActivity extends BaseActivity {
    @BindView(R.id.ly_quit)
    LinearLayout lyQuit;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.tag_count)
    TagFlowLayout tagCount;
    @BindView(R.id.tag_bad_count)
    TagFlowLayout tagBadCount;
    @BindView(R.id.tag_last_check)
    TagFlowLayout tagLastCheck;
    @BindView(R.id.tag_un_feedback)
    TagFlowLayout tagUnFeedback;
    @BindView(R.id.tag_lh_fj)
    TagFlowLayout tagLhFj;
    @BindView(R.id.tag_dm_zp)
    TagFlowLayout tagDmZp;
    @BindView(R.id.tag_jy_zz)
    TagFlowLayout tagJyZz;
    @BindView(R.id.tag_sa_cn)
    TagFlowLayout tagSaCn;
    @BindView(R.id.tag_bang)
    TagFlowLayout tagBang;
    @BindView(R.id.tag_sun_cook)
    TagFlowLayout tagSunCook;
    @BindView(R.id.tag_shop_type)
    TagFlowLayout tagShopType;
    @BindView(R.id.tag_enterprise_label)
    TagFlowLayout tagEnterpriseLabel;
    /**
     * Title of the enterprise label group; getOpenLabel shows or hides it together with
     * tagEnterpriseLabel.
     */
    @BindView(R.id.tv_org_lable)
    TextView tvOrgLable;

    /**
     * Each list is passed to its adapter while still empty and filled afterwards, so it must
     * remain the same instance the adapter was built on.
     */
    private final List<String> mCountList = new ArrayList<>();
    private final List<String> mBadCountList = new ArrayList<>();
    private final List<String> mLastCheckList = new ArrayList<>();
    private final List<String> mUnFeedBackList = new ArrayList<>();
    private final List<String> mLhFjList = new ArrayList<>();
    private final List<String> mDmZpList = new ArrayList<>();
    private final List<String> mJyZzList = new ArrayList<>();
    private final List<String> mSaCnList = new ArrayList<>();
    private final List<String> mBangList = new ArrayList<>();
    private final List<String> mSunCookList = new ArrayList<>();
    private final List<String> mShopTypeList = new ArrayList<>();
    /**
     * Label items parsed from the server response; the tags display getKeyValue() while the filter
     * sends getId().
     */
    private final List<DictionaryBean> mEnterpriseLabelList = new ArrayList<>();

    /**
     * Raw TagAdapter references, each created by its init method; mEnterpriseLabelAdapter stays
     * null until the label request succeeds.
     */
    private TagAdapter mCountAdapter;
    private TagAdapter mBadCountAdapter;
    private TagAdapter mLastCheckAdapter;
    private TagAdapter mUnFeedBackAdapter;
    private TagAdapter mLhFjAdapter;
    private TagAdapter mDmZpAdapter;
    private TagAdapter mJyZzAdapter;
    private TagAdapter mSaCnAdapter;
    private TagAdapter mBangAdapter;
    private TagAdapter mSunCookAdapter;
    private TagAdapter mShopTypeAdapter;
    private TagAdapter mEnterpriseLabelAdapter;

    /**
     * Each initial value is the "no filter" sentinel for its group; confirm sends the same value
     * when the group has nothing selected, and reset writes it back.
     */
    private String mCheckCount="-1";		//检查次数：0未检查，1一次，2两次，3三次以上
    private String mUncheck="-1";		//不合格自查次数：0无，1一次，2两次，3三次以上
    /**
     * "-2" marks "no filter" here because "-1" is already the real code for the fourth tag.
     */
    private String mLastCheck="-2";		//上次检查结论：1合格，2限期整改，3停业整顿，-1关转并停
    private String mUnfeedBack="-1";		//未整改：0是，1否
    /**
     * Empty string marks "no filter" because "-1" is the real code for the "未评" tag.
     */
    private String mLhFj="";			//量化分级：A、B、C，-1未评
    private String mDmZp="-1";			//店面照片 1-已上传 2-未上传
    private String mJyZz="-1";			//经营许可证照片 1-已上传 2-未上传
    private String mSaCn="-1";				//安全承诺书1-已上传 2-未上传
    /**
     * Empty string marks "no filter" because "0" is the real code for the first tag.
     */
    private String mBang="";			//榜单：0未上榜，1红榜，2黑榜
    private String mSunCook="-1";		//阳光厨房：1是，2否
    private String mYyZt="-1";			//营业状态：83正常营业，84关转并停
    private String mQyBq="";			//企业标签

    /**
     * Reused on every confirm; all twelve keys are overwritten each time, so no stale value
     * survives between confirms.
     */
    private final Map<String, String> stringMap= new HashMap<>();
    /**
     * Selection handed in by the caller; null when no "stringMap" extra was supplied, in which
     * case nothing is restored.
     */
    private Map<String, String> stringMapBack = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_select_screen_popup;
    }



    @Override
    void initView() {
        // Must run before any bound view field is touched; every init method below uses those
        // fields.
        ButterKnife.bind(this);
       // Unchecked cast of the serialized extra; the restore block below and the one in getMark
       // both depend on it.
       stringMapBack = (Map<String, String>) getIntent().getSerializableExtra("stringMap");
        //判断是否开启企业标签
        getOpenLabel();
        //检查次数
       initCount();
        //不合格自查次数
       initBadCount();
        //上次检查结论
        initLastCheck();
        //未整改情况
        initUnFeedBack();
        //量化分级
        initLhFj();
        //店面照片
        initDmZp();
        //经营许可证照片
        initJyZz();
        //安全承诺书照片
        initSaCn();
        //是否上榜
        initBang();
        //是否阳光厨房
        initSunCook();
        //是否营业
        initShopType();
        //获取企业标签
        getMark();
        // Restoring needs the adapters that the init calls above have already created
        // synchronously. The label group is restored separately in getMark, because its adapter
        // exists only after that response arrives. Each key read here must be present in the map.
        // The button count is not refreshed in this block; getMark does that once labels load.
        if (stringMapBack!=null){
            // Check-count codes equal tag indices, so the parsed value is the position, e.g. "2"
            // selects the third tag "两次".
            if (!stringMapBack.get("checkCount").equals("-1")){
                mCheckCount=stringMapBack.get("checkCount");
                mCountAdapter.setSelectedList(Integer.parseInt(stringMapBack.get("checkCount")));
                mCountAdapter.notifyDataChanged();
            }
            if (!stringMapBack.get("unqualifiedCheckCount").equals("-1")){
                mUncheck=stringMapBack.get("unqualifiedCheckCount");
                mBadCountAdapter.setSelectedList(Integer.parseInt(stringMapBack.get("unqualifiedCheckCount")));
                mBadCountAdapter.notifyDataChanged();
            }
            // Conclusion codes do not match indices, so each one is mapped explicitly: "3" goes to
            // position 2 (停业整顿) and "-1" goes to position 3 (关转并停).
            if (!stringMapBack.get("lastCheckConclusion").equals("-2")){
                int postion=-1;
                if (stringMapBack.get("lastCheckConclusion").equals("1")){
                    mLastCheck="1";
                    postion=0;
                }else if (stringMapBack.get("lastCheckConclusion").equals("2")){
                    mLastCheck="2";
                    postion=1;
                }else if (stringMapBack.get("lastCheckConclusion").equals("3")){
                    mLastCheck="3";
                    postion=2;
                }else if (stringMapBack.get("lastCheckConclusion").equals("-1")){
                    mLastCheck="-1";
                    postion=3;
                }
                mLastCheckAdapter.setSelectedList(postion);
                mLastCheckAdapter.notifyDataChanged();
            }
            // Codes equal indices here too: "0" selects "是" and "1" selects "否".
            if (!stringMapBack.get("feedbackCount").equals("-1")){
                mUnfeedBack=stringMapBack.get("feedbackCount");
                mUnFeedBackAdapter.setSelectedList(Integer.parseInt(stringMapBack.get("feedbackCount")));
                mUnFeedBackAdapter.notifyDataChanged();
            }
            // Grades map to positions by letter: "A" to 0, "B" to 1, "C" to 2, and "-1" (未评) to 3.
            if (!stringMapBack.get("aramlev").equals("")){
                int postion=-1;
                if (stringMapBack.get("aramlev").equals("A")){
                    mLhFj="A";
                    postion=0;
                }else if (stringMapBack.get("aramlev").equals("B")){
                    mLhFj="B";
                    postion=1;
                }else if (stringMapBack.get("aramlev").equals("C")){
                    mLhFj="C";
                    postion=2;
                }else if (stringMapBack.get("aramlev").equals("-1")){
                    mLhFj="-1";
                    postion=3;
                }
                mLhFjAdapter.setSelectedList(postion);
                mLhFjAdapter.notifyDataChanged();
            }
            // Upload codes are one-based: "1" selects position 0 (已上传) and "2" selects position 1
            // (未上传). The two photo groups below follow the same scheme.
            if (!stringMapBack.get("notUploadOperateImg").equals("-1")){
                int postion=-1;
                if (stringMapBack.get("notUploadOperateImg").equals("1")){
                    mDmZp="1";
                    postion=0;
                }else if (stringMapBack.get("notUploadOperateImg").equals("2")){
                    mDmZp="2";
                    postion=1;
                }
                mDmZpAdapter.setSelectedList(postion);
                mDmZpAdapter.notifyDataChanged();
            }
            if (!stringMapBack.get("notUploadPermitnumberImg").equals("-1")){
                int postion=-1;
                if (stringMapBack.get("notUploadPermitnumberImg").equals("1")){
                    mJyZz="1";
                    postion=0;
                }else if (stringMapBack.get("notUploadPermitnumberImg").equals("2")){
                    mJyZz="2";
                    postion=1;
                }
                mJyZzAdapter.setSelectedList(postion);
                mJyZzAdapter.notifyDataChanged();
            }
            if (!stringMapBack.get("notUploadsafetyBookImg").equals("-1")){
                int postion=-1;
                if (stringMapBack.get("notUploadsafetyBookImg").equals("1")){
                    mSaCn="1";
                    postion=0;
                }else if (stringMapBack.get("notUploadsafetyBookImg").equals("2")){
                    mSaCn="2";
                    postion=1;
                }
                mSaCnAdapter.setSelectedList(postion);
                mSaCnAdapter.notifyDataChanged();
            }
            // Billboard code equals the index, e.g. "2" selects the third tag "黑榜".
            if (!stringMapBack.get("billboard").equals("")){
                mBang=stringMapBack.get("billboard");
                mBangAdapter.setSelectedList(Integer.valueOf(stringMapBack.get("billboard")));
                mBangAdapter.notifyDataChanged();
            }
            // Same one-based scheme as the upload groups: "1" selects "是" and "2" selects "否".
            if (!stringMapBack.get("notUploadSunkitchen").equals("-1")){
                int postion=-1;
                if (stringMapBack.get("notUploadSunkitchen").equals("1")){
                    mSunCook="1";
                    postion=0;
                }else if (stringMapBack.get("notUploadSunkitchen").equals("2")){
                    mSunCook="2";
                    postion=1;
                }
                mSunCookAdapter.setSelectedList(postion);
                mSunCookAdapter.notifyDataChanged();
            }
            // Operating-state codes are mapped explicitly: "83" goes to position 0 and "84" goes
            // to position 1.
            if (!stringMapBack.get("operatState").equals("-1")){
                int postion=-1;
                if (stringMapBack.get("operatState").equals("83")){
                    mYyZt="83";
                    postion=0;
                }else if (stringMapBack.get("operatState").equals("84")){
                    mYyZt="84";
                    postion=1;
                }
                mShopTypeAdapter.setSelectedList(postion);
                mShopTypeAdapter.notifyDataChanged();
            }


        }
    }

    /**
     * Posts the stored organization id and toggles the label section. Only the response string "1"
     * shows it; any other success response hides it. On failure nothing changes, so the layout's
     * own visibility remains.
     */
    private void getOpenLabel() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        loadDataPost("https://www.foodsafety.example/gov/app/organization/getOpenLabel", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                if ("1".equals(response)){
                    //1开启
                    tvOrgLable.setVisibility(View.VISIBLE);
                    tagEnterpriseLabel.setVisibility(View.VISIBLE);
                }else {
                    //0关闭
                    tvOrgLable.setVisibility(View.GONE);
                    tagEnterpriseLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {

            }
        }));

    }

    /**
     * 检查次数
     */
    private void initCount() {
        // Single choice per group; the total on the confirm button relies on each group
        // contributing at most one selection.
        tagCount.setMaxSelectCount(1);
        // Each tag is a TextView inflated from item_tag; it is inflated without attaching, and
        // TagFlowLayout adds it itself.
        mCountAdapter = new TagAdapter<String>(mCountList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagCount, false);
                tv.setText(o);
                return tv;
            }
        };
        tagCount.setAdapter(mCountAdapter);
        tagCount.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position is used directly as the code: "未检查" sends "0" and "三次以上" sends "3".
                mCheckCount= position+"";
                getSelectCount();
                return false;
            }
        });
        // Items are added after the adapter was built on the empty list, so the notifyDataChanged
        // call below is what makes the tags appear.
        mCountList.add("未检查");
        mCountList.add("一次");
        mCountList.add("两次");
        mCountList.add("三次以上");
        mCountAdapter.notifyDataChanged();
    }

    /**
     * 不合格自查次数
     */
    private void initBadCount() {
        tagBadCount.setMaxSelectCount(1);
        mBadCountAdapter = new TagAdapter<String>(mBadCountList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagBadCount, false);
                tv.setText(o);
                return tv;
            }
        };
        tagBadCount.setAdapter(mBadCountAdapter);
        tagBadCount.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position doubles as the code, as in the check-count group.
                mUncheck= position+"";
                getSelectCount();
                return false;
            }
        });
        mBadCountList.add("无");
        mBadCountList.add("一次");
        mBadCountList.add("两次");
        mBadCountList.add("三次以上");
        mBadCountAdapter.notifyDataChanged();
    }

    /**
     * 上次检查结论
     */
    private void initLastCheck() {
        tagLastCheck.setMaxSelectCount(1);
        mLastCheckAdapter = new TagAdapter<String>(mLastCheckList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagLastCheck, false);
                tv.setText(o);
                return tv;
            }
        };
        tagLastCheck.setAdapter(mLastCheckAdapter);
        tagLastCheck.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Positions map back to conclusion codes, the inverse of the restore mapping in
                // initView; position 3 yields "-1", not "3".
                if (position==0){
                    mLastCheck="1";
                }else if (position==1){
                    mLastCheck="2";
                }else if (position==2){
                    mLastCheck="3";
                }else if (position==3){
                    mLastCheck="-1";
                }
                getSelectCount();
                return false;
            }
        });
        mLastCheckList.add("合格");
        mLastCheckList.add("限期整改");
        mLastCheckList.add("停业整顿");
        mLastCheckList.add("关转并停");
        mLastCheckAdapter.notifyDataChanged();
    }

    /**
     * 未整改情况
     */
    private void initUnFeedBack() {
        tagUnFeedback.setMaxSelectCount(1);
        mUnFeedBackAdapter = new TagAdapter<String>(mUnFeedBackList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagUnFeedback, false);
                tv.setText(o);
                return tv;
            }
        };
        tagUnFeedback.setAdapter(mUnFeedBackAdapter);
        tagUnFeedback.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position is the code, so "是" sends "0" and "否" sends "1".
                mUnfeedBack=position+"";
                getSelectCount();
                return false;
            }
        });
        mUnFeedBackList.add("是");
        mUnFeedBackList.add("否");
        mUnFeedBackAdapter.notifyDataChanged();
    }

    /**
     * 量化分级
     */
    private void initLhFj() {
        tagLhFj.setMaxSelectCount(1);
        mLhFjAdapter = new TagAdapter<String>(mLhFjList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagLhFj, false);
                tv.setText(o);
                return tv;
            }
        };
        tagLhFj.setAdapter(mLhFjAdapter);
        tagLhFj.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Positions map to grade letters, with the fourth tag sending "-1".
                if (position==0){
                    mLhFj="A";
                }else if (position==1){
                    mLhFj="B";
                }else if (position==2){
                    mLhFj="C";
                }else if (position==3){
                    mLhFj="-1";
                }
                getSelectCount();
                return false;
            }
        });
        mLhFjList.add("A");
        mLhFjList.add("B");
        mLhFjList.add("C");
        mLhFjList.add("未评");
        mLhFjAdapter.notifyDataChanged();
    }

    /**
     * 店面照片
     */
    private void initDmZp() {
        tagDmZp.setMaxSelectCount(1);
        mDmZpAdapter = new TagAdapter<String>(mDmZpList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagDmZp, false);
                tv.setText(o);
                return tv;
            }
        };
        tagDmZp.setAdapter(mDmZpAdapter);
        tagDmZp.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Codes are one-based, so the first tag sends "1".
                if (position==0){
                    mDmZp="1";
                }else if (position==1){
                    mDmZp="2";
                }
                getSelectCount();
                return false;
            }
        });
        mDmZpList.add("已上传");
        mDmZpList.add("未上传");
        mDmZpAdapter.notifyDataChanged();
    }

    /**
     * 经营许可证照片
     */
    private void initJyZz() {
        tagJyZz.setMaxSelectCount(1);
        mJyZzAdapter = new TagAdapter<String>(mJyZzList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagJyZz, false);
                tv.setText(o);
                return tv;
            }
        };
        tagJyZz.setAdapter(mJyZzAdapter);
        tagJyZz.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same one-based codes as the shop photo group.
                if (position==0){
                    mJyZz="1";
                }else if (position==1){
                    mJyZz="2";
                }
                getSelectCount();
                return false;
            }
        });
        mJyZzList.add("已上传");
        mJyZzList.add("未上传");
        mJyZzAdapter.notifyDataChanged();
    }

    /**
     * 安全承诺书
     */
    private void initSaCn() {
        tagSaCn.setMaxSelectCount(1);
        mSaCnAdapter = new TagAdapter<String>(mSaCnList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagSaCn, false);
                tv.setText(o);
                return tv;
            }
        };
        tagSaCn.setAdapter(mSaCnAdapter);
        tagSaCn.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same one-based codes as the shop photo group.
                if (position==0){
                    mSaCn="1";
                }else if (position==1){
                    mSaCn="2";
                }
                getSelectCount();
                return false;
            }
        });
        mSaCnList.add("已上传");
        mSaCnList.add("未上传");
        mSaCnAdapter.notifyDataChanged();
    }

    /**
     * 是否上榜
     */
    private void initBang() {
        tagBang.setMaxSelectCount(1);
        mBangAdapter = new TagAdapter<String>(mBangList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagBang, false);
                tv.setText(o);
                return tv;
            }
        };
        tagBang.setAdapter(mBangAdapter);
        tagBang.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position is the code: "未上榜" sends "0".
                mBang= position+"";
                getSelectCount();
                return false;
            }
        });
        mBangList.add("未上榜");
        mBangList.add("红榜");
        mBangList.add("黑榜");
        mBangAdapter.notifyDataChanged();
    }

    /**
     * 是否阳光厨房
     */
    private void initSunCook() {
        tagSunCook.setMaxSelectCount(1);
        mSunCookAdapter = new TagAdapter<String>(mSunCookList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagSunCook, false);
                tv.setText(o);
                return tv;
            }
        };
        tagSunCook.setAdapter(mSunCookAdapter);
        tagSunCook.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // One-based codes: "是" sends "1" and "否" sends "2".
                if (position==0){
                    mSunCook="1";
                }else if (position==1){
                    mSunCook="2";
                }
                getSelectCount();
                return false;
            }
        });
        mSunCookList.add("是");
        mSunCookList.add("否");
        mSunCookAdapter.notifyDataChanged();
    }

    /**
     * 是否营业
     */
    private void initShopType() {
        tagShopType.setMaxSelectCount(1);
        mShopTypeAdapter = new TagAdapter<String>(mShopTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagShopType, false);
                tv.setText(o);
                return tv;
            }
        };
        tagShopType.setAdapter(mShopTypeAdapter);
        tagShopType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position 0 (正常营业) sends "83" and position 1 (关转并停) sends "84".
                if (position==0){
                    mYyZt="83";
                }else if (position==1){
                    mYyZt="84";
                }
                getSelectCount();
                return false;
            }
        });
        mShopTypeList.add("正常营业");
        mShopTypeList.add("关转并停");
        mShopTypeAdapter.notifyDataChanged();
    }

    /**
     * 企业标签
     */
    private void initEnterpriseLabel() {
        // Called only from getMark's success callback, after mEnterpriseLabelList has been filled,
        // so the adapter is created once the data is ready.
        tagEnterpriseLabel.setMaxSelectCount(1);
        mEnterpriseLabelAdapter = new TagAdapter<DictionaryBean>(mEnterpriseLabelList) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity)
                        .inflate(R.layout.item_tag, tagEnterpriseLabel, false);
                tv.setText(o.getKeyValue());
                return tv;
            }
        };
        tagEnterpriseLabel.setAdapter(mEnterpriseLabelAdapter);
        tagEnterpriseLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the bean from the adapter's backing list and stores its id, not its
                // display text, as the filter code.
                DictionaryBean bean = (DictionaryBean) mEnterpriseLabelAdapter.getItem(position);
                mQyBq=bean.getId();
                getSelectCount();
                return false;
            }
        });
    }

    private void getMark() {
        // Request parameters carry a permission code plus the user id and organization id from
        // preferences; the user id falls back to "-1" when none is stored.
        Map<String, String> map = new HashMap<>();
        map.put("permissionCode","appEnterpriseInformation:select");
        map.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.foodsafety.example/gov/app/labelItem/selectList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Response is parsed as a JSON array of DictionaryBean.
                List<DictionaryBean> list = new Gson().fromJson(response, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                // Appends to the shared list, which the adapter built next will display.
                mEnterpriseLabelList.addAll(list);
                initEnterpriseLabel();
                mEnterpriseLabelAdapter.notifyDataChanged();

                if (stringMapBack!=null){
                    if (!stringMapBack.get("labelIds").equals("")){
                        int postion=-1;
                        // Looks for the label whose id equals the passed-in labelIds value; if
                        // several ids match, the last index wins.
                        for (int i = 0; i < mEnterpriseLabelList.size(); i++) {
                            DictionaryBean bean = mEnterpriseLabelList.get(i);
                            if (stringMapBack.get("labelIds").equals(bean.getId())){
                                postion=i;
                            }
                        }
                        // An id that matches no label leaves the group unselected and mQyBq
                        // unchanged.
                        if (postion!=-1){
                            mQyBq= stringMapBack.get("labelIds");
                            mEnterpriseLabelAdapter.setSelectedList(postion);
                            mEnterpriseLabelAdapter.notifyDataChanged();
                        }
                    }
                    // Refreshes the button count after every group restored in initView is in
                    // place. Without a passed-in map this call does not happen here, and the count
                    // first updates on a tag click.
                    getSelectCount();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // On failure the label group never gets an adapter, which is why reset null-checks
                // it.
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    @Override
    void initData() {
        lyQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setResult, so the caller receives no filter map.
                finish();
            }
        });
        tvCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One empty set is shared by all adapters to clear their selection.
                HashSet<Integer> seleSet = new HashSet<>();
                mCountAdapter.setSelectedList(seleSet);
                mCountAdapter.notifyDataChanged();
                mBadCountAdapter.setSelectedList(seleSet);
                mBadCountAdapter.notifyDataChanged();
                mLastCheckAdapter.setSelectedList(seleSet);
                mLastCheckAdapter.notifyDataChanged();
                mUnFeedBackAdapter.setSelectedList(seleSet);
                mUnFeedBackAdapter.notifyDataChanged();
                mLhFjAdapter.setSelectedList(seleSet);
                mLhFjAdapter.notifyDataChanged();
                mDmZpAdapter.setSelectedList(seleSet);
                mDmZpAdapter.notifyDataChanged();
                mJyZzAdapter.setSelectedList(seleSet);
                mJyZzAdapter.notifyDataChanged();
                mSaCnAdapter.setSelectedList(seleSet);
                mSaCnAdapter.notifyDataChanged();
                mBangAdapter.setSelectedList(seleSet);
                mBangAdapter.notifyDataChanged();
                mSunCookAdapter.setSelectedList(seleSet);
                mSunCookAdapter.notifyDataChanged();
                mShopTypeAdapter.setSelectedList(seleSet);
                mShopTypeAdapter.notifyDataChanged();
                // Null when the label request has not succeeded yet.
                if (mEnterpriseLabelAdapter!=null){
                    mEnterpriseLabelAdapter.setSelectedList(seleSet);
                    mEnterpriseLabelAdapter.notifyDataChanged();
                }
                // Every selection was just cleared, so the text is set directly to the zero-count
                // form rather than through getSelectCount.
                tvEnter.setText("确定");

                // Restores the same sentinels the fields were initialized with.
                mCheckCount="-1";
                mUncheck="-1";
                mLastCheck="-2";
                mUnfeedBack="-1";
                mLhFj="";
                mDmZp="-1";
                mJyZz="-1";
                mSaCn="-1";
                mBang="";
                mSunCook="-1";
                mYyZt="-1";
                mQyBq="";
            }
        });
    }

    @Override
    void setOnListener() {
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Empties the map received from the caller before the new selection is built.
              if (stringMapBack!=null){
                  stringMapBack.clear();
              }

                    // 未选择的条件回传默认值
                    stringMap.put("checkCount", tagCount.getSelectedList().size() > 0 ? mCheckCount : "-1");
                    // Each entry is taken from the group's current selection, not just from its
                    // field. A field keeps the last clicked code, so a group whose tag ends up
                    // unselected still sends its default value.
                    stringMap.put("unqualifiedCheckCount", tagBadCount.getSelectedList().size() > 0 ? mUncheck : "-1");
                    stringMap.put("lastCheckConclusion", tagLastCheck.getSelectedList().size() > 0 ? mLastCheck : "-2");
                    stringMap.put("feedbackCount", tagUnFeedback.getSelectedList().size() > 0 ? mUnfeedBack : "-1");
                    stringMap.put("aramlev", tagLhFj.getSelectedList().size() > 0 ? mLhFj : "");
                    stringMap.put("notUploadOperateImg", tagDmZp.getSelectedList().size() > 0 ? mDmZp : "-1");
                    stringMap.put("notUploadPermitnumberImg", tagJyZz.getSelectedList().size() > 0 ? mJyZz : "-1");
                    stringMap.put("notUploadsafetyBookImg", tagSaCn.getSelectedList().size() > 0 ? mSaCn : "-1");
                    stringMap.put("billboard", tagBang.getSelectedList().size() > 0 ? mBang : "");
                    stringMap.put("notUploadSunkitchen", tagSunCook.getSelectedList().size() > 0 ? mSunCook : "-1");
                    stringMap.put("operatState", tagShopType.getSelectedList().size() > 0 ? mYyZt : "-1");
                    stringMap.put("labelIds", tagEnterpriseLabel.getSelectedList().size() > 0 ? mQyBq : "");



                Intent intent = new Intent();
                // HashMap is Serializable, so the map travels in the Intent; the caller must read
                // it under "mapString", not the "stringMap" key used for input.
                intent.putExtra("mapString", (Serializable) stringMap);
                // Result code 1101 is what the caller must match to accept this result.
                setResult(1101, intent);
                finish();
            }
        });
    }

    private void getSelectCount() {
        // Adds up the selected tags across all twelve groups. Each group allows one selection, so
        // the total ranges from 0 to 12; e.g. choosing a check count and a grade gives 2, shown as
        // "确定(2)".
        int size = tagCount.getSelectedList().size() + tagBadCount.getSelectedList().size() + tagLhFj.getSelectedList().size() +
                        tagLastCheck.getSelectedList().size() + tagUnFeedback.getSelectedList().size() + tagDmZp.getSelectedList().size() +
                        tagJyZz.getSelectedList().size() + tagSaCn.getSelectedList().size() +
                        tagBang.getSelectedList().size() + tagSunCook.getSelectedList().size() + tagShopType.getSelectedList().size()+tagEnterpriseLabel.getSelectedList().size();
        if (size > 0) {
            tvEnter.setText("确定(" + size + ")");
        } else {
            // No selection shows the plain text without a count.
            tvEnter.setText("确定");
        }
    }

}
