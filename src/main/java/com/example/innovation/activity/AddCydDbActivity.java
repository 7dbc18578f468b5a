/*
 * Shows a selectable list of people for a market and submits the chosen ones as a new check group.
 * initData reads the market id from the launching intent, connects the RecyclerView to an adapter
 * over selectPersonBeanList and posts a request whose JSON reply refills that list. Tapping a row
 * flips its choose flag. The submit button collects the ids of chosen rows into a comma-separated
 * string and posts them with the market id and the stored user id, closing the screen on success.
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
import com.example.innovation.adapter.AddCydDbListAdapter;
import com.example.innovation.bean.SelectPersonBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCydDbActivity extends BaseActivity {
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
     * The same list instance is handed to the adapter, so every update clears and refills it in
     * place and then calls notifyDataSetChanged.
     */
    private final List<SelectPersonBean> selectPersonBeanList = new ArrayList<>();
    private AddCydDbListAdapter addCydDbListAdapter;
    /**
     * Market id from the intent extra "id"; sent as marketId in both the list request and the
     * insert request.
     */
    private String id = "";

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("选择人员");
        addCydDbListAdapter = new AddCydDbListAdapter(nowActivity, selectPersonBeanList);
        ryPerson.setLayoutManager(new LinearLayoutManager(nowActivity));
        ryPerson.setAdapter(addCydDbListAdapter);
        getData();
        addCydDbListAdapter.setListener(new AddCydDbListAdapter.OnClickListener() {
            @Override
            public void onSelect(int position, SelectPersonBean selectPersonBean) {
                // Selection lives on the bean itself, so toggling it and refreshing the adapter is
                // all the state the submit handler later reads.
                selectPersonBean.setChoose(!selectPersonBean.isChoose());
                addCydDbListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int position, SelectPersonBean selectPersonBean) {

            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("marketId", id);
        loadDataPost("https://server.example/api/app/checkGroup/getBlockManagerList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String body, int total, String msg, int count) {
                // The body is a JSON array of SelectPersonBean; the anonymous TypeToken subclass
                // keeps the generic element type for Gson.
                Type type = new TypeToken<List<SelectPersonBean>>() {
                }.getType();
                List<SelectPersonBean> selectPersonBeans = new Gson().fromJson(body, type);

                selectPersonBeanList.clear();

                // The empty check runs before the list is refilled: a reply of [] shows the empty
                // placeholder and hides the list, while any entries do the reverse.
                if (body.equals("[]") || selectPersonBeans.size() <= 0) {
                    lyEmpty.setVisibility(View.VISIBLE);
                    lyPerson.setVisibility(View.GONE);
                } else {
                    lyEmpty.setVisibility(View.GONE);
                    lyPerson.setVisibility(View.VISIBLE);
                }
                selectPersonBeanList.addAll(selectPersonBeans);
                addCydDbListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String body, int total, String msg, int count) {

            }
        }));

    }

    @Override
    void setOnListener() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each chosen id is appended with a trailing comma. For example, chosen rows with
                // ids 12 and 34 give "12,34,", which is trimmed to "12,34" before sending. isNull
                // stays true only when no row is chosen.
                StringBuffer buf = new StringBuffer();
                boolean isNull = true;
                for (int i = 0; i < selectPersonBeanList.size(); i++) {
                    if (selectPersonBeanList.get(i).isChoose()) {
                        buf.append(selectPersonBeanList.get(i).getSysUserOrganizationId() + ",");
                        isNull = false;
                    }
                }
                if (isNull) {
                    // Prompts the user to choose at least one person and sends nothing.
                    ToastUtil.showToast(nowActivity, "请至少选择一个人员！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("type", "2");
                if (buf.toString().endsWith(","))
                    map.put("sysUserOrgIds", buf.toString().substring(0, buf.length() - 1));
                else
                    map.put("sysUserOrgIds", buf.toString());
                // The creating user is the id saved in shared preferences under "id", or "0" when
                // none is stored.
                map.put("createUser", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
                map.put("marketId", id);
                loadDataPost("https://server.example/api/app/checkGroup/insertCheckGroup", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String body, int total, String msg, int count) {
                        ToastUtil.showToast(nowActivity, "新增成功！");
                        // The screen closes after the success message; the refresh that follows
                        // only touches the adapter of the finishing activity.
                        finish();
                        addCydDbListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String body, int total, String msg, int count) {

                    }
                }));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        // Layout resource for this screen; it must contain every id bound in
        // AddCydDbActivity_ViewBinding.
        return R.layout.activity_add_cyd_db;
    }
}
