/*
 * Detail screen for one dinner gathering record, identified by the id extra. initData stores that
 * id and calls getDetail, which posts it, fills the text views from the returned bean, sets the
 * action views according to approval status, and loads food photos and the signature image. It
 * then chains getEnterpriseList, which adds rejection records to the lower list. The ibYz button
 * toggles a small action panel. Its reject action posts a reason and then reloads everything,
 * while its guide action opens a screen for result and closes this one when that screen answers
 * with 1102.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.BhContentAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.DinnerDetailBean;
import com.example.innovation.bean.GuidanceBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.MyGuidanceAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚餐详情
 */

public class DinnerDetailActivity extends BaseActivity {

    /**
     * ButterKnife.bind in initView fills these fields, so they are null until then and must not be
     * used earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_yz)
    ImageButton ibYz;
    @BindView(R.id.tv_ba_bh)
    TextView tvBaBh;
    @BindView(R.id.tv_tj_rq)
    TextView tvTjRq;
    @BindView(R.id.tv_jc_rq)
    TextView tvJcRq;
    @BindView(R.id.tv_dq)
    TextView tvDq;
    @BindView(R.id.tv_jc_dz)
    TextView tvJcDz;
    @BindView(R.id.tv_jbr)
    TextView tvJbr;
    @BindView(R.id.tv_jbr_sj)
    TextView tvJbrSj;
    @BindView(R.id.tv_jc_lx)
    TextView tvJcLx;
    @BindView(R.id.tv_nbc)
    TextView tvNbc;
    @BindView(R.id.tv_cj_rs)
    TextView tvCjRs;
    @BindView(R.id.tv_cs_ly)
    TextView tvCsLy;
    @BindView(R.id.tv_cs_bg)
    TextView tvCsBg;
    @BindView(R.id.tv_jy_zx)
    TextView tvJyZx;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.tv_dialog)
    LinearLayout tvDialog;
    @BindView(R.id.ly_cns)
    LinearLayout lyCns;
    @BindView(R.id.ly_bg)
    LinearLayout lyBg;
    @BindView(R.id.tv_zd)
    TextView tvZd;
    @BindView(R.id.tv_bh)
    TextView tvBh;
    @BindView(R.id.tv_cns)
    TextView tvCns;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ry_bh)
    RecyclerView ryBh;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.ly_ybh)
    LinearLayout lyYbh;
    @BindView(R.id.img_qm)
    ImageView imgQm;
    @BindView(R.id.tv_zd_type)
    TextView tvZdType;
    /**
     * The record id from the intent is sent as id when loading the detail, as recordId for the
     * list query and the reject request, and is forwarded to the guidance and commitment screens.
     */
    private String id;

    private PhotoAdapter photoAdapter;
    /**
     * listPath and stringList are filled in step: each image name adds an ImgUrl holding the bare
     * name and a full URL string. The code mutates these same lists and then notifies the adapter,
     * which is why they are final and cleared together.
     */
    private final ArrayList<ImgUrl> listPath=new ArrayList<>();
    private final ArrayList<String>stringList=new ArrayList<>();
    /**
     * Set from bean.getId() only after the detail loads, so a tap on the chef record entry before
     * that sends the text null through the string concatenation.
     */
    private String recordId;
    /**
     * getEnterpriseList only appends to this list, and it is cleared only after a successful
     * reject.
     */
    private final List<GuidanceBean>guidanceBeanList=new ArrayList<>();

    private BhContentAdapter bhContentAdapter;

