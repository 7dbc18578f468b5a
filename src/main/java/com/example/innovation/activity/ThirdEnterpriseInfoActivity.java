/*
 * Lets a user create or edit a third-party enterprise record: form fields, a store address, a
 * supervising bureau, an enterprise type, a district tag, a location fix, and two photo lists
 * (business licence and food permit). initData sets up the pickers and photo lists, then requests
 * the enterprise-type dictionary and the district list; only after the district list arrives does
 * getData fill the form, so the saved district can be matched to a tag. Submitting or saving goes
 * through imgUpdate, which handles licence photos and posts handler message 1; message 1 handles
 * food photos and leads to message 2, which calls submit. isModify records edits so the back
 * button can offer to save first.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseShopAscriptionWheel;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.NewChooseAddressWheel;
import com.evdevel.view.listener.NewOnAddressChangeListener;
import com.evdevel.view.listener.NewShopOnAscriptionChangeListener;
import com.evdevel.view.listener.OnChangeListener;
import com.amap.api.location.AMapLocation;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.PqBean;
import com.example.innovation.bean.ThirdEnterpriseInfoBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.location.CustomLocationListener;
import com.example.innovation.utils.PhotoUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 三方企业信息填写和修改
 */
public class ThirdEnterpriseInfoActivity extends BaseActivity implements NewOnAddressChangeListener, CustomLocationListener.GetLocationListener, PhotoDialogs.PhotoCallback, NewShopOnAscriptionChangeListener {


	/**
	 * indexChose picks the list onActivityResult appends new photos to: 0 for licence, 1 for food;
	 * any other value drops the picked photo.
	 */
	public void setIndexChose(int indexChose) {
		this.indexChose = indexChose;
	}

	@BindView(R.id.btn_examine)
	TextView btnExamine;
	@BindView(R.id.ib_add)
	ImageButton ibAdd;
	@BindView(R.id.fl_belongArea)
	TagFlowLayout flBelongArea;
	@BindView(R.id.iv_back)

	ImageView ivBack;

