/*
 * Signature screen that shows an earlier signature fetched from a remote host and saves a new
 * drawing to a freshly named file in app storage. initView reads a SignBean extra and loads its
 * image with Glide, and initData asks for storage/media and camera permissions, builds the output
 * path and wires the touch flag. onClick clears or saves and replies with result code 30000. When
 * a new signature was written, the "newPatch" extra carries its path.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.SignBean;
import com.example.innovation.custom.GestureSignatureView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SiginPageListActvity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.hview)
    GestureSignatureView hview;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    /**
     * Relative path of the earlier signature from the SignBean; Clear sets it to null, which makes
     * Save stop treating the old signature as kept.
     */
    private String siginerImageUrl;
    /**
     * Output file path, fixed once in initData, so each save during one visit writes to the same
     * file.
     */
    private String newPatch="";
    /**
     * Set on any touch of the drawing view and reset by Clear; a file is written only when this is
     * true and the view reports a touch.
     */
    private boolean mHasTouch=false;
    /**
     * True while an earlier signature is shown; set in initView and reset by Clear.
     */
    Boolean isexit = false;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST = 10101;

    @Override
    public int setContentViewId() {
        return R.layout.actvity_paint;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        if (getIntent()!=null){
            SignBean signBean=null;
            String titleName = getIntent().getStringExtra("titleName");
            tvTitle.setText("签名");
            // The SignBean arrives under the "imageurl" key; if it is absent or its path is empty,
            // no preview is shown and isexit stays false.
            signBean = (SignBean) getIntent().getSerializableExtra("imageurl");
            if (signBean!=null){
                siginerImageUrl = signBean.getSiginerImageUrl();
                if (!TextUtils.isEmpty(siginerImageUrl)){
                    isexit = true;
                    iv.setVisibility(View.VISIBLE);
                    // The stored value is relative, so the host prefix is joined to it before
                    // Glide loads it into the preview.
                    Glide.with(this).load("https://signature-host.example/"+ siginerImageUrl).into(iv);
                }
            }
        }
    }

    @Override
    void initData() {
        // Permissions are requested each time the screen starts; a refusal only leads to a dialog,
        // and the screen stays usable.
        requestPermission();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The file is named by the millisecond clock inside the app's external files folder, so
        // files from different visits have different names.
        newPatch =   getExternalFilesDir(null)+ File.separator +System.currentTimeMillis()+".jpg";
        hview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mHasTouch=true;
                // Returning false lets the signature view still get the event and draw the stroke.
                return false;
            }
        });
    }

    //相机和存储权限
    private void requestPermission() {
        ArrayList<String> permissionList = getPermissionList();

        // PermissionX shows an explanation dialog before the system prompt, then runs the callback
        // with the result.
        PermissionX.init(this)
                .permissions(permissionList)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(
                        new ExplainReasonCallbackWithBeforeParam() {
                            @Override
                            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                                scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于上传图片", "我已明白", "取消");
                            }
                        })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // When even one permission is refused, the user is offered the settings
                        // page instead of being asked again here.
                        if (!allGranted) {
                            //开启应用权限详情页
                            openAppDetails();
                        }
                    }
                });
    }

    private static ArrayList<String> getPermissionList() {
        ArrayList<String> permissionList = new ArrayList<>();
        // Below API 23 permissions are granted at install, so the list stays empty.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 33 the media image and video permissions replace the general storage pair
            // used on API 23 to 32; the camera is added in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);

            } else {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            permissionList.add(Manifest.permission.CAMERA);
        }
        return permissionList;
    }

    //开启权限设置页面
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("“权限不足，将无法访问”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS open the settings page as a separate
            // task that is not kept on the back stack or in recent apps.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int i = 0;
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST:
                // The loop stops at the first refused entry, so i ends as 0 or 1, and 1 means at
                // least one permission was refused.
                for (int paper : grantResults) {
                    //判断权限同意状态
                    if (paper != PackageManager.PERMISSION_GRANTED) {
                        i++;
                        break;
                    }
                }
                if (i != 0) {
                    openAppDetails();
                }
                break;
            default:
                break;
        }
    }


    @Override
    void setOnListener() {

    }

    @Override
    @OnClick({R.id.tv_clear, R.id.ll_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                mHasTouch=false;

                // The earlier preview is hidden and forgotten only if one was shown; the canvas is
                // cleared in either case.
                if (!TextUtils.isEmpty(siginerImageUrl)) {
                    iv.setVisibility(View.GONE);
                    siginerImageUrl = null;
                    isexit = false;
                }
                hview.clear();
                break;

            case R.id.ll_save:
                try {
                    // An earlier signature is kept when nothing new was drawn: the reply has no
                    // extras, and return skips the block below, which would otherwise send
                    // "hasSign" false.
                    if (!TextUtils.isEmpty(siginerImageUrl) && !hview.getTouched()){
                        setResult(30000);
                        finish();
                        return;
                    }

                    if (!hview.getTouched()) {

                            // No earlier signature and no strokes, so the caller is told there is
                            // none.
                            Intent intent=new Intent();
                            intent.putExtra("hasSign",false);
                            setResult(30000,intent);
                            finish();

                    }else {
                        if (mHasTouch) {
                            // The caller gets the file path in "newPatch" together with "hasSign"
                            // true.
                            hview.save(newPatch);
                            Intent intent = new Intent();
                            intent.putExtra("hasSign", true);
                            intent.putExtra("newPatch",newPatch);
                            setResult(30000, intent);
                            finish();
                        }else {
                            // The view reports a touch but Clear reset the flag, so nothing is
                            // saved and "hasSign" is false.
                            Intent intent=new Intent();
                            intent.putExtra("hasSign",false);
                            setResult(30000,intent);
                            finish();
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // If saving throws IOException, the screen stays open, so the user can retry.
                    Toast.makeText(this, "签名保存失败，请重试", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
