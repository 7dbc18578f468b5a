/*
 * Shows a stored inspection record for one check. The check id, title, type and method id arrive
 * as intent extras. The code posts to one of several record endpoints and renders the reply in one
 * of two ways: as server-built HTML in an X5 web view, or as a RecyclerView of module headers,
 * questions and options. setContentViewId must run before initData, because it creates
 * progressDialog. initView must run before any reply arrives, because it creates mItems and
 * mAdapter, which onUpdateUI fills and then restores checked states into from the saved result
 * string. Scripts in the loaded page can call photoPreview through the "Android" bridge to open an
 * image viewer.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.DraroVan.utils.X5WebView;
import com.example.innovation.R;
import com.example.innovation.bean.WtsmBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.question.CheckTableMo;
import com.example.innovation.question.EchoQuestionMo;
import com.example.innovation.question.OptionItem;
import com.example.innovation.question.ParentSubjectItem;
import com.example.innovation.question.ParentSubjectItemViewBinder;
import com.example.innovation.question.QuestionMo;
import com.example.innovation.question.SubjectItem;
import com.example.innovation.question.SubjectItemViewBinder;
import com.example.innovation.question.TableOptionItemViewBinder;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CheckTableActivity extends BaseActivity {

    @BindView(R.id.webView)
    X5WebView webView;
    /**
     * Flat display list in row order: each ParentSubjectItem is followed by its SubjectItems, and
     * each SubjectItem by its OptionItems. The adapter holds this same list, so rows appear by
     * appending here and calling notifyDataSetChanged.
     */
    private Items mItems;
    private MultiTypeAdapter mAdapter;
    @BindView(R.id.multiple_rv)
    RecyclerView mMultipleRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private ProgressDialog progressDialog;
    /**
     * Sent as the "id" parameter of the record request.
     */
    private String mCheckId;
    private String mTitle;
    /**
     * Values 1 to 4 each pick an endpoint in getQuestionList. Any other value, and the default 1
     * when the extra is missing, uses the first endpoint.
     */
    private int mType;
    /**
     * When non-empty and equal to one of the codes handled in getQuestionList, this adds
     * permission parameters to the request; any other value adds none.
     */
    private String mCheckMethodId;


    @Override
    public int setContentViewId() {
        // The extras are read here so the fields are set before initView sets the title and before
        // getQuestionList builds the request.
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("titleName");
        mCheckId = intent.getStringExtra("checkId");
        mType = intent.getIntExtra("type",1); // 决定请求哪个检查记录接口
        mCheckMethodId = getIntent().getStringExtra("checkMethodId");
        // Created now, shown in initData, and cancelled in both request callbacks.
        progressDialog=ShowDialog(R.string.please_wait);

        return R.layout.ac_check_question;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);

        // Network images are blocked here and unblocked further down, so the later value false is
        // the one that applies.
        webView.getSettings().setBlockNetworkImage(true);

        webView.getSettings().setDatabaseEnabled(true);
        // 关闭应用缓存
        webView.getSettings().setAppCacheEnabled(false);
        // 设置js可用
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        /**
         *  是否支持屏幕放大
         */
        webView.getSettings().setSupportZoom(true);
        // 不使用缓存
        webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        webView.getSettings().setDomStorageEnabled(true);// 开启 DOM storage API 功能
        // Overrides the earlier true, so images in the record HTML are fetched.
        webView.getSettings().setBlockNetworkImage(false); // 允许加载网络图片
        webView.getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
        webView.getSettings().setUseWideViewPort(true);

        /**
         * 支持缩放
         */
        webView.getSettings().setBuiltInZoomControls(true);
        // 按页面宽度缩放显示内容
        webView.getSettings().setLoadWithOverviewMode(true);

        // 设置编码格式
        webView.getSettings().setDefaultTextEncodingName("GBK");

        // 移除JavaScript Interface
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // These names are removed from the page's bridge set, leaving only the "Android" object
        // that is added below as a registered bridge here.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.getSettings().setSavePassword(false);

        // Page scripts reach photoPreview as Android.photoPreview(jsonString).
        webView.addJavascriptInterface(new MyJavascriptInterface(nowActivity), "Android");
        // Every override except onPageStarted simply calls super. onPageStarted has an empty body,
        // so the base start handling is not called.
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                return super.shouldOverrideUrlLoading(view, s);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {

                super.onLoadResource(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }
        });

        webView.requestFocus();
        // Role "10" takes priority over everything. Otherwise, when "third" is "5", thirdType
        // picks the title and defaults to "1" when unset; a thirdType other than 1 to 3 keeps the
        // title from the intent. For example, roleId "3", third "5", thirdType "2" gives the
        // coordinator title.
        if (SharedPrefUtils.getString(nowActivity,"roleId","").equals("10")){
            mTitle="街区检查表";
        }else if ("5".equals(SharedPrefUtils.getString(nowActivity,"third",""))){
            if (SharedPrefUtils.getString(nowActivity,"thirdType","1").equals("1")){
                mTitle="第三方检查表";
            }else if (SharedPrefUtils.getString(nowActivity,"thirdType","1").equals("2")){
                mTitle="协管检查表";
            }else if (SharedPrefUtils.getString(nowActivity,"thirdType","1").equals("3")){
                mTitle="家委检查表";
            }

        }
        mTvTitle.setText(mTitle);

        // MultiTypeAdapter chooses a row binder by item class, so each of the three item classes
        // that onUpdateUI adds is registered here.
        mMultipleRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(ParentSubjectItem.class, new ParentSubjectItemViewBinder());
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder());
        mAdapter.register(OptionItem.class, new TableOptionItemViewBinder());
        mMultipleRv.setAdapter(mAdapter);
        mItems = new Items();
        mAdapter.setItems(mItems);
    }

    @Override
    void initData() {
        // Shown before the request starts; onSuccess and onFailure both cancel it.
        progressDialog.show();
        getQuestionList();
    }

    private void getQuestionList() {
        String url;
        Map<String, String> params=new HashMap<>();
        // The id and the app flag are sent on every request, whatever the type.
        params.put("id",mCheckId);
        params.put("isAppFlag","1");
        // Only type 3 adds a permissionCode at this point. The method-id switch below can replace
        // it, because HashMap.put overwrites: type 3 with method id "0" sends appCheck:select.
        switch (mType) {
            case 1:
                url="https://www.zhonshian.com/zsagov/app/check/getResultRecord";
                break;
            case 2:
                url="https://www.zhonshian.com/zsagov/app/checkDsf/getResultRecord";
                break;
            case 3:
                url="https://www.zhonshian.com/zsagov/app/checkLhfj/getResultRecord";
                params.put("permissionCode","appQuantification:select");
                break;
            case 4:
                url="https://www.zhonshian.com/zsagov/app/checkSpecial/getResultRecord";
                break;
            default:
                url="https://www.zhonshian.com/zsagov/app/check/getResultRecord";
                break;
        }


        // Every handled code adds the same user id (default "-1") and organization id (default
        // ""). Only permissionCode differs between codes.
        if (!Util.isEmpty(mCheckMethodId)) {
            switch (mCheckMethodId) {
                case "0":
                    params.put("permissionCode","appCheck:select");
                    params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id","-1")));
                    params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "2":
                    params.put("permissionCode","appCheck:select");
                    params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id","-1")));
                    params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "1":
                    params.put("permissionCode","appOnlineCheck:select");
                    params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id","-1")));
                    params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "-2":
                    params.put("permissionCode","appUserReport:select");
                    params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id","-1")));
                    params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "1000":
                    params.put("permissionCode","appHotPotCheck:select");
                    params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id","-1")));
                    params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "1001":
                    params.put("permissionCode","appSchoolCheck:select");
                    params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id","-1")));
                    params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "7":
                    params.put("permissionCode","appPeopleCheck:select");
                    params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id","-1")));
                    params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "5":
                    params.put("permissionCode","appConsumerCheck:select");
                    params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id","-1")));
                    params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "3":
                    params.put("permissionCode","educateModuleDsf:select");
                    params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id","-1")));
                    params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "1002":
                    params.put("permissionCode","appMealOrderdingCheck:select");
                    params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id","-1")));
                    params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
            }
        }

        // Posts params to the chosen URL. MyStringCallback delivers the parsed reply to the
        // DealCallBacks methods below.
        loadDataPost(url, params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int allcount, String msg, int resultcode) {
                Log.i("getQuestionList",result);
                progressDialog.cancel();
                // The reply is parsed into CheckTableMo. htmlMode "1" selects the web view; any
                // other value, including a missing one, selects the list. A null parse result
                // leaves both views as they were.
                CheckTableMo checkTableMo = new Gson().fromJson(result, CheckTableMo.class);
                if (checkTableMo != null) {
                    if ("1".equals(checkTableMo.htmlMode)) {
                        mMultipleRv.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        // With a null base URL the HTML is loaded as given, and relative paths in
                        // it have no page address to resolve against.
                        webView.loadDataWithBaseURL(null, checkTableMo.recordHtml, "text/html", "utf-8", null);
                    } else {
                        mMultipleRv.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        onUpdateUI(checkTableMo);
                    }
                }

            }

            @Override
            public void onFailure(String result, int allcount, String msg, int resultcode) {
                progressDialog.cancel();
                // On failure only the server message is shown, and the list stays empty.
                ToastUtil.showToast(CheckTableActivity.this,msg);
            }
        }));
    }

    /**
     * Walks template.moduleVoList three levels deep and appends header, question and option items
     * in order. A null or empty list at any level adds nothing below it. A saved result is then
     * applied, and the adapter is notified once.
     */
    private void onUpdateUI(CheckTableMo questionMo) {
        List<QuestionMo.ParentSubjectMo> moduleVoList = questionMo.template.moduleVoList;
        if (moduleVoList != null && moduleVoList.size() > 0) {
            for (QuestionMo.ParentSubjectMo parentSubjectMo : moduleVoList) {
                ParentSubjectItem parentSubjectItem = new ParentSubjectItem();
                parentSubjectItem.id = parentSubjectMo.id;
                parentSubjectItem.subject=parentSubjectMo.title;
                mItems.add(parentSubjectItem);
                List<QuestionMo.ParentSubjectMo.SubjectMo> subjectMoList = parentSubjectMo.list;
                if (subjectMoList != null && subjectMoList.size() > 0) {
                    for (QuestionMo.ParentSubjectMo.SubjectMo subjectMo : subjectMoList) {
                        SubjectItem subjectItem = new SubjectItem();
                        subjectItem.subjectId = subjectMo.id;
                        subjectItem.subjectSort = subjectMo.sort;
                        subjectItem.subject = subjectMo.title;
                        subjectItem.score = subjectMo.score;
                        // A question is marked important only when its type is 1.
                        subjectItem.isImport = subjectMo.type == 1;
                        mItems.add(subjectItem);
                        List<QuestionMo.ParentSubjectMo.SubjectMo.OptionMo> optionMoList = subjectMo.list;
                        if (optionMoList != null && optionMoList.size() > 0) {
                            for (QuestionMo.ParentSubjectMo.SubjectMo.OptionMo optionMo : optionMoList) {
                                OptionItem optionItem = new OptionItem();
                                // Each option row carries its question's module id and extra-point
                                // flags itself, so its binder has them without the parent row.
                                optionItem.moduleId = subjectMo.moduleId;
                                optionItem.extraPointFlag = subjectMo.extraPointFlag;//是否可以加分 1是 0否
                                optionItem.moduleExtraPointFlag = subjectMo.moduleExtraPointFlag;//是否可以加大类分 1是 0否
                                // The option's subjectId comes from the option's contentId, not
                                // from subjectMo.id. The single-choice restore below groups
                                // options of one question by this value.
                                optionItem.subjectId = optionMo.contentId;
                                optionItem.optionId = optionMo.id;
                                optionItem.optionSort = optionMo.sort;
                                optionItem.option = optionMo.optiontext;
                                optionItem.isanswer = optionMo.isanswer;
                                optionItem.errorExplain = optionMo.errorExplain;
                                // antype 1 means single choice. Any other value is treated as
                                // multiple choice, which selects the scoreMap branch of the
                                // restore below.
                                optionItem.isSingle = subjectMo.antype == 1;
                                optionItem.isChecked.set(optionMo.isDefaultChecked == 1);
                                // The count starts at 1 and is replaced only when a saved
                                // "id$count" entry has a non-empty count.
                                optionItem.num = 1;
                                optionItem.isDeductMarks = optionMo.isRepeat == 1;
                                mItems.add(optionItem);
                            }
                        }
                    }
                }
            }
        }
        // result is a JSON array of EchoQuestionMo, each with a comma-separated option string. The
        // whole string is checked for "$". If it has one, each piece is read as id$count into
        // scoreMap; if not, each piece is a plain id in cacheQuestionIds. For example, "12$3,15$1"
        // gives {12:"3", 15:"1"}, and "7,9" gives [7, 9].
        if (!TextUtils.isEmpty(questionMo.result)) {
            List<EchoQuestionMo> echoQuestionMoList = new Gson().fromJson(questionMo.result, new TypeToken<List<EchoQuestionMo>>() {
            }.getType());
            List<String> cacheQuestionIds = new ArrayList<>();
            // 选项id -> 次数，格式为 "id$次数"
            TreeMap<String, String> scoreMap = new TreeMap<>();
            for (EchoQuestionMo echoQuestionMo : echoQuestionMoList) {
                String optionValue = echoQuestionMo.option;
                if (!TextUtils.isEmpty(optionValue)) {
                    String[] optionArr = optionValue.split(",");
                    if (optionValue.contains("$")) {
                        for (String anOptionArr : optionArr) {
                            // The limit -1 keeps a trailing empty field, so "12$" gives ["12",
                            // ""]. That entry checks option 12 but leaves num at 1.
                            String[] split2 = anOptionArr.split("\\$", -1);
                            scoreMap.put(split2[0], split2[1]);
                        }
                    } else {
                        for (String anOptionArr : optionArr) {
                            cacheQuestionIds.add(anOptionArr);
                        }
                    }
                }
            }
            // Restore pass over all rows. Single-choice options are matched against
            // cacheQuestionIds and multiple-choice options against scoreMap, always comparing
            // String.valueOf(optionId).
            for (Object obj : mAdapter.getItems()) {
                if (obj instanceof OptionItem) {
                    OptionItem optionItem = (OptionItem) obj;
                    if (optionItem.isSingle) {
                        // A listed option first unchecks every option with the same subjectId and
                        // then checks itself. If two ids of one question are listed, the option
                        // later in the list ends up checked.
                        if (cacheQuestionIds.contains(String.valueOf(optionItem.optionId))) {
                            for (Object temp : mAdapter.getItems()) {
                                if (temp instanceof OptionItem) {
                                    OptionItem temp2 = (OptionItem) temp;
                                    if (temp2.subjectId == optionItem.subjectId) {
                                        temp2.isChecked.set(false);
                                    }
                                }
                            }
                            optionItem.isChecked.set(true);
                        } else {
                            // An unlisted single-choice option is unchecked, together with every
                            // row sharing its optionId. This overrides its isDefaultChecked value.
                            for (Object temp : mAdapter.getItems()) {
                                if (temp instanceof OptionItem) {
                                    OptionItem temp2 = (OptionItem) temp;
                                    if (temp2.optionId == optionItem.optionId) {
                                        temp2.isChecked.set(false);
                                    }
                                }
                            }
                        }
                    } else {
                        // A listed multiple-choice option is checked, and a numeric count replaces
                        // num; for example, "3" sets num to 3.
                        if (scoreMap.containsKey(String.valueOf(optionItem.optionId))) {
                            optionItem.isChecked.set(true);
                            if (!TextUtils.isEmpty(scoreMap.get(String.valueOf(optionItem.optionId)))) {
                                optionItem.num = Integer.valueOf(scoreMap.get(String.valueOf(optionItem.optionId)));
                            }
                        } else {
                            // An unlisted multiple-choice option is unchecked even if it was
                            // checked by default, because the saved result decides the final
                            // state.
                            for (Object temp : mAdapter.getItems()) {
                                if (temp instanceof OptionItem) {
                                    OptionItem temp2 = (OptionItem) temp;
                                    if (temp2.optionId == optionItem.optionId) {
                                        temp2.isChecked.set(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs even when result is empty, so the freshly appended items with their default check
        // states are displayed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    void setOnListener() {

    }

    /**
     * An inner class, so the bridge method can use the enclosing activity's nowActivity and
     * startActivity.
     */
    public class MyJavascriptInterface{

        private final Context context;
        /** Instantiate the interface and set the context */
        public MyJavascriptInterface(Context c) {
            context = c;
        }

        /**
         * 预览图片
         */
        @JavascriptInterface
        public void photoPreview(final String item) {
            // item is a JSON string from the page, parsed into WtsmBean. The method returns
            // without action when parsing yields null or when problemImgs is null or empty.
            WtsmBean bean = new Gson().fromJson(item, WtsmBean.class);
            if(bean == null){
                return;
            }
            if(bean.getProblemImgs()==null || bean.getProblemImgs().equals("")){
                return;
            }
            // The tapped image's index goes in as "position" and the image list as "pics" for
            // ShowPicDetailActivity to display.
            Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
            intent.putExtra("position", bean.imgIndex);//点击的图片位置
            intent.putExtra("pics", bean.problemImgs);//图片列表
            startActivity(intent);
        }
    }
}
