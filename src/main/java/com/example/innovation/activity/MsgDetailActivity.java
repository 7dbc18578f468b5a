/*
 * Shows the detail of one message. initData reads the "id" extra, creates the wait dialog and
 * posts a detail request with that id plus the user and organization ids kept in SharedPrefUtils.
 * The success callback parses the whole response into a MsgListBean and fills the title, content,
 * publisher and send-time views, and shows the file link when the bean has a file URL. The fileUrl
 * and fileName fields carry that result to the click handler, which forwards them to
 * FileViewActivity.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.MsgListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class MsgDetailActivity extends BaseActivity {
    private ProgressDialog progressDialog;
    @BindView(R.id.tv_msg_detail_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_detail_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_msg_detail_sup)
    TextView tvMsgSup;
    @BindView(R.id.tv_msg_detail_time)
    TextView tvMsgTime;
    @BindView(R.id.tv_save)
    TextView tvFileView;
    private String id;
    /**
     * Stay empty until a response with a non-empty file URL arrives. onViewClicked appends fileUrl
     * to a fixed base address, so with the defaults it sends the base alone and an empty name.
     */
    private String fileUrl="";
    private String fileName="";


    @Override
    public int setContentViewId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("详情");
        // getStringExtra returns null when the launching Intent has no "id" extra, and the value
        // is then sent as is.
        id = getIntent().getStringExtra("id");
        // The dialog must exist before getDataDetail runs, because that method shows it before
        // posting.
        progressDialog = ShowDialog(R.string.please_wait);
        getDataDetail();
    }

    private void getDataDetail() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // "userId" and "updateUser" both take the stored "id" preference, which falls back to "-1"
        // when unset. organizationId falls back to an empty string.
        map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        map.put("organizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("updateUser", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        loadDataPost("https://api.example/app/informationConfig/selectAppDetails", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {

                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        Gson gson = new Gson();
                        // Here the response is the detail object itself, unlike the list screen,
                        // which reads a "rows" array out of a wrapper.
                        MsgListBean msgListBean = gson.fromJson(response, new TypeToken<MsgListBean>() {
                        }.getType());
                        if(msgListBean!=null){
                            tvMsgTitle.setText(msgListBean.getTitle());
                            String content = msgListBean.getContent();
                            // Turns the markup in the content into plain text. For example,
                            // "a&emsp;b<br/>c" becomes "a b", a newline, then "c".
                            content = content.replaceAll("&emsp;"," ");
                            content = content.replaceAll("<br/>","\n");
                            tvMsgContent.setText(content);
                            tvMsgSup.setText("发布单位："+msgListBean.getOrganizationName());
                            tvMsgTime.setText("发布时间："+msgListBean.getSendTime());
                            // The link keeps its layout visibility unless the URL is non-empty.
                            // fileName is copied in the same branch so the two extras always come
                            // from one response.
                            if(!Util.isEmpty(msgListBean.getFileUrl())){
                                tvFileView.setVisibility(View.VISIBLE);
                                tvFileView.setText("相关文件");
                                fileUrl = msgListBean.getFileUrl();
                                fileName = msgListBean.getFileName();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        // Only the dialog is closed, so the views keep their layout text and no
                        // message is shown.
                        progressDialog.cancel(); }
                }));
    }

    @Override
    void setOnListener() {

    }

    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The stored fileUrl is treated as a relative path and prefixed with the base
                // address to form the full link.
                startActivity(new Intent(this, FileViewActivity.class)
                        .putExtra("fileUrl", "https://files.example/" + fileUrl)
                        .putExtra("fileName", fileName));
                break;
        }
    }
}
