/*
 * Shows a map of units around the user's own unit and lets the user search and filter them. On
 * start, getCurrDw fetches the current unit to centre the camera, falling back to the device
 * location through initMap. Two seconds later the shared runnable calls getPointRB, which queries
 * the server either by the visible screen bounds (markers are drawn) or by search text (results
 * fill a dropdown). Picking a dropdown entry or tapping a marker fills the detail panel, which
 * opens the unit's home screen. listStr, latLngList and the markers must stay aligned by index,
 * and stringMap carries the filters returned by the filter screen.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.innovation.R;
import com.example.innovation.adapter.SearchMapAdapter;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.SaMapBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.GetLocationUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安管地图界面
 */
public class SaMapActivity extends BaseActivity {

    /**
     * The map view needs the activity lifecycle forwarded to it: onCreate in initView(Bundle), and
     * onResume, onPause and onDestroy further down.
     */
    @BindView(R.id.mp_sa)
    MapView mpSa;

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.ry_search)
    RecyclerView rySearch;
    /**
     * The adapter is built over listStr itself, so refilling listStr and calling
     * notifyDataSetChanged is how the dropdown gets updated.
     */
    private SearchMapAdapter searchMapAdapter;

    @BindView(R.id.img_sx)
    ImageView imgSx;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_qy_dz)
    TextView tvQyDz;
    @BindView(R.id.tv_cy_yt)
    TextView tvCyYt;
    @BindView(R.id.tv_yg_cf)
    TextView tvYgCf;
    @BindView(R.id.tv_nd_cs)
    TextView tvNdCs;
    @BindView(R.id.ly_intent_detail)
    LinearLayout lyIntentDetail;
    @BindView(R.id.ly_detail)
    LinearLayout lyDetail;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_clear)
    ImageView imgClear;

    /**
     * Created in initView(); shown before each server query and dismissed in both callbacks of
     * getPointRB.
     */
    private ProgressDialog progressDialog;//进度条

    /**
     * Replaced as a whole by the map the filter screen returns, and cleared by an empty keyboard
     * search. getPointRB reads its keys under different parameter names, for example "aramlev" is
     * sent as lhfjStatus.
     */
    private Map<String, String> stringMap = new HashMap<>();//筛选条件的集合

    /**
     * Units from the latest query or the picked dropdown entry. Entry i belongs to latLngList
     * entry i and to marker i.
     */
    private final List<SaMapBean> listStr = new ArrayList<>();
    /**
     * One position per entry of listStr, in the same order. setMaker loops over this list's size
     * and indexes listStr with the same counter.
     */
    private final List<LatLng> latLngList = new ArrayList<LatLng>();

    /**
     * setMaker only appends to this list, so each caller clears it first; otherwise old markers
     * would be added again.
     */
    private final ArrayList<MarkerOptions> optionsList = new ArrayList<>();

    /**
     * Selects the query mode in getPointRB. When true it sends pageSize 5 without bounds and skips
     * marker drawing; when false it sends the screen bounds and redraws markers. Touching the map
     * resets it to false.
     */
    private boolean isEt = false;//是否输入搜索框 true 是 false 否

    @Override
    void initView() {
        // Views are bound here, before initData and setOnListener touch any of them.
        ButterKnife.bind(this);
        progressDialog = ShowDialog(R.string.please_wait);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The saved state must reach the map view before initData calls getMap on it.
        mpSa.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_sa_map;
    }

    @Override
    void initData() {
        // The dropdown starts hidden and is only shown by a search query that returns results.
        searchMapAdapter = new SearchMapAdapter(nowActivity, listStr);
        rySearch.setLayoutManager(new LinearLayoutManager(nowActivity));
        rySearch.setAdapter(searchMapAdapter);
        rySearch.setVisibility(View.GONE);
        searchMapAdapter.setmOnClickItem(new SearchMapAdapter.onClickItem() {
            @Override
            public void clickItem(SaMapBean saMapBean) {
                // Both lists are cut down to the picked unit, so setMaker draws a single marker
                // and marker 0 maps to listStr entry 0.
                optionsList.clear();
                latLngList.clear();
                //地图marker添加
                if (saMapBean.getLat() != null && !TextUtils.isEmpty(saMapBean.getLat())) {
                    // Only lat is checked for being empty. lng is parsed as well, so a missing lng
                    // makes Double.valueOf throw.
                    LatLng operationLatLng = new LatLng(Double.valueOf(saMapBean.getLat()), Double.valueOf(saMapBean.getLng()));
                    latLngList.add(operationLatLng);
                    listStr.clear();
                    listStr.add(saMapBean);
                    setMaker();
                    mpSa.onResume();
                    // Zoom 18, tilt 30 and bearing 0, the same view used when centring on the
                    // user's own unit.
                    changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(operationLatLng, 18f, 30, 0)));
                } else {
                    // Without coordinates the map is only cleared, and listStr keeps the previous
                    // query's units.
                    mpSa.getMap().clear();
                }

                rySearch.setVisibility(View.GONE);
                lyDetail.setVisibility(View.VISIBLE);


                // Each label is only overwritten when its value is non-null, so a missing field
                // keeps the previous unit's text. The check count is the exception: it falls back
                // to "0".
                if (saMapBean.getFullName() != null) {
                    tvName.setText(saMapBean.getFullName());
                    etSearch.setText(saMapBean.getFullName());
                }
                if (saMapBean.getDetailAddress() != null) {
                    tvQyDz.setText(saMapBean.getDetailAddress());
                }
                if (saMapBean.getEnterpriseType() != null) {
                    tvCyYt.setText(saMapBean.getEnterpriseType());
                }
                if (saMapBean.getCheckTotal() != null) {
                    tvNdCs.setText(saMapBean.getCheckTotal());
                } else {
                    tvNdCs.setText("0");
                }
                // A flag of "1" shows 是, any other non-null value shows 否, and null leaves the
                // label unchanged.
                if (saMapBean.getSunKitchen() != null) {
                    if (saMapBean.getSunKitchen().equals("1")) {
                        tvYgCf.setText("是");
                    } else {
                        tvYgCf.setText("否");
                    }
                }
                // The listener is set again on every selection so that it captures this unit. It
                // stores the id under "jydId" and also passes the name and id as extras.
                lyIntentDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPrefUtils.setString(nowActivity, "jydId", saMapBean.getId());

                        Intent intent = new Intent(nowActivity, InstitutionalHomeActivity.class);
                        intent.putExtra("sellerName", saMapBean.getFullName());
                        intent.putExtra("sellerId", saMapBean.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        });

        //获取当前单位并移动镜头
        getCurrDw();
        //点击地图事件
        mpSa.getMap().setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch on the map hides the dropdown and leaves search mode, so the next
                // query is by bounds.
                rySearch.setVisibility(View.GONE);
                isEt = false;
            }
        });
        mpSa.getMap().setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
            }
        });
        //去除默认的放大缩小的按钮
        View childAt = mpSa.getChildAt(1);
        // Hides the map view's child at index 1 when it is an ImageView or ZoomControls, which
        // removes the built-in zoom buttons. This depends on the view's internal child order.
        if (childAt != null &&
                (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 定位到当前位置
     */
    private void initMap() {
        //获取当前经纬度
        new GetLocationUtil(nowActivity, new GetLocationUtil.AddressImpl() {
            // Used when the unit has no coordinates or its detail request fails.
            @Override
            public void getAddress(AMapLocation aMapLocation, MyLngLat myLngLat) {
                //来自AMapLocation
                if (aMapLocation != null) {
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());//经纬度
                    changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18f, 30f, 0)));
                    // As in getCurrDw, the bounds query runs 2000 ms later, after the camera has
                    // already moved, so the projection it reads belongs to the new view.
                    handler.postDelayed(runnable, 2000);
                }
            }
        });
    }


    /**
     * 移动地图镜头
     */
    private void changeCamera(CameraUpdate update) {
        // Moves the camera at once, without animation.
        mpSa.getMap().moveCamera(update);
    }

    /**
     * maker标点
     */
    private void setMaker() {
        // Removes every marker from the map before adding the new set, so markers never pile up
        // between queries.
        mpSa.getMap().clear();
        final BitmapDescriptor bDescriptor = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_dw);

        for (int i = 0; i < latLngList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", listStr.get(i));
            final MarkerOptions op = new MarkerOptions()
                    .position(latLngList.get(i))
                    .icon(bDescriptor);

            optionsList.add(op);
        }
        // Adds all options in one call. The returned list is assumed to follow the options' order,
        // because the next loop pairs each marker with the listStr entry at the same index.
        ArrayList<Marker> markers = mpSa.getMap().addMarkers(optionsList, true);
        for (int i = 0; i < markers.size(); i++) {
            // The unit is attached to its marker so the click listener can get it back without a
            // lookup.
            markers.get(i).setObject(listStr.get(i));
        }

        // There is one listener for the whole map, and it is replaced on every call.
        mpSa.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The cast assumes that every marker on the map was added by this method.
                final SaMapBean saMapBean = (SaMapBean) marker.getObject();

                lyDetail.setVisibility(View.VISIBLE);

                if (saMapBean.getFullName() != null) {
                    tvName.setText(saMapBean.getFullName());
                }
                if (saMapBean.getDetailAddress() != null) {
                    tvQyDz.setText(saMapBean.getDetailAddress());
                }
                if (saMapBean.getEnterpriseType() != null) {
                    tvCyYt.setText(saMapBean.getEnterpriseType());
                }
                if (saMapBean.getCheckTotal() != null) {
                    tvNdCs.setText(saMapBean.getCheckTotal());
                } else {
                    tvNdCs.setText("0");
                }
                if (saMapBean.getSunKitchen() != null) {
                    if (saMapBean.getSunKitchen().equals("1")) {
                        tvYgCf.setText("是");
                    } else {
                        tvYgCf.setText("否");
                    }
                }
                lyIntentDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPrefUtils.setString(nowActivity, "jydId", saMapBean.getId());

                        Intent intent = new Intent(nowActivity, InstitutionalHomeActivity.class);
                        intent.putExtra("sellerName", saMapBean.getFullName());
                        intent.putExtra("sellerId", saMapBean.getId() + "");
                        startActivity(intent);
                    }
                });

                // Returning false does not consume the click, so the map's default marker handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Created with the activity on the main thread, so the runnable runs there. Pending posts are
     * removed in onDestroy.
     */
    private final Handler handler = new Handler();
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The dialog is shown here because the delayed path is not preceded by a show call
            // from a button.
            progressDialog.show();
            //获取当前屏幕范围内的单位数据
            getPointRB();
        }
    };

    private void getPointRB() {
        //获取左上角屏幕的经纬度
        Point point = new Point();
        point.x = 0;
        point.y = 0;
        // Screen pixel (0,0) is the top-left corner; the projection turns it into a latitude and
        // longitude.
        LatLng leftLatLng = mpSa.getMap().getProjection().fromScreenLocation(point);

        //获取屏幕的分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        //获取右下角屏幕的经纬度
        Point pointR = new Point();
        // The bottom-right corner is taken from the full display size, not from the map view's
        // size.
        pointR.x = dm.widthPixels;
        pointR.y = dm.heightPixels;
        LatLng rightLatLng = mpSa.getMap().getProjection().fromScreenLocation(pointR);

        Map<String, String> params = new HashMap<>();
        params.put("govId", SharedPrefUtils.getString(this, "organizationId", ""));
        params.put("queryCondition", etSearch.getText().toString().trim());
        params.put("pageNum", "1");
        if (isEt) {
            params.put("pageSize", "5");   //每页显示5条数据
        } else {
            // Sends the map's maximum zoom level cut to an int, not the current zoom.
            params.put("zoomLevel", "" + (int) mpSa.getMap().getMaxZoomLevel());
            params.put("lngMin", leftLatLng.longitude + "");
            params.put("lngMax", rightLatLng.longitude + "");
            // Screen y grows downward, so the bottom-right corner gives the minimum latitude and
            // the top-left the maximum. For example, top-left (30.30, 120.10) and bottom-right
            // (30.20, 120.20) give lngMin 120.10, lngMax 120.20, latMin 30.20 and latMax 30.30.
            params.put("latMin", rightLatLng.latitude + "");
            params.put("latMax", leftLatLng.latitude + "");
        }
        // A filter that was never chosen is sent as an empty string rather than left out.
        params.put("operateState", stringMap.get("operateState") != null ? stringMap.get("operateState") : "");  //营业状态
        params.put("labelIds", stringMap.get("labelIds") != null ? stringMap.get("labelIds") : "");   //标签
        params.put("lhfjStatus", stringMap.get("aramlev") != null ? stringMap.get("aramlev") : "");
        params.put("enterpriseType", stringMap.get("unqualifiedCheckCount") != null ? stringMap.get("unqualifiedCheckCount") : "");   //企业类型
        params.put("ifSunKitchen", stringMap.get("notUploadSunkitchen") != null ? stringMap.get("notUploadSunkitchen") : "");   //阳光厨房

        loadDataPost("https://api.example/gov/app/organization/getOrganListByCondition", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String res, int total, String msg, int code) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // getString throws JSONException when "rows" is missing. The catch below then
                    // leaves the lists and the map unchanged, although the dialog is already
                    // dismissed.
                    String jsonArray = jsonObject.getString("rows");
                    List<SaMapBean> listStr2 = new Gson().fromJson(jsonArray, new TypeToken<List<SaMapBean>>() {
                    }.getType());


                    // listStr is filled again in place because the adapter holds this same list
                    // object.
                    listStr.clear();
                    listStr.addAll(listStr2);
                    searchMapAdapter.notifyDataSetChanged();
                    // The dropdown only opens in search mode, with at least one result and
                    // non-blank text.
                    if (listStr.size() > 0 && isEt && !etSearch.getText().toString().trim().equals("")) {
                        rySearch.setVisibility(View.VISIBLE);
                    }
                    latLngList.clear();
                    optionsList.clear();
                    //地图marker添加
                    for (int i = 0; i < listStr.size(); i++) {
                        if (listStr2.get(i).getLat() != null && !TextUtils.isEmpty(listStr2.get(i).getLat())) {
                            LatLng operationLatLng = new LatLng(Double.valueOf(listStr2.get(i).getLat()), Double.valueOf(listStr2.get(i).getLng()));
                            latLngList.add(operationLatLng);
                        } else {
                            latLngList.add(new LatLng(0, 0));
                        }
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Search results go only to the dropdown. Markers for them appear once
                            // an entry is picked.
                            if (!isEt) {
                                setMaker();
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String res, int total, String msg, int code) {
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));


    }

    //获取当前单位 并且移动到镜头位置
    private void getCurrDw() {
        Map<String, String> map = new HashMap<>();
        map.put("organId", SharedPrefUtils.getString(this, "organizationId", ""));
        // Fetches the user's own unit by the stored organizationId. With non-empty lng and lat it
        // centres the camera there and schedules the bounds query; otherwise it falls back to the
        // device location.
        loadDataPost("https://api.example/gov/app/organization/getOrganDetails", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String res, int total, String msg, int code) {
                try {
                    JSONObject obj = new JSONObject(res);
                    // getString throws when lng or lat is absent. In that case the catch runs and
                    // neither the camera move nor the fallback happens.
                    if (res != null && !res.equals("") && obj.getString("lng") != null &&
                            obj.getString("lat") != null && !obj.getString("lng").equals("") &&
                            !obj.getString("lat").equals("")) {
                        double mdLongitude = Double.valueOf(obj.getString("lng"));
                        double mdLatitude = Double.valueOf(obj.getString("lat"));
                        LatLng latLng = new LatLng(mdLatitude, mdLongitude);
                        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18f, 30f, 0)));
                        handler.postDelayed(runnable, 2000);
                    } else {
                        initMap();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String res, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
                // A failed request still leads to a map centred on the device location.
                initMap();
            }
        }));

    }


    @Override
    void setOnListener() {
        //筛选
        imgSx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rySearch.setVisibility(View.GONE);
                lyDetail.setVisibility(View.GONE);
                Intent intent = new Intent(nowActivity, SelectScreenMapPopupActivity.class);
                // Current filters are passed only when at least one exists, so the filter screen
                // can show them again.
                if (stringMap.size() > 0) {
                    intent.putExtra("stringMap", (Serializable) stringMap);
                }
                // Request code 1101 has to match the check in onActivityResult.
                startActivityForResult(intent, 1101);

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lyDetail.setVisibility(View.GONE);
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rySearch.setVisibility(View.GONE);
                optionsList.clear();
                latLngList.clear();
                mpSa.onResume();
                lyDetail.setVisibility(View.GONE);

                progressDialog.show();
                // With empty text the search button returns to the current-unit view: getCurrDw
                // moves the camera and the bounds query runs 2 s later. Otherwise it runs a text
                // search straight away.
                if (etSearch.getText().toString().equals("")) {
                    isEt = false;
                    getCurrDw();
                } else {
                    isEt = true;
                    getPointRB();
                }
            }
        });

        etSearch.addTextChangedListener(watcher);
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgClear.setVisibility(View.VISIBLE);
                etSearch.setText("");
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles the keyboard's search action or an Enter key. Unlike the search button,
                // empty text here also clears the filters.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    optionsList.clear();
                    latLngList.clear();
                    mpSa.onResume();
                    rySearch.setVisibility(View.GONE);
                    isEt = true;
                    lyDetail.setVisibility(View.GONE);
                    progressDialog.show();

                    //点击搜索按键后的操作
                    if (etSearch.getText().toString().equals("")) {
                        stringMap.clear();
                        getCurrDw();
                    } else {
                        getPointRB();
                    }

                    // Returning true consumes the action, so the keyboard does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Keeps the clear icon visible only while the search text is not blank.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int befor, int count) {
            if (!s.toString().trim().equals("")) {
                imgClear.setVisibility(View.VISIBLE);
            } else {
                imgClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must be 1101. The returned map then replaces
        // stringMap, and a query runs in the current mode.
        if (requestCode == 1101 && resultCode == 1101) {
            if (data != null) {
                stringMap = (Map<String, String>) data.getSerializableExtra("mapString");
                progressDialog.show();
                getPointRB();

            }
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The map view has to follow the activity's resume and pause, or it keeps rendering while
        // the activity is hidden.
        mpSa.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mpSa.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending runnable is removed first so that no query runs after the map view is
        // destroyed. The dialog is dismissed so it does not outlive its window.
        handler.removeCallbacks(runnable);
        mpSa.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


}
