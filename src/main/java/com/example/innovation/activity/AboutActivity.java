/*
 * Shows the about page: it binds its views and titles the screen, then posts an empty parameter
 * map to the app-info service. The success callback parses the reply into an AppPhoneBean and
 * writes the contact numbers and QQ into one text view, one labelled line each.
 */
package com.example.innovation.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.AppPhoneBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * <p>
 *
 * 关于页面
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_phone_about)
    TextView tvPhone;


    @Override
    void initView() {
        // Binding fills tvPhone, which the success callback later writes to.
        ButterKnife.bind(this);
        tvTitle.setText("关于我们");
    }

    @Override
    public void initData() {
        getPhone();
    }

    private void getPhone() {
        loadDataPost("https://www.service.example/zsagov/app/dictionary/getAppInfo", new HashMap<String, String>(), new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int page, String PageCount, int list_num) {
                Gson gson = new Gson();
                // A null bean, as Gson returns for an empty body, leaves the text unchanged.
                AppPhoneBean bean = gson.fromJson(json, new TypeToken<AppPhoneBean>() {
                }.getType());
                if (bean == null) {
                    return;
                }


                // Each non-empty field adds a labelled line; with tel1 "123", tel2 empty and qq
                // "456", the text becomes "客服1：123\n" then "QQ：456". QQ gets no newline, so it
                // always ends the text.
                StringBuffer buffer = new StringBuffer();

                if (!Util.isEmpty(bean.getTel1())) {
                    buffer.append("客服1：");
                    buffer.append(bean.getTel1());
                    buffer.append("\n");
                }
                if (!Util.isEmpty(bean.getTel2())) {
                    buffer.append("客服2：");
                    buffer.append(bean.getTel2());
                    buffer.append("\n");
                }
                if (!Util.isEmpty(bean.getQq())) {
                    buffer.append("QQ：");
                    buffer.append(bean.getQq());
                }
                tvPhone.setText(buffer.toString());

            }

            // Failure is ignored, so the view keeps whatever the layout gave it.
            @Override
            public void onFailure(String json, int page, String PageCount, int list_num) {

            }
        }));

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    void setOnListener() {

    }


}
