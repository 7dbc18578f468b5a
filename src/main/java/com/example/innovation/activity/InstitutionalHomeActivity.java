/*
 * Shows the detail screen for one organization, named by the sellerId and seller extras, and sends
 * the user from it to inspection, editing, map, dialer and feature screens. initData asks whether
 * the edit entry may show, loads the header detail and fills the column-code-to-icon table. Half a
 * second later it fetches the street status, which leads to the QR code build, and the two column
 * lists. Each list is filtered through the icon table and paged twelve to a grid inside its own
 * pager, where each cell dispatches on its column code after a permission check. Refresh,
 * load-more, restart and billboard edits reload the detail, and the seller it writes is what the
 * click handlers read.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.ViewPagerGridAdapter;
import com.example.innovation.bean.AppColumn;
import com.example.innovation.bean.QrCodeTypeBean;
import com.example.innovation.bean.Seller;
import com.example.innovation.bean.StreetBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.custom.MyViewPager;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.ZxingUtils;
import com.example.innovation.widgets.ActionSheetDialog;
import com.example.innovation.widgets.QrCodeDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the BaseActivity hooks setContentViewId, initView, setOnListener and initData, and
 * keeps the screen's loaded state in the fields below so the network callbacks and click handlers
 * can share it.
 */
public class InstitutionalHomeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.tv_count_check)
    TextView tvCountCheck;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.tv_yy_type)
    TextView tvYyType;
    @BindView(R.id.tv_qy_gm)
    TextView tvQyGm;
    @BindView(R.id.tv_jc_rs)
    TextView tvJcRs;
    @BindView(R.id.tv_xk_zh)
    TextView tvXkZh;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.ib_yz)
    ImageButton ibYz;
    @BindView(R.id.vp_business_management)
    MyViewPager vpBusinessManagement;
    @BindView(R.id.vp_ai_wl)
    MyViewPager vpAiWl;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.ly_display)
    LinearLayout lyDisplay;
    @BindView(R.id.img_display)
    ImageView imgDisplay;
    @BindView(R.id.ly_code)
    LinearLayout lyCode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.ll_xc_jc)
    LinearLayout llXcJc;
    @BindView(R.id.ll_xc_jc2)
    LinearLayout llXcJc2;
    @BindView(R.id.ll_zx_jc)
    LinearLayout llZxJc;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;


    /**
     * Created once in initData and shown or cancelled around the detail and billboard requests;
     * loadDetail calls show on it, so it must exist before any detail load starts.
     */
    private ProgressDialog progressDialog;

    /**
     * Organization id taken from the sellerId extra; it is sent as organizationId or orgId in
     * nearly every request and passed on to several feature screens.
     */
    private String orgId = null;
    /**
     * Maps a column code to its icon resource; a column from the server appears in a grid only if
     * its code is a key here.
     */
    private final Map<String, Integer> imageMap = new HashMap<>();
    /**
     * Column code to column object, written by both column loaders, so a code returned for both
     * place types ends up holding whichever response was handled last.
     */
    private final Map<String, AppColumn> mapResose = new HashMap<>();
    /**
     * Columns with placeType 1, paged into vpBusinessManagement; the loader appends to it, so it
     * is cleared before every reload.
     */
    private final List<AppColumn> mCompList = new ArrayList<>();
    /**
     * Columns with placeType 2, paged into vpAiWl; cleared and refilled the same way as mCompList.
     */
    private final List<AppColumn> mCompList2 = new ArrayList<>();
    /**
     * Starts as the seller extra and is replaced by each successful loadDetail, so click handlers
     * read the latest server copy, or null if that parse produced nothing.
     */
    private Seller seller = null;
    @BindView(R.id.img_bang)
    ImageView imgBang;
    @BindView(R.id.img_smile)
    ImageView img_smile;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.img_star)
    ImageView imgStar;
    @BindView(R.id.ll_dsf)
    LinearLayout llDsf;
    @BindView(R.id.ll_dsf_jc)
    LinearLayout llDsfJc;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    /**
     * A new dialog is built on each tap of the code area, so it always shows the current bitmap
     * and tip text.
     */
    private QrCodeDialog qrCodeDialog;
    /**
     * QR bitmap built in getZxing's success callback and shown both inline and in the dialog.
     */
    private Bitmap zbitmap;
    private String zoomPhoto;
    /**
     * Number of columns on one grid page; used both to count pages and to offset items inside a
     * page.
     */
    private final int mPageSize = 12;
    /**
     * Set when a child screen opened with request code 1102 returns result code 1102.
     */
    private boolean isResult = false;
    /**
     * Set from the health code status: true for status 0 or 1, false for 2 or 3, unchanged for any
     * other value; true hides the dialog's lyDis section.
     */
    private boolean isGray = false;
    /**
     * Text encoded into the QR code; getStreet sets it before calling getZxing, whose callback
     * reads it.
     */
    private String zxingUrl = "";
    /**
     * Reason text from the health code response, shown in the QR dialog; it keeps its last value
     * when the response has no reason.
     */
    private String tipMsg = "";
    /**
     * Full phone value from the latest detail; the call button reads it instead of the visible
     * phone text.
     */
    private String telAll = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_institutional_home;
    }

    @Override
    void initView() {
        // Binding must come first because every line after it uses the bound views.
        ButterKnife.bind(this);
        // Sets the title to "企业详情" (company details) and the text-button label to "资料编辑" (data
        // editing).
        tvTitle.setText("企业详情");
        tvSelTime.setText("资料编辑");
        // Hands the seller's image, rating and full name to the editing screen; it reads the
        // seller field at tap time, so it reflects the latest detail load.
        tvSelTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(nowActivity, DataManagementActivity.class);
                intent.putExtra("imgs", seller.getOperateImg());
                intent.putExtra("leave", seller.getAramlev());
                intent.putExtra("fullName", seller.getFullName());
                startActivity(intent);
            }
        });
        // Toggles the extra info panel; the tag records the state, where "select" means the panel
        // is hidden and the next tap opens it.
        imgDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag must already hold a string on the first tap, because equals is called on
                // it directly.
                if (imgDisplay.getTag().equals("select")) {
                    lyDisplay.setVisibility(View.VISIBLE);
                    imgDisplay.setImageResource(R.mipmap.ic_display_up);
                    imgDisplay.setTag("unSelect");
                } else {
                    lyDisplay.setVisibility(View.GONE);
                    imgDisplay.setImageResource(R.mipmap.ic_display);
                    imgDisplay.setTag("select");
                }
            }
        });
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copied into a final local so the inner dialog listener can use the number
                // captured at tap time.
                final String tel = telAll;
                // An empty or null number shows the toast "无联系电话" (no contact number) instead of a
                // dialog.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtil.showToast(nowActivity, "无联系电话");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(nowActivity);
                    builder.setTitle(tel);
                    builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
            }
        });
        imgLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(nowActivity, MapDetailActivity.class);
                // Passes the whole Serializable seller so the map screen gets its location fields.
                intent.putExtra("seller", seller);
                startActivity(intent);
            }
        });
        llXcJc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On-site check entry; type "0" with title "现场检查" marks it as the on-site kind,
                // and the other extras copy seller fields the check screen needs.
                Intent intent = new Intent(nowActivity, Jiancha_newPageActvity.class);
                intent.putExtra("type", "0");
                intent.putExtra("titleName", "现场检查");
                // String concatenation turns the count into text, so a null count arrives as the
                // word null.
                intent.putExtra("batch", "" + seller.getCheckCount());
                intent.putExtra("dizhi", seller.getDizhi());
                intent.putExtra("permitnumber", seller.getPermitnumber());
                intent.putExtra("fzr", seller.getFzr());
                intent.putExtra("jydId", "" + seller.getOrganizationId());
                intent.putExtra("fzrtel", seller.getFzrtel());
                intent.putExtra("companyName", seller.getFullName());
                intent.putExtra("seller", seller);
                intent.putExtra("from", "CompanySelectionActivity");
                // Saves the seller name under the sellerName preference key before launching the
                // check screen.
                SharedPrefUtils.setString(nowActivity, "sellerName", seller.getName());
                // Request code 1102 is the one onActivityResult matches.
                startActivityForResult(intent, 1102);
            }
        });
        // Second on-site entry with the same extras as llXcJc; it is the only check entry left
        // visible for roles 13 and 7.
        llXcJc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(nowActivity, Jiancha_newPageActvity.class);
                intent.putExtra("type", "0");
                intent.putExtra("titleName", "现场检查");
                intent.putExtra("batch", "" + seller.getCheckCount());
                intent.putExtra("dizhi", seller.getDizhi());
                intent.putExtra("permitnumber", seller.getPermitnumber());
                intent.putExtra("fzr", seller.getFzr());
                intent.putExtra("jydId", "" + seller.getOrganizationId());
                intent.putExtra("fzrtel", seller.getFzrtel());
                intent.putExtra("companyName", seller.getFullName());
                intent.putExtra("seller", seller);
                intent.putExtra("from", "CompanySelectionActivity");
                SharedPrefUtils.setString(nowActivity, "sellerName", seller.getName());
                startActivityForResult(intent, 1102);

            }
        });
        llZxJc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 在线检查

                Intent intent = new Intent(nowActivity, Jiancha_newPageActvity.class);
                // Type "1" and title "在线检查" turn the same check screen into the online-check flow;
                // the other extras match the on-site entries.
                intent.putExtra("type", "1");
                intent.putExtra("titleName", "在线检查");
                intent.putExtra("batch", "" + seller.getCheckCount());
                intent.putExtra("dizhi", seller.getDizhi());
                intent.putExtra("permitnumber", seller.getPermitnumber());
                intent.putExtra("fzr", seller.getFzr());
                intent.putExtra("jydId", "" + seller.getOrganizationId());
                intent.putExtra("fzrtel", seller.getFzrtel());
                intent.putExtra("companyName", seller.getFullName());
                intent.putExtra("seller", seller);
                intent.putExtra("from", "CompanySelectionActivity");

                SharedPrefUtils.setString(nowActivity, "sellerName", seller.getName());
                startActivityForResult(intent, 1102);

            }
        });

        // 第三方或角色10只显示第三方检查入口
        if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))
                || SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            // Both views are set in each branch, so the result does not depend on their layout
            // defaults.
            llCheck.setVisibility(View.GONE);
            llDsf.setVisibility(View.VISIBLE);
        } else {
            llCheck.setVisibility(View.VISIBLE);
            llDsf.setVisibility(View.GONE);
        }

        // Runs after the block above and overrides it; the "5,23" default can never equal "13" or
        // "7", so a missing role id leaves the earlier choice in place.
        if (SharedPrefUtils.getString(nowActivity, "roleId", "5,23").equals("13")
                || SharedPrefUtils.getString(nowActivity, "roleId", "5,23").equals("7")) {
            llCheck.setVisibility(View.GONE);
            llDsf.setVisibility(View.GONE);
            llXcJc2.setVisibility(View.VISIBLE);
        }

        llDsfJc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Third-party entry opens a different screen with checkType "3" and the title
                // "第三方协管", passing count and organization id as strings.
                Intent intent = new Intent(nowActivity, ZJPatrolCheckTestActivity.class);
                intent.putExtra("checkCount", String.valueOf(seller.getCheckCount()));
                intent.putExtra("checkType", "3");
                intent.putExtra("orgId", String.valueOf(seller.getOrganizationId()));
                intent.putExtra("titleName", "第三方协管");

                SharedPrefUtils.setString(nowActivity, "sellerName", seller.getName());
                // Uses the same request code 1102 as the other check entries, so its return is
                // handled the same way in onActivityResult.
                nowActivity.startActivityForResult(intent, 1102);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Marks the list as having no more data from the start, so the load-more footer shows its
        // end state until a refresh resets it.
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.finishLoadMore();
        // Refresh and load-more both do a full reload of detail and both column lists; they differ
        // only in when the layout is told to finish.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload waits 1000 ms on the layout's handler; the refresh indicator is
                // closed and the no-more-data flag reset before the requests are sent.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                        // The loaders append to these lists, so without clearing, each pull would
                        // duplicate every grid cell.
                        mCompList.clear();
                        mCompList2.clear();
                        loadDetail();
                        loadDate();
                        loadDate2();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Load-more repeats the full reload, then finishes the load-more animation right
                // away rather than when the requests complete.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCompList.clear();
                        mCompList2.clear();
                        loadDetail();
                        loadDate();
                        loadDate2();
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

        // Shows the enlarged QR code with the current bitmap and tip; before getZxing succeeds the
        // bitmap is still null.
        lyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrCodeDialog = new QrCodeDialog(nowActivity).builder();
                qrCodeDialog.getImgCode().setImageBitmap(zbitmap);
                qrCodeDialog.getTvTipMsg().setText(tipMsg + "");
                // isGray true (status 0 or 1) hides lyDis, and status 2 or 3 shows it.
                if (isGray) {
                    qrCodeDialog.getLyDis().setVisibility(View.GONE);
                } else {
                    qrCodeDialog.getLyDis().setVisibility(View.VISIBLE);
                }
                qrCodeDialog.show();
            }
        });
    }

    /**
     * Left empty; all listeners are attached in initView.
     */
    @Override
    void setOnListener() {

    }

    @Override
    void initData() {
        // Must be read before any request, because each loader sends orgId.
        orgId = getIntent().getStringExtra("sellerId");
        // Header actions use this intent copy until the first loadDetail callback replaces it.
        seller = (Seller) getIntent().getSerializableExtra("seller");

        // Created before loadDetail, which calls show on it immediately.
        progressDialog = ShowDialog(R.string.please_wait);

        // Decides the visibility of the data-editing entry from the server's permission answer.
        getDisPlay();

        loadDetail();


        // Fills the icon table synchronously, before the delayed column loaders post, so their
        // callbacks can filter against a complete map.
        initImageMap();

        // Street, QR and column requests start 500 ms after the detail request.
        handler.postDelayed(runnable, 500);
    }

    /**
     * Constructed with the activity on the main thread, so posted runnables run on the main
     * looper.
     */
    Handler handler = new Handler();
    /**
     * Runs once from initData; later reloads call loadDate and loadDate2 directly and do not
     * repeat getStreet.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getStreet();
            loadDate();
            loadDate2();
        }
    };

    /**
     * Fetches the street data for orgId, builds zxingUrl from preferences and the result, then
     * calls getZxing; success and failure both lead to a QR build.
     */
    private void getStreet() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", orgId);
        loadDataPost("https://www.gov-platform.example/zsagov/app/organization/getStreetByOrgId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int page) {
                // An empty result skips the QR build altogether, while a failed request still
                // builds one with status 0.
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    StreetBean streetBean = gson.fromJson(result, StreetBean.class);

                    // The URL carries the jydId and node preference values, with defaults "-1" and
                    // empty, plus the street mark as status.
                    zxingUrl = "https://www.gov-platform.example/statusweb/h5/healthCode/jumpbox.html?orgId=" + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "&node=" + SharedPrefUtils.getString(nowActivity, "node", "") + "&status=" + streetBean.getMark();
                    Display localDisplay = getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    localDisplay.getSize(point);
                    // Width and height come from the default display size in pixels; only the
                    // width is used afterwards.
                    int windowsWidh = point.x;
                    int windowsHeight = point.y;
                    // Builds a square QR at half the screen width, for example 540 by 540 on a
                    // 1080 pixel wide screen.
                    getZxing(windowsWidh * 0.5, windowsWidh * 0.5);
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int page) {
                // Same URL as on success, but with status fixed to 0 because no street data
                // arrived.
                zxingUrl = "https://www.gov-platform.example/statusweb/h5/healthCode/jumpbox.html?orgId=" + SharedPrefUtils.getString(nowActivity, "jydId", "-1") + "&node=" + SharedPrefUtils.getString(nowActivity, "node", "") + "&status=" + 0;
                Display localDisplay = getWindowManager().getDefaultDisplay();
                Point point = new Point();
                localDisplay.getSize(point);
                int windowsWidh = point.x;
                int windowsHeight = point.y;
                getZxing(windowsWidh * 0.5, windowsWidh * 0.5);
            }
        }));
    }

    /**
     * Asks for the organization's health code status, picks the QR colour and isGray from it, and
     * renders zxingUrl into zbitmap at the given size, truncating the doubles to int.
     */
    private void getZxing(double width, double height) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", orgId);
        loadDataPost("https://www.gov-platform.example/zsagov/app/healthRule/getHealthCodeByOrganization", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int page) {
                if (!TextUtils.isEmpty(result)) {

                    Gson gson = new Gson();
                    QrCodeTypeBean healthCodeBean = gson.fromJson(result, QrCodeTypeBean.class);

                    int httpCode;
                    // Grey is the fallback colour when the status is none of 0 to 3.
                    httpCode = Color.parseColor("#7D7D7D");

                    // Status 0 gives grey and 1 gives green, both with isGray true; 2 gives yellow
                    // and 3 gives orange, both with isGray false.
                    if (healthCodeBean != null && healthCodeBean.getHealthCodeStatus() == 0) {
                        httpCode = Color.parseColor("#7D7D7D");
                        isGray = true;
                    } else if (healthCodeBean != null && healthCodeBean.getHealthCodeStatus() == 1) {
                        httpCode = Color.parseColor("#16DA23");
                        isGray = true;
                    } else if (healthCodeBean != null && healthCodeBean.getHealthCodeStatus() == 2) {
                        httpCode = Color.parseColor("#F9C03D");
                        isGray = false;
                    } else if (healthCodeBean != null && healthCodeBean.getHealthCodeStatus() == 3) {
                        httpCode = Color.parseColor("#F05523");
                        isGray = false;
                    }

                    // Only a non-null reason replaces tipMsg.
                    if (healthCodeBean.getHealthCodeReason() != null) {
                        tipMsg = healthCodeBean.getHealthCodeReason();
                    }

                    // The whole code is drawn in the chosen colour, so the status can be read from
                    // the code's colour alone.
                    zbitmap = ZxingUtils.createBitmapByColor(zxingUrl, (int) width, (int) height, null, httpCode);
                    // The bitmap is posted through runOnUiThread before it is shown in the inline
                    // image view.
                    nowActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imgCode.setImageBitmap(zbitmap);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int page) {
                // On failure the previous bitmap and colour stay as they were.
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Keys are the column codes the server returns, and values are the icons drawn above each grid
     * cell; a code missing here is dropped from both grids.
     */
    private void initImageMap() {
        imageMap.put("appgov:baseData", R.mipmap.ic_enterprise_proofreading);
        imageMap.put("appgov:license", R.mipmap.ic_certification_verification);
        imageMap.put("appgov:heathImg", R.mipmap.ic_health_tb);
        imageMap.put("appgov:organizationImg", R.mipmap.ic_enterprise_environment);
        imageMap.put("appgov:bill", R.mipmap.ic_audit_of_ledger);
        imageMap.put("appgov:wanring", R.mipmap.ic_enterprise_early_warning);
        imageMap.put("appgov:publicity", R.mipmap.ic_publicity_of_sunshine);
        imageMap.put("appgov:announce", R.mipmap.ic_publicity_list);
        imageMap.put("appgov:evaluate", R.mipmap.ic_enterprise_evaluation);
        imageMap.put("appgov:monitor", R.mipmap.ic_sunshine_clouds);
        imageMap.put("appgov:intelligent", R.mipmap.ic_smart_food_safety);
        imageMap.put("appgov:humiture", R.mipmap.ic_temperature_humidity);
        imageMap.put("appgov:lhfjCheckDetail", R.mipmap.ic_lh_fj);
        imageMap.put("appgov:cyyjs", R.mipmap.ic_cy_yjs);
    }


    /**
     * Back sets result code 1102 before finishing, so the caller always receives that code when
     * the user leaves with the back key; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(1102);
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Loads the placeType 1 columns the user may see for this organization, keeps those with a
     * known icon and rebuilds the first pager.
     */
    private void loadDate() {
        Map<String, String> map = new HashMap<>();
        // The user's own organization id and user id come from preferences, while orgId names the
        // organization being viewed.
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("placeType", "1");
        map.put("orgId", orgId);
        loadDataPost("https://www.gov-platform.example/zsagov/app/system/getColumnsByUserIdAndOrgId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int page, String total, int count) {
                // Gson parses the whole result as a list of AppColumn.
                List<AppColumn> appColumnList =
                        new Gson().fromJson(result, new TypeToken<List<AppColumn>>() {
                        }.getType());

                // A null or empty list leaves the existing pager untouched.
                if (null != appColumnList && appColumnList.size() > 0) {
                    for (AppColumn appColumn : appColumnList) {
                        // Each kept column gets its icon before being stored, because getView
                        // reads getImageReso to draw the cell.
                        if (imageMap.containsKey(appColumn.getColumnCode())) {
                            appColumn.setImageReso(imageMap.get(appColumn.getColumnCode()));
                            // Put then get on the same key hands back the object just stored, so
                            // the column added to the list is the parsed one; a code repeated in
                            // the response is added once per occurrence.
                            mapResose.put(appColumn.getColumnCode(), appColumn);
                            AppColumn appColumn1 = mapResose.get(appColumn.getColumnCode());
                            mCompList.add(appColumn1);
                        }
                    }
                    // The pager is rebuilt from the whole list on each successful response.
                    initVp();
                }
            }

            @Override
            public void onFailure(String err, int page, String result, int count) {
                // In this callback signature the third argument, named result here, is the one
                // shown in the toast.
                Toast.makeText(nowActivity, result, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Same flow as loadDate but with placeType 2, filling mCompList2 and vpAiWl.
     */
    private void loadDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("orgId", orgId);
        map.put("placeType", "2");
        loadDataPost("https://www.gov-platform.example/zsagov/app/system/getColumnsByUserIdAndOrgId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int page, String total, int count) {
                List<AppColumn> appColumnList =
                        new Gson().fromJson(result, new TypeToken<List<AppColumn>>() {
                        }.getType());

                if (null != appColumnList && appColumnList.size() > 0) {
                    for (AppColumn appColumn : appColumnList) {
                        if (imageMap.containsKey(appColumn.getColumnCode())) {
                            appColumn.setImageReso(imageMap.get(appColumn.getColumnCode()));
                            mapResose.put(appColumn.getColumnCode(), appColumn);
                            AppColumn appColumn1 = mapResose.get(appColumn.getColumnCode());
                            mCompList2.add(appColumn1);
                        }
                    }
                    initVp2();
                }
            }

            @Override
            public void onFailure(String err, int page, String result, int count) {
                Toast.makeText(nowActivity, result, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Asks whether the current user has manage permission; the answer controls only whether the
     * data-editing entry is visible.
     */
    private void getDisPlay() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        loadDataPost("https://www.gov-platform.example/zsagov/app/system/isHaveManagePermission", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int page) {
                // Exactly "0" hides the entry and any other text shows it.
                if (result.equals("0")) {
                    tvSelTime.setVisibility(View.GONE);

                } else {
                    tvSelTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String err, int total, String msg, int page) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Splits mCompList into pages of mPageSize cells, one GridView per page, and installs them as
     * the pager's views.
     */
    private void initVp() {
        LayoutInflater inflater = LayoutInflater.from(nowActivity);
        // Rounds up, so 13 columns make 2 pages and 0 columns make no pages, which leaves the
        // pager with an empty adapter.
        int pageCount = (int) Math.ceil(mCompList.size() * 1.0 / mPageSize);
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // attachToRoot is false because the pager adapter adds the page views itself.
            GridView chunkerView = (GridView) inflater.inflate(R.layout.item_grid_two,
                    vpBusinessManagement, false);
            if (mCompList.size() > 0) {
                // Every page adapter shares the same list and differs only in the page index i.
                chunkerView.setAdapter(new MyGridViewAdapter(nowActivity, mCompList, i,
                        mPageSize));
            }
            viewList.add(chunkerView);
        }
        vpBusinessManagement.setAdapter(new ViewPagerGridAdapter(viewList));
    }

    /**
     * Same paging as initVp, applied to mCompList2 and vpAiWl.
     */
    private void initVp2() {
        LayoutInflater inflater = LayoutInflater.from(nowActivity);
        int pageCount = (int) Math.ceil(mCompList2.size() * 1.0 / mPageSize);
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            GridView chunkerView = (GridView) inflater.inflate(R.layout.item_grid_two,
                    vpAiWl, false);
            if (mCompList2.size() > 0) {
                chunkerView.setAdapter(new MyGridViewAdapter(nowActivity, mCompList2, i,
                        mPageSize));
            }
            viewList.add(chunkerView);
        }
        vpAiWl.setAdapter(new ViewPagerGridAdapter(viewList));
    }

    /**
     * Grid adapter for one pager page; it views a window of mPagerSize items in the shared column
     * list, starting at mIndex * mPagerSize.
     */
    public class MyGridViewAdapter extends BaseAdapter {
        private final Context context;
        private final List<AppColumn> mAppColumns;
        private final int mIndex;
        private final LayoutInflater inflater;
        private final int mPagerSize;

        /**
         * Keeps a reference to the caller's list, so later changes to that list are seen by this
         * adapter.
         */
        public MyGridViewAdapter(Context context, List<AppColumn> appColumns, int index,
                                 int pagerSize) {
            this.context = context;
            this.mAppColumns = appColumns;
            this.mIndex = index;
            this.mPagerSize = pagerSize;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * A full page holds mPagerSize items and the last page holds the remainder; with 30
         * columns and 12 per page, page 0 gives 12 because 30 is more than 12, and page 2 gives 30
         * - 24 = 6 because 30 is at most 36.
         */
        @Override
        public int getCount() {
            return mAppColumns.size() <= (mIndex + 1) * mPagerSize ?
                    (mAppColumns.size() - (mIndex * mPagerSize)) : mPagerSize;
        }

        @Override
        public Object getItem(int i) {
            // Converts the in-page position to a list index, so item 3 on page 1 is list index 15.
            return mAppColumns.get(i + mIndex * mPagerSize);
        }

        @Override
        public long getItemId(int i) {
            // The id is the absolute list index, not the in-page position.
            return i + mIndex * mPagerSize;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses the recycled view's holder when there is one, so the text view is looked up
            // only once per inflated cell.
            ViewHolder viewholder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_home_adpter_second, viewGroup, false);
                viewholder = new ViewHolder();
                viewholder.proName = (TextView) view.findViewById(R.id.text);
                view.setTag(viewholder);
            } else {
                viewholder = (ViewHolder) view.getTag();
            }
            final int pos = i + mIndex * mPagerSize;
            AppColumn appColumn = mAppColumns.get(pos);
            // The icon resource is the one set from imageMap when the column was loaded.
            Drawable d = context.getResources().getDrawable(appColumn.getImageReso());
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size before it is placed above the text.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            viewholder.proName.setCompoundDrawables(null, d, null, null);
            viewholder.proName.setText(appColumn.getColumnName());

            // The listener is rebuilt on every bind, so a recycled cell always acts on its current
            // column.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The column code chosen at bind time selects the action; unknown codes do
                    // nothing.
                    String code = mAppColumns.get(pos).getColumnCode();
                    switch (code) {
                        case "appgov:baseData":
                            // Each case first asks CommonUtils.checkAuthority about a permission
                            // code and shows the not_limits string when it is refused.
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:baseData")) {
                                startActivity(new Intent(nowActivity, ModifyCompanyInfoActivity.class).putExtra("seller", seller));
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:cyyjs":
                            // This case has no permission check; it posts the user's account and
                            // orgId to the login check and opens the web view only when that check
                            // succeeds.
                            Map<String, String> map = new HashMap<>();
                            map.put("zsaLoginAccount", SharedPrefUtils.getString(nowActivity, "account", ""));
                            map.put("zsaOrgId", orgId);
                            loadDataPost("https://repast.gov-platform.example/pro-linan-repast-api/userauthserver/systemUser/loginNameCheck", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                                @Override
                                public void onSuccess(String result, int total, String msg, int page) {
                                    // The page opens with the account and orgId as query
                                    // parameters; it is started through the adapter's context.
                                    context.startActivity(new Intent(context, NewWebViewActivity.class).putExtra(
                                            "url", "https://www.gov-platform.example/statusweb/h5/linanminiProgram/#/pages/login/loginIndex?userAccount=" + SharedPrefUtils.getString(context, "account", "") + "&checkOrgId=" + orgId));

                                }

                                @Override
                                public void onFailure(String result, int total, String msg, int page) {
                                    ToastUtil.showToast(nowActivity, msg);
                                }
                            }));
                            break;
                        case "appgov:bill":
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:bill")) {
                                // Passes orgId through the screen's static start helper.
                                SafetyedgerLListActivity.start(nowActivity, orgId);
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:license":
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:license")) {
                                // Opens the license screen with a title and isFromMain true; no
                                // organization id is passed.
                                Intent intent = new Intent(nowActivity, CompanyLicenseActivity.class);
                                intent.putExtra("title", "证照核查");
                                intent.putExtra("isFromMain", true);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:heathImg":
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:heathImg")) {
                                // Opens the health certificate screen with the link name "健康证"
                                // (health certificate).
                                Intent intent = new Intent(nowActivity, EnterpriseHealthCertificateActivity.class);
                                intent.putExtra("linkName", "健康证");
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:organizationImg":
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:organizationImg")) {
                                Intent intent = new Intent(nowActivity, EnterpriseEnvironmentActivity.class);
                                intent.putExtra("title", "企业环境");
                                intent.putExtra("isFromMain", true);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:wanring":
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:wanring")) {
                                // Passes the seller's organization id as a string under jydId.
                                startActivity(new Intent(nowActivity, NewWarnSummaryActivity.class).putExtra("jydId", "" + seller.getOrganizationId()));
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:publicity":
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:publicity")){
                                // Passes orgId under the sellerId key.
                                Intent intent = new Intent(nowActivity, SunshinePublicityActivity.class);
                                intent.putExtra("sellerId",orgId);
                                startActivity(intent);
                            }else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:announce":
                            // This case checks the appActivity:delete permission rather than its
                            // own column code, the same code addRedOrBlack sends to the server.
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appActivity:delete")) {
                                new ActionSheetDialog(nowActivity).builder()
                                        .addSheetItem("添加到红榜", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // Billboard "1" means already on the red list, so
                                                // adding it again only shows a toast; otherwise
                                                // addRedOrBlack(1) sends the change.
                                                if ("1".equals(seller.getBillboard())) {
                                                    ToastUtil.showToast(nowActivity, "该企业已上红榜，无需再次添加！");
                                                } else {
                                                    addRedOrBlack(1);
                                                }

                                            }
                                        })
                                        .addSheetItem("添加到黑榜", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // Billboard "2" means already on the black list;
                                                // otherwise addRedOrBlack(2) moves the organization
                                                // there, even from the red list.
                                                if ("2".equals(seller.getBillboard())) {
                                                    ToastUtil.showToast(nowActivity, "该企业已上黑榜，无需再次添加！");
                                                } else {
                                                    addRedOrBlack(2);
                                                }
                                            }
                                        })
                                        .addSheetItem("移出榜单", ActionSheetDialog.SheetItemColor.Black, new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // Empty or "0" means not listed, so removal is
                                                // refused; any other value sends billboard 0.
                                                if (TextUtils.isEmpty(seller.getBillboard()) || seller.getBillboard().equals("0")) {
                                                    ToastUtil.showToast(nowActivity, "该企业未上榜！");
                                                } else {
                                                    addRedOrBlack(0);
                                                }
                                            }
                                        })
                                        .show();
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:evaluate":
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:evaluate")) {
                                Intent intent = new Intent(nowActivity, CompanyEvaluateActivity.class);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:monitor":
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:monitor")) {
                                // Without a seller there is no organization id for the URL, so the
                                // tap is ignored.
                                if (seller == null) {
                                    return;
                                }

                                // Only monitorStatus 1 opens the video page; any other value shows
                                // the toast "无监控" (no monitoring).
                                if (seller.getMonitorStatus() == 1) {
                                    String node = SharedPrefUtils.getString(nowActivity, "node", "0");

                                    // The URL embeds the seller's organization id and the node
                                    // preference, with "0" as the node default.
                                    String url = "https://www.gov-platform.example/statusweb/h5/sunshineVideoH5/#/monitor/index?allotType=1&organizationId=" + seller.getOrganizationId() + "&BASEURL=https://www.gov-platform.example/zsaop/&node=" + node;
                                    H5WebViewActivit.start(nowActivity, url, true);

                                } else {
                                    Toast.makeText(nowActivity, "无监控", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:intelligent":
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:intelligent")) {
                                Intent intent = new Intent(nowActivity, ObjectAssociationListActivity.class);
                                // Here the organization id is passed as is, not converted to a
                                // string.
                                intent.putExtra("jydId",seller.getOrganizationId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;
                        case "appgov:humiture":
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:humiture")) {
                                Intent intent = new Intent(nowActivity, NewTemperatureControlActivity.class);
                                // Passes the seller's organization id as a string under jydId.
                                intent.putExtra("jydId", "" + seller.getOrganizationId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }

                            break;
                        case "appgov:lhfjCheckDetail":
                            // This case checks appgov:lhfjCheck, which differs from the column
                            // code that selected it.
                            if (CommonUtils.checkAuthority(nowActivity, "code",
                                    "appgov:lhfjCheck")) {
                                startActivity(new Intent(nowActivity, LhpjListActivity.class).putExtra("orgId", orgId));
                            } else {
                                ToastUtil.showToast(nowActivity, R.string.not_limits);
                            }
                            break;

                        // Codes that reach the grid but have no case here make the cell do
                        // nothing.
                        default:
                            break;
                    }
                }
            });
            return view;
        }

        /**
         * Holds the cell's text view, which shows both the name and the icon above it.
         */
        class ViewHolder {
            private TextView proName;
        }
    }

    /**
     * Sets the billboard state of orgId: 1 red list, 2 black list, 0 removed, then reloads the
     * detail so the badge and the seller's billboard value match the server.
     */
    public void addRedOrBlack(final int listStaus) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + orgId);
        // The update user and permission user both come from the id preference, but with different
        // defaults, "0" and "-1".
        params.put("updateUser", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
        params.put("billboard", "" + listStaus);
        // The permission code matches the one checked before the action sheet opens.
        params.put("permissionCode", "appActivity:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));

        loadDataPost("https://www.gov-platform.example/zsagov/app/organization/editBillboard", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int page) {
                progressDialog.cancel();
                // Any non-zero status reports an add, and 0 reports a removal.
                if (listStaus != 0) {
                    ToastUtil.showToast(nowActivity, "添加榜单成功！");
                } else {
                    ToastUtil.showToast(nowActivity, "取消榜单成功！");
                }

                // Reloading refreshes seller, so later action sheet checks compare against the new
                // billboard value.
                loadDetail();

                // Result code 1102 tells the caller that a list entry changed.
                setResult(1102);
            }

            @Override
            public void onFailure(String result, int total, String msg, int page) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Requests the organization detail with a checkWay chosen from the user's role and fills the
     * header views from the reply; it shows the progress dialog and both callbacks cancel it.
     */
    private void loadDetail() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", "" + orgId);
        // Third value "5" sends checkWay 3 and the thirdType preference; otherwise role 10 sends
        // 30; otherwise checkWay 0 is sent with an orgType.
        if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))) {
            params.put("checkWay", "3");
            params.put("dsfOrgCheckType", SharedPrefUtils.getString(nowActivity, "thirdType", "-1"));
        } else if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            params.put("checkWay", "30");
        } else {
            params.put("checkWay", "0");
            // Only role "13" gets orgType "3"; role "2" and all other roles get "0".
            if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("2")) {
                params.put("orgType", "0");
            } else if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("13")) {
                params.put("orgType", "3");
            } else {
                params.put("orgType", "0");
            }
        }


        loadDataPost("https://www.gov-platform.example/zsagov/app/organization/selectOrganizationDetail", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int page) {
                progressDialog.cancel();
                // The reply is parsed straight into a Seller, and the field is replaced even when
                // the parse yields null.
                Seller seller1 = new Gson().fromJson(result, new TypeToken<Seller>() {
                }.getType());

                seller = seller1;
                if (seller != null) {
                    //头像
                    if (seller.getOperateImg() != null) {
                        // The image path is appended to a fixed media host before Glide loads it
                        // into the header image.
                        Glide.with(nowActivity).load("https://www.media-host.example/" + seller.getOperateImg()).into(imgHead);
                    }

                    //动态评级
                    if (!Util.isEmpty(seller.getDynamicRating())) {
                        // Ratings "0", "1" and "2" pick the three face icons; any other value
                        // leaves the previous icon.
                        switch (seller.getDynamicRating()) {
                            case "0":
                                img_smile.setImageResource(R.mipmap.lv);
                                break;
                            case "1":
                                img_smile.setImageResource(R.mipmap.huang);
                                break;
                            case "2":
                                img_smile.setImageResource(R.mipmap.hong);
                                break;
                        }
                    }

                    //企业名称
                    if (seller.getName() != null) {
                        tvName.setText(seller.getName());
                    }

                    //等级
                    if (seller.getOperateLevel() != null) {
                        // Level "0" or empty, like a null level, shows the grey star, grey
                        // background and a blank label; any other level shows the orange style and
                        // the level text.
                        if (seller.getOperateLevel().equals("0") || seller.getOperateLevel().equals("")) {
                            imgStar.setImageResource(R.mipmap.ic_start_gray);
                            llStar.setBackground(getResources().getDrawable(R.drawable.shape_range_aeb1b5));
                            tvLevel.setText(" ");
                        } else {
                            imgStar.setImageResource(R.mipmap.ic_star);
                            llStar.setBackground(getResources().getDrawable(R.drawable.shape_range_ff6827));
                            tvLevel.setText(seller.getOperateLevel());

                        }
                    } else {
                        imgStar.setImageResource(R.mipmap.ic_start_gray);
                        llStar.setBackground(getResources().getDrawable(R.drawable.shape_range_aeb1b5));
                        tvLevel.setText(" ");
                    }

                    //评级
                    if (seller.getAramlev() != null) {
                        // A null or empty rating falls back to the label "B级".
                        if (seller.getAramlev().equals("")) {
                            tvPj.setText("B级");
                        } else {
                            tvPj.setText(seller.getAramlev());
                        }
                    } else {
                        tvPj.setText("B级");
                    }

                    //检查次数
                    if (seller.getCheckCount() != null) {
                        // Role 10 labels the count as block checks; third value "5" picks
                        // third-party, co-management or family-committee wording for thirdType 1,
                        // 2 or 3 and leaves the label unchanged for other types; everyone else
                        // sees on-site checks.
                        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
                            tvCountCheck.setText("街区检查" + seller.getCheckCount() + "次");
                        } else if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))) {
                            if (SharedPrefUtils.getString(nowActivity, "thirdType", "1").equals("1"))
                                tvCountCheck.setText("第三方检查" + seller.getCheckCount() + "次");
                            else if (SharedPrefUtils.getString(nowActivity, "thirdType", "1").equals("2"))
                                tvCountCheck.setText("协管检查" + seller.getCheckCount() + "次");
                            else if (SharedPrefUtils.getString(nowActivity, "thirdType", "1").equals("3"))
                                tvCountCheck.setText("家委检查" + seller.getCheckCount() + "次");
                        } else {
                            tvCountCheck.setText("现场检查" + seller.getCheckCount() + "次");
                        }
                    }

                    //地址
                    if (seller.getRegisteredAddress() != null) {
                        tvAddress.setText(seller.getRegisteredAddress());
                    }

                    //电话
                    if (seller.getTel() != null) {
                        tvPhone.setText(seller.getTel());
                    }

                    // Stored even when null; the call button treats null or empty as no number.
                    telAll = seller.getTelAll();

                    //经营状态
                    if (seller.getOperatStateName() != null) {
                        tvYyType.setText(seller.getOperatStateName());
                    }

                    //企业规模
                    if (seller.getOperatScaleName() != null) {
                        tvQyGm.setText(seller.getOperatScaleName());
                    }

                    //进餐人数
                    if (seller.getDiningName() != null) {
                        tvJcRs.setText(seller.getDiningName());
                    }

                    //许可证号
                    if (seller.getPermitnumberno() != null) {
                        tvXkZh.setText(seller.getPermitnumberno());
                    }

                    //榜单
                    if (!TextUtils.isEmpty(seller.getBillboard()) && !seller.getBillboard().equals("0")) {
                        // Value "1" shows the red-list badge and "2" the black-list badge; any
                        // other non-empty, non-"0" value leaves the badge as it was.
                        String billboard = seller.getBillboard();
                        if (billboard.equals("1")) {
                            imgBang.setVisibility(View.VISIBLE);
                            imgBang.setImageResource(R.mipmap.ic_red_list);
                        } else if (billboard.equals("2")) {
                            imgBang.setVisibility(View.VISIBLE);
                            imgBang.setImageResource(R.mipmap.ic_black_list);
                        }
                    } else {
                        // Empty or "0" hides the badge.
                        imgBang.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int page) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the pair of request code 1102 and result code 1102 sets isResult; any other
        // combination changes nothing.
        if (requestCode == 1102 && resultCode == 1102) {
            isResult = true;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the header each time the user comes back to this screen, so changes made on
        // child screens appear without a manual refresh.
        loadDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only calls the superclass.
        super.onCreate(savedInstanceState);
    }
}
