/*
 * Lets the user pick a region from a list fetched for the stored charge area, highlighting the
 * region the caller passed in. The adapter is built over comboBoxes before the request, and the
 * success callback fills, sorts and refreshes that same list and toggles the empty image. Tapping
 * a row returns that region. The save button, relabelled as clear, returns null instead. Both use
 * result code 1 and finish.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.ChoseCityAdapter;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseCityActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.no_data)
    ImageView noData;
    private ChoseCityAdapter choseCityAdapter;
    /**
     * Region passed in by the caller under "hasedSelected", then replaced by the tapped one; null
     * means nothing is selected.
     */
    private ChoseCityBean ChoseCityBeaned;

    /**
     * Backing list shared with the adapter, so it is filled in place instead of being replaced.
     */
    private List<ChoseCityBean> comboBoxes;
    private ProgressDialog progressDialog;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void setOnListener() {

    }

    @Override
    public void initData() {
        tvTitle.setText("选择区域");
        tvSave.setText("清空");
        tvSave.setVisibility(View.VISIBLE);
        progressDialog = ShowDialog(R.string.please_wait);
        comboBoxes = new ArrayList<>();
        ChoseCityBeaned = (ChoseCityBean) getIntent().getSerializableExtra("hasedSelected");
        choseCityAdapter = new ChoseCityAdapter(nowActivity, comboBoxes, new ChoseCityAdapter.RightOnClickItem() {
            @Override
            public void onCilckItem(int position) {
                ChoseCityBeaned = comboBoxes.get(position);
                Intent intent = new Intent();
                intent.putExtra("hasedSelected", ChoseCityBeaned);
                setResult(1, intent);
                finish();
            }
        });
        if (ChoseCityBeaned != null) {
            // The previous region is marked in the adapter by its region id.
            choseCityAdapter.setRightIndex(ChoseCityBeaned.getRegionId());
        }

        listView.setAdapter(choseCityAdapter);
        // Called only here, so the list is filled once and appending does not duplicate entries.
        getFastBillById();


    }

    private void getFastBillById() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // The region id sent is the stored chargeArea value, or an empty string if none is stored.
        map.put("regionId", SharedPrefUtils.getString(nowActivity,"chargeArea",""));
        String url = "https://www.service.example/gov/app/region/selectRegionById";
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int total, String message,int error) {
                progressDialog.cancel();
                // The success payload is parsed as a JSON array of regions; a null result adds
                // nothing.
                List<ChoseCityBean> list = new Gson().fromJson(s, new TypeToken<List<ChoseCityBean>>() {
                }.getType());
                if (list != null) {
                    comboBoxes.addAll(list);
                    sort();
                    choseCityAdapter.notifyDataSetChanged();
                }
                // The empty image follows the final list size, so it also shows when the response
                // held no regions.
                if (comboBoxes.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                } else {
                    noData.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String s, int total, String message,int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Clearing sends an explicit null region with the same result code 1 as a pick.
        ChoseCityBeaned = null;
        Intent intent = new Intent();
        intent.putExtra("hasedSelected", ChoseCityBeaned);
        setResult(1, intent);
        finish();
    }

    /**
     * Orders by initial letter with "#" after every other initial, then by region name within the
     * same initial. Example: initials B, # and A sort to A, B, #, and two regions under A are
     * ordered by name.
     */
    private void sort() {
        Collections.sort(comboBoxes, new Comparator<ChoseCityBean>() {
            @Override
            public int compare(ChoseCityBean o1, ChoseCityBean o2) {
                if (o1.getInitialLetter().equals(o2.getInitialLetter())) {
                    return o1.getRegionName().compareTo(o2.getRegionName());
                } else {
                    // This check runs only when the initials differ, so two "#" regions fall into
                    // the name comparison above.
                    if ("#".equals(o1.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(o2.getInitialLetter())) {
                        return -1;
                    }
                    return o1.getInitialLetter().compareTo(o2.getInitialLetter());
                }
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_chose_city;
    }
}
