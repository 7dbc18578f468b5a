/*
 * Builds the supervision-check menu screen, a grid whose entries come from a dictionary list
 * fetched by HTTP POST. When data loads, the activity asks for the media and camera permissions
 * and starts the fetch without waiting for the permission result. The response is parsed into the
 * shared datas list, which the grid adapter also holds, so notifyDataSetChanged refreshes the
 * grid. A tap checks an authority code for some entries and then opens either a web page or the
 * common check list. If any permission is denied, a dialog offers to open the app's system
 * settings page.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.adapter.CheckMangerAdapter;
import com.example.innovation.bean.CheckManageBean;
import com.example.innovation.bean.Seller;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CheckMangerActivity extends BaseActivity {
    private GridView mgv;
    private ProgressDialog progressDialog;
    private CheckMangerAdapter checkMangerAdapter;
    private Seller mSeller;
    /**
     * The same list instance is handed to the adapter in initView, so parseJson only mutates it in
     * place and never replaces it.
     */
    List<CheckManageBean.DataBean.ItemsBean > datas = new ArrayList<>();
    private static final int MY_PERMISSIONS_REQUEST = 10101;

    @Override
    void initView() {
        // The seller extra is not used here except to be forwarded to the check list screen on
        // each tap.
        mSeller = (Seller) getIntent().getSerializableExtra("seller");

        mgv = findViewById(R.id.gv);
        progressDialog = ShowDialog(R.string.please_wait);
        List<String> strs = new ArrayList<>();
        List<Integer> ints = new ArrayList<>();
        ints.add(R.drawable.pic_one);
        ints.add(R.drawable.pic_two);
        ints.add(R.drawable.pic_three);
        ints.add(R.drawable.pic_four);
        tvTitle.setText("监督检查");
        // Four drawables are passed with the still-empty datas list; entries appear only after
        // parseJson fills datas.
        checkMangerAdapter = new CheckMangerAdapter(this, ints, datas);
        mgv.setAdapter(checkMangerAdapter);
        mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isAuthority = true;
                CheckManageBean.DataBean.ItemsBean adapterItem = (CheckManageBean.DataBean.ItemsBean) checkMangerAdapter.getItem(position);
                // Only key values 0, 1, 7 and 5 need an authority code; any other key, including
                // the added 14 entry, falls to default and is always allowed.
                switch (adapterItem.getKeyValue()) {
                    case "0":
                        isAuthority =  CommonUtils.checkAuthority(CheckMangerActivity.this, "code", "appCheck:select");
                        break;
                    case "1":
                        isAuthority =  CommonUtils.checkAuthority(CheckMangerActivity.this, "code", "appOnlineCheck:select");
                        break;
                    case "7":
                        isAuthority =  CommonUtils.checkAuthority(CheckMangerActivity.this, "code", "appPeopleCheck:select");
                        break;
                    case "5":
                        isAuthority =  CommonUtils.checkAuthority(CheckMangerActivity.this, "code", "appConsumerCheck:select");
                        break;
                    default:
                        isAuthority = true;
                        break;
                }
                if(isAuthority) {
                    // Key 14 is routed to the web view and returns early, so it never reaches the
                    // check list screen below.
                    if("14".equals(adapterItem.getKeyValue())) {
                        H5WebViewActivit.start(CheckMangerActivity.this, "https://yq.supervision.example/aiTagIntelligentReview");
                        return;
                    }
                    // The check list receives both the key value and name and the whole item, so
                    // it can read either without refetching.
                    Intent intent = new Intent();
                    intent.putExtra("seller", mSeller);
                    intent.putExtra("titleName", adapterItem.getKeyName());
                    intent.putExtra("id", adapterItem.getKeyValue());
                    intent.putExtra("items", adapterItem);
                    intent.setClass(CheckMangerActivity.this, CommonCheckListActvity.class);
                    startActivity(intent);

                }else{
                    ToastUtil.showToast(CheckMangerActivity.this, R.string.not_limits);
                }

            }
        });
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {
        requestPermission();
        getData();
    }

    /**
     * The dialog shown here is dismissed by whichever callback runs, error or response.
     */
    private void getData() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // The type parameter selects which dictionary list the server returns; the items become
        // the grid entries.
        map.put("type", "jdjc_jclx");
        OkHttpUtils.post()
                .url("https://www.supervision.example/gov/app/dictionary/getDictionaryByType")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // the dialog is cleared in onDestroy
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(CheckMangerActivity.this, "数据加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Parsing happens before the dismiss, so the grid is already updated when
                        // the dialog closes.
                        parseJson(response);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog reference is only cleared when it is still showing; otherwise it stays set
        // and the callbacks' null checks still find it.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    /**
     * Items are appended to datas without clearing it, so each successful response adds its
     * entries to whatever is already shown.
     */
    private void parseJson(String response) {
        CheckManageBean dictionaryBean = new Gson().fromJson(response, CheckManageBean.class);

        List<CheckManageBean.DataBean.ItemsBean>  itemsBeans = dictionaryBean.getData().getItems();
        // The default role id "5,23" equals neither "13" nor "7", so with no stored value the full
        // item list is used.
        String roleId = SharedPrefUtils.getString(nowActivity, "roleId", "5,23");
        // roles 13 and 7 only get the first item
        if(roleId.equals("13") || roleId.equals("7")){
            datas.add(itemsBeans.get(0));
        }else {
            datas.addAll(itemsBeans);
        }

        // node 12 gets the extra AI entry
        if("12".equals(SharedPrefUtils.getString(nowActivity, "node", "1"))) {
            CheckManageBean.DataBean.ItemsBean  itemsBean = new CheckManageBean.DataBean.ItemsBean();
            itemsBean.setKeyValue("14");
            itemsBean.setKeyName("AI执法");
            datas.add(itemsBean);
        }
        checkMangerAdapter.notifyDataSetChanged();
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_ckmanger;
    }

    private void requestPermission() {
        ArrayList<String> permissionList = getPermissionList();
        // Before the system prompt, a reason dialog lists the still-denied permissions; the result
        // callback then decides whether to show the settings dialog.
        PermissionX.init(this)
                .permissions(permissionList)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于上传图片", "我已明白", "取消");
                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                // Any denial, even of a single permission, sends the user to the settings dialog;
                // granted permissions are not otherwise used here.
                if (!allGranted) {
                    //未全部授权，弹窗引导用户打开权限
                    openAppDetails();
                }
            }
        });
    }

    /**
     * 获取权限集合
     *
     * @return 权限集合
     */
    private static ArrayList<String> getPermissionList() {
        ArrayList<String> lists = new ArrayList<>();
        // Below Android 6.0 the list stays empty, since permissions there are granted at install
        // time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Android 6.0以下
        } else {
            // Android 6.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //33及以上
                lists.add(Manifest.permission.READ_MEDIA_IMAGES);
                lists.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                //33以下
                lists.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                lists.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // 相机权限
            lists.add(Manifest.permission.CAMERA);
        }
        return lists;
    }

    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("“权限不足，将无法访问”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package URI makes the settings screen open this app's own details page.
                intent.setData(Uri.parse("package:" + getPackageName()));

                // These flags keep the settings page out of this task's back stack and out of
                // recents, so returning leads back to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // Cancel only closes the dialog; the screen stays usable without the permissions.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
}
