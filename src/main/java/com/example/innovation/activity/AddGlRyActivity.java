/*
 * Shows a screen that loads a list of people for the stored organization, lets the user toggle
 * each one, and posts the chosen ids to create a group. initView binds the views; initData sets
 * the title, attaches the adapter to selectPersonBeanList and starts the load; setOnListener wires
 * the save action. initData needs initView to have run first, because it uses bound fields. The
 * list is the one piece of state shared by both requests: the load refills it, and the save reads
 * each item's choose flag.
 */
package com.example.innovation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.AddGlRyListAdapter;
import com.example.innovation.bean.SelectPersonBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddGlRyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ry_person)
    RecyclerView ryPerson;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    @BindView(R.id.tv_submit)
    TextView tvSave;

    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.ib_yz)
    ImageButton ibYz;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.ly_person)
    LinearLayout lyPerson;


    /**
     * getData refills this list in place and the save handler reads it. Each entry carries the
     * choose flag that the adapter's onSelect toggles.
     */
    private final List<SelectPersonBean> selectPersonBeanList = new ArrayList<>();

    private AddGlRyListAdapter addGlRyListAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_gl_ry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void initView() {
        // Fills the @BindView fields. Every later method that touches a view depends on this call.
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("选择人员");
        addGlRyListAdapter = new AddGlRyListAdapter(nowActivity, selectPersonBeanList);
        ryPerson.setLayoutManager(new LinearLayoutManager(nowActivity));
        ryPerson.setAdapter(addGlRyListAdapter);
        getData();


        addGlRyListAdapter.setListener(new AddGlRyListAdapter.OnClickListener() {
            @Override
            public void onItemLongClick(int position, SelectPersonBean selectPersonBean) {
            }

            @Override
            public void onSelect(int position, SelectPersonBean selectPersonBean) {
                // Flips the flag on the bean itself, so the selection lives on the data objects
                // and survives the redraw that follows.
                selectPersonBean.setChoose(!selectPersonBean.isChoose());
                addGlRyListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getData() {
        // Both requests send type "1" and the stored organizationId as marketId. An empty string
        // is sent when no organizationId is stored.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("marketId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        loadDataPost("https://www.backend.example/service/app/checkGroup/getBlockManagerList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int code, String desc, int count) {
                // The response body is parsed as a JSON array of SelectPersonBean.
                List<SelectPersonBean> blockManagerBeans = new Gson().fromJson(response, new TypeToken<List<SelectPersonBean>>() {
                }.getType());
                // The list is cleared before the empty check, so a refresh that returns no people
                // leaves no stale rows behind.
                selectPersonBeanList.clear();
                // Either an empty-array body or a parsed list with no entries switches to the
                // empty layout. Otherwise the list layout is shown and the empty one hidden.
                if (response.equals("[]") || blockManagerBeans.size() <= 0) {
                    lyEmpty.setVisibility(View.VISIBLE);
                    lyPerson.setVisibility(View.GONE);
                } else {
                    lyEmpty.setVisibility(View.GONE);
                    lyPerson.setVisibility(View.VISIBLE);
                }
                selectPersonBeanList.addAll(blockManagerBeans);
                addGlRyListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int code, String desc, int count) {

            }
        }));
    }

    @Override
    void setOnListener() {
        // The save click builds a comma-separated id list from the chosen items and posts it to
        // create the group.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // istag stays true until a chosen item is found, so after the loop it means
                // nothing was selected.
                boolean istag = true;
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < selectPersonBeanList.size(); i++) {
                    if (selectPersonBeanList.get(i).isChoose()) {
                        istag = false;
                        // A comma follows each chosen id. With ids 12 and 34 chosen, the buffer
                        // holds "12,34,".
                        stringBuffer.append(selectPersonBeanList.get(i).getSysUserOrganizationId() + ",");
                    }
                }
                // With nothing chosen, the request is not sent and a toast asks the user to pick
                // at least one person.
                if (istag) {
                    ToastUtil.showToast(nowActivity, "请至少选择一个人员！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("type", "1");
                // Drops the trailing comma, so "12,34," is sent as "12,34".
                if (stringBuffer.toString().endsWith(",")) {
                    map.put("sysUserOrgIds", stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                } else {
                    map.put("sysUserOrgIds", stringBuffer.toString());
                }
                // The stored user id is sent as createUser, with "0" when none is stored.
                map.put("createUser",String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "0")));
                map.put("marketId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
                loadDataPost("https://www.backend.example/service/app/checkGroup/insertCheckGroup", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int code, String desc, int count) {
                        // On success the screen shows a confirmation toast and closes.
                        ToastUtil.showToast(nowActivity, "新增成功！");
                        finish();
                        addGlRyListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String response, int code, String desc, int count) {

                    }
                }));

            }
        });
    }
}
