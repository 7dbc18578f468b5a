package com.example.innovation.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.activity.SiginPageActvity;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.NetWorkUtil;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.TakePicture;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result page for 积分管理. It collects up to six photo proofs, a signature and an explanation,
 * uploads the photos one at a time, then posts everything in one save request.
 */
public class JfResultFrg extends MyBaseFragment implements PhotoDialogs.PhotoCallback {
    List<String> siginersName = new ArrayList<>();
    @BindView(R.id.tv_jc_rq)
    TextView tvJcRq;
    @BindView(R.id.tv_jc_ry)
    TextView tvJcRy;
    @BindView(R.id.tv_bc_df)
    TextView tvBcDf;
    @BindView(R.id.et_pf_sm)
    EditText etPfSm;  //评分说明
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;  //拍照布局
    @BindView(R.id.img_fzr)
    ImageView imgFzr;
    @BindView(R.id.ly_edit)
    LinearLayout lyEdit;
    private PhotoAdapter photoAdapter;
    private PhotoUtils photoUtils;
    /**
     * Entry 0 is a placeholder with empty paths, added in onViewCreated, and real photos follow
     * it. A size of 1 therefore means no photo has been added yet.
     */
    ArrayList<ImgUrl> listPath = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Target file for the signature image. Being static and public, it is shared by every
     * instance, and each onViewCreated replaces it with a new timestamped name.
     */
    public static String path;
    /**
     * Index into mNeedUploadImgs of the photo currently uploading. The chain advances it only
     * after an upload succeeds.
     */
    private int currUploadPicIndex;
    private LoadingDialog progressDialog;
    ArrayList<String> uploadedPicPathList = new ArrayList<String>();
    //自己拍摄图片
    @BindView(R.id.camera_tv)
    SurfaceView cameraTv;
    /**
     * Set only by runnableCapture once TakePicture has saved. While it is false, goOn clears
     * netCaptureUrl and the next camera shot starts a new capture.
     */
    private boolean isCapture = false;
    private ArrayList<ImgUrl> mNeedUploadImgs = new ArrayList<ImgUrl>();
    private String netCaptureUrl = "", pathCapture = "";

