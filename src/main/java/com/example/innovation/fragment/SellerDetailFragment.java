/*
 * Shows one seller's detail page: its name, address, an AMap map with a marker, and rows that each
 * open another screen or an action once a permission check passes. The fragment arguments come
 * first. They supply "sellerId" and a serialized Seller, which fill the name and, when coordinates
 * exist, the map. loadSellerDetail then posts the id to the server, and processSellerDetail parses
 * the reply into a CompanyInfoBean that refreshes the name, map and address and is kept for the
 * monitor row. The fragment's lifecycle callbacks are forwarded to the MapView, and both network
 * calls show and cancel the same progress dialog.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.example.innovation.R;
import com.example.innovation.activity.CompanyInfoActivity;
import com.example.innovation.activity.CompanyLicenseActivity;
import com.example.innovation.activity.CompanyStaffActivity;
import com.example.innovation.activity.EnterpriseEnvironmentActivity;
import com.example.innovation.activity.H5WebViewActivit;
import com.example.innovation.activity.PresentationOfListActivity;
import com.example.innovation.activity.SunshinePublicityActivity;
import com.example.innovation.bean.CompanyInfoBean;
import com.example.innovation.bean.Seller;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class SellerDetailFragment extends MyBaseFragment implements View.OnClickListener {

    private TextView tvName;
    private TextView tvAddress;
    private ImageButton ibPhone;
    private MapView mMapView;
    /**
     * Map controller taken from mMapView in initData; onUpdateUI moves its camera and adds markers
     * to it.
     */
    private AMap mBaiduMap;
    private ScrollView scrollView;
    private RelativeLayout rlMonitor;
    private RelativeLayout rlSellerInfo;
    private RelativeLayout rlSellerEnvironment;
    private RelativeLayout rlJyZiZhi;
    private RelativeLayout rlRedBlackList;
    private RelativeLayout ll_presentation;
    private RelativeLayout rl_YgGongshi;
    private RelativeLayout rl_RyJiankang;
    /**
     * Seller from the fragment arguments; onClick reads its organization id and phone numbers.
     */
    private Seller mSeller;
    /**
     * String id from the arguments; the value "-1" stops the detail request.
     */
    private String sellerId;
    /**
     * Created once in initData; loadSellerDetail and addRedOrBlack show it, and every callback
     * cancels it.
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null until a detail reply is parsed; the monitor row reads it.
     */
    private CompanyInfoBean companyInfoBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater);
        // mMapView is assigned inside initView, so this call must follow it; passing the saved
        // state lets the map restore itself.
        mMapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs here, after onCreateView, so every view and mMapView already exist when it
        // reads the arguments.
        initData();
    }

    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_seller_detail, null);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        ibPhone = (ImageButton) view.findViewById(R.id.ib_phone);
        mMapView = (MapView) view.findViewById(R.id.bmapView);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        rlSellerInfo = (RelativeLayout) view.findViewById(R.id.rl_sellerInfo);
        rlSellerEnvironment = (RelativeLayout) view.findViewById(R.id.rl_sellerEnvironment);
        rlMonitor = (RelativeLayout) view.findViewById(R.id.rl_monitor);
        rlJyZiZhi = (RelativeLayout) view.findViewById(R.id.rl_jyZiZhi);
        rlRedBlackList = (RelativeLayout) view.findViewById(R.id.rl_red_black_list);
        ll_presentation = (RelativeLayout) view.findViewById(R.id.ll_presentation);
        rl_YgGongshi = (RelativeLayout) view.findViewById(R.id.rl_yggognshi);
        rl_RyJiankang = (RelativeLayout) view.findViewById(R.id.rl_ryjiankang);
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {   // 解决与滚动视图的滑动冲突
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The ScrollView is blocked from intercepting while a finger is down or moving, so
                // dragging the map does not scroll the page; ACTION_UP lifts the block. Returning
                // false leaves the event for the map to handle.
                scrollView.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
                return false;
            }
        });
        return view;
    }

    public void initData() {
        // The dialog is only built here; loadSellerDetail shows it.
        progressDialog = ShowDialog(R.string.please_wait);
        mBaiduMap = mMapView.getMap();
        // Starting zoom; onUpdateUI replaces it with zoom 16 once coordinates are known.
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        sellerId = getArguments().getString("sellerId");
        mSeller = (Seller) getArguments().getSerializable("seller");
        tvName.setText(mSeller.getName());
        loadSellerDetail();
        ibPhone.setOnClickListener(this);
        rlSellerInfo.setOnClickListener(this);
        rlSellerEnvironment.setOnClickListener(this);
        rlMonitor.setOnClickListener(this);
        rlJyZiZhi.setOnClickListener(this);
        rlRedBlackList.setOnClickListener(this);
        ll_presentation.setOnClickListener(this);
        rl_RyJiankang.setOnClickListener(this);
        rl_YgGongshi.setOnClickListener(this);
        // Coordinates arrive as strings and both must be non-empty before parsing; for example
        // "30.25" becomes 30.25. A non-numeric string makes Double.parseDouble throw
        // NumberFormatException.
        if (mSeller != null && !Util.isEmpty(mSeller.getLat()) && !Util.isEmpty(mSeller.getLng())) {
            double lat = Double.parseDouble(mSeller.getLat());
            double lng = Double.parseDouble(mSeller.getLng());
            onUpdateUI(mSeller.getName(), lat, lng,mSeller.getDizhi());
        }
    }

    private void loadSellerDetail() {
        progressDialog.show();
        // "-1" marks an unusable id: the dialog closes, a "data error" toast appears, and no
        // request is sent.
        if ("-1".equals(sellerId)) {
            progressDialog.cancel();
            Toast.makeText(getActivity(), "数据错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", String.valueOf(sellerId));
        loadDataPost("https://www.service.example/zsagov/app/organization/selectOrganizationDetail", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String res, int staus, String message, int allCount) {
                // Both callbacks cancel the dialog first, so it never stays up after a reply.
                progressDialog.cancel();
                processSellerDetail(res);
            }

            @Override
            public void onFailure(String res, int staus, String message, int allCount) {
                progressDialog.cancel();
                ToastUtil.showToast(getActivity(), message);
            }
        }));
    }

    /***
     * 处理商家详情
     * @param res
     */
    private void processSellerDetail(String res) {
        // The reply can arrive after the activity has gone or is finishing; parsing and UI work
        // are skipped then.
        if (getActivity() == null || getActivity().isFinishing()) return;
        Gson gson = new Gson();
        CompanyInfoBean mBean = gson.fromJson(res, new TypeToken<CompanyInfoBean>(){}.getType());
        // Stored even when the coordinates are missing, so the monitor row can still check
        // monitorStatus.
        this.companyInfoBean = mBean;
        // Without both coordinates the UI is left as the arguments set it, and the name and
        // address are not replaced.
        if (mBean != null && (!Util.isEmpty(mBean.getLat()) && !Util.isEmpty(mBean.getLng()))) {
            double lat = Double.parseDouble(mBean.getLat());
            double lng = Double.parseDouble(mBean.getLng());
            onUpdateUI(mBean.getName(), lat, lng,mBean.getDetailAddress());
        }
    }

    private void onUpdateUI(String name, double lat, double lng, String address) {
        // getView() is null once the view has been destroyed, for example when a late network
        // reply arrives.
        if (getView() == null) return;
        getView().setVisibility(View.VISIBLE);
        tvName.setText(name);
        LatLng ll = new LatLng(lat, lng);
        // Camera target is the given point, with zoom 16, tilt 30 degrees and bearing 0.
        mBaiduMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(ll, 16f, 30, 0)));
        MarkerOptions option = new MarkerOptions()
                .position(ll)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));
        // Earlier markers are never removed. If both the arguments and the server reply carry
        // coordinates, the map ends up with two markers.
        mBaiduMap.addMarker(option);
        tvAddress.setText(address);
    }

    @Override
    public void onPause() {
        mMapView.onPause();//在activity执行onPause时执行mMapView. onPause ()
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();//在activity执行onResume时执行mMapView. onResume ()
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed together with the fragment's view, after super.onDestroyView.
        mMapView.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_phone://拨打电话
                // Dials store_tel when it is non-empty and falls back to fzrtel otherwise; for
                // example, an empty store_tel with fzrtel "123" opens "tel:123". ACTION_DIAL only
                // fills in the dialer and does not place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (Util.isEmpty(mSeller.getStore_tel()) ? mSeller.getFzrtel() : mSeller.getStore_tel()))));
                break;
            case R.id.rl_sellerInfo://商家信息
                // Every row follows one pattern: CommonUtils.checkAuthority is called with the key
                // "code" and the row's permission code. When it fails, the not_limits toast is
                // shown instead of opening anything.
                if (CommonUtils.checkAuthority(getActivity(),"code","appOrganization:select")) {
                    Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                    intent.putExtra("organizationId", mSeller.getOrganizationId());
                    intent.putExtra("linkName", "企业信息");
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(),R.string.not_limits);
                }
                break;
            case R.id.rl_sellerEnvironment://商家环境
                if (CommonUtils.checkAuthority(getActivity(),"code","appgov:organizationImg")) {
                    Intent intent = new Intent(getActivity(), EnterpriseEnvironmentActivity.class);
                    intent.putExtra("title", "商家环境");
                    intent.putExtra("isFromMain", false);
                    intent.putExtra("jydId", mSeller.getOrganizationId());
                    startActivity(intent);
                }else {
                    ToastUtil.showToast(getActivity(),R.string.not_limits);
                }
                break;
            case R.id.rl_monitor://视频监控
                if (CommonUtils.checkAuthority(getActivity(),"code","appgov:monitor")) {
                    // Opens only if the detail reply has arrived and monitorStatus equals 1.
                    // Before the reply, or for any other status, a "no monitor" toast is shown.
                    if(companyInfoBean != null && companyInfoBean.getMonitorStatus() == 1){
                        // The "node" preference defaults to "0" and goes into the monitor URL
                        // along with sellerId.
                        String node = SharedPrefUtils.getString(getActivity(), "node", "0");
                        String monitorH5url = "https://www.service.example/statusweb/h5/sunshineVideoH5/#/monitor/index?allotType=1&organizationId="
                                + sellerId + "&BASEURL=https://www.service.example/zsaop/&node=" + node;
                        H5WebViewActivit.start(getActivity(),monitorH5url,true);
                    } else{
                        Toast.makeText(getActivity(), "无监控", Toast.LENGTH_SHORT).show();
                    }
                } else {
                   ToastUtil.showToast(getActivity(),R.string.not_limits);
                }
                break;
            case R.id.rl_jyZiZhi://经营资质
                if (CommonUtils.checkAuthority(getActivity(),"code","appgov:license")) {
                    Intent intent = new Intent(getActivity(), CompanyLicenseActivity.class);
                    intent.putExtra("title", "经营资质");
                    intent.putExtra("isFromMain", false);
                    intent.putExtra("jydId", mSeller.getOrganizationId());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getActivity(),R.string.not_limits);
                }
                break;
            case R.id.rl_red_black_list:
                // Gated by the same "appActivity:delete" code that addRedOrBlack sends as
                // permissionCode.
                if (CommonUtils.checkAuthority(getActivity(),"code","appActivity:delete")) {
                    ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder();
                    dialog.addSheetItem("添加到红榜", ActionSheetDialog.SheetItemColor.Black,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                        // billboard codes used here: 1 adds to the red list, 2
                                        // adds to the black list, and 0 restores normal.
                                        addRedOrBlack(1);
                                }

                            }).addSheetItem("添加到黑榜", ActionSheetDialog.SheetItemColor.Black,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    addRedOrBlack(2);
                                }
                            }).addSheetItem("恢复正常", ActionSheetDialog.SheetItemColor.Black,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    addRedOrBlack(0);
                                }
                            }).show();

                } else {
                    ToastUtil.showToast(getActivity(),R.string.not_limits);
                }
                break;
            case R.id.ll_presentation://宣传活动
                if (CommonUtils.checkAuthority(getActivity(),"code","appActivity:select")) {
                    Intent intent = new Intent(getActivity(), PresentationOfListActivity.class);
                    intent.putExtra("jydId", mSeller.getOrganizationId());
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(getActivity(),R.string.not_limits);
                }
                break;
            case R.id.rl_ryjiankang://人员健康
                if (CommonUtils.checkAuthority(getActivity(),"code","appgov:heathImg")) {
                    Intent intent = new Intent(getActivity(), CompanyStaffActivity.class);
                    intent.putExtra("linkName", "企业人员");
                    intent.putExtra("sellerId", mSeller.getOrganizationId());
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(getActivity(),R.string.not_limits);
                }
                break;
            case R.id.rl_yggognshi: // 阳光公示
                if (CommonUtils.checkAuthority(getActivity(),"code","appgov:publicity")) {
                    Intent i = new Intent(getActivity(), SunshinePublicityActivity.class);
                    i.putExtra("sellerId", mSeller.getOrganizationId());
                    startActivity(i);
                }else{
                    ToastUtil.showToast(getActivity(),R.string.not_limits);
                }
                break;
        }
    }

    /***
     * 提交
     * @param listStaus
     */
    public void addRedOrBlack(final int listStaus) {
        // Shares the dialog created in initData, so initData must have run before the action sheet
        // can be used.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // String concatenation turns a null sellerId into "null" rather than throwing.
        params.put("organizationId",""+sellerId);
        // updateUser and permissionUserId both read the "id" preference but use different
        // defaults: "0" here and "-1" below.
        params.put("updateUser",""+SharedPrefUtils.getString(getActivity(),"id","0"));
        params.put("billboard",""+listStaus);
        // http请求增加接口权限验证
        params.put("permissionCode", "appActivity:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        // An empty string is sent when no organizationId preference is stored.
        params.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));

        loadDataPost("https://www.service.example/zsagov/app/organization/editBillboard", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String res, int staus, String message, int allCount) {
                progressDialog.cancel();
                // Any nonzero status reports "added to list"; 0 reports "removed from list".
                if(listStaus!=0)
                {
                    ToastUtil.showToast(getActivity(), "添加榜单成功！");
                }else {
                    ToastUtil.showToast(getActivity(), "取消榜单成功！");
                }
            }

            @Override
            public void onFailure(String res, int staus, String message, int allCount) {
                progressDialog.cancel();
                // On failure the dialog closes and the server's message is shown as a toast; no
                // state in this fragment changes.
                ToastUtil.showToast(getActivity(), message);

            }

        }));
    }
}
