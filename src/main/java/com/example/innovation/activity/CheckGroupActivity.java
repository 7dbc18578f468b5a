/*
 * Shows the members of a check group in one of two lists chosen by type, with tabs to switch
 * between them. getData posts the current type and the stored organization id, parses the JSON
 * reply into SelectPersonBean items and refills the list the adapter was built on. It also
 * switches between the list and the empty layout. A long press asks for confirmation, posts a
 * delete with the stored user id and then reloads. The add button opens a different screen for
 * each type, and onRestart reloads the list when the user returns. requestSeq ensures that only
 * the newest list request's reply changes the screen.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.CheckGroupListAdapter;
import com.example.innovation.bean.SelectPersonBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckGroupActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_gl_ry)
	TextView tvGlRy;
	@BindView(R.id.line1)
	View line1;
	@BindView(R.id.tv_cyd_db)
	TextView tvCydDb;
	@BindView(R.id.line2)
	View line2;
	@BindView(R.id.ry_person)
	RecyclerView ryPerson;
	@BindView(R.id.ly_empty)
	LinearLayout lyEmpty;
	@BindView(R.id.iv_add)
	ImageView ivAdd;
	//获取适配器
	private CheckGroupListAdapter checkGroupListAdapter;
	//人员集合
	private final List<SelectPersonBean> selectPersonBeanList = new ArrayList<>();

	//type =1 管理人员  type=2  餐饮店代表
	private int type = 1;
	//最近一次列表请求的序号
	private int requestSeq = 0;

	@Override
	protected int setContentViewId() {
		return R.layout.activity_check_group;
	}

	@Override
	void initView() {
		// Must run before initData and setOnListener, because both use these bound fields.
		ButterKnife.bind(this);
	}

	@Override
	void initData() {
		tvTitle.setText("检查组设置");
		//初始化适配器
		checkGroupListAdapter = new CheckGroupListAdapter(nowActivity, selectPersonBeanList);
		ryPerson.setLayoutManager(new LinearLayoutManager(nowActivity));
		ryPerson.setAdapter(checkGroupListAdapter);
		//listener
		checkGroupListAdapter.setListener(new CheckGroupListAdapter.OnClickListener() {
			@Override
			public void onItemLongClick(int position, SelectPersonBean personBean) {
				DialogUtils.showAlertDialog(nowActivity, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
					@Override
					public void sure() {
						Map<String, String> m = new HashMap<>();
						// The updating user comes from the stored "id" preference, with "0" sent
						// when none is stored.
						m.put("updateUser", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "0")));
						m.put("id",personBean.getId());
						loadDataPost("https://service.example/api/app/checkGroup/deleteCheckGroup", m, new MyStringCallback(nowActivity, new DealCallBacks() {
							@Override
							public void onSuccess(String result, int total, String msg, int code) {
								ToastUtil.showToast(nowActivity, "删除成功！");
								// Reloading bumps requestSeq, so any list request still in flight
								// is superseded by this one.
								getData();
							}

							@Override
							public void onFailure(String result, int total, String msg, int code) {
								// Only the server message is shown on failure; the list keeps its
								// current rows.
								ToastUtil.showToast(nowActivity, msg);
							}
						}));
					}

					@Override
					public void cancle() {

					}
				});
			}
		});
		// First load uses the initial type of 1.
		getData();
	}


	private void getData() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("type", type + "");
		// marketId is sent as an empty string when no organization id is stored.
		m.put("marketId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
		// Captured per request so each callback can check it against the latest number.
		final int seq = ++requestSeq;
		loadDataPost("https://service.example/api/app/checkGroup/getCheckGroupList", m, new MyStringCallback(nowActivity, new DealCallBacks() {
			@Override
			public void onSuccess(String result, int total, String msg, int code) {
				if (seq != requestSeq) {
					return;
				}
				Gson gson = new Gson();
				List<SelectPersonBean> list =
						gson.fromJson(result, new TypeToken<List<SelectPersonBean>>() {
						}.getType());
				selectPersonBeanList.clear();
				// The reply is parsed before this check, and either a literal "[]" or a parsed
				// list with no items shows the empty layout.
				if (result.equals("[]") || list.size() <= 0) {
					lyEmpty.setVisibility(View.VISIBLE);
					ryPerson.setVisibility(View.GONE);
				} else {
					lyEmpty.setVisibility(View.GONE);
					ryPerson.setVisibility(View.VISIBLE);
				}
				selectPersonBeanList.addAll(list);
				// Stale replies were dropped above, so type here still equals the value sent with
				// this request. Each bean is stamped with it.
				for (int i = 0; i < selectPersonBeanList.size(); i++) {
					selectPersonBeanList.get(i).setType(type);
				}
				checkGroupListAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(String result, int total, String msg, int code) {
				if (seq != requestSeq) {
					return;
				}
				// A failed load empties the list and shows the empty layout rather than keeping
				// the previous tab's rows.
				selectPersonBeanList.clear();
				lyEmpty.setVisibility(View.VISIBLE);
				ryPerson.setVisibility(View.GONE);
				checkGroupListAdapter.notifyDataSetChanged();
				ToastUtil.showToast(nowActivity, msg);
			}
		}));
	}

	@Override
	void setOnListener() {
		ivAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Type 1 opens AddGlRyActivity and any other value opens ChooseDpActivity. The new
				// entries appear through the reload in onRestart.
				if (type == 1) {
					startActivity(new Intent(nowActivity, AddGlRyActivity.class));
				} else {
					startActivity(new Intent(nowActivity,ChooseDpActivity.class));
				}
			}
		});

		tvGlRy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Highlights this tab, moves the underline and reloads with type 1. Tapping the
				// tab that is already selected also reloads.
				tvGlRy.setTextColor(getResources().getColor(R.color.title_color));
				line1.setVisibility(View.VISIBLE);
				line2.setVisibility(View.GONE);
				tvCydDb.setTextColor(getResources().getColor(R.color.black));
				type = 1;
				getData();
			}
		});

		tvCydDb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirror of the other tab: sets type 2 and reloads.
				tvCydDb.setTextColor(getResources().getColor(R.color.title_color));
				line1.setVisibility(View.GONE);
				line2.setVisibility(View.VISIBLE);
				tvGlRy.setTextColor(getResources().getColor(R.color.black));
				type = 2;
				getData();
			}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads on return from the add screens or any other screen, using whichever type is
		// selected.
		getData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
