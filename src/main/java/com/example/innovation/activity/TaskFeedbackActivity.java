/*
 * Shows an assigned task, received as the serialized "item" extra, and collects feedback on it: a
 * result chosen by radio button, executors picked in ChooseExecutorActivity, a required text note,
 * and photos from the camera or the album. Submitting first uploads the picked photos one at a
 * time. Each successful upload goes back through the handler, so the next upload starts only after
 * the previous URL has been stored. The comma-joined URLs are then posted with the form fields to
 * the submit endpoint. The index counter, the mUploadPics buffer and the listPath list are the
 * shared state of that upload loop.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bean.task.CommandCentreMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskFeedbackActivity extends BaseActivity implements PhotoDialogs.PhotoCallback{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_fullName)
    TextView tvFullName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.reason_rv)
    RecyclerView reasonRv;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.explain_layout)
    LinearLayout explainLayout;
    @BindView(R.id.tv_executor)
    TextView tvExecutor;
    @BindView(R.id.qualified_rb)
    RadioButton qualifiedRb;
    @BindView(R.id.unqualified_rb)
    RadioButton unqualifiedRb;
    @BindView(R.id.close_rb)
    RadioButton closeRb;
    @BindView(R.id.status_rg)
    RadioGroup statusRg;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.container)
    NestedScrollView mContainer;

    /**
     * Task shown on screen; setData reads its display fields and submit sends its id as
     * assignmentId.
     */
    private CommandCentreMo centreMo;
    private ProgressDialog progressDialog;
    private PhotoAdapter mAdapter;
    private PhotoAdapter mAdapter1;
    /**
     * Photos picked for upload. Entry 0 is the empty placeholder added in initView, so real photos
     * start at position 1 and the upload loop skips entry 0.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Read-only images from the task's vedioImg or aiImg field, each with an empty value URL and
     * the remote path in its text URL.
     */
    private final ArrayList<ImgUrl> listVedioPath = new ArrayList<>();
    private final ArrayList<String> networkVedioListPath = new ArrayList<>();
    /**
     * Comma-separated executor ids with no trailing comma. It starts as centreMo.executeUserIds,
     * is replaced by the chooser result, and is sent as implementNameId.
     */
    private String  selectItemsID = "";
    /**
     * Result code 1, 2 or 3 from the status radio group. The default of 1 applies when the user
     * never changes the selection.
     */
    private int assignmentResult = 1;
    /**
     * Position in listPath of the photo being uploaded. Submit sets it to 1 and the handler
     * advances it after each success.
     */
    private int index = 0;

    /**
     * Created with the Looper of the thread that constructs the activity. Message 1 means one
     * upload succeeded and its URL has already been appended to mUploadPics.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Advance first, then compare. If the adapter reports 3 items (placeholder plus
                // two photos), index goes 1 to 2 and uploads entry 2, then 2 to 3, which reaches
                // the count and submits.
                index++;
                if(index >= mAdapter.getItemCount()){
                    String trim = etExplain.getText().toString().trim();
                    String s = mUploadPics.toString();
                    // The buffer always ends with a comma after the last URL, so "a,b," becomes
                    // "a,b" before it is sent.
                    if(s != null && s.endsWith(",")){
                        s = s.substring(0,s.length() - 1);
                    }
                    submit(trim,s);
                }else{
                    // This callback re-enters parseUploadResult, which posts message 1 again, so
                    // the chain continues until every photo is uploaded. A failure in
                    // parseUploadResult sends no message, which stops the chain.
                    uploadPic(listPath.get(index).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String imgUrls) {
                            parseUploadResult(imgUrls);
                        }
                    },true,"suCheck");
                }
            }
        }
    };

    /**
     * Accumulates "url," for each uploaded photo. It is cleared at the start of each submit so a
     * retry starts empty.
     */
    private final StringBuffer mUploadPics = new StringBuffer();

    @Override
    void initView() {
        // Created here but shown only while a submit is in progress.
        progressDialog = ShowDialog(R.string.please_wait);
        ButterKnife.bind(this);
        centreMo = (CommandCentreMo)getIntent().getSerializableExtra("item");
        if(centreMo != null){
            selectItemsID = centreMo.executeUserIds;
            setData(centreMo);
        }
        tvTitle.setText(centreMo.type);
        mContainer.scrollTo(0,0);
        // Maps the checked radio id to the result code sent to the server: qualified 1,
        // unqualified 2, close 3.
        statusRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.qualified_rb:
                        assignmentResult = 1;
                        break;
                    case R.id.unqualified_rb:
                        assignmentResult = 2;
                        break;
                    case R.id.close_rb:
                        assignmentResult = 3;
                        break;
                }
            }
        });
        // Placeholder entry at position 0. It must be in listPath before the adapter is built,
        // because onAlbum and submit both subtract or skip one item for it.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        photoRv.setNestedScrollingEnabled(false);
        listPath.add(imgUrl);
        photoRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, true);
        mAdapter.setCallback(this);
        photoRv.setAdapter(mAdapter);
    }

    /**
     * Fills the read-only labels. For intType "3" or "4" it also fills an image grid from the
     * task's comma-separated vedioImg or aiImg, skipping empty segments such as the middle of
     * "a,,b". Any other type hides that section.
     */
    private void setData(CommandCentreMo centreMo) {
        reasonRv.setNestedScrollingEnabled(false);
        reasonRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter1 = new PhotoAdapter(this, 6, 0, listVedioPath, networkVedioListPath, false, true);
        reasonRv.setAdapter(mAdapter1);
        tvCompanyName.setText(centreMo.orgName);
        tvFullName.setText(centreMo.fullName);
        tvContact.setText(centreMo.reperson);
        tvPhone.setText(centreMo.tel);
        tvAddress.setText(centreMo.detailAddress);
        tvReason.setText(centreMo.result);
        tvExecutor.setText(centreMo.executeUser);
        // The explanation block is made visible only when the task has assignmentVedioContent;
        // otherwise its layout visibility is left unchanged.
        if(!TextUtils.isEmpty(centreMo.assignmentVedioContent)){
            tvExplain.setText(centreMo.assignmentVedioContent);
            explainLayout.setVisibility(View.VISIBLE);
        }
        if("3".equals(centreMo.intType)){
            llReason.setVisibility(View.VISIBLE);
            reasonRv.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(centreMo.vedioImg)){
                String[] strings = centreMo.vedioImg.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if(!TextUtils.isEmpty(strings[i])){
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setValueUrl("");
                        imgUrl.setTextUrl(strings[i]);
                        listVedioPath.add(imgUrl);
                    }
                }
                mAdapter1.notifyDataSetChanged();
            }
        }else if("4".equals(centreMo.intType)){
            llReason.setVisibility(View.VISIBLE);
            reasonRv.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(centreMo.aiImg)){
                String[] strings = centreMo.aiImg.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if(!TextUtils.isEmpty(strings[i])){
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setValueUrl("");
                        imgUrl.setTextUrl(strings[i]);
                        listVedioPath.add(imgUrl);
                    }
                }
                mAdapter1.notifyDataSetChanged();
            }
        }else{
            llReason.setVisibility(View.GONE);
            reasonRv.setVisibility(View.GONE);
        }
    }

    @Override
    void initData() {
    }

    @Override
    void setOnListener() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_task_feedback;
    }

    @Override
    @OnClick({R.id.tv_executor, R.id.tv_sure,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Opens the executor chooser with the current ids and a max of 5. isFastClick drops
            // rapid repeat taps, and the result comes back under request code 77.
            case R.id.tv_executor: //人员
                if (CommonUtils.isFastClick())
                    return;
                Intent intent = new Intent(this, ChooseExecutorActivity.class);
                intent.putExtra("ids", selectItemsID);
                intent.putExtra("max",5);
                intent.putExtra("isAssign",false);
                startActivityForResult(intent, 77);
                break;
            // The note must be non-empty after trimming. If the adapter holds more than the
            // placeholder, the upload loop starts; otherwise the form is submitted with an empty
            // img value.
            case R.id.tv_sure: //提交
                String trim = etExplain.getText().toString().trim();
                if(TextUtils.isEmpty(trim)){
                    ToastUtil.showToast(this,"请填写检查反馈信息");
                    return;
                }
                int itemCount = mAdapter.getItemCount();
                if(itemCount > 1){
                    progressDialog.show();
                    // Starting at 1 skips the placeholder at position 0.
                    index = 1;
                    // Clears URLs from an earlier failed attempt so they are not sent twice.
                    mUploadPics.setLength(0);
                    uploadPic(listPath.get(1).getValueUrl(), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String imgUrls) {
                            parseUploadResult(imgUrls);
                        }
                    },true,"suCheck");
                }else{
                    progressDialog.show();
                    submit(trim,"");
                }
                break;
        }
    }

    /**
     * Parses one upload response with Gson. A non-empty data path is decoded, appended with a
     * trailing comma, and signalled to the handler. An empty response or empty data cancels the
     * dialog and shows a toast, ending the loop; tapping submit again restarts from position 1.
     */
    private void parseUploadResult(String imgUrls) {
        if (TextUtils.isEmpty(imgUrls)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean upLoadVo = gson.fromJson(imgUrls, UploadResultBean.class);
        String data = upLoadVo.getData();
        if(!TextUtils.isEmpty(data)){
            // Only the %2F escape is turned back into a slash; other escapes stay as returned.
            data = data.replace("%2F", "/");
            mUploadPics.append(data);
            mUploadPics.append(",");
            handler.sendEmptyMessage(1);
        }else{
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the feedback form. permissionUserId falls back to "-1" and permissionOrgId to an empty
     * string when nothing is stored. Success returns RESULT_OK and closes the screen; failure
     * dismisses the dialog and shows the server message, leaving the form for a retry.
     */
    private void submit(String trim,String imgs) {
        Map<String, String> params = new HashMap<>();
        params.put("implementNameId", selectItemsID);
        params.put("assignmentResult",String.valueOf(assignmentResult));
        params.put("assignmentContent", trim);
        params.put("img",imgs);
        params.put("assignmentId", String.valueOf(centreMo.id));
        params.put("permissionCode","appUserReport:delete");
        params.put("permissionUserId", SharedPrefUtils.getString(this,"id","-1") + "");
        params.put("permissionOrgId", SharedPrefUtils.getString(this,"organizationId",""));
        loadDataPost("https://www.service.example/zsagov/app/assignment/submitAssignment", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String msg, int count) {
                progressDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String response, int totalPage, String msg, int count) {
                progressDialog.dismiss();
                ToastUtil.showToast(TaskFeedbackActivity.this,msg);
            }
        }));
    }

    /**
     * Camera result returns under request code 909 and is handled together with album picks.
     */
    @Override
    public void onCamera() {
        PictureSelectionCameraModel camera = PictureSelectorUtils.openCamera(this);
        camera.forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        PictureSelectionModel imageAlbum = PictureSelectorUtils.openAlbum(this);
        // Subtracting one removes the placeholder from the count. With two photos already added,
        // the adapter reports 3, so 6 - (3 - 1) allows 4 more.
        imageAlbum.setMaxSelectNum(6 - (mAdapter.getItemCount() - 1));
        imageAlbum.forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera (909) and album (188) results are handled the same way: each picked item is
        // appended to listPath after the existing entries.
        if ((requestCode == 188 || requestCode == 909) && resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia media : selectList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        // The compressed file is preferred when the picker produced one; otherwise
                        // the original path is used.
                        if (media.isCompressed()) {
                            // 是否压缩过
                            imgUrl.setValueUrl(media.getCompressPath());
                        } else {
                            imgUrl.setValueUrl(media.getPath());
                        }
                        listPath.add(imgUrl);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else if(requestCode == 77 && resultCode == RESULT_OK){
            if(data != null){
                String ids = data.getStringExtra("ids");
                if(!TextUtils.isEmpty(ids)){
                    if(ids.endsWith(",")){
                        selectItemsID = ids.substring(0, ids.length() - 1);
                    }else{
                        selectItemsID = ids;
                    }
                }
                String names = data.getStringExtra("names");
                if(!TextUtils.isEmpty(names)){
                    if(names.endsWith(",")){
                        tvExecutor.setText(names.substring(0, names.length() - 1));
                    }else{
                        tvExecutor.setText(names);
                    }
                }
            }
        }
    }
}
