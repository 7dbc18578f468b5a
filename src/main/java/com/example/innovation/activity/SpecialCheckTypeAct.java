/*
 * Shows the special-check categories as a two-column grid of tiles. initData starts a dictionary
 * request. Its onSuccess parses the "items" array, gives each entry a drawable from icons in
 * rotation, appends the entries to mList and notifies the adapter built over that same list in
 * initView. Tapping a tile maps the category's key value to a permission code and checks it with
 * CommonUtils.checkAuthority. If the check passes, SpecialCheckListAct opens with the seller and
 * the category's name and key; otherwise a no-permission toast is shown.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.SpecialCheckTypeAdapter;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.Seller;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialCheckTypeAct extends BaseActivity {

    @BindView(R.id.tv_title)        TextView mTvTitle;
    @BindView(R.id.recycler_view)   RecyclerView mRecyclerView;

    private SpecialCheckTypeAdapter             mAdapter;
    private List<DictionaryBean>                mList;
    /**
     * Seller read from the launching intent under "seller"; this screen only passes it on to
     * SpecialCheckListAct.
     */
    private Seller                              mSeller;
    private ProgressDialog                      progressDialog;

    @Override
    public int setContentViewId() {
        // mList is created here and handed to the adapter in initView, and getCheckType fills this
        // same instance. Replacing it later would leave the adapter showing a different list.
        mSeller = (Seller) getIntent().getSerializableExtra("seller");
        progressDialog = ShowDialog(R.string.please_wait);
        mList = new ArrayList<>();
        return R.layout.ac_special_check_type;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("专项检查");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new SpecialCheckTypeAdapter(this, mList, new SpecialCheckTypeAdapter.OnItemClickListener() {
            @Override
            public void onClick(DictionaryBean bean) {
                // Any key value other than the three listed cases leaves b false, so such a
                // category always ends in the no-permission toast.
                boolean b = false;
                switch (bean.getKeyValue()) {
                    case "1000":
                        b = CommonUtils.checkAuthority(SpecialCheckTypeAct.this, "code",
                                "appHotPotCheck:select");
                        break;
                    case "1001":
                        b = CommonUtils.checkAuthority(SpecialCheckTypeAct.this, "code",
                                "appSchoolCheck:select");
                        break;
                    case "1002":
                        b = CommonUtils.checkAuthority(SpecialCheckTypeAct.this, "code",
                                "appMealOrderdingCheck:select");
                        break;
                    default:
                        break;
                }

                if (b) {
                    Intent intent = new Intent(SpecialCheckTypeAct.this, SpecialCheckListAct.class);
                    intent.putExtra("seller", mSeller);
                    // The list screen receives both the category's display name and its key value.
                    intent.putExtra("checkMethod", bean.getKeyName());
                    intent.putExtra("checkMethodId", bean.getKeyValue());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(SpecialCheckTypeAct.this, R.string.not_limits);
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    void setOnListener() {

    }

    /**
     * Filled in initData with four drawables. Entry i gets icons.get(i % 4), so the fifth entry (i
     * = 4) reuses pic_one and the sixth reuses pic_two.
     */
    private final List<Integer> icons = new ArrayList<>();

    @Override
    void initData() {
        icons.add(R.drawable.pic_one);
        icons.add(R.drawable.pic_two);
        icons.add(R.drawable.pic_three);
        icons.add(R.drawable.pic_four);

        // The dialog shown here is cancelled in both onSuccess and onFailure of the request.
        progressDialog.show();
        getCheckType();
    }

    private void getCheckType() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "special_check");
        loadDataPost("https://api.example/gov/app/dictionary/getDictionaryByType", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int startRow, String msg, int id) {
                // Cancelling before parsing means the dialog also closes when the JSON below
                // throws.
                progressDialog.cancel();
                try {
                    JSONObject object = new JSONObject(response);
                    String items = object.getString("items");
                    // The "items" value is read as a string and deserialized by Gson into a list
                    // of DictionaryBean.
                    List<DictionaryBean> list = new Gson().fromJson(items, new TypeToken<List<DictionaryBean>>() {}.getType());

                    // A null or empty list leaves mList and the grid unchanged, and no message is
                    // shown.
                    if (list != null && list.size() > 0) {
                        // assign icons cyclically
                        for (int i = 0; i < list.size(); i++) {
                            DictionaryBean bean = list.get(i);
                            bean.icon = icons.get(i % icons.size());
                        }
                        // New entries are appended, not swapped in, so each successful call adds
                        // to whatever mList already holds.
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only a JSONException reaches this toast, for example a response with no
                    // "items" key. Requests reported as failed go through onFailure instead.
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int startRow, String msg, int id) {
                progressDialog.cancel();
                // The message passed to onFailure is shown unchanged.
                ToastUtil.showToast(SpecialCheckTypeAct.this, msg);
            }
        }));


    }

}