    /**
     * Created lazily on the first reject tap and reused afterwards, so its reason field is cleared
     * after each successful submit.
     */
    private MyGuidanceAlertDialog myAlertDialog;

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("聚餐详情");
        // Food photos scroll in a single horizontal row.
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this, 5, 0, listPath,  stringList,false, true);
        photoRecyclerView.setAdapter(photoAdapter);

        // Rejection records use a vertical list backed by guidanceBeanList.
        ryBh.setLayoutManager(new LinearLayoutManager(nowActivity));
        bhContentAdapter=new BhContentAdapter(nowActivity,guidanceBeanList);
        ryBh.setAdapter(bhContentAdapter);
    }

    @Override
    void initData() {
        id=getIntent().getStringExtra("id");
        // getDetail reads id, so the assignment must come first.
        getDetail();
    }

    @Override
    void setOnListener() {

        lyBg.setOnClickListener(new View.OnClickListener() {  //厨师变更记录
            @Override
            public void onClick(View v) {
                startActivity(new Intent(nowActivity, ChefListActivity.class)
                .putExtra("recordId",""+recordId));
            }
        });

        tvSelTime.setOnClickListener(new View.OnClickListener() {  //查看所有指导记录
            @Override
            public void onClick(View v) {
                startActivity(new Intent(nowActivity, GuidanceListActivity.class)
                .putExtra("id",id));
            }
        });

        ibYz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the action panel between shown and gone.
                if (tvDialog.getVisibility()==View.GONE){
                    tvDialog.setVisibility(View.VISIBLE);
                }else {
                    tvDialog.setVisibility(View.GONE);
                }
            }
        });
        lyCns.setOnClickListener(new View.OnClickListener() {  //食品安全承诺书
            @Override
            public void onClick(View v) {
                startActivity(new Intent(nowActivity,BaCnsActivity.class).putExtra("id",id));
            }
        });

        tvZd.setOnClickListener(new View.OnClickListener() { //指导
            @Override
            public void onClick(View v) {
                // Request code 1102 is the one matched in onActivityResult, and the panel is
                // hidden at once so it is not left open on return.
                startActivityForResult(new Intent(nowActivity, SceneEditGuidanceActivity.class)
                        .putExtra("id",id),1102);
                tvDialog.setVisibility(View.GONE);
            }
        });

        tvBh.setOnClickListener(new View.OnClickListener() {  //驳回
            @Override
            public void onClick(View v) {

                // The listener closure reads the myAlertDialog field, which is assigned by the
                // time ok can be called.
                if (myAlertDialog==null){
                    myAlertDialog=new MyGuidanceAlertDialog(nowActivity, new MyGuidanceAlertDialog.MyOnListener() {
                        @Override
                        public void ok(int i,final String s) {
                            // An empty reason returns before dismiss, so the dialog stays open
                            // with a toast and nothing is sent.
                            if (Util.isEmpty(s)){
                                ToastUtil.showToast(nowActivity,"驳回原因不能为空！");
                                return;
                            }
                            myAlertDialog.dismiss();
                            Map<String, String> map = new HashMap<>();
                            map.put("recordId", id);
                            map.put("approvalRemark", s);
                            // User id and name come from stored preferences and fall back to -1
                            // and an empty string when absent.
                            map.put("approvalUserid", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));
                            map.put("approvalUsername", SharedPrefUtils.getString(nowActivity, "username", ""));
                            loadDataPost("https://www.food-safety.example/gov/app/partyGuide/guideRejectSave", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                                @Override
                                public void onSuccess(String result, int total, String msg, int code) {
                                    ToastUtil.showToast(nowActivity,"操作成功");
                                    tvDialog.setVisibility(View.GONE);
                                    // getDetail and getEnterpriseList only append, so without
                                    // these clears a record showing 3 photos would show 6 after
                                    // the reload, and the rejection list would repeat too.
                                    guidanceBeanList.clear();
                                    listPath.clear();
                                    stringList.clear();
                                    getDetail();
                                    // Clearing the typed reason lets the reused dialog open blank
                                    // on the next reject.
                                    myAlertDialog.getTxt_msg().setText("");
                                }

                                @Override
                                public void onFailure(String result, int total, String msg, int code) {
                                    ToastUtil.showToast(nowActivity,msg);
                                }
                            }));
                        }
                        @Override
                        public void cancle() {

                        }
                    }).builder();
                }

                // The title is set on every tap, before each show.
                myAlertDialog.getTxt_title().setText("驳回原因");
                myAlertDialog.show();
            }
        });



        imgQm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mImgQm stays null until a signature has loaded, so earlier taps do nothing.
                if (mImgQm == null) return;
                final Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
                // The viewer receives the stored name as the server sent it, without the image
                // host prefix that Glide uses.
                intent.putExtra("pics", mImgQm);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one page of up to 100 entries with approval status 3 for this record, reading the
     * rows array from the response and appending it to guidanceBeanList.
     */
    private void getEnterpriseList() {
        Map<String, String> map = new HashMap<>();
        map.put("recordId", id);
        map.put("page", "1");
        map.put("pageSize", "100");
        map.put("approvalStatus", "3");
        loadDataPost("https://www.food-safety.example/gov/app/partyGuide/selectPage", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // A missing rows key makes getString throw JSONException, which is caught
                    // below and shown as a load failure toast.
                    String data=jsonObject.getString("rows");
                    List<GuidanceBean> list=new Gson().fromJson(data,new TypeToken<List<GuidanceBean>>(){}.getType());
                    // The section is only ever shown here, never hidden. Because this runs after
                    // getDetail's status block, a non-empty result shows it even when status 1 or
                    // 2 has just hidden it.
                    if (list.size()>0){
                        lyYbh.setVisibility(View.VISIBLE);
                    }
                    guidanceBeanList.addAll(list);
                    bhContentAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity,"加载失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(String result, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity,msg);
            }
        }));
    }

    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        loadDataPost("https://www.food-safety.example/gov/app/partyRecord/selectById", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                // The whole response body is parsed as the detail bean.
                DinnerDetailBean bean=new Gson().fromJson(result,new TypeToken<DinnerDetailBean>(){}.getType());

                // Statuses 1, 2 and 3 each set the same group of views. Any other value leaves
                // them as the layout or the previous load left them.
                if (bean.getApprovalStatus()==1){
                    tvZdType.setText("未指导");
                    lyYbh.setVisibility(View.GONE);
                    tvSelTime.setVisibility(View.GONE);
                    ibYz.setVisibility(View.VISIBLE);
                    tvZd.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                }else if (bean.getApprovalStatus()==2){
                    tvZdType.setText("已指导");
                    lyYbh.setVisibility(View.GONE);
                    tvZd.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvSelTime.setVisibility(View.VISIBLE);
                    ibYz.setVisibility(View.GONE);
                    tvSelTime.setText("指导记录");
                }else if (bean.getApprovalStatus()==3){
                    tvZdType.setText("已驳回");
                    tvZd.setVisibility(View.GONE);
                    tvSelTime.setVisibility(View.GONE);
                    ibYz.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.GONE);
                    lyYbh.setVisibility(View.VISIBLE);
                }

                // Each null check leaves the view's existing text in place rather than writing
                // null.
                if (bean.getCode()!=null){  //办件编号
                    tvBaBh.setText(bean.getCode());
                }
                if (bean.getCreateTime()!=null){    //提交日期
                    tvTjRq.setText(bean.getCreateTime());
                }
                if (bean.getStartTime()!=null&&bean.getEndTime()!=null){   //聚餐日期
                    tvJcRq.setText(bean.getStartTime()+"~"+bean.getEndTime());
                }
                if (bean.getVillageName()!=null){   //地区
                    tvDq.setText(bean.getVillageName());
                }
                // Address parts are joined with no separator and nulls become empty, so A, null, C
                // and D give ACD.
                String provinceName = bean.getProvinceName()==null?"":bean.getProvinceName();
                String cityName = bean.getCityName()==null?"":bean.getCityName();
                String areaName = bean.getAreaName()==null?"":bean.getAreaName();
                String street = bean.getStreetName()==null?"":bean.getStreetName();
                tvJcDz.setText(provinceName + cityName + areaName + street);    //聚餐地址
                if (bean.getApplicantName()!=null){ //经办人
                    tvJbr.setText(bean.getApplicantName());
                }
                if (bean.getApplicantPhone()!=null){    //经办人手机号码
                    tvJbrSj.setText(bean.getApplicantPhone());
                }
                if (bean.getTypeVal()!=null){    //集餐类型
                    tvJcLx.setText(bean.getTypeVal());
                }
                if (bean.getMealTimeVal()!=null){    // 用餐时间
                    tvNbc.setText(bean.getMealTimeVal());
                }
                if (bean.getAttendNumber()!=null){    // 参加人数
                    // The count is shown with a person suffix appended.
                    tvCjRs.setText(bean.getAttendNumber()+"人");
                }
                if (bean.getChefSourceVal()!=null){    // 厨师来源
                    tvCsLy.setText(bean.getChefSourceVal());
                }
                if (bean.getPartyFamilyName()!=null){    // 聚餐家庭
                    tvJyZx.setText(bean.getPartyFamilyName());
                }
                if (bean.getCooks()!=null){    // 厨师人数
                    tvCsBg.setText(bean.getCooks()+"人");
                }

                if (bean.getFoodsimg()!=null){  //食材图片
                    // The regex [,] splits on commas: a.jpg,b.jpg adds two ImgUrl entries and two
                    // prefixed URLs. An empty segment between commas still adds an entry, while
                    // trailing empty segments are dropped by split.
                    String [] strings=bean.getFoodsimg().split("[,]");
                    for (int i = 0; i < strings.length; i++) {
                        ImgUrl imgUrl=new ImgUrl();
                        imgUrl.setTextUrl(strings[i]);
                        listPath.add(imgUrl);
                        stringList.add("https://www.images.example/"+strings[i]);
                    }
                    photoAdapter.notifyDataSetChanged();
                }

                // The signature is drawn from the image host plus the stored name, and the bare
                // name is kept for the tap handler.
                if (bean.getDeclareSign()!=null){
                    Glide.with(nowActivity)
                            .load("https://www.images.example/"+bean.getDeclareSign())
                            .into(imgQm);
                    mImgQm = bean.getDeclareSign();
                }
                // The rejection list is chained here, so it loads only after the detail succeeds.
                recordId=bean.getId();
                getEnterpriseList();
            }
            @Override
            public void onFailure(String result, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity,msg);
            }
        }));
    }

    /**
     * Holds the signature image name from the last detail load, and is null if none has loaded.
     */
    private String mImgQm;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1102, so any other result, including a cancel, leaves this screen
        // open.
        if (requestCode==1102&&resultCode==1102){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public int setContentViewId() {
        // This layout must contain every view id bound above for ButterKnife.bind to succeed.
        return R.layout.activity_dinner_detail;
    }
}
