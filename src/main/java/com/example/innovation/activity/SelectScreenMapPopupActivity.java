/*
 * Shows a filter panel of five tag groups and returns the chosen filter codes to the calling
 * activity. Three groups have fixed two-item lists that are built at once. The enterprise-label
 * and unqualified-count groups are filled from POST requests and built inside their success
 * callbacks. A map passed in under "stringMap" pre-selects earlier choices, and each group
 * restores itself once its adapter exists. Tag clicks store a code in a per-group string field and
 * refresh the count on the confirm button, which packs the five codes into a map returned under
 * "mapString".
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectScreenMapPopupActivity extends BaseActivity {
    @BindView(R.id.ly_quit)
    LinearLayout lyQuit;
    @BindView(R.id.tv_org_lable)
    TextView tvOrgLable;
    @BindView(R.id.tag_enterprise_label)
    TagFlowLayout tagEnterpriseLabel;
    @BindView(R.id.tag_qy_count)
    TagFlowLayout tagQyCount;
    @BindView(R.id.tag_shop_type)
    TagFlowLayout tagShopType;
    @BindView(R.id.tag_sun_cook)
    TagFlowLayout tagSunCook;
    @BindView(R.id.tag_lh_fj)
    TagFlowLayout tagLhFj;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    private final List<String> mBadCountList = new ArrayList<>();
    private final List<String> mLhFjList = new ArrayList<>();
    private final List<String> mSunCookList = new ArrayList<>();
    private final List<String> mShopTypeList = new ArrayList<>();

    /**
     * Filled from the label request; list positions match tag positions in tagEnterpriseLabel, so
     * a selected index maps straight to a label id.
     */
    private final List<DictionaryBean> mEnterpriseLabelList = new ArrayList<>();
    /**
     * Backs tagQyCount; a clicked position yields the id that is stored in mUncheck.
     */
    private final List<DictionaryBean> qyLxList = new ArrayList<>();

    private TagAdapter mLhFjAdapter; //本年度检查情况
    private TagAdapter mSunCookAdapter;//未上传阳光厨房
    private TagAdapter mQyLxAdapter; //企业类型
    private TagAdapter mShopTypeAdapter; //营业状态
    private TagAdapter mEnterpriseLabelAdapter; //企业标签

    /**不合格次数*/
    private String mUncheck = "";
    /**本年度检查情况*/
    private String mLhFj = "";
    /**阳光厨房*/
    private String mSunCook = "";
    /**营业状态*/
    private String mYyZt = "";
    /**企业标签*/
    private String mQyBq = "";

    /**
     * Refilled with all five keys on every confirm and sent back as the result.
     */
    private final Map<String, String> stringMap = new HashMap<>();
    /**
     * Earlier filter taken from the incoming intent; null when no extra was given, and then
     * nothing is restored. It is kept as a field because the two network callbacks read it after
     * initView has returned.
     */
    private Map<String, String> stringMapBack = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    void initView() {
        ButterKnife.bind(this);

        // Unchecked cast: the extra is expected to hold String keys and values such as "aramlev",
        // "labelIds" and "operateState".
        stringMapBack = (Map<String, String>) getIntent().getSerializableExtra("stringMap");

        // The fixed groups must be built before the restore block below, which calls
        // setSelectedList on their adapters.
        initLhFj();
        initSunCook();
        initShopType();
        // Both requests are asynchronous, so their groups are restored in the callbacks and not in
        // the block below.
        getMark();
        getDictionaryByType("qylx");

        if(stringMapBack!=null){
            int mPos = -1;

            //本年度检查情况
            if(!stringMapBack.get("aramlev").equals("")){
                //1是已检查，0是未检查
                if(stringMapBack.get("aramlev").equals("0")){
                    mLhFj = "0";
                    // Index 1 is the second fixed item (not checked this year), so code "0"
                    // selects position 1 and code "1" selects position 0, the reverse of the tag
                    // click mapping in initLhFj.
                    mPos = 1;
                }else if(stringMapBack.get("aramlev").equals("1")){
                    mLhFj = "1";
                    mPos = 0;
                }
                mLhFjAdapter.setSelectedList(mPos);
                mLhFjAdapter.notifyDataChanged();
                // Reset so the next group starts with no carried-over position.
                mPos = -1;
            }

            //阳光厨房
            if(!stringMapBack.get("notUploadSunkitchen").equals("")){
                //1是是，0是否
                if(stringMapBack.get("notUploadSunkitchen").equals("1")){
                    mSunCook = "1";
                    mPos = 0;
                }else if(stringMapBack.get("notUploadSunkitchen").equals("0")){
                    mSunCook = "0";
                    // "1" selects the first item and "0" the second, matching the order of the
                    // items added in initSunCook.
                    mPos = 1;
                }
                mSunCookAdapter.setSelectedList(mPos);
                mSunCookAdapter.notifyDataChanged();
                mPos = -1;
            }

            //营业状态
            if(!stringMapBack.get("operateState").equals("")){
                //83正常营业,84关转并停
                if(stringMapBack.get("operateState").equals("83")){
                    mYyZt = "83";
                    // Codes "83" and "84" match positions 0 and 1, the same mapping that the click
                    // listener in initShopType uses.
                    mPos = 0;
                }else if(stringMapBack.get("operateState").equals("84")){
                    mYyZt = "84";
                    mPos = 1;
                }
                mShopTypeAdapter.setSelectedList(mPos);
                mShopTypeAdapter.notifyDataChanged();
                mPos = -1;
            }
            // Updates the confirm label with the number of restored selections; the network groups
            // call this again when they finish loading.
            getSelectCount();
        }
    }

    private void initLhFj(){
        // Single choice: picking one tag replaces the other.
        tagLhFj.setMaxSelectCount(1);
        mLhFjAdapter = new TagAdapter<String>(mLhFjList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_tag,
                        tagLhFj, false);
                tv.setText(s);
                return tv;
            }
        };
        tagLhFj.setAdapter(mLhFjAdapter);
        tagLhFj.setOnTagClickListener((view, position, parent) -> {
            // The field keeps the last clicked code even if the tag is later deselected, so the
            // confirm handler checks the group's selected list before it uses this value.
            if(position == 0){
                mLhFj = "1";
            }else if(position == 1){
                mLhFj = "0";
            }
            getSelectCount();
            return false;
        });

        // Items are added after the adapter is created; the adapter holds this same list, so
        // notifyDataChanged redraws it with both entries.
        mLhFjList.add("本年度已检查");
        mLhFjList.add("本年度未检查");
        mLhFjAdapter.notifyDataChanged();
    }

    private void initSunCook(){
        tagSunCook.setMaxSelectCount(1);
        mSunCookAdapter = new TagAdapter<String>(mSunCookList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_tag,
                        tagSunCook, false);
                tv.setText(s);
                return tv;
            }
        };
        tagSunCook.setAdapter(mSunCookAdapter);
        tagSunCook.setOnTagClickListener((view, position, parent) -> {
            if(position == 0){
                mSunCook = "1";
            }else if(position == 1){
                mSunCook = "0";
            }
            getSelectCount();
            return false;
        });

        // Position 0 maps to code "1" and position 1 to code "0" in the listener above.
        mSunCookList.add("是");
        mSunCookList.add("否");
        mSunCookAdapter.notifyDataChanged();
    }

    private void initShopType(){
        tagShopType.setMaxSelectCount(1);
        mShopTypeAdapter = new TagAdapter<String>(mShopTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_tag,
                        tagShopType, false);
                tv.setText(s);
                return tv;
            }
        };
        tagShopType.setAdapter(mShopTypeAdapter);
        tagShopType.setOnTagClickListener((view, position, parent) -> {
            if(position == 0){
                mYyZt = "83";
            }else if(position == 1){
                mYyZt = "84";
            }
            getSelectCount();
            return false;
        });
        // Position 0 sends "83" and position 1 sends "84".
        mShopTypeList.add("正常营业");
        mShopTypeList.add("关转并停");
        mShopTypeAdapter.notifyDataChanged();
    }

    //企业标签
    private void initEnterpriseLabel(){

        // The limit equals the number of labels, so every label can be selected at once; it is
        // read from the list size now, so this method must run after the labels are added.
        tagEnterpriseLabel.setMaxSelectCount(mEnterpriseLabelList.size());
        mEnterpriseLabelAdapter = new TagAdapter<DictionaryBean>(mEnterpriseLabelList) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_tag,
                        tagEnterpriseLabel, false);
                tv.setText(dictionaryBean.getKeyValue());
                return tv;
            }
        };
        tagEnterpriseLabel.setAdapter(mEnterpriseLabelAdapter);
        tagEnterpriseLabel.setOnTagClickListener((view, position, parent) -> {
            DictionaryBean bean = (DictionaryBean) mEnterpriseLabelAdapter.getItem(position);

            // Builds the id string again from the whole current selection on each click, so
            // selecting and deselecting both leave mQyBq in step with the tags.
            Set<Integer> selectSet = tagEnterpriseLabel.getSelectedList();
            List<String> mSelectBqList = new ArrayList<>();

            Iterator<Integer> select = selectSet.iterator();
            while (select.hasNext()) {
                int p = select.next();
                // Turns a selected position into its label id; a position outside the list adds
                // nothing.
                for (int i = 0; i < mEnterpriseLabelList.size(); i++) {
                    if (p == i) {
                        mSelectBqList.add(mEnterpriseLabelList.get(i).getId());
                    }
                }
            }
            // Comma-joined ids in the set's iteration order; for example, positions 0 and 2 with
            // ids "5" and "9" give "5,9", and an empty selection gives "".
            mQyBq = StringUtils.join(mSelectBqList,",");
            getSelectCount();
            return false;
        });
    }

    private void initQyLx(){
        // Single choice; the chosen dictionary id becomes mUncheck.
        tagQyCount.setMaxSelectCount(1);
        mQyLxAdapter = new TagAdapter<DictionaryBean>(qyLxList) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_tag,
                        tagQyCount, false);
                tv.setText(dictionaryBean.getKeyValue());
                return tv;
            }
        };
        tagQyCount.setAdapter(mQyLxAdapter);
        tagQyCount.setOnTagClickListener((view, position, parent) -> {
            DictionaryBean bean = (DictionaryBean) mQyLxAdapter.getItem(position);
            mUncheck = bean.getId();
            getSelectCount();
            return false;
        });
    }


    //获取企业标签数据
    private void getMark() {
        // Label request with type "1"; the result body is parsed directly as a JSON array of
        // DictionaryBean.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        String url = "https://www.service.example/gov/app/organization/getLabelList";
        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int num) {
                Gson gson = new Gson();
                List<DictionaryBean> posts = gson.fromJson(result, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                mEnterpriseLabelList.addAll(posts);
                // The adapter is created here and not in initView, which is why the reset handler
                // checks it for null.
                initEnterpriseLabel();
                mEnterpriseLabelAdapter.notifyDataChanged();

                if(stringMapBack!=null){

                    //企业标签
                    if(!stringMapBack.get("labelIds").equals("")){
                        // Turns each stored id into the position of the label with the same id;
                        // for example, "5,9" against labels with ids [5, 7, 9] selects positions
                        // {0, 2}. Ids with no matching label are skipped, but mQyBq still takes
                        // the full stored string.
                        Set<Integer> selectSet = new HashSet<>();
                        List<String> strings = Arrays.asList(stringMapBack.get("labelIds").split(","));
                        for (int i = 0; i < strings.size(); i++) {
                            for (int i1 = 0; i1 < mEnterpriseLabelList.size(); i1++) {
                                if(strings.get(i).equals(mEnterpriseLabelList.get(i1).getId())){
                                    selectSet.add(i1);
                                }
                            }
                        }

                        mQyBq = stringMapBack.get("labelIds");
                        mEnterpriseLabelAdapter.setSelectedList(selectSet);
                        mEnterpriseLabelAdapter.notifyDataChanged();
                    }
                    // Runs whenever a restore map exists, even with no labels restored, so the
                    // button count includes the other groups.
                    getSelectCount();
                }
            }


            @Override
            public void onFailure(String result, int total, String msg, int num1) {
                // The server message is shown and the label group stays unbuilt.
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    //不合格次数
    private void getDictionaryByType(final String type) {
        // Dictionary request; for "qylx" the options fill the unqualified-count group.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        String url = "https://www.service.example/gov/app/dictionary/getDictionaryByType";

        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int num) {
                try {
                    // Unlike the label request, the list here sits under the "items" key of a JSON
                    // object; if the key is missing, the code falls through to the catch below.
                    String string = new JSONObject(result).getString("items");

                    Gson gson = new Gson();
                    List<DictionaryBean> posts = gson.fromJson(string, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    qyLxList.addAll(posts);
                    initQyLx();
                    mQyLxAdapter.notifyDataChanged();

                    if(stringMapBack!=null){
                        //不合格次数
                        if(!stringMapBack.get("unqualifiedCheckCount").equals("")){

                            // Stays -1 when no option id matches the stored value; if several ids
                            // match, the last one wins.
                            int pos = -1;
                            for (int i = 0; i < qyLxList.size(); i++) {
                                if(stringMapBack.get("unqualifiedCheckCount").equals(qyLxList.get(i).getId())){
                                    pos = i;
                                }
                            }
                            mUncheck = stringMapBack.get("unqualifiedCheckCount");
                            mQyLxAdapter.setSelectedList(pos);
                            mQyLxAdapter.notifyDataChanged();
                        }
                        getSelectCount();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(String result, int total, String msg,int num) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));

    }

    @Override
    void initData() {
        lyQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the panel without setting a result.
                finish();
            }
        });

        tvCz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // One empty set is given to every adapter to clear all selections.
                Set<Integer> selectSet = new HashSet<>();
                // 这两个适配器在网络数据返回后才创建
                if (mQyLxAdapter != null) {
                    mQyLxAdapter.setSelectedList(selectSet);
                    mQyLxAdapter.notifyDataChanged();
                }
                mLhFjAdapter.setSelectedList(selectSet);
                mLhFjAdapter.notifyDataChanged();
                mSunCookAdapter.setSelectedList(selectSet);
                mSunCookAdapter.notifyDataChanged();
                mShopTypeAdapter.setSelectedList(selectSet);
                mShopTypeAdapter.notifyDataChanged();
                if (mEnterpriseLabelAdapter != null) {
                    mEnterpriseLabelAdapter.setSelectedList(selectSet);
                    mEnterpriseLabelAdapter.notifyDataChanged();
                }

                // Set directly because every group has just been emptied, so the count would be
                // zero anyway.
                tvEnter.setText("确定");

                mUncheck = "";
                mLhFj = "";
                mSunCook = "";
                mYyZt = "";
                mQyBq = "";
            }
        });
    }

    @Override
    void setOnListener() {
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(stringMapBack!=null){
                    // The restored map is emptied so its values are not reused after confirming.
                    stringMapBack.clear();
                }

                // Each key gets "" when its group has nothing selected, so a code left in a field
                // after its tag was deselected is not sent.
                stringMap.put("unqualifiedCheckCount", tagQyCount.getSelectedList().size() > 0 ? mUncheck : "");//不合格次数
                stringMap.put("aramlev", tagLhFj.getSelectedList().size() >0 ? mLhFj :"");//本年度检查情况
                stringMap.put("notUploadSunkitchen", tagSunCook.getSelectedList().size() > 0? mSunCook : "");//阳光厨房
                stringMap.put("operateState", tagShopType.getSelectedList().size() > 0? mYyZt : "");//营业状态
                stringMap.put("labelIds", tagEnterpriseLabel.getSelectedList().size() > 0? mQyBq : "");

                Intent intent = new Intent();
                // HashMap is Serializable; the result goes under "mapString", not the incoming key
                // "stringMap".
                intent.putExtra("mapString", (Serializable) stringMap);
                // The caller receives result code 1101 with this intent.
                setResult(1101, intent);

                finish();
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_select_screen_map_popup;
    }

    /**
     * Sums the selection sizes across all five groups; for example, one shop-status tag and two
     * labels show "确定(3)", and zero shows plain "确定".
     */
    private void getSelectCount(){
        int count = 0;
        count = tagQyCount.getSelectedList().size() + tagLhFj.getSelectedList().size()
                + tagSunCook.getSelectedList().size() + tagShopType.getSelectedList().size()
                + tagEnterpriseLabel.getSelectedList().size();
        if(count > 0){
            tvEnter.setText("确定("+count+")");
        }else {
            tvEnter.setText("确定");
        }
    }
}
