/*
 * Lets a user pick a unit by typing part of its name and pick a template from a wheel, then asks
 * the server for a content string and shows it as a QR code image. Typing in the company field
 * drives getUnitListData, whose replies fill the unit list and open the result panel.
 * setCompanyName records the chosen unit and stops searching until the field is emptied. The
 * template choice is restored from shared preferences in initData and checked against the fetched
 * list. isCanSubmit enables submit only when both a unit id and a template id are held, and
 * submitting runs getQRCodeUrl, then generateQRCode.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.UnitListAdapter;
import com.example.innovation.bean.TemplateListBean;
import com.example.innovation.bean.UnitListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ZxingUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 监督抽考--生成二维码类
 */

public class ExaminationQRCodeActivity extends BaseActivity {
    @BindView(R.id.iv_search_gray)
    ImageView ivSearch;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.recycler_view_unit)
    RecyclerView recyclerViewUnit;
    @BindView(R.id.ll_unit_view)
    RelativeLayout llUnitView;
    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.tv_submit_code)
    TextView tvSubmitCode;
    /**
     * Trimmed text of the company field, refreshed by the watcher on every edit and sent as the
     * name filter.
     */
    private String search = "";
    /**
     * The list the adapter was built with; replies clear and refill it in place, so the adapter
     * keeps seeing the same object.
     */
    private List<UnitListBean> unitListBeanList;
    /**
     * Units whose names contain the search text, rebuilt from scratch by doChangeColor.
     */
    private List<UnitListBean> unitAccordListBeanList;
    private UnitListAdapter unitListAdapter;
    private ProgressDialog progressDialog;
    /**
     * Incremented for each unit list request; only the reply to the latest one is applied.
     */
    private int unitRequestSeq = 0;


    /**
     * Built on the first tap on the template row and reused after that.
     */
    private ChooseWheel templateChoseView;
    private List<TemplateListBean> templateListBeanList;

    /**
     * Id of the unit chosen through setCompanyName, reset to empty when the field is cleared;
     * submit needs it to be non-empty.
     */
    private String orgId = "";
    /**
     * True while edits to the field should start a unit search; setCompanyName sets it false so
     * writing the chosen name back does not search again, and emptying the field sets it true.
     */
    private boolean matching = true;
    private String templateId = "";// 暂存模板
    /**
     * Last QR bitmap, written on the worker thread in generateQRCode and read when the image is
     * tapped; it stays null until a code has been produced.
     */
    private Bitmap zbitmap;


    @Override
    void initView() {
        // Binding must come first, because every later step uses the bound views.
        ButterKnife.bind(this);
        // 设置布局时需要加的
        recyclerViewUnit.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        tvTitle.setText("监督抽考");
        // The wait dialog is created once here and reused for every submit.
        progressDialog = ShowDialog(R.string.please_wait);
        tvSubmitCode.setEnabled(false);// 初始让按钮不可点

        unitListBeanList = new ArrayList<>();
        unitAccordListBeanList = new ArrayList<>();
        unitListAdapter = new UnitListAdapter(nowActivity, unitListBeanList);
        recyclerViewUnit.setAdapter(unitListAdapter);
        templateListBeanList = new ArrayList<>();
        // Restores the last chosen template id and name; getTemplateList clears them later if that
        // id is no longer offered.
        templateId = SharedPrefUtils.getString(nowActivity, "templateId", "");
        tvTemplate.setText(SharedPrefUtils.getString(nowActivity, "templateName", ""));
        // The template list is fetched at startup, while the unit list is fetched only once typing
        // starts.
        getTemplateList();
    }

    /**
     * 请求模板列表数据
     */
    private void getTemplateList() {
        Map<String, String> params = new HashMap<>();
        params.put("orgId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        loadDataPost("https://www.food-safety.example/zsagov/app/exam/selectExamTemplate", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String message, int isSuccess) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Templates are read from the "rows" array of the reply, not from the
                    // top-level body.
                    String rows = jsonObject.getString("rows");
                    List<TemplateListBean> templateListBeans = new Gson().fromJson(rows, new TypeToken<List<TemplateListBean>>() {
                    }.getType());
                    // Refilled in place rather than reassigned, so the wheel adapter built in
                    // onViewClicked keeps working on the same list object.
                    templateListBeanList.clear();
                    templateListBeanList.addAll(templateListBeans);
                    // Example: a saved id "t2" with fetched ids "t1" and "t3" leaves isContain
                    // false, so the label and templateId are cleared and the next isCanSubmit call
                    // keeps submit disabled.
                    boolean isContain = false;
                    for (int i = 0; i < templateListBeanList.size(); i++) {
                        if (templateListBeanList.get(i).getId().equals(templateId)) {
                            isContain = true;
                        }
                    }
                    if (!isContain) {
                        tvTemplate.setText("");
                        templateId = "";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int total, String message, int isSuccess) {

            }
        }));
    }

    /**
     * 请求页面数据
     */
    private void getUnitListData() {
        // Each call takes a fresh number. Example: typing "a" then "ab" sends requests 1 and 2; if
        // reply 1 arrives after request 2 was sent, 1 no longer equals unitRequestSeq and the
        // reply is dropped.
        final int requestSeq = ++unitRequestSeq;
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(search)) {// 防止传null
            params.put("name", "");
        } else {
            params.put("name", search);
        }
        // Units are searched under the stored organizationId, the same value sent as supId when
        // submitting.
        params.put("supId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        loadDataPost("https://www.food-safety.example/zsagov/app/exam/getOrgLikeName", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String message, int isSuccess) {
                // Replies to older requests, or arriving after a unit was picked, are ignored.
                if (requestSeq != unitRequestSeq || !matching) {
                    return;
                }
                // An empty body leaves the current list and panel as they are.
                if (!TextUtils.isEmpty(response)) {
                    List<UnitListBean> unitListBeans = new Gson().fromJson(response, new TypeToken<List<UnitListBean>>() {
                    }.getType());
                    unitListBeanList.clear();
                    if (unitListBeans != null && unitListBeans.size() > 0) {
                        unitListBeanList.addAll(unitListBeans);
                    }
                    // Whitespace-only input arrives here with an empty search, because the watcher
                    // tests the untrimmed length but stores the trimmed text; in that case the
                    // list is only refreshed and the panel stays closed.
                    if (!Util.isEmpty(search)) {
                        llUnitView.setVisibility(View.VISIBLE);
                        doChangeColor(search);
                    } else {
                        unitListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String response, int total, String message, int isSuccess) {

            }
        }));
    }

    /**
     * One handler for all five clickable views, chosen by view id.
     */
    @OnClick({R.id.iv_clear, R.id.tv_close, R.id.ll_select_template, R.id.tv_submit_code, R.id.iv_qr_code}) // 绑定点击事件
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text runs the watcher's empty branch, which resets orgId, turns
                // matching back on and disables submit.
                etCompanyName.setText(null);
                break;
            case R.id.tv_close:
                llUnitView.setVisibility(View.GONE);
                break;
            case R.id.ll_select_template:
                if (templateChoseView == null) {// 只创建一次选择控件
                    templateChoseView = new ChooseWheel<>(nowActivity,
                            new BaseWheelAdapter(nowActivity, templateListBeanList) {
                                @Override
                                protected CharSequence getItemText(int position) {
                                    TemplateListBean templateListBean = templateListBeanList.get(position);
                                    if (templateListBean != null) {
                                        return templateListBean.getName();
                                    }
                                    return null;
                                }
                            }, new OnChangeListener() {
                        @Override
                        public void onChange(Object content) {
                            // The wheel passes back the selected list item; its id and name go
                            // into the fields and into shared preferences, so initData can restore
                            // them next time.
                            TemplateListBean templateListBean = (TemplateListBean) content;
                            templateId = templateListBean.getId();
                            tvTemplate.setText(templateListBean.getName());
                            SharedPrefUtils.setString(nowActivity, "templateId", templateId);
                            SharedPrefUtils.setString(nowActivity, "templateName", templateListBean.getName());
                            isCanSubmit();
                        }
                    });
                    templateChoseView.bindData(templateListBeanList);
                }
                Utils.hideKeyBoard(nowActivity);
                templateChoseView.show(view);
                break;
            case R.id.tv_submit_code:
                getQRCodeUrl();
                break;
            case R.id.iv_qr_code:
                // Tapping does nothing until a code exists; after that the bitmap is passed to the
                // detail screen as JPEG bytes under the "bmp" extra.
                if (zbitmap != null) {
                    byte[] bmpData = Bitmap2Bytes(zbitmap);
                    startActivity(new Intent(nowActivity, ShowOnePicDetailActivity.class).putExtra("bmp", bmpData));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交 监督抽考 数据 网络接口
     */
    private void getQRCodeUrl() {
        // The dialog stays up until generateQRCode finishes or the request fails.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("orgId", orgId);
        params.put("supId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("templateId", templateId);
        // Falls back to "-1" when no user id is stored.
        params.put("commitUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));

        loadDataPost("https://www.food-safety.example/zsagov/app/exam/getExamORurl", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String message, int isSuccess) {
                // The whole response body becomes the QR content.
                generateQRCode(response);

            }

            @Override
            public void onFailure(String response, int total, String message, int isSuccess) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    /**
     * Builds an 800 by 800 bitmap on a background thread, then sets it on the image view and
     * closes the progress dialog on the UI thread, because views may only be touched there.
     */
    private void generateQRCode(final String content) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                zbitmap = ZxingUtils.createBackgroundBitmap(content, 800, 800, null);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivQrCode.setImageBitmap(zbitmap);
                        progressDialog.cancel();
                    }
                });
            }
        }).start();
    }

    /**
     * 判断是否让按钮可用的规则
     */
    private void isCanSubmit() {
        // Example: a chosen unit with a template that was cleared as invalid leaves templateId "",
        // so the button is disabled and given the solid_main_blue_enable_corner_22 background.
        if (Util.isEmpty(orgId)
                || Util.isEmpty(templateId)) {// 有一个空的时候直接不能提交
            tvSubmitCode.setEnabled(false);
            tvSubmitCode.setBackgroundResource(R.drawable.solid_main_blue_enable_corner_22);
        } else {
            tvSubmitCode.setEnabled(true);
            tvSubmitCode.setBackgroundResource(R.drawable.solid_main_blue_corner_22);
        }
    }

    /**
     * 给editText 设置文本值
     */
    public void setCompanyName(String currentOrgId, String name) {
        // Order matters here: matching and orgId are set before setText, because setText runs the
        // watcher at once. With matching false the watcher skips the search, and its isCanSubmit
        // call already sees the new orgId.
        matching = false;
        orgId = currentOrgId;
        etCompanyName.setText(name);
        llUnitView.setVisibility(View.GONE);

    }


    /**
     * 匹配数据后变色
     */
    private void doChangeColor(String search) {
        // Rebuilds the match list from scratch, passes the search text to the adapter and then
        // refreshes it; an empty search copies every unit and passes null instead.
        unitAccordListBeanList.clear();
        if (TextUtils.isEmpty(search)) {//如果搜索条件为空的时候这里要区分一下
            unitAccordListBeanList.addAll(unitListBeanList);//在没有搜索数据的情况下赋值
            unitListAdapter.updateSearch(null);//传入空值
            unitListAdapter.notifyDataSetChanged();
        } else {
            //遍历原始数据 查看是否包含搜索数据
            for (int i = 0; i < unitListBeanList.size(); i++) {
                String name = unitListBeanList.get(i).getName();
                if (name != null && name.contains(search)) {
                    unitAccordListBeanList.add(unitListBeanList.get(i));
                }
            }
            unitListAdapter.updateSearch(search);//将搜索数据传入适配器中
            unitListAdapter.notifyDataSetChanged();
        }


    }

    @Override
    void setOnListener() {
        // The company field is the only view with a text listener, and its watcher drives both the
        // search and the submit state.
        etCompanyName.addTextChangedListener(myTextWatcher);

    }

    /**
     * Compresses at JPEG quality 100 into memory; these bytes are what the detail screen receives.
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    //EditText 监听输入事件
    TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //获取最新的字符串
            search = s.toString().trim();
            // Non-empty text swaps the search icon for the clear icon and, unless a unit was just
            // chosen, starts a new unit request.
            if (s.length() > 0) {
                ivSearch.setVisibility(View.GONE);
                ivClear.setVisibility((View.VISIBLE));
                //需要匹配时请求单位列表
                if (matching) {
                    getUnitListData();
                }
            } else {
                // Emptying the field forgets the chosen unit and allows searching again.
                matching = true;
                llUnitView.setVisibility(View.GONE);
                ivSearch.setVisibility(View.VISIBLE);
                ivClear.setVisibility((View.GONE));
                orgId = "";
            }
            // Runs after every edit, so the button follows both typing and clearing.
            isCanSubmit();
        }
    };

    @Override
    public int setContentViewId() {
        return R.layout.activity_examination_qrcode;
    }
}
