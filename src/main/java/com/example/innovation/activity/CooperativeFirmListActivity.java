package com.example.innovation.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.CooperativeFirmListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chosen enterprise's partners (供应商登记), by kind of partnership: ingredient suppliers
 * (35), kitchen-waste disposers (36), additive suppliers (37), material manufacturers (38) and
 * additive manufacturers (39), 10 per page. A row opens the partner's detail; 新增 registers a new
 * partner, for users who may change partners (appCollaborators:delete).
 */
public class CooperativeFirmListActivity extends BaseActivity implements BaseRefreshListener {
    private static final int REQUEST_ADD = 67;

    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    private RadioGroup rgType;
    private TextView tvAdd;
    private final List<CooperativeFirmListBean> firms = new ArrayList<>();
    private FirmAdapter adapter;
    private String jydId;
    private String type = "35";
    private int page = 1;
    private boolean isFirst = true;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_cooperative_firm_list;
    }

    @Override
    void initView() {
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        recyclerView = findViewById(R.id.recycler_view);
        rgType = findViewById(R.id.rg_type);
        tvAdd = findViewById(R.id.tv_save);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    void initData() {
        tvTitle.setText("供应商登记");
        jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        if (CommonUtils.checkAuthority(this, "code", "appCollaborators:delete")) {
            tvAdd.setText("新增");
            tvAdd.setVisibility(View.VISIBLE);
        }
        adapter = new FirmAdapter();
        recyclerView.setAdapter(adapter);
        loadFirms();
    }

    @Override
    void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        tvAdd.setOnClickListener(this);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_kitchen_waste) {
                    type = "36";
                } else if (checkedId == R.id.rb_additive) {
                    type = "37";
                } else if (checkedId == R.id.rb_material_manufacturer) {
                    type = "38";
                } else if (checkedId == R.id.rb_additive_manufacturer) {
                    type = "39";
                } else {
                    type = "35";
                }
                refresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_save) {
            startActivityForResult(new Intent(this, AddCooperativeFirmActivity.class), REQUEST_ADD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD) {
            refresh();
        }
    }

    private void loadFirms() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        final String requestedType = type;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", "10");
        map.put("type", type);
        map.put("organizationReceiveId", jydId);
        map.put("permissionCode", "appCollaborators:select");
        map.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1"));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service.example/zsagov/app/partnership/selectPartnershipOrganizationListByOrganizationId", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int code) {
                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        } else {
                            pullToRefreshLayout.finishLoadMore();
                        }
                        // A reply for a kind no longer shown is dropped.
                        if (requestedType.equals(type)) {
                            showFirms(response);
                        }
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int code) {
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    private void showFirms(String response) {
        try {
            String rows = new JSONObject(response).getString("rows");
            List<CooperativeFirmListBean> list = new Gson().fromJson(rows, new TypeToken<List<CooperativeFirmListBean>>() {
            }.getType());
            if (list == null || list.isEmpty()) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                firms.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            page = 1;
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refresh() {
        page = 1;
        firms.clear();
        adapter.notifyDataSetChanged();
        loadFirms();
    }

    @Override
    public void loadMore() {
        page++;
        loadFirms();
    }

    private class FirmAdapter extends RecyclerView.Adapter<FirmAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperative_firm, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final CooperativeFirmListBean firm = firms.get(position);
            holder.tvName.setText(firm.getFullName());
            holder.tvLicense.setText("营业执照：" + text(firm.getLicenseno()));
            holder.tvPermit.setText("许可证号：" + text(firm.getPermitnumberno()));
            holder.tvGoods.setText("主要提供：" + text(firm.getMajorGoods()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(nowActivity, CooperativeFirmDetailActivity.class).putExtra("id", firm.getId()));
                }
            });
        }

        private String text(String value) {
            return value == null ? "" : value;
        }

        @Override
        public int getItemCount() {
            return firms.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tvName;
            final TextView tvLicense;
            final TextView tvPermit;
            final TextView tvGoods;

            Holder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_firm_name);
                tvLicense = itemView.findViewById(R.id.tv_firm_license);
                tvPermit = itemView.findViewById(R.id.tv_firm_permit);
                tvGoods = itemView.findViewById(R.id.tv_firm_goods);
            }
        }
    }
}