	@BindView(R.id.choose_qy_type)
	TextView chooseQyType;
	@BindView(R.id.choose_text)
	TextView chooseSupervision;
	@BindView(R.id.choose_dw)
	TextView chooseDw;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.btn_chose_street)
	TextView tvStreet;

	@BindView(R.id.photo_license)
	RecyclerView ryLicense;
	@BindView(R.id.photo_food)
	RecyclerView ryFood;

	@BindView(R.id.name_of_registration)
	EditText nameOfRegistration;
	@BindView(R.id.name_of_store)
	EditText nameOfStore;
	@BindView(R.id.input_chose_region)
	EditText inputChoseRegion;
	@BindView(R.id.input_detailed_address)
	EditText etDetailAddr;
	@BindView(R.id.input_name)
	EditText inputName;
	@BindView(R.id.input_phone)
	EditText inputPhone;
	@BindView(R.id.input_licenseKey)
	EditText inputLicenseKey;
	@BindView(R.id.input_yy_zz)
	EditText inputYyZz;
	
	private PhotoUtils photoUtils;
	private ChooseWheel typeChoseView;


	private NewChooseAddressWheel chooseAddressWheel = null;
	private ChooseShopAscriptionWheel aschooseWheel = null;
	/**
	 * The *Name fields hold display names and the plain fields hold region ids; both come from the
	 * address wheel or the loaded record, and submit sends both.
	 */
	private String provinceName = "";  //省
	private String cityName = "";//市
	private String areaName = "";//区
	private String streetName = "";//街道
	private String province = "";  //省
	private String city = "";//市
	private String area = "";//区
	private String street = "";//街道

	/**
	 * Set to the id of the deepest non-null level chosen in the ascription wheel, or loaded from
	 * the record.
	 */
	private String supId = "";//监管局ID
	private String qyType = "";
	/**
	 * lng and lat are kept as strings; the submit check rejects an empty value, and only a
	 * location fix or a loaded record fills them.
	 */
	private String lng = "";//经度
	private String lat = "";//纬度

	private AlertDialog mDialog;
	private CustomLocationListener locationListner = null;
	/**
	 * Keyed by dictionary type; the enterprise-type picker reads the "qylx" entry, and it exists
	 * only after getDictionaryByType succeeds.
	 */
	private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();

	/**
	 * Holds server paths only: those loaded from the record, in record order.
	 */
	private final ArrayList<String> licenseNetworkListPath = new ArrayList<>();//营业执照
	private final ArrayList<ImgUrl> licenseListPath = new ArrayList<>();//存储基本路径和服务器返回路径,默认显示+号的bean，不可省略
	/**
	 * Rebuilt on each imgUpdate from the non-empty local paths (valueUrl) in licenseListPath;
	 * server-only entries and the placeholder have an empty valueUrl, so they are left out.
	 */
	ArrayList<String> licenseListPathUp = new ArrayList<>();//存储营业执照，需要上传使用

	/**
	 * The fix accepted for the current tap; it is cleared before each new request so that only the
	 * first callback is used.
	 */
	private AMapLocation location;

	private final ArrayList<String> foodNetworkPath = new ArrayList<>();//食品经营许可证
	private final ArrayList<ImgUrl> foodListPath = new ArrayList<>();//存储基本路径和服务器返回路径,默认显示+号的bean，不可省略
	ArrayList<String> foodListPathUp = new ArrayList<>();//存储食品经营许可证，需要上传使用

	private List<PqBean> mPq;
	private TagAdapter<PqBean> mPqAdapter;

	private PhotoAdapter licensePhotoAdapter;
	private PhotoAdapter foodPhotoAdapter;
	private int indexChose = -1;//点击的是哪一个ImageView的加号

	private ProgressDialog progressDialog;

	/**
	 * Gates handler message 1: the food-photo stage runs only while this is true.
	 */
	private boolean isUploadSuccess;
	/**
	 * Either the comma-joined server paths or the path returned by an upload; sent as licenseImg.
	 */
	private String licenseImag = "";  //营业执照
	private String foodImag = "";  //食品经营许可证
	/**
	 * An empty value makes submit call the insert endpoint; a non-empty value makes it call update
	 * with organizationId.
	 */
	private String oldOrganizationId = "";  //老系统id
	private String districtId = "";  //所属片区id

	/**
	 * A loaded value of "2" disables the submit button and relabels it as under review.
	 */
	private String checkStatus = "";// 2审核中
	private String organizationId="";//新系统id
	/**
	 * Only "2" is sent to the server as checkStatus; the save path in showMyDialog sets "" so no
	 * status is sent.
	 */
	private String checkType = "";//保存--置空，提交--2
	private String orgId;
	private String isFrom = "";//"3"时按organizationId查询详情

	@Override
	public int setContentViewId() {
		return R.layout.activity_third_enterprise_info;
	}

	@Override
	void initView() {
		ButterKnife.bind(this);
	}

	/**
	 * Last tapped district tag. Example: tap position 2 and districtId becomes item 2's id; tap 2
	 * again and districtId becomes "-1"; a third tap on 2 keeps "-1", since hisPosition stays 2.
	 */
	private int hisPosition = -1;

	/**
	 * The two requests at the end run side by side and share one progress dialog; getData is
	 * chained behind the district request, not called here.
	 */
	@Override
	public void initData() {
		tvTitle.setText("企业基础信息");
		progressDialog = ShowDialog(R.string.please_wait);

		orgId = getIntent().getStringExtra("orgId");
		isFrom = getIntent().getStringExtra("isFrom");


		chooseAddressWheel = new NewChooseAddressWheel(ThirdEnterpriseInfoActivity.this,"1");
		chooseAddressWheel.setOnAddressChangeListener(this);
		aschooseWheel = new ChooseShopAscriptionWheel(nowActivity, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
		aschooseWheel.setOnAddressChangeListener(this);
		if (locationListner == null) {
			locationListner = new CustomLocationListener(this, this);
		}

		//添加+号图片，默认显示
		ImgUrl mImgUrl2 = new ImgUrl();
		mImgUrl2.setTextUrl("");
		mImgUrl2.setValueUrl("");
		licenseListPath.add(mImgUrl2);
		foodListPath.add(mImgUrl2);

		photoUtils = new PhotoUtils(nowActivity);

		ryLicense.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		// The adapter gets the activity's own lists, so every add to them must be followed by
		// notifyDataSetChanged; this activity also receives the adapter's camera and album
		// callbacks.
		licensePhotoAdapter = new PhotoAdapter(this, 1, 0, licenseListPath, licenseNetworkListPath, true, true);
		licensePhotoAdapter.setCallback(this);
		ryLicense.setAdapter(licensePhotoAdapter);

		ryFood.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		foodPhotoAdapter = new PhotoAdapter(this, 1, 1, foodListPath, foodNetworkPath, true, true);
		foodPhotoAdapter.setCallback(this);
		ryFood.setAdapter(foodPhotoAdapter);

		mPq = new ArrayList<>();
		// Each district tag is a TextView inflated from common_tag_selector that shows the PqBean
		// name.
		mPqAdapter = new TagAdapter<PqBean>(mPq) {
			@Override
			public View getView(FlowLayout parent, int position, PqBean dictionaryBean) {
				TextView view = (TextView) LayoutInflater.from(nowActivity)
						.inflate(R.layout.common_tag_selector, flBelongArea, false);
				view.setText(dictionaryBean.getName());
				return view;
			}
		};
		flBelongArea.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				Log.i("setOnTagClickListener",position + "");
				// Selecting a tag counts as an edit, so the back button will ask before leaving.
				isModify = true;
				PqBean mPqBean = mPqAdapter.getItem(position);
				//如果点选同一个，就改变值为-1
				if (position == hisPosition){
					districtId = "-1";
				}else {
					districtId = String.valueOf(mPqBean.getId());
				}
				hisPosition = position;
				return false;
			}
		});
		flBelongArea.setAdapter(mPqAdapter);
		getDictionaryByType("qylx");
		getPqMask();

	}

	/**
	 * Posts the stored organizationId and appends the returned districts to mPq; only on success
	 * does it go on to getData, so a failure leaves the form unfilled.
	 */
	private void getPqMask() {
		progressDialog.show();

		Map<String, String> params = new HashMap<>();
		params.put("orgId", SharedPrefUtils.getString(this, "organizationId", ""));// 监管机构id

		loadDataPost("https://api.portal.example/app/areaDsfxg/getListByOrgId", params,
				new MyStringCallback(nowActivity, new DealCallBacks() {
					@Override
					public void onSuccess(String result, int code, String msg, int total) {
						Gson mGson = new Gson();
						List<PqBean> bean = mGson.fromJson(result, new TypeToken<List<PqBean>>() {
						}.getType());

						mPq.addAll(bean);
						mPqAdapter.notifyDataChanged();
						getData();
					}

					@Override
					public void onFailure(String msg, int code, String msg1, int total) {
						progressDialog.cancel();
						ToastUtil.showToast(nowActivity, msg1);
					}
				}));
	}

	/**
	 * When isFrom is "3", the record is fetched by organizationId set to orgId; otherwise it is
	 * fetched by oldOrganizationId set to orgId, plus the stored thirdSuperviseId. The createBy
	 * user id is sent in both cases.
	 */
	private void getData() {
		progressDialog.show();

		String url="";
		Map<String, String> params = new HashMap<>();
		params.put("createBy", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));

		if("3".equals(isFrom)){
			params.put("organizationId", String.valueOf(orgId));
			url="https://api.portal.example/app/sysOrganizationDsfxg/getDetailById";
		}else{
			params.put("oldOrganizationId", String.valueOf(orgId));
			params.put("thirdSuperviseId", SharedPrefUtils.getString(nowActivity, "organizationId", "-1"));
			url="https://api.portal.example/app/sysOrganizationDsfxg/getBaseMessage";
		}



		loadDataPost(url, params,
				new MyStringCallback(nowActivity, new DealCallBacks() {
					@Override
					public void onSuccess(String result, int code, String msg, int total) {
						progressDialog.cancel();

						Gson mGson = new Gson();
						ThirdEnterpriseInfoBean thirdEnterpriseInfoBean = mGson.fromJson(result, new TypeToken<ThirdEnterpriseInfoBean>() {
						}.getType());
						// When parsing yields null, the form stays blank and no text watchers are
						// attached.
						if (thirdEnterpriseInfoBean != null) {

							checkStatus = thirdEnterpriseInfoBean.getCheckStatus();
							if("2".equals(checkStatus)){
								btnExamine.setBackgroundColor(ThirdEnterpriseInfoActivity.this.getResources().getColor(R.color.gray_text));
								btnExamine.setText("审核中");
								btnExamine.setEnabled(false);
							}
							nameOfRegistration.setText(thirdEnterpriseInfoBean.getName());
							nameOfStore.setText(thirdEnterpriseInfoBean.getFullName());
							inputChoseRegion.setText(thirdEnterpriseInfoBean.getRegisteredAddress());
							province = thirdEnterpriseInfoBean.getProvince();
							city = thirdEnterpriseInfoBean.getCity();
							area = thirdEnterpriseInfoBean.getArea();
							street = thirdEnterpriseInfoBean.getStreet();
							provinceName = thirdEnterpriseInfoBean.getProvinceName();
							cityName = thirdEnterpriseInfoBean.getCityName();
							areaName = thirdEnterpriseInfoBean.getAreaName();
							streetName = thirdEnterpriseInfoBean.getStreetName();
							// tvStreet shows the four names joined with no separator; the submit
							// check tests this text, not the ids.
							tvStreet.setText(thirdEnterpriseInfoBean.getProvinceName() + thirdEnterpriseInfoBean.getCityName() + thirdEnterpriseInfoBean.getAreaName() + thirdEnterpriseInfoBean.getStreetName());
							etDetailAddr.setText(thirdEnterpriseInfoBean.getDetailAddress());
							inputName.setText(thirdEnterpriseInfoBean.getReperson());
							inputPhone.setText(thirdEnterpriseInfoBean.getTelAll());
							inputLicenseKey.setText(thirdEnterpriseInfoBean.getPermitnumberno());
							inputYyZz.setText(thirdEnterpriseInfoBean.getLicenseno());

							chooseSupervision.setText(thirdEnterpriseInfoBean.getSuperviseName());
							supId = thirdEnterpriseInfoBean.getSuperviseId();

							chooseQyType.setText(thirdEnterpriseInfoBean.getEnterpriseTypeName());
							qyType = thirdEnterpriseInfoBean.getEnterpriseType();

							lat = thirdEnterpriseInfoBean.getLat();
							lng = thirdEnterpriseInfoBean.getLng();

							oldOrganizationId = thirdEnterpriseInfoBean.getOldOrganizationId();  //老系统id
							organizationId = thirdEnterpriseInfoBean.getOrganizationId();  //新系统id

							districtId = thirdEnterpriseInfoBean.getDistrictId();
							//选中已保存的片区
							if (!Util.isEmpty(districtId)){
								Set<Integer> selectPosSet = new HashSet<>();
								for (int i=0; i< mPq.size() ; i++){
									if (districtId.equals(mPq.get(i).getId())){
										selectPosSet.add(i);
										hisPosition = i;
									}
								}
								mPqAdapter.setSelectedList(selectPosSet);
								mPqAdapter.notifyDataChanged();
							}

							// Splits the comma list and skips empty parts. Example: "a.jpg,,b.jpg"
							// adds two entries, so licenseListPath grows from the placeholder
							// alone to size 3. Each entry has an empty valueUrl, so imgUpdate
							// treats it as already on the server.
							if (!TextUtils.isEmpty(thirdEnterpriseInfoBean.getLicenseImg())) {
								String[] strings = thirdEnterpriseInfoBean.getLicenseImg().split(",");
								if (strings != null) {
									for (int i = 0; i < strings.length; i++) {
										if (!TextUtils.isEmpty(strings[i])) {
											ImgUrl imgUrl = new ImgUrl();
											imgUrl.setValueUrl("");
											imgUrl.setTextUrl(strings[i]);
											licenseListPath.add(imgUrl);
											licenseNetworkListPath.add(strings[i]);
										}
									}
									licensePhotoAdapter.notifyDataSetChanged();
								}
							}

							if (!TextUtils.isEmpty(thirdEnterpriseInfoBean.getPermitnumberImg())) {
								String[] strings = thirdEnterpriseInfoBean.getPermitnumberImg().split(",");
								if (strings != null) {
									for (int i = 0; i < strings.length; i++) {
										if (!TextUtils.isEmpty(strings[i])) {
											ImgUrl imgUrl = new ImgUrl();
											imgUrl.setValueUrl("");
											imgUrl.setTextUrl(strings[i]);
											foodListPath.add(imgUrl);
											foodNetworkPath.add(strings[i]);
										}
									}
									foodPhotoAdapter.notifyDataSetChanged();
								}
							}

							// Watchers are attached only after the setText calls above; attached
							// earlier, loading the record would itself set isModify.
							setWatcher();

						}
					}

					@Override
					public void onFailure(String msg, int code, String msg1, int total) {
						progressDialog.cancel();
						ToastUtil.showToast(nowActivity, msg1);
					}
				}));
	}


	/**
	 * Reads the "items" array from the response and stores it under type. On a JSON error no entry
	 * is stored, so the picker later shows the no-data toast.
	 */
	private void getDictionaryByType(final String type) {
		progressDialog.show();

		Map<String, String> params = new HashMap<>();
		params.put("type", type);
		loadDataPost("https://api.portal.example/app/dictionary/getDictionaryByType", params,

				new MyStringCallback(nowActivity, new DealCallBacks() {
					@Override
					public void onSuccess(String result, int code, String msg, int total) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							String items = jsonObject.getString("items");
							Gson mGson = new Gson();

							List<DictionaryBean> bean = mGson.fromJson(items, new TypeToken<List<DictionaryBean>>() {
							}.getType());
							dialogData.put(type, bean);

						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
						}
						progressDialog.cancel();
					}

					@Override
					public void onFailure(String msg, int code, String msg1, int total) {
						progressDialog.cancel();
						ToastUtil.showToast(nowActivity, msg1);
					}
				}));


	}


	@OnClick({R.id.btn_chose_street, R.id.btn_examine, R.id.choose_dw, R.id.choose_qy_type, R.id.choose_text, R.id.iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				// With no edits the activity finishes at once; otherwise the user chooses between
				// leaving and saving.
				if (isModify) {
					showMyDialog();
				} else {
					finish();
				}

				break;
			case R.id.btn_examine:
				// The checks run top to bottom; the first empty field shows its toast and stops
				// the submit.
				if (Util.isEmpty(nameOfRegistration.getText().toString())) {
					ToastUtil.showToast(nowActivity, "注册名称不可为空");
					return;
				} else if (Util.isEmpty(nameOfStore.getText().toString())) {
					ToastUtil.showToast(nowActivity, "实体店名称不可为空");
					return;
				} else if (Util.isEmpty(inputChoseRegion.getText().toString())) {
					ToastUtil.showToast(nowActivity, "注册地址不可为空");
					return;
				} else if (Util.isEmpty(tvStreet.getText().toString())) {
					ToastUtil.showToast(nowActivity, "门店地址不可为空");
					return;
				} else if (Util.isEmpty(etDetailAddr.getText().toString())) {
					ToastUtil.showToast(nowActivity, "详细地址不可为空");
					return;
				} else if (Util.isEmpty(inputName.getText().toString())) {
					ToastUtil.showToast(nowActivity, "负责人不可为空");
					return;
				} else if (Util.isEmpty(inputPhone.getText().toString())) {
					ToastUtil.showToast(nowActivity, "负责人电话不可为空");
					return;
				} else if (Util.isEmpty(inputLicenseKey.getText().toString())) {
					ToastUtil.showToast(nowActivity, "食品经营许可证号不可为空");
					return;
				}

				String businessLicence = inputYyZz.getText().toString();
				if (Util.isEmpty(businessLicence)) {
					ToastUtil.showToast(nowActivity, "营业执照号不可为空");
					return;
				}else if (businessLicence.length() < 15) {
					ToastUtil.showToast(nowActivity, "请输入15~30位数字或字母");
					return;
				} else if (Util.isEmpty(supId)) {
					ToastUtil.showToast(nowActivity, "所属监管局不可为空");
					return;
				} else if (Util.isEmpty(qyType)) {
					ToastUtil.showToast(nowActivity, "企业类型不可为空");
					return;
				} else if (Util.isEmpty(lat) || Util.isEmpty(lng)) {
					ToastUtil.showToast(nowActivity, "企业地址不可为空");
					return;
				}


				// Size 1 means only the placeholder is present; the server-path list is checked
				// too before the empty-photo error is shown.
				if (licenseListPath == null || licenseListPath.size() == 1) {
					if (licenseNetworkListPath == null || licenseNetworkListPath.size() == 0) {
						ToastUtil.showToast(nowActivity, "营业执照不可为空");
						return;
					}
				}
				if (foodListPath == null || foodListPath.size() == 1) {
					if (foodNetworkPath == null || foodNetworkPath.size() == 0) {
						ToastUtil.showToast(nowActivity, "食品经营许可证不可为空");
						return;
					}
				}
				// "2" makes submit send checkStatus, marking the record for review; imgUpdate then
				// begins the upload and submit chain.
				checkType = "2";
				imgUpdate();
				break;
			case R.id.choose_dw:
				isModify = true;
				// The result arrives in onGetLocationSuccess or onGetLocationFail. The next fix after
				// a tap is taken again.
				location = null;
				locationListner.getMyLocation();
				break;
			case R.id.choose_qy_type:
				isModify = true;
				if (dialogData.get("qylx") != null) {
					// The wheel shows each entry's keyValue and stores the chosen entry's id in
					// qyType.
					typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("qylx")) {
						@Override
						protected CharSequence getItemText(int position) {
							DictionaryBean dictionaryBean = dialogData.get("qylx").get(position);
							if (dictionaryBean != null)
								return dictionaryBean.getKeyValue();
							return null;
						}
					}, new OnChangeListener() {
						@Override
						public void onChange(Object item) {
							chooseQyType.setText(((DictionaryBean) item).getKeyValue());
							qyType = ((DictionaryBean) item).getId();
						}
					});
					typeChoseView.bindData(dialogData.get("qylx"));
					Utils.hideKeyBoard(nowActivity);
					typeChoseView.show(view);
				} else {
					ToastUtil.showToast(this, getString(R.string.not_data));
				}
				break;

			case R.id.choose_text:
				isModify = true;
				Utils.hideKeyBoard(this);
				aschooseWheel.show(view);
				break;
			case R.id.btn_chose_street:
				isModify = true;
				Utils.hideKeyBoard(this);
				chooseAddressWheel.show(view);
				break;
		}
	}

	/**
	 * Saving from here skips every field check in onViewClicked and sends no checkStatus.
	 */
	private void showMyDialog() {
		final AlertDialog mAlertDialog = new AlertDialog(this).builder();
		mAlertDialog.setCancelable(false).setTitle("提示")
				.setMsg("信息尚未保存，是否确认返回？");
		mAlertDialog.setNegativeButton("直接退出", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
				finish();
			}
		});
		mAlertDialog.setPositiveButton("保存信息", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAlertDialog.dismiss();
				checkType = "";
				imgUpdate();
			}
		});
		mAlertDialog.show();
	}

	/**
	 * Licence stage. Local paths are collected and each one is uploaded, with parseUploadResult
	 * index 0 handling every result. With no local paths, the server paths are joined, e.g.
	 * ["a","b"] gives "a,b". With only the placeholder, licenseImag keeps its value. In every case
	 * the next step is handler message 1.
	 */
	private void imgUpdate() {
		progressDialog.show();

		//-- 判断是否是网路图片还是本地路径
		if (licenseListPath.size() > 1) {
			licenseListPathUp.clear();
			for (int i = 0; i < licenseListPath.size(); i++) {
				if (!Util.isEmpty(licenseListPath.get(i).getValueUrl())) {
					licenseListPathUp.add(licenseListPath.get(i).getValueUrl());
				}
			}

			if (licenseListPathUp.size() > 0) {
				for (int i = 0; i < licenseListPathUp.size(); i++) {
					//上传图片
					uploadPic(licenseListPathUp.get(i), progressDialog, new DoWhenUpImgOver() {
						@Override
						public void toDo(String result) {
							parseUploadResult(result, 0);

						}
					}, false, "idPhoto");
				}
			} else {
				StringBuffer path = new StringBuffer();
				for (int i = 0; i < licenseNetworkListPath.size(); i++) {
					path.append(licenseNetworkListPath.get(i));
					if (i < licenseNetworkListPath.size() - 1) {
						path.append(",");
					}
				}

				licenseImag = path.toString();
				isUploadSuccess = true;
				handler.sendEmptyMessage(1);
			}
		} else {
			isUploadSuccess = true;
			handler.sendEmptyMessage(1);

		}

	}

	/**
	 * Builds the full request from the current fields and state; the photo fields come from
	 * licenseImag and foodImag as set by the upload chain.
	 */
	private void submit() {

		Map<String, String> params = new HashMap<>();
		params.put("name", nameOfRegistration.getText().toString());
		params.put("fullName", nameOfStore.getText().toString());
		params.put("registeredAddress", inputChoseRegion.getText().toString());
		params.put("reperson", inputName.getText().toString());  //负责人姓名
		params.put("tel", inputPhone.getText().toString());
		params.put("permitnumberno", inputLicenseKey.getText().toString());
		params.put("licenseno", inputYyZz.getText().toString()); //营业执照number
		params.put("superviseId", Util.isEmpty(supId) ? "" : supId);

		params.put("districtId",Util.isEmpty(districtId) ? "" : districtId);

		params.put("licenseImg", Util.isEmpty(licenseImag) ? "" : licenseImag); //营业执照
		params.put("permitnumberImg", Util.isEmpty(foodImag) ? "" : foodImag);  //食品经营许可证

		params.put("createBy", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));

		params.put("type", "2");  //三方为2
		params.put("lng", Util.isEmpty(lng) ? "" : lng);
		params.put("lat", Util.isEmpty(lat) ? "" : lat);
		params.put("enterpriseType", Util.isEmpty(qyType) ? "" : qyType);
		params.put("thirdSuperviseId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));  //三方监管Id

		params.put("province", Util.isEmpty(province) ? "" : province);
		params.put("provinceName", Util.isEmpty(provinceName) ? "" : provinceName);
		params.put("city", Util.isEmpty(city) ? "" : city);
		params.put("cityName", Util.isEmpty(cityName) ? "" : cityName);
		params.put("area", Util.isEmpty(area) ? "" : area);
		params.put("areaName", Util.isEmpty(areaName) ? "" : areaName);
		params.put("street", Util.isEmpty(street) ? "" : street);
		params.put("streetName", Util.isEmpty(streetName) ? "" : streetName);
		params.put("detailAddress", etDetailAddr.getText().toString());
		// Names joined with no separator, e.g. province "A", city "B", area "C", street "D" give
		// "ABCD".
		params.put("fullAddress", provinceName + cityName + areaName + streetName);   //地址

		if("2".equals(checkType)){
			params.put("checkStatus", checkType);  //状态
		}

		params.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
		// orgId is the intent extra; String.valueOf turns a missing (null) extra into the text
		// "null".
		params.put("oldOrganizationId", String.valueOf(orgId));  //老系统id



		String url = "";
		// The loaded oldOrganizationId, not orgId, decides between insert and update.
		if (Util.isEmpty(oldOrganizationId)) {  //判断是否已经添加信息
			url = "https://api.portal.example/app/sysOrganizationDsfxg/insertSelective";
		} else {
			url = "https://api.portal.example/app/sysOrganizationDsfxg/update";
			params.put("organizationId",organizationId);//新系统id
		}

		loadDataPost(url, params,
				new MyStringCallback(nowActivity, new DealCallBacks() {
					@Override
					public void onSuccess(String result, int code, String msg, int total) {
						progressDialog.cancel();
						ToastUtil.showToast(nowActivity, "提交成功");

						Intent intent = new Intent();
						intent.putExtra("isMdy", true);
						// The caller gets RESULT_OK with isMdy=true so it can tell that a change
						// was saved.
						setResult(RESULT_OK, intent);

						finish();
					}

					@Override
					public void onFailure(String msg, int code, String msg1, int total) {
						progressDialog.cancel();
						ToastUtil.showToast(nowActivity, msg1);
					}
				}));

	}


	/**
	 * index 0 means a licence upload and index 1 a food upload. An empty result cancels the dialog
	 * and still posts message 1, which goes on only if isUploadSuccess is already true. An empty
	 * data field sets isUploadSuccess to false and posts nothing, which ends the chain.
	 */
	private void parseUploadResult(String result, int index) {
		if (TextUtils.isEmpty(result)) {
			Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
			progressDialog.cancel();
			handler.sendEmptyMessage(1);

			Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
			return;
		}

		Gson gson = new Gson();
		UploadResultBean uploadResultBean = gson.fromJson(result, UploadResultBean.class);
		String url = uploadResultBean.getData();
		if (!TextUtils.isEmpty(url)) {
			// The returned path has encoded slashes restored, e.g. "img%2Fa.jpg" becomes
			// "img/a.jpg".
			String newUrlStr = url.replace("%2F", "/");
			isUploadSuccess = true;

			switch (index) {
				case 0:
					licenseImag = newUrlStr;
					handler.sendEmptyMessage(1);

					break;
				case 1:
					foodImag = newUrlStr;
					handler.sendEmptyMessage(2);

					break;
			}

		} else {
			isUploadSuccess = false;
			Log.e(getClass().getSimpleName(), "图片上传失败！");

			progressDialog.cancel();
			Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
		}


	}

	/**
	 * Built without a Looper argument, so it runs on the looper of the thread that creates the
	 * activity; message 1 means the licence stage is done and message 2 means the photos are ready
	 * to submit.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:

					if (isUploadSuccess) {
						// Same rules as the licence stage in imgUpdate, applied to the food list;
						// when only the placeholder is present it calls submit directly, and
						// foodImag keeps its value.
						if (foodListPath.size() > 1) {
							foodListPathUp.clear();
							for (int i = 0; i < foodListPath.size(); i++) {
								if (!Util.isEmpty(foodListPath.get(i).getValueUrl())) {
									foodListPathUp.add(foodListPath.get(i).getValueUrl());
								}
							}

							if (foodListPathUp.size() > 0) {
								for (int i = 0; i < foodListPathUp.size(); i++) {


									//上传图片
									uploadPic(foodListPathUp.get(i), progressDialog, new DoWhenUpImgOver() {
										@Override
										public void toDo(String result) {
											parseUploadResult(result, 1);

										}
									}, false, "idPhoto");
								}
							} else {
								StringBuffer path = new StringBuffer();
								for (int i = 0; i < foodNetworkPath.size(); i++) {
									path.append(foodNetworkPath.get(i));
									if (i < foodNetworkPath.size() - 1) {
										path.append(",");
									}
								}

								foodImag = path.toString();
								handler.sendEmptyMessage(2);
							}
						} else {
							submit();
						}
					}


					break;
				case 2:
					submit();
					break;
			}
		}
	};

	/**
	 * Set by text edits (after load), tag taps and picker taps; read only by the back button.
	 */
	private boolean isModify;
	TextWatcher myTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			isModify = true;
		}
	};

	private void setWatcher() {
		nameOfRegistration.addTextChangedListener(myTextWatcher);
		nameOfStore.addTextChangedListener(myTextWatcher);
		inputChoseRegion.addTextChangedListener(myTextWatcher);
		etDetailAddr.addTextChangedListener(myTextWatcher);
		inputName.addTextChangedListener(myTextWatcher);
		inputPhone.addTextChangedListener(myTextWatcher);
		inputLicenseKey.addTextChangedListener(myTextWatcher);
		inputYyZz.addTextChangedListener(myTextWatcher);

	}


	/**
	 * Each non-null level overwrites both its id and its name, and only non-null levels go into
	 * the shown text. Example: province and city chosen with area and street null shows
	 * "provincecity", while area and street keep their earlier values.
	 */
	@Override
	public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
		String strAddress="";
		if (mprovinceEntity != null) {
			province = mprovinceEntity.getRegionId();
			provinceName = mprovinceEntity.getRegionName();
			strAddress+=mprovinceEntity.getRegionName();
		}
		if (mcityEntity != null) {
			city = mcityEntity.getRegionId();
			cityName = mcityEntity.getRegionName();
			strAddress+=mcityEntity.getRegionName();
		}
		if (mareaEntity != null) {
			area = mareaEntity.getRegionId();
			areaName = mareaEntity.getRegionName();
			strAddress+=mareaEntity.getRegionName();
		}

		if (mstreetEntity != null) {
			street = mstreetEntity.getRegionId();
			streetName = mstreetEntity.getRegionName();
			strAddress+=mstreetEntity.getRegionName();
		}

		tvStreet.setText(strAddress);
	}



	/**
	 * A fix is taken only while this.location is null, which the location tap resets; the
	 * coordinates come from nowLLE, not from the AMapLocation.
	 */
	@Override
	public void onGetLocationSuccess(AMapLocation location, final MyLngLat nowLLE) {
		if (location != null && this.location == null) {
			this.location = location;

			lng = (nowLLE.getLongitude() + "");
			lat = (nowLLE.getLatitude() + "");
			chooseDw.setText("当前地址 : " + location.getAddress());
		}
	}

	/**
	 * lng and lat keep their earlier values, so a previously loaded or fixed location still passes
	 * the submit check.
	 */
	@Override
	public void onGetLocationFail(String cause) {
		ToastUtil.showToast(this, "定位失败");
	}


	/**
	 * Request code 909 marks camera results; onActivityResult accepts it together with 188.
	 */
	@Override
	public void onCamera() {
		PictureSelectorUtils.openCamera(this).forResultActivity(909);
	}

	@Override
	public void onAlbum() {
		// The album allows one picture per pick; request code 188.
		PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
		pictureSelectionModel.setMaxSelectNum(1);
		pictureSelectionModel.forResult(188);
	}


	/**
	 * A picked photo gets its compressed path when compression happened, otherwise its original
	 * path, with textUrl empty so imgUpdate uploads it; indexChose decides which list it joins.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == 909 || requestCode == 188) {
				if (data != null) {
					List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
					if (localMedia != null && localMedia.size() > 0) {
						for (LocalMedia media : localMedia) {
							ImgUrl imgUrl = new ImgUrl();
							imgUrl.setTextUrl("");
							if (media.isCompressed()) {
								imgUrl.setValueUrl(media.getCompressPath());
							} else {
								imgUrl.setValueUrl(media.getPath());
							}

							switch (indexChose) {
								case 0:
									licenseListPath.add(imgUrl);
									licensePhotoAdapter.notifyDataSetChanged();
									break;
								case 1:
									foodListPath.add(imgUrl);
									foodPhotoAdapter.notifyDataSetChanged();
									break;
							}

						}
					}
				}
			}

		} else {
			// Any result other than OK, cancel included, clears indexChose so that a later result
			// is not routed by an old choice.
			setIndexChose(-1);
		}
	}

	/**
	 * supId ends up as the id of the deepest non-null level; if all four are null it is "" and the
	 * label is blank, which the submit check then rejects.
	 */
	@Override
	public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
		supId = "";
		String name = "";
		if (mprovinceEntity != null) {
			supId = mprovinceEntity.getId();
			name=mprovinceEntity.getName();
		}
		if (mcityEntity != null) {
			supId = mcityEntity.getId();
			name=mcityEntity.getName();
		}
		if (mareaEntity != null) {
			supId = mareaEntity.getId();
			name=mareaEntity.getName();
		}

		if (mstreetEntity != null) {
			supId = mstreetEntity.getId();
			name=mstreetEntity.getName();
		}

		chooseSupervision.setText(name);

	}

	@Override
	void setOnListener() {

	}
}