    private Bitmap bm;
    private final Handler handlerCapture = new Handler();
    private String principalSignatureImg = "";
    private String submitTime = "";
    private boolean mHasSign;
    private String orgId = "";
    private String resultId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_jf_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orgId=getActivity().getIntent().getStringExtra("id");
        tvJcRy.setText(SharedPrefUtils.getString(getActivity(), "username",""));
        progressDialog = DialogUtils.createLoadingDialog(getActivity(), getString(R.string.please_wait));
        path = getContext().getExternalFilesDir(null) + File.separator + System.currentTimeMillis() + ".jpg";
        pathCapture = CommonUtils.getDiskCachePath(getActivity()) + "/myPicture.jpg";
        // Placeholder entry with empty paths. goOn requires more entries than this one and skips
        // it because its value URL is empty.
        ImgUrl imgUrl=new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The limit of 6 matches the one used in onAlbum.
        photoAdapter = new PhotoAdapter(getActivity(),6,0,listPath,networkListPath,true);
        photoAdapter.setCallback(this);
        photoRecyclerView.setAdapter(photoAdapter);
        tvJcRq.setText(CommonUtils.getStyleNyr());
        // createTime is fixed here, when the view is created, not when the save request is sent.
        submitTime=CommonUtils.getStyleNyr()+" "+CommonUtils.getSfm();
        initClick();
    }

    private void initClick() {
        imgFzr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到手写签名台
                Intent intent = new Intent(getActivity(), SiginPageActvity.class);
                intent.putExtra("titleName", "积分管理");
                // Tells the signing page whether a signature already exists. Its answer comes back
                // in onActivityResult.
                intent.putExtra("hasSign", mHasSign);
                intent.putExtra("checkType", 7);
                startActivityForResult(intent, 900);
            }
        });
        lyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the block focuses the explanation field and toggles the soft
                // keyboard.
                etPfSm.setFocusable(true);
                etPfSm.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) etPfSm.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Runs on handlerCapture 200 ms after TakePicture saves. From then on, camera photos upload
     * with the file at pathCapture as their second image.
     */
    private final Runnable runnableCapture = new Runnable() {
        @Override
        public void run() {
            progressDialog.cancel();
            netCaptureUrl = pathCapture;
            isCapture=true;
        }
    };

    private void parseUploadResultCapture(String result) {
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(getActivity(), "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean resultBean = gson.fromJson(result, UploadResultBean.class);
        String msg = resultBean.getData();
        if (!TextUtils.isEmpty(msg)) {
            netCaptureUrl = msg.replace("%2F", "/");
            progressDialog.cancel();
        } else {
            progressDialog.cancel();
            Toast.makeText(getActivity(), "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Takes the record id that submit sends. At least one photo besides the placeholder is
     * required; uploads start at index 0 and continue through handler.
     */
    public void goOn(String id) {
        resultId=id;
        if (!isCapture) {
            netCaptureUrl = "";
        }
        if (listPath != null && listPath.size()> 1) {
            progressDialog.show();
            mNeedUploadImgs = new ArrayList<ImgUrl>();
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            // This is false only when the list has extra entries but none has a path; then nothing
            // is uploaded or submitted.
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                uploadedPicPathList = new ArrayList<String>();
                currUploadPicIndex = 0;
                // "0" marks a camera photo, sent together with netCaptureUrl. "1" marks an album
                // photo, sent without it.
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    NetWorkUtil.uploadPicCapture(getActivity(), mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(),
                            netCaptureUrl, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    parseUploadResult(result);
                                }
                            }, true, "suCheck", "积分管理", "");
                } else if (mNeedUploadImgs.get(currUploadPicIndex).getIsCapture().equals("1")) {
                    //当前是相册选择的图片，正常上传
                    NetWorkUtil.uploadPicCapture(getActivity(), mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), "",
                            progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    parseUploadResult(result);
                                }
                            }, true, "suCheck", "积分管理", "");
                }

            } else {
                ToastUtil.showToast(getActivity(), "上传成功！");
            }
        }else{
            ToastUtil.showToast(getActivity(),"请至少上传一张图片凭证！");
        }
    }

    /**
     * Callback for each photo upload. A non-empty data field is stored with "%2F" turned back into
     * "/", and message 1 moves on to the next photo. An empty response or empty data stops the
     * chain, leaving only the finished photos in uploadedPicPathList.
     */
    private void parseUploadResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(this.getClass().getSimpleName(), "上传错误，返回为空！");
            Toast.makeText(getActivity(), "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean resultBean = gson.fromJson(result, UploadResultBean.class);
        String msg = resultBean.getData();
        if (!TextUtils.isEmpty(msg)) {
            msg = msg.replace("%2F", "/");
            uploadedPicPathList.add(msg);
            handler.sendEmptyMessage(1);
        } else {
            progressDialog.cancel();
            Toast.makeText(getActivity(), "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Uses the main looper, so the next upload and submit run on the UI thread whichever thread
     * delivered the result.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                currUploadPicIndex++;
                // All photos are done, and submit gets one URL per photo in list order.
                if (currUploadPicIndex >= mNeedUploadImgs.size()) {
                    //上传完毕，进行下一步整个事件的提交
                    submit();
                    progressDialog.dismiss();
                } else {
                    //上传之前先判断是否是拍照的图片
                    if (mNeedUploadImgs.get(currUploadPicIndex).getIsCapture().equals("0")) {
                        NetWorkUtil.uploadPicCapture(getActivity(), mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(),
                                netCaptureUrl, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                    @Override
                                    public void toDo(String result) {
                                        parseUploadResult(result);
                                    }
                                }, true, "suCheck", "积分管理", "");
                    } else if (mNeedUploadImgs.get(currUploadPicIndex).getIsCapture().equals("1")) {
                        //当前是相册选择的图片，正常上传
                        NetWorkUtil.uploadPicCapture(getActivity(), mNeedUploadImgs.get(currUploadPicIndex).getValueUrl(), "",
                                progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                                    @Override
                                    public void toDo(String result) {
                                        parseUploadResult(result);
                                    }
                                }, true, "suCheck", "积分管理", "");
                    }
                }
            }

        }
    };

    /**
     * The score text is always replaced. The explanation is replaced only when sm is non-empty, so
     * an empty sm keeps what the user typed.
     */
    public void setText(String name,String sm){
        tvBcDf.setText(name);
        if (!TextUtils.isEmpty(sm)){
            etPfSm.setText(sm);
        }
    }

    /**
     * Called only after every photo upload succeeded, so uploadedPicPathList holds at least one
     * URL.
     */
    private void submit() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        String userId = SharedPrefUtils.getString(getActivity(), "id", "-1");
        params.put("createUser", "" + userId);
        params.put("userId", "" + SharedPrefUtils.getString(getActivity(), "id", "-1"));
        params.put("userOrganizationId", "" + SharedPrefUtils.getString(getActivity(), "id", "-1"));
        params.put("id", resultId);
        params.put("organizationId", orgId);
        params.put("sysOrganizationId", SharedPrefUtils.getString(getActivity(),"organizationId",""));
        String picStr = "";
        for (int j = 0; j < uploadedPicPathList.size(); j++) {
            picStr += uploadedPicPathList.get(j) + ",";
        }
        // Drops the trailing comma: ["a", "b"] builds "a,b," and sends "a,b".
        picStr = picStr.substring(0, picStr.length() - 1);
        params.put("image", picStr);
        params.put("check","40");
        // Stays empty until the signature upload callback stores a URL.
        params.put("principalSignatureImg", principalSignatureImg);
        params.put("createTime", submitTime);
        params.put("explain",etPfSm.getText().toString().trim());
        loadDataPost("https://www.service-host.example/app/checkJq/newConclusionJfglSave", params, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                progressDialog.cancel();
                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }

            @Override
            public void onFailure(String response, int total, String msg, int code) {
                progressDialog.cancel();
                Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 110 is handled; requestCode is not checked.
        if (resultCode == 110) {
            //签名
            if (data != null) {
                // A missing extra counts as signed.
                mHasSign = data.getBooleanExtra("hasSign", true);
                if (mHasSign) {
                    progressDialog.show();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at half width and half height, a quarter of the pixels, for the
                    // preview only. The upload sends the full file at path.
                    options.inSampleSize = 2;
                    bm = BitmapFactory.decodeFile(path, options);
                    if (bm != null) {
                        // The upload is asynchronous. The preview shows and the dialog closes
                        // right away, and principalSignatureImg changes only when the callback
                        // gets non-empty data.
                        NetWorkUtil.uploadPic(getActivity(), path, progressDialog, new NetWorkUtil.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String result) {
                                Gson gson = new Gson();
                                UploadResultBean resultBean = gson.fromJson(result, UploadResultBean.class);
                                String msg = resultBean.getData();
                                if (!TextUtils.isEmpty(msg)) {
                                    msg = msg.replace("%2F", "/");
                                    principalSignatureImg = msg;
                                }
                            }
                        }, true, "suCheck");
                        imgFzr.setImageBitmap(bm);//将图片显示到ImageView中
                        progressDialog.cancel();
                    } else {
                        // With no readable file, the signature is cleared so submit sends an empty
                        // value.
                        progressDialog.cancel();
                        principalSignatureImg = "";
                        imgFzr.setImageBitmap(null);
                    }
                } else {
                    principalSignatureImg = "";
                    imgFzr.setImageBitmap(null);
                }
            }
        }
    }

    ArrayList<String> networkListPath = new ArrayList<>();

    @Override
    public void onCamera() {//拍照
        //打开相机
        PictureSelectorUtils.openCamera(getContext()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null) {
                    if (result != null && result.size() > 0) {
                        for (LocalMedia media : result) {
                            ImgUrl imgUrl=new ImgUrl();
                            imgUrl.setTextUrl("");
                            if(media.isCompressed()){
                                imgUrl.setValueUrl(media.getCompressPath());
                            }else{
                                imgUrl.setValueUrl(media.getPath());
                            }
                            imgUrl.setIsCapture("0");
                            // Only a camera shot taken while no capture has completed starts
                            // TakePicture. The 200 ms sleep runs off the UI thread before
                            // TakePicture is built on cameraTv.
                            if (!isCapture) {
                                //弹框准备摄像机
                                progressDialog.show();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(200);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        new TakePicture(getActivity(), cameraTv, new TakePicture.SaveCallBack() {
                                            @Override
                                            public void saveSuccess() {
                                                // handlerCapture is bound to the looper of the
                                                // thread that constructed this fragment, and
                                                // runnableCapture runs there.
                                                handlerCapture.postDelayed(runnableCapture, 200);
                                            }
                                        });
                                    }
                                }).start();
                            }
                            listPath.add(imgUrl);
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(getContext());
        // One adapter item is not counted against the six. With 3 items, the picker allows 6 - 2 =
        // 4 more.
        int canTake = 6 - (photoAdapter.getItemCount() - 1);
        pictureSelectionModel.setMaxSelectNum(canTake);
        pictureSelectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null) {
                    return;
                }
                if (result != null && result.size() > 0) {
                    for (LocalMedia media : result) {
                        ImgUrl imgUrl=new ImgUrl();
                        imgUrl.setTextUrl("");
                        if(media.isCompressed()){
                            imgUrl.setValueUrl(media.getCompressPath());
                        }else{
                            imgUrl.setValueUrl(media.getPath());
                        }
                       // Album photos are tagged "1" and upload without the captured image.
                       imgUrl.setIsCapture("1");
                        listPath.add(imgUrl);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings, so the views bound in onCreateView are no longer held.
        unbinder.unbind();
    }
}
