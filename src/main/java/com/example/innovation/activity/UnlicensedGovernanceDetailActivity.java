/*
 * Shows a read-only detail page for one report, loaded by the id passed in the intent. initView
 * binds the views and hides llRl. initData reads the intent extras, sets up a three-column photo
 * grid and calls getFastBillById. That method posts the id plus permission values from shared
 * preferences. On success it parses the JSON body into UnlicensedGovernanceBean, fills each view,
 * shows llRl when a user name is present, and appends photos to the list the adapter already
 * holds. On failure it shows the server's message.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.UnlicensedGovernanceBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UnlicensedGovernanceDetailActivity extends BaseActivity {
	@BindView(R.id.shop_name)
	EditText shopName;
	@BindView(R.id.chosed_address)
	TextView chosedAddress;
	@BindView(R.id.btn_chose_address)
	LinearLayout btnChoseAddress;
	@BindView(R.id.detail_address)
	EditText detailAddress;
	@BindView(R.id.fzr_name)
	EditText fzrName;
	@BindView(R.id.fzr_phone)
	EditText fzrPhone;
	@BindView(R.id.management_category)
	TextView managementCategory;
	@BindView(R.id.btn_management_category)
	LinearLayout btnManagementCategory;
	@BindView(R.id.management_project)
	TextView managementProject;
	@BindView(R.id.btn_management_project)
	LinearLayout btnManagementProject;
	@BindView(R.id.reporting_problems)
	TextView reportingProblems;
	@BindView(R.id.btn_reporting_problems)
	LinearLayout btnReportingProblems;
	@BindView(R.id.result_description)
	EditText resultDescription;
	@BindView(R.id.photo_recycler_view)
	RecyclerView photoRecyclerView;
	private String id;
	/**
	 * Holds the fromWhere extra, or -1 when that extra is absent; only the value 1 changes the
	 * request.
	 */
	private int mFromWhere;
	private ProgressDialog progressDialog;
	private UnlicensedGovernanceBean unlicensedGovernanceBean;
	@BindView(R.id.jianguanju)
	EditText jianguanju;
	@BindView(R.id.ll_rl)
	LinearLayout llRl;
	@BindView(R.id.cl_person)
	TextView clPerson;
	@BindView(R.id.cl_time)
	TextView clTime;
	@BindView(R.id.cl_result)
	TextView clResult;
	@BindView(R.id.cl_explain)
	TextView clExplain;
	private PhotoAdapter photoAdapter;
	/**
	 * Both lists are handed to PhotoAdapter when it is built, so they are filled in place and
	 * never replaced; the adapter shows new items after notifyDataSetChanged.
	 */
	private final ArrayList<String> networkListPath = new ArrayList<>();
	private final ArrayList<ImgUrl> listPath = new ArrayList<>();


	@Override
	void initView() {
		ButterKnife.bind(this);
		// Stays hidden until a response carries a non-empty user name.
		llRl.setVisibility(View.GONE);
	}

	@Override
	public int setContentViewId() {
		return R.layout.activity_unlicensed_detail_governance;
	}

	@Override
	void setOnListener() {

	}

	@Override
	public void initData() {
		tvTitle.setText(getString(R.string.unlicensed_governance_detail));
		id = getIntent().getStringExtra("id");
		mFromWhere = getIntent().getIntExtra("fromWhere", -1);
		progressDialog = ShowDialog(R.string.please_wait);
		progressDialog.show();
		photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		// The adapter is created over the lists while they are still empty, before any data
		// arrives.
		photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, false);
		photoRecyclerView.setAdapter(photoAdapter);
		getFastBillById();
	}

	private void getFastBillById() {
		progressDialog.show();
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		if (mFromWhere == 1) {
			map.put("permissionCode", "appUserReport:select");
		}
		// Falls back to the text -1 for the user id, and to an empty organization id, when nothing
		// is stored.
		map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
		map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

		String url = "https://www.api.example/zsagov/app/userReport/selectUserReportDetail";
		// The callback runs once the request completes, and both branches cancel the progress
		// dialog first.
		loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
			@Override
			public void onSuccess(String body, int total, String msg, int code) {
				progressDialog.cancel();
				// If the body parses to null, no view changes and only the dialog closes.
				unlicensedGovernanceBean = new Gson().fromJson(body, new TypeToken<UnlicensedGovernanceBean>() {
				}.getType());
				if (unlicensedGovernanceBean != null) {
					shopName.setText(unlicensedGovernanceBean.getStoreName());
					chosedAddress.setText(unlicensedGovernanceBean.getProvinceName() + " " +
							unlicensedGovernanceBean.getCityName() + " " +
							unlicensedGovernanceBean.getAreaName() + " " +
							unlicensedGovernanceBean.getStreetName());
					detailAddress.setText(unlicensedGovernanceBean.getAddress());
					jianguanju.setText(unlicensedGovernanceBean.getSuperviseName());
					fzrName.setText(unlicensedGovernanceBean.getReperson());
					fzrPhone.setText(unlicensedGovernanceBean.getTel());
                    managementCategory.setText(unlicensedGovernanceBean.getManageTypeName());
                    managementProject.setText(unlicensedGovernanceBean.getManageProjectName());
                    reportingProblems.setText(unlicensedGovernanceBean.getProblemName());
					resultDescription.setText(unlicensedGovernanceBean.getExplain());

					// Only the visibility depends on the user name; the four cl texts are set
					// either way.
					if (!Util.isEmpty(unlicensedGovernanceBean.getUserName())) {
						llRl.setVisibility(View.VISIBLE);
					}
					clPerson.setText(unlicensedGovernanceBean.getUserName());
					clTime.setText(unlicensedGovernanceBean.getUpdateTime());
					clResult.setText(unlicensedGovernanceBean.getTreatmentResultName());
					clExplain.setText(unlicensedGovernanceBean.getInstructions());

					// imgs is a comma-separated list. For example, a,,b splits into three parts;
					// the empty middle part is skipped, and two ImgUrl entries are added, each
					// with the part as text URL and an empty value URL.
					if (!TextUtils.isEmpty(unlicensedGovernanceBean.getImgs())) {
						String[] imgs = unlicensedGovernanceBean.getImgs().split(",");
						if (imgs != null) {
							for (int i = 0; i < imgs.length; i++) {
								if (!TextUtils.isEmpty(imgs[i])) {
									ImgUrl imgUrl = new ImgUrl();
									imgUrl.setValueUrl("");
									imgUrl.setTextUrl(imgs[i]);
									listPath.add(imgUrl);
								}
							}
							photoAdapter.notifyDataSetChanged();
						}
					}
				}
			}

			@Override
			public void onFailure(String body, int total, String msg, int code) {
				progressDialog.cancel();
				ToastUtil.showToast(nowActivity, msg);
			}
		}));
	}
}
