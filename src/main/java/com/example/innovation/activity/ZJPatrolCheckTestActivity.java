/*
 * Records one on-site check of an organization: business details and two certificate photos, an
 * operating status, a conclusion with rectification days and an explanation, checker and accompany
 * signatures, and grid photos. onCreate wires the views and starts the dictionary and template
 * loads; onPostCreate loads the saved record through getInfo and the business details through
 * getOrganizationInfo. Submitting chains toNext, which uploads newly picked certificate photos one
 * at a time through handler2, then subMitOrgInfo, then grid photo uploads through handler, and
 * ends in submit or submitClose depending on isClosedFlag. Leaving with changes offers toDraft,
 * which uploads grid photos and ends in submitDraft.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.CheckTempletAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.TwoPicAdapter;
import com.example.innovation.bean.ActivityBean;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.EditSelfCheckListBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.Organization;
import com.example.innovation.bean.SignBean;
import com.example.innovation.bean.StaffCheckContentUserBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.databinding.AcZjPatrolCheckTestBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.GetLocationUtil;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.UploadPicUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.TakePicture;
import com.example.innovation.widgets.TempletPopWindow;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ZJPatrolCheckTestActivity extends BaseActivity implements PhotoDialogs.PhotoCallback, RadioGroup.OnCheckedChangeListener {
    /**
     * Path of the accompany signature image, set in initData to a file named by the current
     * millisecond count under the app's external files directory. The request-68 result decodes
     * and uploads whatever file sits at this path. Being static, it holds the value from the most
     * recent initData call and is shared by every instance of the class.
     */
    public static String PATH;
    /**
     * Backing list of the photo grid. Entry 0 is a placeholder with empty text and value URLs,
     * added in onCreate, so a size of 1 or less means no photos. Local picks carry a file path in
     * valueUrl and capture flag "0" (camera) or "1" (album). Photos already saved on the server
     * carry their path in textUrl, an empty valueUrl and flag "2".
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Server paths of the saved grid photos, rebuilt by getInfo from the record's comma-separated
     * image field and shared with PhotoAdapter. toDraft submits this list itself when there are no
     * local photos to upload.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Comma-joined ids of the chosen checkers, for example "12,15". It is sent as
     * userOrganizationId, and an empty value blocks submission.
     */
    private String selectItemsID = "";
    private String mTitle;
    private String mCheckCount;
    private PhotoDialogs.PhotoCallback mCallback;
    private PhotoAdapter mAdapter;
    private RecyclerView mPhotoRv;
    private RelativeLayout mChooseRestaurantType;
    private RelativeLayout mChooseOperationScale;
    private TextView mRestaurantType;
    private TextView mOperationScale;
    private RecyclerView mCheckSign;
    private String mOrgId;
    /**
     * Chosen conclusion, 1 to 4 for the radio buttons result_normal, result_change, result_move
     * and result_other. Only 2 shows the day field and keeps the rectification prefix in the
     * explanation. It is sent as conclusion.
     */
    private int mResultHandle = 1;
    /**
     * Id of the record loaded by getInfo. While it is empty, back navigation finishes without the
     * unsaved-changes check, and a submission in normal status must first go through the question
     * screen.
     */
    private String mId = "";
    private AcZjPatrolCheckTestBinding mBinding;
    private AlertDialog publicAlertDialog;

    private String reImgYyZz;
    private String reImgXkz;
    private CheckTempletAdapter checkTempletAdapter;
    private EditSelfCheckListBean mCheckListBean;
    /**
     * Explanation text used while no record is loaded. Once mCheckListBean exists, the explanation
     * watcher stores edits in the bean instead of here.
     */
    private String mCurrentExplain;
    private String mStartExplain;
    /**
     * Conclusion as loaded. It is the baseline that back navigation compares with mResultHandle.
     */
    private int mCurrentResult;
    /**
     * Id of the chosen 餐饮规模 entry, set by its picker or by getOrganizationInfo. It is required on
     * submit and sent as operatScale.
     */
    private String mScale;
    private List<UserOrganizationListBean> mCheckSignList;
    private final List<EditSelfCheckListBean.RuleListMo> mCheckResultList = new ArrayList<>();
    private TwoPicAdapter mCheckSignAdapter;
    private String mCheckType;
    private NCustomDatePicker mDatePicker;
    private SimpleDateFormat mFormat;
    private String lastDate;
    private TagFlowLayout mFlowLayout;
    private TagAdapter mTagAdapter;
    private String mAccompanySign = "";
    private String mDay;
    /**
     * Position in whichever upload chain is running: the certificate chain over listPic, advanced
     * by handler2, or the grid chain over mNeedUploadImgs, advanced by handler. Each chain resets
     * it to 0 before its first upload, so the two chains cannot share it at the same time.
     */
    private int mCurrentIndex = 1;
    /**
     * Server paths collected for the image field. Grid uploads append in upload order through
     * parseUploadResult, then addServerPhotos appends the paths already on the server. The list
     * stays null until an upload chain or toDraft assigns it.
     */
    private List<String> mUploadPicList;
    /**
     * Selects what handler does after the last grid upload. True ends in addServerPhotos and
     * submitDraft; false ends in submit or submitClose.
     */
    private boolean mIsDraft = false;
    /**
     * Set by most user actions and by the explanation watcher. getInfo clears it after filling the
     * form, so its own setText calls do not count as edits.
     */
    private boolean mHasEdit = false;
    private final boolean mChange = false;
    /**
     * Index in mCheckSignList of the checker whose signature page is open. The request-30000
     * result writes the new signature at this index.
     */
    private int mCurrentPosition;
    /**
     * Whether the accompany signature exists. It is passed to the signature page and read back
     * from its request-68 result.
     */
    private boolean mHasSign;
    private ProgressDialog progressDialog;
    /**
     * Grid entries that have a local file to upload. It is rebuilt from listPath before each grid
     * upload chain.
     */
    private ArrayList<ImgUrl> mNeedUploadImgs = new ArrayList<>();
    /**
     * Rule level loaded from the record, the baseline for the back check. It stays -1 until set,
     * and the back check treats -1 and 0 alike as no selection.
     */
    private int mCurrentCheck = -1;
    private final List<ActivityBean> additiveBeanList = new ArrayList<>();
    /**
     * isClosedFlag as loaded. Back navigation treats any difference from the current flag as an
     * edit.
     */
    private int mStartCloseFlag = 0;
    /**
     * 0 while the record is open and 1 when closed. It decides between submit and submitClose, and
     * it hides or shows the result areas.
     */
    private int isClosedFlag = 0;
    /**
     * 1 when the user chose to publish in isPublic, else 0. submit then calls publicity, and
     * submitClose sends the value as isShowToGzd.
     */
    private int isPublicity = 0;
    /**
     * Template id that is used directly when getTempletId finds exactly one template. Null means
     * the user must choose from additiveBeanList in a TempletPopWindow.
     */
    private String templetId = null;
    /**
     * Tags for the sub-statuses under "84", filled by getGZBTData. The selected tag's id becomes
     * mStatus.
     */
    private TagAdapter<DictionaryBean> mOperatingStatusAdapter;
    private List<DictionaryBean> mOperatingStatusList;
    /**
     * Operating status id, sent as gzbt. The code pairs "83" with the 正常营业 label and "84" with
     * 关转并停, and it treats any other id as a sub-status under "84".
     */
    private String mStatus;
    private TextView mOperatingStatus;
    private RelativeLayout mChooseOperatingStatus;
    /**
     * Dictionary entries keyed by type ("qylx", "jyzt", "jygm"), filled by getDictionaryByType. A
     * missing key means the request has not returned or it failed, and the matching picker then
     * only shows a no-data toast.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    private final String strQyLx = null;
    private ChooseWheel typeChoseView;
    private ChooseWheel typeCyYt;
    /**
     * Id of the chosen 餐饮业态 entry, set by its picker or by getOrganizationInfo. It is required on
     * submit and sent as enterpriseType.
     */
    private String mType;
    /**
     * Longitude and latitude as strings, set by the location report or by getOrganizationInfo.
     * They stay empty until one of these supplies a value, and empty values are sent as empty
     * strings.
     */
    private String lng = "";
    private String lat = "";
    /**
     * Target of the next photo pick: -1 for the grid, 1 for the YyZz slot and 2 for the Xkz slot.
     * onActivityResult resets it to -1 after filling a slot.
     */
    private int type = -1;
    /**
     * The last slot that started a pick (1 or 2), kept after type is reset. subMitOrgInfo uses it
     * to choose the key when only one certificate was uploaded.
     */
    private int isImg = -1;
    /**
     * Server paths of the certificate photos. parseUploadResult2 appends them in listPic order,
     * and subMitOrgInfo relies on that order. toNext clears the list before uploading.
     */
    private final List<String> imgHttp = new ArrayList<>();
    /**
     * Local certificate files that toNext uploads: the YyZz path first, then the Xkz path.
     */
    private final List<String> listPic = new ArrayList<>();
    /**
     * Local paths of newly picked certificate photos. They are set only by onActivityResult and
     * cleared by the delete buttons; server paths are kept in the reImg fields.
     */
    private String imgYyZz;
    private String imgXkz;
    /**
     * Whether each slot shows an image. While true, a tap opens the viewer instead of starting a
     * pick.
     */
    private boolean isHaveXkz = false;
    private boolean isHaveYyZz = false;

    /**
     * True when the slot's image is a local file and false when it is a server path. The value is
     * passed to the viewer as isBd.
     */
    private boolean isBdXkz = false;
    private boolean isBdYyZz = false;
    /**
     * Path shown in the viewer for each slot, either local or server. Submission is refused while
     * either one is empty.
     */
    private String intentXkz = "";
    private String intentYyZz = "";
    /**
     * Template id marked as current in TempletPopWindow. It is set from the first rule of the
     * loaded record or from the last pick in the popup.
     */
    private String selectedTempletId = "";
    /**
     * Extra path passed with camera photos to UploadPicUtils.uploadPicCapture. runnableCapture
     * sets it to pathCapture once the capture has been saved.
     */
    private String netCaptureUrl = "";
    /**
     * Local file that the capture is saved to, set in initData under the disk cache path.
     */
    private String pathCapture = "";
    /**
     * Becomes true after the first capture is saved. Later camera photos then reuse that capture
     * instead of making a new one.
     */
    private boolean isCapture = false;
    /**
     * Posted through handlerCapture 200 ms after TakePicture reports a save. It closes the wait
     * dialog and records the capture file for later camera uploads.
     */
    Runnable runnableCapture = new Runnable() {
        @Override
        public void run() {
            progressDialog.cancel();
            netCaptureUrl = pathCapture;
            isCapture = true;
        }
    };
    /**
     * Built with the no-argument constructor while the activity is being constructed, so it posts
     * to that thread's looper.
     */
    private Handler handlerCapture = new Handler();

    /**
     * Parses an upload response into netCaptureUrl. An empty response only shows a toast and
     * leaves the wait dialog open. A response with an empty data field closes the dialog and shows
     * a failure toast. Encoded slashes are decoded, so "a%2Fb.jpg" becomes "a/b.jpg".
     */
    private void parseUploadResultCapture(String result) {
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean ent = new Gson().fromJson(result, UploadResultBean.class);
        String imgurl = ent.getData();
        if (!TextUtils.isEmpty(imgurl)) {
            imgurl = imgurl.replace("%2F", "/");
            netCaptureUrl = imgurl;
            progressDialog.cancel();
        } else {
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Keeps this activity as the PhotoDialogs callback. Anonymous click listeners, where this
     * refers to the listener, pass this field on instead.
     */
    @Override
    void initView() {
        mCallback = this;
    }

    /**
     * Fixes both file paths. PATH takes the current millisecond count, so each run of initData
     * names a fresh signature file.
     */
    @Override
    void initData() {
        pathCapture = CommonUtils.getDiskCachePath(nowActivity) + "/myPicture.jpg";
        PATH = getExternalFilesDir(null) + File.separator + (System.currentTimeMillis() + ".jpg");
    }

    /**
     * Layout id given to BaseActivity. onCreate also binds the same layout through DataBindingUtil
     * to get the generated binding.
     */
    @Override
    public int setContentViewId() {
        return R.layout.ac_zj_patrol_check_test;
    }

    /**
     * Reads the extras, shapes the screen by role and check type, and registers every listener.
     * orgId must be numeric, because the four info-row handlers pass it through Integer.valueOf.
     * The dictionary and template requests start here and fill dialogData and additiveBeanList
     * asynchronously, so their pickers show a no-data toast until the responses arrive.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrgId = getIntent().getStringExtra("orgId");
        mCheckType = getIntent().getStringExtra("checkType");
        mTitle = getIntent().getStringExtra("titleName");
        mCheckCount = getIntent().getStringExtra("checkCount");

        // Created before any request is made, because getDictionaryByType shows this dialog later
        // in onCreate.
        progressDialog = ShowDialog(R.string.please_wait);

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_zj_patrol_check_test);
        mBinding.photoRv.setNestedScrollingEnabled(false);
        mBinding.checkSign.setNestedScrollingEnabled(false);
        mBinding.titleLayout.ivBack.setOnClickListener(this);
        mBinding.tvChecker.setOnClickListener(this);
        // Users without the educateModuleDsf:delete permission lose both the template add button
        // and the submit button, so they can view the form but cannot submit it.
        if (CommonUtils.checkAuthority(this, "code", "educateModuleDsf:delete")) {
            mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
            mBinding.tvSure.setVisibility(View.VISIBLE);
        } else {
            mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
            mBinding.tvSure.setVisibility(View.GONE);
        }

        mBinding.titleLayout.ibAdd.setOnClickListener(this);
        if (!TextUtils.isEmpty(mCheckCount)) {
            mBinding.tvCheckCount.setText(mCheckCount);
        }
        mBinding.accompanySignLayout.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        mBinding.tvDate.setOnClickListener(this);
        // Role "10" is the block-check variant. It relabels the screen and hides the business
        // rows, the result_move option and the intent area. Elsewhere this role sends "30" in
        // place of mCheckType as the check type.
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            mBinding.tvCheckMethod.setText("街区检查");
            mTitle = "街区检查";
            mBinding.titleLayout.tvTitle.setText("街区检查");
            mBinding.line1.setVisibility(View.GONE);
            mBinding.line2.setVisibility(View.GONE);
            mBinding.line3.setVisibility(View.GONE);
            mBinding.lyIntent.setVisibility(View.GONE);
            mBinding.btnRestaurantType.setVisibility(View.GONE);
            mBinding.btnManagementScale.setVisibility(View.GONE);
            mBinding.resultMove.setVisibility(View.GONE);
            mBinding.spaceKg.setVisibility(View.GONE);

        } else {
            // thirdType defaults to "1". Any value other than 1, 2 or 3 keeps the title passed in
            // the intent.
            if (SharedPrefUtils.getString(nowActivity, "thirdType", "1").equals("1")) {
                mBinding.tvCheckMethod.setText("第三方检查");
                mTitle = "第三方检查";
                mBinding.titleLayout.tvTitle.setText("第三方检查");
            } else if (SharedPrefUtils.getString(nowActivity, "thirdType", "1").equals("2")) {
                mBinding.tvCheckMethod.setText("协管检查");
                mTitle = "协管检查";
                mBinding.titleLayout.tvTitle.setText("协管检查");
            } else if (SharedPrefUtils.getString(nowActivity, "thirdType", "1").equals("3")) {
                mBinding.tvCheckMethod.setText("家委检查");
                mBinding.titleLayout.tvTitle.setText("家委检查");
                mTitle = "家委检查";
            }

        }
        //多图
        ImgUrl imgUrl4 = new ImgUrl();
        // Placeholder entry that keeps listPath non-empty. Size checks against 1 elsewhere treat
        // it as no photos, and its empty valueUrl keeps it out of every upload.
        imgUrl4.setTextUrl("");
        imgUrl4.setValueUrl("");
        listPath.add(imgUrl4);

        mPhotoRv = mBinding.photoRv;
        mPhotoRv.setLayoutManager(new GridLayoutManager(this, 3));
        // onAlbum allows 20 minus (the adapter's item count minus one) more grid photos, which
        // matches the 20 given here.
        mAdapter = new PhotoAdapter(this, 20, 0, listPath, networkListPath, true);
        mAdapter.setCallback(this);
        mPhotoRv.setAdapter(mAdapter);

        // Minute precision, the same format as the createTime strings compared on back navigation.
        // lastDate is the baseline when the record has no createTime.
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        lastDate = mFormat.format(new Date());
        mBinding.tvDate.setText(lastDate);
        mBinding.resultHandleRg.setOnCheckedChangeListener(this);
        // Rebuilds the explanation whenever the day count changes. It works from the stored
        // explanation: mCheckListBean's when a record is loaded, otherwise mCurrentExplain.
        mBinding.etDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDay = s.toString();
                // With a day count and conclusion 2, the prefix is replaced or added; with any
                // other conclusion it is stripped. Example: with a stored text of
                // "以下内容限3天内整改并做反馈\nNo lid", mDay "5" and conclusion 2, the split gives ["以下内容限3",
                // "No lid"], and the text becomes "以下内容限5天内整改并做反馈\nNo lid".
                if (!TextUtils.isEmpty(mDay)) {
                    if (mCheckListBean != null) {
                        String explain = mCheckListBean.getExplain();
                        if (!TextUtils.isEmpty(explain)) {
                            if (explain.contains("天内整改并做反馈")) {
                                // The split pattern contains no regex metacharacters, so it
                                // matches literally. Text that ends with the marker and no newline
                                // does not split and yields one element, which the shorter
                                // branches handle.
                                String[] split = explain.split("天内整改并做反馈\n");
                                if (mResultHandle == 2) {
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + split[1]);
                                    } else {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
                                    }
                                } else {
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText(explain);
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + explain);
                            }
                        } else {
                            mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
                        }
                    } else {
                        if (!TextUtils.isEmpty(mCurrentExplain)) {
                            if (mCurrentExplain.contains("天内整改并做反馈")) {
                                String[] split = mCurrentExplain.split("天内整改并做反馈\n");
                                if (mResultHandle == 2) {
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + split[1]);
                                    } else {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
                                    }
                                } else {
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText(mCurrentExplain);
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + mCurrentExplain);
                            }
                        } else {
                            mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
                        }
                    }
                } else {
                    // An empty day field uses "_" as the day placeholder. Otherwise the rules are
                    // the same as in the branch above.
                    if (mCheckListBean != null) {
                        String explain = mCheckListBean.getExplain();
                        if (!TextUtils.isEmpty(explain)) {
                            if (explain.contains("天内整改并做反馈")) {
                                String[] split = explain.split("天内整改并做反馈\n");
                                if (mResultHandle == 2) {
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + split[1]);
                                    } else {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈");
                                    }
                                } else {
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText(explain);
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + explain);
                            }
                        } else {
                            mBinding.etExplain.setText("以下内容限_天内整改并做反馈");
                        }
                    } else {
                        if (!TextUtils.isEmpty(mCurrentExplain)) {
                            if (mCurrentExplain.contains("天内整改并做反馈")) {
                                String[] split = mCurrentExplain.split("天内整改并做反馈\n");
                                if (mResultHandle == 2) {
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + split[1]);
                                    } else {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈");
                                    }
                                } else {
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText(mCurrentExplain);
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + mCurrentExplain);
                            }
                        } else {
                            mBinding.etExplain.setText("以下内容限_天内整改并做反馈");
                        }
                    }
                }
            }
        });

        // Copies every explanation change into the stored explanation. Programmatic setText calls
        // in this class therefore also update the stored text and set mHasEdit.
        mBinding.etExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mHasEdit = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes to the loaded bean when there is one, so the bean always holds the
                // field's latest text.
                if (mCheckListBean != null) {
                    mCheckListBean.setExplain(s.toString());
                } else {
                    mCurrentExplain = s.toString();
                }
                mHasEdit = true;
            }
        });
        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(this, 2));
        mCheckSignList = new ArrayList<>();
        mCheckSignAdapter = new TwoPicAdapter(this, mCheckSignList);
        // Opens the signature page for one checker with their name and current signature image.
        // mCurrentPosition records which entry the request-30000 result will update.
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean userOrganizationListBean) {
                Intent intent = new Intent(ZJPatrolCheckTestActivity.this, SiginPageListActvity.class);
                intent.putExtra("titleName", mTitle);
                SignBean signBean = new SignBean();
                signBean.setSiginerImageUrl(userOrganizationListBean.getSignatureImg());
                signBean.setSiginerName(userOrganizationListBean.getName());
                intent.putExtra("imageurl", signBean);
                mCurrentPosition = position;
                startActivityForResult(intent, 30000);
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);
        mFlowLayout = mBinding.flowLayout;

        // Shows the template's result levels. A selected index maps back to mCheckResultList and
        // its templateRuleLevel, which submit sends as isQualified.
        mTagAdapter = new TagAdapter<EditSelfCheckListBean.RuleListMo>(mCheckResultList) {
            @Override
            public View getView(FlowLayout parent, int position, EditSelfCheckListBean.RuleListMo bean) {
                TextView tv = (TextView) LayoutInflater.from(ZJPatrolCheckTestActivity.this).inflate(R.layout.item_tag_flow, mFlowLayout, false);
                tv.setText(bean.getTemplateRuleName());
                return tv;
            }
        };

        mFlowLayout.setAdapter(mTagAdapter);

        // Starts the asynchronous loads: additiveBeanList and templetId come from getTempletId,
        // and dialogData comes from the three dictionary calls.
        getTempletId();
        getDictionaryByType("qylx");
        getDictionaryByType("jyzt");
        getDictionaryByType("jygm");
        mChooseRestaurantType = (RelativeLayout) findViewById(R.id.btn_restaurant_type);
        // This row's labels are reached by child position (0 for the title, 1 for the value). The
        // scale and status rows use the ids text and chosed_text instead.
        TextView tv_title = (TextView) mChooseRestaurantType.getChildAt(0);
        tv_title.setText("餐饮业态");
        mRestaurantType = (TextView) mChooseRestaurantType.getChildAt(1);
        mChooseRestaurantType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogData.get("qylx") != null) {
                    // Builds a wheel over the loaded 餐饮业态 entries. A pick shows the entry's label
                    // and stores its id in mType.
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean channelsBeans = dialogData.get("qylx").get(index);
                            if (channelsBeans != null) {
                                return channelsBeans.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean data) {
                            mRestaurantType.setText(data.getKeyValue());
                            mType = data.getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }

            }
        });
        mChooseOperationScale = findViewById(R.id.btn_management_scale);
        TextView text = (TextView) mChooseOperationScale.findViewById(R.id.text);
        text.setText("餐饮规模");
        mOperationScale = (TextView) mChooseOperationScale.findViewById(R.id.chosed_text);
        mChooseOperationScale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogData.get("jygm") != null) {
                    // Same wheel for the 餐饮规模 entries; the chosen id goes to mScale.
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jygm")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean channelsBeans = dialogData.get("jygm").get(index);
                            if (channelsBeans != null) {
                                return channelsBeans.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean data) {
                            mOperationScale.setText(data.getKeyValue());
                            mScale = data.getId();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jygm"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }

            }
        });

        // Location report. After confirmation, GetLocationUtil returns the position. A non-null
        // result sets lng, lat and the shown address, which subMitOrgInfo sends.
        mBinding.ryDw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(nowActivity);
                builder.setTitle("主体位置上报");
                builder.setMessage("地址上报需要在企业所在地完成，确认上报？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new GetLocationUtil(nowActivity, new GetLocationUtil.AddressImpl() {
                            @Override
                            public void getAddress(AMapLocation aMapLocation, MyLngLat myLngLat) {
                                if (myLngLat != null) {
                                    lng = myLngLat.getLongitude() + "";
                                    lat = myLngLat.getLatitude() + "";
                                    mBinding.chooseDw.setText(aMapLocation.getAddress());
                                }
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.show();
            }
        });

        // With an image present, a tap opens the viewer. Otherwise the tap marks the YyZz slot as
        // the pick target (type 1, isImg 1) and opens the camera/album choice; onActivityResult
        // applies the result to that slot.
        mBinding.imgAddYy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHaveYyZz) {
                    Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
                    intent.putExtra("pics", intentYyZz);
                    intent.putExtra("position", 0);
                    intent.putExtra("isBd", isBdYyZz);
                    startActivity(intent);
                } else {
                    type = 1;
                    isImg = 1;
                    PhotoDialogs photoDialogs = new PhotoDialogs(mCallback);
                    photoDialogs.showDialog(nowActivity);
                }

            }
        });
        // Same behaviour for the Xkz slot, with type and isImg set to 2.
        mBinding.imgAddXkz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHaveXkz) {
                    Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
                    intent.putExtra("pics", intentXkz);
                    intent.putExtra("position", 0);
                    intent.putExtra("isBd", isBdXkz);
                    startActivity(intent);
                } else {
                    type = 2;
                    isImg = 2;
                    PhotoDialogs photoDialogs = new PhotoDialogs(mCallback);
                    photoDialogs.showDialog(nowActivity);
                }

            }
        });

        // Clears both the local and server references for the slot and its viewer path. The empty
        // intentYyZz makes the next submit ask for this photo again.
        mBinding.deleteYy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgYyZz = null;
                reImgYyZz = null;
                mBinding.imgAddYy.setImageDrawable(getResources().getDrawable(R.mipmap.messages_btn_add));
                mBinding.deleteYy.setVisibility(View.GONE);
                isHaveYyZz = false;
                intentYyZz = "";
            }
        });
        mBinding.deleteXkz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgXkz = null;
                reImgXkz = null;
                mBinding.imgAddXkz.setImageDrawable(getResources().getDrawable(R.mipmap.messages_btn_add));
                mBinding.deleteXkz.setVisibility(View.GONE);
                isHaveXkz = false;
                intentXkz = "";
            }
        });
        mChooseOperatingStatus = findViewById(R.id.btn_business_state);
        mChooseOperatingStatus.setOnClickListener(this);
        TextView textState = mChooseOperatingStatus.findViewById(R.id.text);
        textState.setText("营业状态");
        mOperatingStatus = mChooseOperatingStatus.findViewById(R.id.chosed_text);
        // Default status before getInfo runs: the 正常营业 label with id "83".
        mOperatingStatus.setText("正常营业");
        mStatus = "83";

        mOperatingStatusList = new ArrayList<>();
        // Shows the sub-statuses under "84" that getGZBTData loads.
        mOperatingStatusAdapter = new TagAdapter<DictionaryBean>(mOperatingStatusList) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean bean) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.common_tag_selector, mBinding.flowLayoutYyZt, false);
                tv.setText(bean.getKeyValue());
                return tv;
            }
        };
        // A tag tap updates mStatus. It takes the tapped entry's id while a tag is selected, and
        // falls back to "84" when the tap cleared the selection.
        mBinding.flowLayoutYyZt.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.i("setOnTagClickListener", position + "");
                mHasEdit = true;
                if (mBinding.flowLayoutYyZt.getSelectedList() != null && mBinding.flowLayoutYyZt.getSelectedList().size() != 0) {
                    DictionaryBean dictionaryBean = mOperatingStatusAdapter.getItem(position);
                    mStatus = dictionaryBean.getId();
                } else {
                    mStatus = "84";
                }
                return false;
            }
        });
        mBinding.flowLayoutYyZt.setAdapter(mOperatingStatusAdapter);
        // Status picker. Choosing "84" closes the record: the sub-status tags appear (loaded on
        // demand if the list is empty), isClosedFlag becomes 1 and the result areas are hidden.
        // Any other choice reopens the record: isClosedFlag becomes 0 and mStatus is forced to
        // "83" whatever entry was picked.
        mChooseOperatingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHasEdit = true;
                if (dialogData.get("jyzt") != null) {
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jyzt")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean channelsBeans = dialogData.get("jyzt").get(index);
                            if (channelsBeans != null) {
                                return channelsBeans.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean data) {
                            mOperatingStatus.setText(data.getKeyValue());
                            mStatus = data.getId();
                            if ("84".equals(mStatus)) {
                                // When sub-statuses are already loaded, mStatus takes the id of
                                // the selected tag, or of the last one iterated if several are
                                // selected. With no tag selected, it stays "84".
                                if (mOperatingStatusAdapter.getCount() > 0) {
                                    Set<Integer> set = mBinding.flowLayoutYyZt.getSelectedList();
                                    Iterator<Integer> it = set.iterator();
                                    while (it.hasNext()) {
                                        int i = it.next();
                                        DictionaryBean dictionaryBean = mOperatingStatusAdapter.getItem(i);
                                        mStatus = dictionaryBean.getId();
                                    }
                                    mBinding.flowLayoutYyZt.setVisibility(View.VISIBLE);
                                } else {
                                    getGZBTData(mStatus, "");
                                }
                                isClosedFlag = 1;

                                mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
                                mBinding.tvResult.setVisibility(View.GONE);
                                mBinding.openLayout.setVisibility(View.GONE);
                                // Closing strips the rectification prefix and keeps the text after
                                // the marker line. When nothing follows the marker line, the
                                // explanation is blanked.
                                String explain = mBinding.etExplain.getText().toString().trim();
                                if (!TextUtils.isEmpty(explain)) {
                                    if (explain.contains("天内整改并做反馈")) {
                                        String[] split = explain.split("天内整改并做反馈\n");
                                        if (split.length >= 2) {
                                            mBinding.etExplain.setText(split[1]);
                                        } else {
                                            mBinding.etExplain.setText("");
                                        }
                                    }
                                }
                            } else {
                                isClosedFlag = 0;

                                mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
                                mBinding.tvResult.setVisibility(View.VISIBLE);
                                mBinding.openLayout.setVisibility(View.VISIBLE);
                                mStatus = "83";
                                // Reopening with conclusion 2 puts the prefix back when it is
                                // missing, using "_" when no day is set. For example, mDay empty
                                // and the text "Oil stain" give "以下内容限_天内整改并做反馈\nOil stain".
                                if (mResultHandle == 2) {
                                    String explain = mBinding.etExplain.getText().toString().trim();
                                    if (!TextUtils.isEmpty(explain)) {
                                        if (explain.contains("天内整改并做反馈")) {
                                        } else {
                                            mBinding.etExplain.setText("以下内容限" + (!TextUtils.isEmpty(mDay) ? mDay : "_") + "天内整改并做反馈\n" + explain);
                                        }
                                    } else {
                                        mBinding.etExplain.setText("以下内容限" + (!TextUtils.isEmpty(mDay) ? mDay : "_") + "天内整改并做反馈\n");
                                    }
                                }
                                mBinding.flowLayoutYyZt.setVisibility(View.GONE);
                            }
                        }
                    });
                    typeChoseView.bindData(dialogData.get("jyzt"));
                    Utils.hideKeyBoard(nowActivity);
                    typeChoseView.show(v);
                } else {
                    ToastUtil.showToast(nowActivity, getString(R.string.not_data));
                }
            }
        });

        // Each of these detail screens returns a modified flag (request 11, 12 or 22), which makes
        // onActivityResult reload the business details. The lyQySj screen is opened without a
        // result.
        mBinding.lyJcXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(nowActivity, ThirdEnterpriseInfoActivity.class).putExtra("orgId", Integer.valueOf(mOrgId)), 11);
            }
        });
        mBinding.lyZzZl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(nowActivity, CertificateUploadingActivity.class).putExtra("fromWhere", 3).putExtra("orgId", Integer.valueOf(mOrgId)), 12);

            }
        });
        mBinding.lyQySj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(nowActivity, ThirdEnterpriseRealShowActivity.class).putExtra("orgId", Integer.valueOf(mOrgId)));
            }
        });

        mBinding.lyQtXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(nowActivity, ThirdEnterpriseInformationEditorActivity.class).putExtra("orgId", Integer.valueOf(mOrgId)), 22);
            }
        });
    }

    /**
     * Loads the templates for this organization and check type ("30" for role 10). A null or
     * "[null]" response means there are none. When exactly one comes back it becomes templetId.
     * Every returned template is appended to additiveBeanList for the chooser.
     */
    private void getTempletId() {
        Map<String, String> map = new HashMap<>();
        map.put("orgId", mOrgId);
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            map.put("type", "30");
        } else {
            map.put("type", mCheckType);
        }
        loadDataPost("https://api.example/zsagov/app/educateModuleDsf/getTemplatelist", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                if (result == null || result.equals("[null]")) {
                    templetId = null;
                } else {
                    Gson gson = new Gson();
                    List<ActivityBean> list = gson.fromJson(result, new TypeToken<List<ActivityBean>>() {
                    }.getType());
                    if (list == null) return;
                    if (list.size() == 1) {
                        templetId = list.get(0).getId();
                    }
                    additiveBeanList.addAll(list);

                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Loads the saved record with no template, with isLsjd true so the default checker is added
     * only when none is set, and then the business details. It runs after onCreate has built the
     * views these callbacks fill.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getInfo("", true, "");
        getOrganizationInfo();
    }

    /**
     * Handles the shared click listener. The back case repeats the change check in onBackPressed
     * but calls finish instead of the default back handling.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (TextUtils.isEmpty(mId)) {
                    finish();
                    return;
                }
                // Compares the form with what getInfo loaded: the date against createTime or
                // lastDate, the explanation, the selected level against mCurrentCheck and the
                // conclusion against mCurrentResult (both only while open), and the close flag.
                // Any difference, or an earlier mHasEdit, offers to save a draft.
                if (mCheckListBean != null) {
                    if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                        if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime())) {
                            mHasEdit = true;
                        }
                    } else {
                        if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                            mHasEdit = true;
                        }
                    }
                    // The explanation watcher copies every edit into mCheckListBean, so these
                    // comparisons differ only where trimming changes the text. Explanation edits
                    // are caught mainly through mHasEdit.
                    if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain())) {
                        mHasEdit = true;
                    } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && Util.isEmpty(mCheckListBean.getExplain())) {
                        mHasEdit = true;
                    } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain())
                            && !mBinding.etExplain.getText().toString().trim().equals(mCheckListBean.getExplain())) {
                        mHasEdit = true;
                    }
                    if (isClosedFlag == 0) {
                        if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                            Set<Integer> set = mFlowLayout.getSelectedList();
                            for (Integer i : set) {
                                EditSelfCheckListBean.RuleListMo checkResultBean = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(i);
                                if (mCurrentCheck != checkResultBean.getTemplateRuleLevel()) {
                                    mHasEdit = true;
                                }
                            }
                        } else {
                            if ((mCurrentCheck != -1 && mCurrentCheck != 0)) {
                                mHasEdit = true;
                            }
                        }
                        if (mCurrentResult != mResultHandle) {
                            mHasEdit = true;
                        }
                    }
                    if (mStartCloseFlag != isClosedFlag) {
                        mHasEdit = true;
                    }
                    if (mHasEdit) {
                        showTips();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            // With a single template, goes straight to the question screen; otherwise shows the
            // chooser anchored on the add button. isFastClick drops repeated taps.
            case R.id.ib_add:
                if (templetId != null) {
                    if (!CommonUtils.isFastClick()) {
                        toMakeQuestion(templetId);
                    }
                    return;
                } else {
                    TempletPopWindow popWindow = new TempletPopWindow(nowActivity, mBinding.titleLayout.ibAdd, additiveBeanList, selectedTempletId);
                    popWindow.setOnItemClickListener(new TempletPopWindow.ItemClickListener() {
                        @Override
                        public void onItemClick(ActivityBean activityBean) {
                            if (!CommonUtils.isFastClick()) {
                                toMakeQuestion(activityBean.getId());
                                selectedTempletId = activityBean.getId();
                            }

                        }
                    });
                }
                break;
            // Validates in this order: shop sign name, contact, phone, type, scale, both
            // certificate photos and status. The first check that fails shows its toast and stops
            // the submission.
            case R.id.tv_sure:
                if (TextUtils.isEmpty(mBinding.tvAddress.getText())) {
                    ToastUtil.showToast(nowActivity, "店招名不能为空！");
                    progressDialog.dismiss();
                    return;
                }
                if (TextUtils.isEmpty(mBinding.tvContact.getText().toString().trim())) {
                    ToastUtil.showToast(nowActivity, "请输入责任人姓名！");
                    progressDialog.dismiss();
                    return;
                }
                if (TextUtils.isEmpty(mBinding.tvPhone.getText().toString().trim())) {
                    ToastUtil.showToast(nowActivity, "请输入负责人联系电话！");
                    progressDialog.dismiss();
                    return;
                }
                if (TextUtils.isEmpty(mType)) {
                    ToastUtil.showToast(nowActivity, "请选择餐饮业态！");
                    progressDialog.dismiss();
                    return;
                }
                if (TextUtils.isEmpty(mScale)) {
                    ToastUtil.showToast(nowActivity, "请选择餐饮规模！");
                    progressDialog.dismiss();
                    return;
                }
                if (TextUtils.isEmpty(intentYyZz)) {
                    ToastUtil.showToast(nowActivity, "请上传营业执照！");
                    progressDialog.dismiss();
                    return;
                }
                if (TextUtils.isEmpty(intentXkz)) {
                    ToastUtil.showToast(nowActivity, "请上传食品许可证！");
                    progressDialog.dismiss();
                    return;
                }
                if (TextUtils.isEmpty(mStatus)) {
                    ToastUtil.showToast(nowActivity, "请选择营业状态！");
                    progressDialog.dismiss();
                    return;
                }
                // A new record (no mId) in normal status must first be filled in on the question
                // screen. This tap only opens that screen, directly or through the chooser, and
                // returns.
                if ((isClosedFlag == 0 && TextUtils.isEmpty(mId))) {
                    if (templetId != null) {
                        if (!CommonUtils.isFastClick()) {
                            toMakeQuestion(templetId);
                        }
                        return;
                    } else {
                        Toast.makeText(getApplicationContext(), "请选择做题模板", Toast.LENGTH_SHORT).show();
                        TempletPopWindow popWindow = new TempletPopWindow(nowActivity, mBinding.titleLayout.ibAdd, additiveBeanList, selectedTempletId);
                        popWindow.setOnItemClickListener(new TempletPopWindow.ItemClickListener() {
                            @Override
                            public void onItemClick(ActivityBean activityBean) {
                                if (!CommonUtils.isFastClick()) {
                                    toMakeQuestion(activityBean.getId());
                                    selectedTempletId = activityBean.getId();
                                }

                            }
                        });
                        return;
                    }
                }
                if (TextUtils.isEmpty(selectItemsID)) {
                    Toast.makeText(getApplicationContext(), "请选择检查人员", Toast.LENGTH_SHORT).show();
                    return;
                }
                // While the record is open, a result level must be selected. Closed records skip
                // this check and the conclusion.
                if (isClosedFlag == 0 && (mFlowLayout.getSelectedList() == null || mFlowLayout.getSelectedList().size() == 0)) {
                    Toast.makeText(getApplicationContext(), "请选择检查结果", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Counts the checkers who have a signature image. Only when all have signed and
                // the accompany signature is uploaded does the flow go straight to the publish
                // question. For example, three checkers with two signatures give 2 < 3, and a
                // prompt appears whose confirm button continues anyway. An empty checker list
                // passes the count (0 >= 0).
                int count = 0;
                if (mCheckSignList != null && mCheckSignList.size() > 0) {
                    for (UserOrganizationListBean userBean : mCheckSignList) {
                        if (!TextUtils.isEmpty(userBean.getSignatureImg())) {
                            count = count + 1;
                        }
                    }
                }
                if (count >= mCheckSignList.size() && !TextUtils.isEmpty(mAccompanySign)) {
                    isPublic();
                    break;
                }
                DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isPublic();
                    }
                };
                DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                DialogUtils.showPromptDialog(nowActivity, "提示", "本次检查还有未签名人员", "确认提交", "继续检查", listener1, listener2);
                break;
            // Role "10" chooses from check groups and other roles choose from staff. Both pass the
            // current ids and return through request 77.
            case R.id.tv_checker:
                if (!CommonUtils.isFastClick()) {
                    if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
                        startActivityForResult(new Intent(this, SelectCheckGroupListActivity.class).putExtra("ids", selectItemsID).putExtra("selectAllOrg", 0), 77);
                    } else {
                        startActivityForResult(new Intent(this, ZJStaffSelectActivity.class)
                                .putExtra("fromWhere", 1).putExtra("ids", selectItemsID).putExtra("selectAllOrg", 0), 77);
                    }
                }
                break;
            // Opens the accompany signature pad. Result code 110 on request 68 means the image was
            // written to PATH.
            case R.id.accompanySign_layout:
                Intent intent = new Intent(this, SiginPageActvity.class);
                intent.putExtra("hasSign", mHasSign);
                intent.putExtra("checkType", 2);
                startActivityForResult(intent, 68);
                break;
        }
    }

    /**
     * Loads one dictionary type into dialogData by parsing the response object's items array as
     * DictionaryBean. A JSON error keeps the key absent and shows a toast. The three startup calls
     * share progressDialog, so whichever answers first cancels it.
     */
    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        loadDataPost("https://api.example/zsagov/app/dictionary/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                try {
                    JSONObject object = new JSONObject(result);
                    String items = object.getString("items");
                    List<DictionaryBean> itemsbeans = new Gson().fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());

                    dialogData.put(type, itemsbeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
                progressDialog.cancel();
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /**
     * Yes saves a draft through toDraft; no finishes without saving.
     */
    private void showTips() {
        DialogUtils.showAlertDialog(this, "温馨提示", "您的检查内容尚未保存，是否保存为草稿？", "是", "否", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                toDraft();
            }

            @Override
            public void cancle() {
                finish();
            }
        }
        );
    }

    /**
     * Start of the submit chain. Only certificates picked locally (imgYyZz, imgXkz) are uploaded,
     * one at a time. Each success goes through parseUploadResult2 and handler2 to the next file,
     * and subMitOrgInfo runs after the last one. With nothing picked, subMitOrgInfo runs at once
     * with imgHttp empty.
     */
    private void toNext() {
        progressDialog.show();
        //上传图片
        imgHttp.clear();
        listPic.clear();
        if (imgYyZz != null) {
            listPic.add(imgYyZz);
        }
        if (imgXkz != null) {
            listPic.add(imgXkz);
        }
        progressDialog.show();
        // Resets the shared index; handler2 advances it after each upload.
        mCurrentIndex = 0;
        if (listPic.size() > 0) {
            uploadPic(listPic.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                @Override
                public void toDo(String result) {
                    parseUploadResult2(result);
                }
            }, false, "suCheck");
        } else {
            subMitOrgInfo();
            return;
        }
    }

    //修改三方企业信息
    private void subMitOrgInfo() {
        // Saves the business details, then starts the grid upload. The certificate keys depend on
        // how many uploads toNext made. With two, index 0 is sent as licenseImg and index 1 as
        // permitnumberImg. With one, isImg picks the key: 1 gives licenseImg, anything else
        // permitnumberImg. With none, neither key is sent. For example, if only the Xkz slot was
        // picked, imgHttp holds one path and isImg 2 sends it as permitnumberImg.
        Map<String, String> map = new HashMap<>();
        if (imgHttp.size() == 1) {
            if (imgHttp.get(0) != null) {
                if (isImg == 1) {
                    map.put("licenseImg", imgHttp.get(0));
                } else {
                    map.put("permitnumberImg", imgHttp.get(0));
                }
            }
        }
        if (imgHttp.size() == 2) {
            if (imgHttp.get(0) != null) {
                map.put("licenseImg", imgHttp.get(0));
            }
            if (imgHttp.get(1) != null) {
                map.put("permitnumberImg", imgHttp.get(1));
            }
        }
        map.put("operatScale", TextUtils.isEmpty(mScale) ? "" : mScale);
        // Empty fields are sent as empty strings rather than left out.
        map.put("fullName", TextUtils.isEmpty(mBinding.tvAddress.getText().toString().trim()) ? "" : mBinding.tvAddress.getText().toString().trim());
        map.put("tel", TextUtils.isEmpty(mBinding.tvPhone.getText().toString().trim()) ? "" : mBinding.tvPhone.getText().toString().trim());
        map.put("reperson", TextUtils.isEmpty(mBinding.tvContact.getText().toString().trim()) ? "" : mBinding.tvContact.getText().toString().trim());
        map.put("enterpriseType", TextUtils.isEmpty(mType) ? "" : mType);
        map.put("lng", TextUtils.isEmpty(lng) ? "" : lng);
        map.put("lat", TextUtils.isEmpty(lat) ? "" : lat);
        map.put("locationText", !TextUtils.isEmpty(mBinding.chooseDw.getText().toString().trim()) ? mBinding.chooseDw.getText().toString().trim() : "");
        map.put("organizationId", mOrgId);
        // The organization id is sent under both keys.
        map.put("id", mOrgId);
        loadDataPost("https://api.example/zsagov/app/organization/updateOrganizationDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                // Only the placeholder means there are no photos, so the record is saved at once.
                // addServerPhotos then finds no server entry and leaves the possibly null
                // mUploadPicList untouched.
                if (listPath.size() <= 1) {
                    if (isClosedFlag == 0) {
                        submit();
                    } else {
                        submitClose();
                    }
                } else {
                    // Collects the entries that have a local file and uploads them one by one;
                    // each success goes through parseUploadResult and handler. When every grid
                    // photo is already on the server, the save runs directly and addServerPhotos
                    // supplies their paths.
                    mIsDraft = false;
                    mUploadPicList = new ArrayList<>();
                    mNeedUploadImgs = new ArrayList<>();
                    for (int i = 0; i < listPath.size(); i++) {
                        if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                            mNeedUploadImgs.add(listPath.get(i));
                        }
                    }
                    if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                        mCurrentIndex = 0;
                        // Camera photos (flag "0") upload with the capture path netCaptureUrl, and
                        // album photos (flag "1") with an empty one. An entry with a local path
                        // can only carry one of these two flags, because onActivityResult sets
                        // exactly one of them.
                        if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("0")) {
                            UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    parseUploadResult(result);
                                }
                            }, true, "suCheck", mTitle);
                        } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                            UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String result) {
                                    parseUploadResult(result);
                                }
                            }, true, "suCheck", mTitle);
                        }
                    } else {
                        if (isClosedFlag == 0) {
                            submit();
                        } else {
                            submitClose();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);

            }
        }));
    }

    /**
     * Drives the certificate chain. Message 1 advances mCurrentIndex and uploads the next file in
     * listPic, or calls subMitOrgInfo after the last one. With two files, for example, index 0
     * finishes and the index becomes 1 for the next upload; when that finishes the index becomes
     * 2, which reaches the size of 2, so subMitOrgInfo runs.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            //当多张图片未完成时
            if (msg.what == 1) {
                mCurrentIndex++;
                if (mCurrentIndex >= listPic.size()) {
                    subMitOrgInfo();
                } else {
                    uploadPic(listPic.get(mCurrentIndex), progressDialog, new DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult2(result);
                        }
                    }, false, "suCheck");
                }
            }
        }
    };

    /**
     * Handles one certificate upload response. An empty response or empty data stops the chain
     * with a toast and closes the dialog. Otherwise the decoded path ("%2F" becomes "/") is
     * appended to imgHttp and handler2 moves the chain on.
     */
    private void parseUploadResult2(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean ent = gson.fromJson(result, UploadResultBean.class);
        String imgurl = ent.getData();
        if (!TextUtils.isEmpty(imgurl)) {
            imgurl = imgurl.replace("%2F", "/");
            imgHttp.add(imgurl);
            // The next upload starts from handler2's message rather than inside this callback.
            handler2.sendEmptyMessage(1);
        } else {
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks whether to publish the result. Either answer records isPublicity (1 for yes, 0 for no)
     * and starts toNext. The dialog is kept in publicAlertDialog because the listeners dismiss it
     * through that field.
     */
    private void isPublic() {
        DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                publicAlertDialog.dismiss();
                isPublicity = 1;
                toNext();
            }
        };
        DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                publicAlertDialog.dismiss();
                isPublicity = 0;
                toNext();
            }
        };

        publicAlertDialog = DialogUtils.showPromptDialog(nowActivity, "提示", "是否将本次检查结果公示到公众端？", "是", "否", listener1, listener2);
    }

    /**
     * Publishes the saved record after submit when isPublicity is 1, using the record id loaded by
     * getInfo. On success it finishes the same way submit does: it posts a BanzuEvent, sends the
     * update broadcast, sets result 1102 and closes. A failure only shows the message.
     */
    private void publicity(String mid) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "0")));
        map.put("isOpen", "1,2");
        map.put("ids", mid);
        map.put("permissionCode", "educateModuleDsf:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/zsagov/app/checkDsf/publicityResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                Log.i("ZJPatrol-publicity", "onSuccess");
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Drives the grid upload chain, and each success advances mCurrentIndex. After the last file,
     * a draft chain appends the server photos and saves the draft. A submit chain calls submit or
     * submitClose instead, and those append the server photos themselves.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            //当多张图片未完成时
            if (msg.what == 1) {
                mCurrentIndex++;
                if (mCurrentIndex >= mNeedUploadImgs.size()) {
                    if (mIsDraft) {
                        addServerPhotos();
                        submitDraft();
                    } else {
                        if (isClosedFlag == 0) {
                            submit();
                        } else {
                            submitClose();
                        }
                    }
                } else {
                    if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("0")) {
                        UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String result) {
                                parseUploadResult(result);
                            }
                        }, true, "suCheck", mTitle);
                    } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                        UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String result) {
                                parseUploadResult(result);
                            }
                        }, true, "suCheck", mTitle);
                    }

                }
            }
        }
    };

    /**
     * Works like parseUploadResult2, but for grid photos. The decoded path is appended to
     * mUploadPicList, so new uploads come before the server photos added later, and handler
     * advances the chain.
     */
    private void parseUploadResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        UploadResultBean ent = gson.fromJson(result, UploadResultBean.class);
        String imgurl = ent.getData();
        if (!TextUtils.isEmpty(imgurl)) {
            imgurl = imgurl.replace("%2F", "/");
            mUploadPicList.add(imgurl);
            handler.sendEmptyMessage(1);
        } else {
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the question screen with the chosen template. Request 67 returns code 3 with the
     * template id, which reloads the record through getInfo.
     */
    private void toMakeQuestion(String templateId) {
        Intent intent = new Intent(this, CheckQuestionActivity.class);
        intent.putExtra("titleName", mTitle + "内容");
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            intent.putExtra("check", "30");
        } else {
            intent.putExtra("check", mCheckType);
        }
        intent.putExtra("yydId", mOrgId);
        intent.putExtra("templateId ", templateId);
        startActivityForResult(intent, 67);
    }

    /**
     * Camera results come back as request 909, which onActivityResult marks with capture flag "0".
     */
    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(ZJPatrolCheckTestActivity.this)
                .forResultActivity(909);
    }

    /**
     * The grid allows up to 20 photos, so the quota is 20 minus the adapter's item count less one;
     * for example, 15 when the adapter reports 6. A certificate slot (type 1 or 2) takes a single
     * image. Results come back as request 188.
     */
    @Override
    public void onAlbum() {
        if (type == -1) {
            PictureSelectorUtils.openAlbum(ZJPatrolCheckTestActivity.this).setMaxSelectNum(20 -
                    (mAdapter.getItemCount() - 1))
                    .forResult(188);
        } else {
            PictureSelectorUtils.openAlbum(ZJPatrolCheckTestActivity.this).setMaxSelectNum(1)
                    .forResult(188);
        }
    }

    /**
     * Dispatches by request code: 909 and 188 for photo picks, 77 for checkers, 67 for question
     * results, 30000 for a checker signature, 68 for the accompany signature, and 11, 12 and 22
     * for the detail screens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 909 ||
                requestCode == 188) {
            if (data != null) {
                // Only grid picks count as edits. A certificate pick shows in its slot, and submit
                // checks for it through intentYyZz and intentXkz.
                if (type == -1) {
                    mHasEdit = true;
                }
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia media : selectList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        // Uses the compressed file when the selector produced one.
                        if (media.isCompressed()) {
                            imgUrl.setValueUrl(media.getCompressPath());
                        } else {
                            imgUrl.setValueUrl(media.getPath());
                        }
                        if (type == -1) {
                            // The first camera photo also hands mBinding.cameraTv to TakePicture
                            // after a 200 ms wait on a worker thread. Its save callback posts
                            // runnableCapture, which closes the dialog and sets netCaptureUrl and
                            // isCapture, so later camera photos skip this step.
                            if (requestCode == 909) {
                                imgUrl.setIsCapture("0");
                                if (!isCapture) {
                                    progressDialog.show();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            new TakePicture(nowActivity, mBinding.cameraTv, new TakePicture.SaveCallBack() {
                                                @Override
                                                public void saveSuccess() {
                                                    handlerCapture.postDelayed(runnableCapture, 200);
                                                }
                                            });
                                        }
                                    }).start();
                                }
                            } else {
                                imgUrl.setIsCapture("1");
                            }
                            // Only grid picks join listPath. Certificate picks fill their slot
                            // below and stay out of the grid.
                            listPath.add(imgUrl);
                        }

                        // Fills the target slot with the local file, marks it as local (isBd true)
                        // and resets type, so the next pick goes to the grid again.
                        if (1 == type) {
                            Glide.with(nowActivity).load(imgUrl.getValueUrl()).into(mBinding.imgAddYy);
                            mBinding.deleteYy.setVisibility(View.VISIBLE);
                            imgYyZz = imgUrl.getValueUrl();
                            isHaveYyZz = true;
                            intentYyZz = imgUrl.getValueUrl();
                            isBdYyZz = true;
                            type = -1;
                        } else if (2 == type) {
                            Glide.with(nowActivity).load(imgUrl.getValueUrl()).into(mBinding.imgAddXkz);
                            mBinding.deleteXkz.setVisibility(View.VISIBLE);
                            imgXkz = imgUrl.getValueUrl();
                            isHaveXkz = true;
                            intentXkz = imgUrl.getValueUrl();
                            isBdXkz = true;
                            type = -1;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

        } else if (requestCode == 77 && resultCode == RESULT_OK) {
            // Rebuilds the checker list from the returned map, in the map's own iteration order,
            // with each signature taken from its ChildMo. Ids and names are joined with commas and
            // the trailing comma is dropped, so "12,15," becomes "12,15".
            if (data != null) {
                mHasEdit = true;
                if (mCheckSignList != null && mCheckSignList.size() > 0) {
                    mCheckSignList.clear();
                }
                StringBuffer buffer = new StringBuffer();
                StringBuffer buffer1 = new StringBuffer();
                Map<String, ChildMo> mapMos = (Map<String, ChildMo>) data.getSerializableExtra("imageurl");

                Iterator it = mapMos.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ChildMo childMo = (ChildMo) entry.getValue();
                    UserOrganizationListBean bean = new UserOrganizationListBean();
                    bean.setSignatureImg(childMo.getSignatureImg());
                    bean.setName(childMo.getChild());
                    bean.setId(childMo.getId());
                    buffer.append(childMo.getId() + ",");
                    buffer1.append(childMo.getChild() + ",");
                    mCheckSignList.add(bean);
                }
                if (!TextUtils.isEmpty(buffer.toString())) {
                    if (buffer.toString().endsWith(",")) {
                        selectItemsID = buffer.toString().substring(0, buffer.length() - 1);
                    } else {
                        selectItemsID = buffer.toString();
                    }

                }
                if (!TextUtils.isEmpty(buffer1)) {
                    if (buffer1.toString().endsWith(",")) {
                        mBinding.tvChecker.setText(buffer1.toString().substring(0, buffer1.length() - 1));
                    } else {
                        mBinding.tvChecker.setText(buffer1.toString());
                    }
                }
                mCheckSignAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 67 && resultCode == 3) {
            // After the question screen, restores the radio button for the current conclusion and
            // reloads the record for the returned template. isMore "1" lets getInfo warn when
            // automatic grading did not apply.
            if (data != null) {
                mHasEdit = true;
                String templateId = data.getStringExtra("templateId");
                if (mResultHandle == 1) {
                    mBinding.resultNormal.setChecked(true);
                } else if (mResultHandle == 2) {
                    mBinding.resultChange.setChecked(true);
                } else if (mResultHandle == 3) {
                    mBinding.resultMove.setChecked(true);
                } else if (mResultHandle == 4) {
                    mBinding.resultOther.setChecked(true);
                }
                getInfo(templateId, false, "1");
            }

        } else if (requestCode == 30000 && resultCode == 30000) {
            mHasEdit = true;
            // A new signature is uploaded, and the server path is set on the entry at
            // mCurrentPosition once the upload answers. A cleared signature empties that entry at
            // once.
            if (data != null) {
                boolean hasSign = data.getBooleanExtra("hasSign", false);
                String path = data.getStringExtra("newPatch");
                if (hasSign) {
                    progressDialog.show();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    UploadPicUtils.uploadPic(path, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {

                            Gson gson = new Gson();
                            UploadResultBean ent = gson.fromJson(result, UploadResultBean.class);
                            String imgurl = ent.getData();
                            if (!TextUtils.isEmpty(imgurl)) {
                                imgurl = imgurl.replace("%2F", "/");
                                mCheckSignList.get(mCurrentPosition).setSignatureImg(imgurl);
                                mCheckSignAdapter.notifyDataSetChanged();
                            }
                            progressDialog.cancel();
                        }
                    }, false, "suCheck");
                } else {
                    mCheckSignList.get(mCurrentPosition).setSignatureImg("");
                    mCheckSignAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 68 && resultCode == 110) {
            mHasEdit = true;
            // hasSign defaults to true here. The file at PATH is decoded at half width and height
            // (inSampleSize 2) to check it and show the preview, and the full file is uploaded.
            // mAccompanySign takes the server path only if the response carries one. An unreadable
            // file clears the signature.
            if (data != null) {
                mHasSign = data.getBooleanExtra("hasSign", true);
                if (mHasSign) {
                    progressDialog.show();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bmp = BitmapFactory.decodeFile(PATH, options);
                    if (bmp != null) {
                        UploadPicUtils.uploadPic(PATH, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String result) {
                                Gson gson = new Gson();
                                UploadResultBean ent = gson.fromJson(result, UploadResultBean.class);
                                String imgurl = ent.getData();
                                if (!TextUtils.isEmpty(imgurl)) {
                                    imgurl = imgurl.replace("%2F", "/");
                                    mAccompanySign = imgurl;
                                }
                                progressDialog.cancel();
                            }
                        }, false, "suCheck");
                        mBinding.ivAccompanySign.setImageBitmap(bmp);
                    } else {
                        progressDialog.cancel();
                        mAccompanySign = "";
                        mBinding.ivAccompanySign.setImageBitmap(null);
                    }
                } else {
                    mAccompanySign = "";
                    mBinding.ivAccompanySign.setImageBitmap(null);
                }
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            // Reloads the business details only when the detail screen reports a change: isMdy for
            // requests 11 and 22, changeData for request 12.
            boolean isMdy = data.getBooleanExtra("isMdy", false);
            if (isMdy) {
                getOrganizationInfo();
            }
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            if (data != null) {
                boolean isMdy = data.getBooleanExtra("changeData", false);
                if (isMdy) {
                    getOrganizationInfo();
                }
            }
        } else if (requestCode == 22 && resultCode == RESULT_OK) {
            boolean isMdy = data.getBooleanExtra("isMdy", false);
            if (isMdy) {
                getOrganizationInfo();
            }
        }
    }

    /**
     * Keeps the explanation in step with the chosen conclusion. Conclusions 1, 3 and 4 strip the
     * prefix and keep only the part between the first and second marker lines; conclusion 2 adds
     * or renumbers it. Example for 2, with no record loaded, mCurrentExplain "Dirty floor" and no
     * day: the text becomes "以下内容限_天内整改并做反馈\nDirty floor".
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.result_handle_rg:
                switch (checkedId) {
                    case R.id.result_normal:
                        mResultHandle = 1;
                        mBinding.resultHandleLine.setVisibility(View.GONE);
                        mBinding.changeLayout.setVisibility(View.GONE);
                        //检查填充
                        if (mCheckListBean != null) {
                            if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                                // Text that has the marker but nothing after the marker line
                                // becomes empty.
                                if (mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    String[] split = mCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText("");
                                    }
                                } else {
                                    mBinding.etExplain.setText(mCheckListBean.getExplain());
                                }
                            } else {
                                mBinding.etExplain.setText("");
                            }
                        } else {
                            if (!TextUtils.isEmpty(mCurrentExplain)) {
                                if (mCurrentExplain.contains("天内整改并做反馈")) {
                                    String[] split = mCurrentExplain.split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText("");
                                    }
                                } else {
                                    mBinding.etExplain.setText(mCurrentExplain);
                                }
                            } else {
                                mBinding.etExplain.setText("");
                            }
                        }

                        break;
                    case R.id.result_change:
                        mResultHandle = 2;
                        mBinding.resultHandleLine.setVisibility(View.VISIBLE);
                        mBinding.changeLayout.setVisibility(View.VISIBLE);
                        //检查填充
                        if (mCheckListBean != null) {
                            String explain = mCheckListBean.getExplain();
                            if (!TextUtils.isEmpty(explain)) {
                                if (explain.contains("天内整改并做反馈")) {
                                    String[] split = explain.split("天内整改并做反馈\n");
                                    // Marker text that does not split, because the marker ends the
                                    // text with no newline, is kept as it is whatever the day.
                                    if (TextUtils.isEmpty(mDay)) {
                                        //文字里一行天内整改并做反馈
                                        if (split.length >= 2) {
                                            mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + split[1]);
                                        } else {
                                            mBinding.etExplain.setText(explain);
                                        }
                                    } else {
                                        if (split.length >= 2) {
                                            mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + split[1]);
                                        } else {
                                            mBinding.etExplain.setText(explain);
                                        }
                                    }
                                } else {
                                    if (TextUtils.isEmpty(mDay)) {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + explain);
                                    } else {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + explain);
                                    }
                                }
                            } else {
                                //提示一行内容限""天内整改反馈
                                if (TextUtils.isEmpty(mDay)) {
                                    mBinding.etExplain.setText("以下内容限_天内整改并做反馈");
                                } else {
                                    mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(mCurrentExplain)) {
                                if (mCurrentExplain.contains("天内整改并做反馈")) {
                                    String[] split = mCurrentExplain.split("天内整改并做反馈\n");
                                    if (TextUtils.isEmpty(mDay)) {
                                        //文字里一行天内整改并做反馈
                                        if (split.length >= 2) {
                                            mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + split[1]);
                                        } else {
                                            mBinding.etExplain.setText(mCurrentExplain);
                                        }
                                    } else {
                                        if (split.length >= 2) {
                                            mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + split[1]);
                                        } else {
                                            mBinding.etExplain.setText(mCurrentExplain);
                                        }
                                    }
                                } else {
                                    //提示一行内容限""天内整改反馈
                                    if (TextUtils.isEmpty(mDay)) {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + mCurrentExplain);
                                    } else {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + mCurrentExplain);
                                    }

                                }
                            } else {
                                //提示一行内容限""天内整改反馈
                                if (TextUtils.isEmpty(mDay)) {
                                    mBinding.etExplain.setText("以下内容限_天内整改并做反馈");
                                } else {
                                    mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
                                }

                            }
                        }
                        break;
                    case R.id.result_move:
                        // Conclusions 3 and 4 strip the prefix the same way conclusion 1 does;
                        // only mResultHandle differs.
                        mResultHandle = 3;
                        mBinding.resultHandleLine.setVisibility(View.GONE);
                        mBinding.changeLayout.setVisibility(View.GONE);
                        //检查填充
                        if (mCheckListBean != null) {
                            if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                                if (!mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    mBinding.etExplain.setText(mCheckListBean.getExplain());
                                } else {
                                    String explain = mCheckListBean.getExplain();
                                    String[] split = explain.split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText("");
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("");
                            }
                        } else {
                            if (!TextUtils.isEmpty(mCurrentExplain)) {
                                if (!mCurrentExplain.contains("天内整改并做反馈")) {
                                    mBinding.etExplain.setText(mCurrentExplain);
                                } else {
                                    String[] split = mCurrentExplain.split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText("");
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("");
                            }
                        }
                        break;
                    case R.id.result_other:
                        mResultHandle = 4;
                        mBinding.resultHandleLine.setVisibility(View.GONE);
                        mBinding.changeLayout.setVisibility(View.GONE);
                        if (mCheckListBean != null) {
                            if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                                if (!mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    mBinding.etExplain.setText(mCheckListBean.getExplain());
                                } else {
                                    String explain = mCheckListBean.getExplain();
                                    String[] split = explain.split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText("");
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("");
                            }
                        } else {
                            if (!TextUtils.isEmpty(mCurrentExplain)) {
                                if (!mCurrentExplain.contains("天内整改并做反馈")) {
                                    mBinding.etExplain.setText(mCurrentExplain);
                                } else {
                                    String[] split = mCurrentExplain.split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText("");
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("");
                            }
                        }
                        break;
                }
        }
    }

    /**
     * Replaces the list with the sub-statuses under the given parent. A non-empty checkId
     * preselects the matching entry; with no match, the first entry is selected.
     */
    private void getGZBTData(String mid, final String checkId) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("parentId", mid);
        map.put("permissionCode", "appEnterpriseInformation:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/zsagov/app/dictionary/getItemByParentId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                // A failure or an empty list leaves the current tags and their visibility
                // unchanged.
                progressDialog.cancel();
                Log.i("getGZBTData", result);
                Gson gson = new Gson();
                List<DictionaryBean> list = gson.fromJson(result, new TypeToken<List<DictionaryBean>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    mOperatingStatusList.clear();
                    mOperatingStatusList.addAll(list);
                    // Without a checkId the tag selection is left as it was. With one, the loop
                    // keeps the last matching index.
                    if (!TextUtils.isEmpty(checkId)) {
                        int position = 0;
                        for (int i = 0; i < mOperatingStatusList.size(); i++) {
                            if (checkId.equals(mOperatingStatusList.get(i).getId())) {
                                position = i;
                            }
                        }
                        mOperatingStatusAdapter.setSelectedList(new int[]{position});
                    }
                    mOperatingStatusAdapter.notifyDataChanged();
                    mBinding.flowLayoutYyZt.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Finds the signed-in user in their organization's staff list (page -1) by matching sysUserId
     * against the stored id, and stops at the first match. With isLsjd false, used when no record
     * exists, the user becomes the checker; for role "10" the checker text and ids are cleared,
     * but the user still joins the sign list. With isLsjd true, the user is added only when the
     * list is empty. In both cases their name goes to the recorder field.
     */
    private void getSignInfo(final boolean isLsjd) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        map.put("page", "-1");
        map.put("permissionCode", "educateModuleDsf:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/zsagov/app/userOrganization/selectPeopleList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                progressDialog.cancel();
                try {
                    JSONObject object = new JSONObject(result);
                    String rows = object.getString("rows");
                    Gson gson = new Gson();
                    List<StaffCheckContentUserBean> signInfoBeans = gson.fromJson(rows, new TypeToken<List<StaffCheckContentUserBean>>() {
                    }.getType());
                    if (signInfoBeans != null) {
                        String id = "" + SharedPrefUtils.getString(nowActivity, "id", "0");
                        for (int i = 0; i < signInfoBeans.size(); i++) {
                            if (id.equals(String.valueOf(signInfoBeans.get(i).getSysUserId()))) {
                                if (!isLsjd) {
                                    if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
                                        mBinding.tvChecker.setText("");
                                        selectItemsID = "";
                                    } else {
                                        mBinding.tvChecker.setText(signInfoBeans.get(i).getName());
                                        selectItemsID = signInfoBeans.get(i).getId();
                                    }
                                    UserOrganizationListBean bean = new UserOrganizationListBean();
                                    bean.setSignatureImg(signInfoBeans.get(i).getSignatureImg());
                                    bean.setName(signInfoBeans.get(i).getName());
                                    bean.setId(signInfoBeans.get(i).getId());
                                    mCheckSignList.add(bean);
                                } else {
                                    if (mCheckSignList == null || mCheckSignList.size() == 0) {
                                        mBinding.tvChecker.setText(signInfoBeans.get(i).getName());
                                        selectItemsID = signInfoBeans.get(i).getId();
                                        UserOrganizationListBean bean = new UserOrganizationListBean();
                                        bean.setSignatureImg(signInfoBeans.get(i).getSignatureImg());
                                        bean.setName(signInfoBeans.get(i).getName());
                                        bean.setId(signInfoBeans.get(i).getId());
                                        mCheckSignList.add(bean);
                                    }
                                }
                                mBinding.tvRecorder.setText(signInfoBeans.get(i).getName());
                                break;
                            }
                        }
                    }
                    mCheckSignAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    //获取检查方法
    public void getInfo(final String templateId, final boolean isLsjd, final String isMore) {
        // Loads the check record for this organization and template and fills the whole form. An
        // empty templateId marks the initial load, and only then are mCurrentResult and
        // mCurrentCheck taken as the back-check baselines. isLsjd asks for the default checker,
        // and isMore "1" enables the automatic-grading warning. A null record falls back to
        // getSignInfo(false).
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("yydId", mOrgId);
        map.put("type", "0");
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            map.put("checkWay", "30");
        } else {
            map.put("checkWay", mCheckType);
        }
        map.put("templateId", templateId);
        map.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("permissionCode", "educateModuleDsf:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/zsagov/app/checkDsf/getStatistics", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                progressDialog.cancel();
                Log.i("gsc", "检查方法：" + result);
                Gson gson = new Gson();
                mCheckListBean = gson.fromJson(result, new TypeToken<EditSelfCheckListBean>() {
                }.getType());
                if (mCheckListBean != null) {
                    mStartExplain = mCheckListBean.getExplain();
                    if (mCheckListBean.getRuleList() != null && mCheckListBean.getRuleList().size() > 0) {
                        // Marks the record's template as current in the chooser.
                        selectedTempletId = String.valueOf(mCheckListBean.getRuleList().get(0).getTemplateId());
                    }
                    EditSelfCheckListBean.ResultMo resultBean = mCheckListBean.problemResultDrat;
                    if (resultBean != null) {
                        // A draft without a conclusion (null or 0) keeps the current choice.
                        // Otherwise the draft's conclusion becomes both the choice and the
                        // baseline.
                        if (resultBean.conclusion == null || resultBean.conclusion == 0) {
                            if (TextUtils.isEmpty(templateId)) {
                                mCurrentResult = mResultHandle;
                            }
                        } else {
                            mResultHandle = resultBean.conclusion;
                            mCurrentResult = resultBean.conclusion;
                        }
                        //检查天数
                        if (!TextUtils.isEmpty(resultBean.programmeDay) && !"0".equals(resultBean.programmeDay)) {
                            // A programmeDay of "0" counts as no day, so the "_" placeholder is
                            // used.
                            mDay = resultBean.programmeDay;
                        }
                        if (!TextUtils.isEmpty(resultBean.principalSignatureImg)) {
                            mAccompanySign = resultBean.principalSignatureImg;
                            // Server paths are loaded by prefixing them with the file server
                            // address.
                            Glide.with(ZJPatrolCheckTestActivity.this).load("https://files.example/" + mAccompanySign).into(mBinding.ivAccompanySign);
                        }
                        if (!TextUtils.isEmpty(resultBean.image)) {
                            // Drops server photos from an earlier load before adding this
                            // record's, so reloading with a new template does not duplicate them;
                            // local picks stay.
                            Iterator<ImgUrl> savedIt = listPath.iterator();
                            while (savedIt.hasNext()) {
                                if ("2".equals(savedIt.next().getIsCapture())) {
                                    savedIt.remove();
                                }
                            }
                            networkListPath.clear();
                            String[] split = resultBean.image.split(",");
                            if (split != null) {
                                for (int i = 0; i < split.length; i++) {
                                    if (!TextUtils.isEmpty(split[i])) {
                                        ImgUrl imgUrl = new ImgUrl();
                                        imgUrl.setTextUrl(split[i]);
                                        imgUrl.setValueUrl("");
                                        imgUrl.setIsCapture("2");
                                        listPath.add(imgUrl);
                                        networkListPath.add(split[i]);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                        // The loaded flag becomes the baseline for the back check; gzbt then
                        // decides the form state.
                        mStartCloseFlag = resultBean.isClosedFlag;
                        //0:正常  1：停运
                        isClosedFlag = resultBean.isClosedFlag;
                        if (resultBean.gzbt != null) {
                            mStatus = resultBean.gzbt;
                        }
                        if (resultBean.gzbt != null) {
                            // "83" opens the form, and "84" closes it and loads the sub-statuses
                            // without a preselection. Any other id is a sub-status, so the status
                            // shows 关转并停, the list under "84" is loaded and that id is
                            // preselected.
                            if ("83".equals(mStatus)) {
                                isClosedFlag = 0;
                                mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
                                mBinding.tvResult.setVisibility(View.VISIBLE);
                                mBinding.openLayout.setVisibility(View.VISIBLE);
                                mOperatingStatus.setText("正常营业");
                                if (mResultHandle == 2) {
                                    String explain = mBinding.etExplain.getText().toString().trim();
                                    if (!TextUtils.isEmpty(explain)) {
                                        if (explain.contains("天内整改并做反馈")) {
                                        } else {
                                            mBinding.etExplain.setText("以下内容限" + (!TextUtils.isEmpty(mDay) ? mDay : "_") + "天内整改并做反馈\n" + explain);
                                        }
                                    } else {
                                        mBinding.etExplain.setText("以下内容限" + (!TextUtils.isEmpty(mDay) ? mDay : "_") + "天内整改并做反馈\n");
                                    }
                                }
                            } else if ("84".equals(mStatus)) {
                                mOperatingStatus.setText("关转并停");
                                getGZBTData("84", "");
                                isClosedFlag = 1;

                                mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
                                mBinding.tvResult.setVisibility(View.GONE);
                                mBinding.openLayout.setVisibility(View.GONE);
                                String explain = mBinding.etExplain.getText().toString().trim();
                                if (!TextUtils.isEmpty(explain)) {
                                    if (explain.contains("天内整改并做反馈")) {
                                        String[] split = explain.split("天内整改并做反馈\n");
                                        if (split.length >= 2) {
                                            mBinding.etExplain.setText(split[1]);
                                        } else {
                                            mBinding.etExplain.setText("");
                                        }
                                    }
                                }
                            } else {
                                mOperatingStatus.setText("关转并停");
                                getGZBTData("84", mStatus);
                                isClosedFlag = 1;

                                mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
                                mBinding.tvResult.setVisibility(View.GONE);
                                mBinding.openLayout.setVisibility(View.GONE);
                                String explain = mBinding.etExplain.getText().toString().trim();
                                if (!TextUtils.isEmpty(explain)) {
                                    if (explain.contains("天内整改并做反馈")) {
                                        String[] split = explain.split("天内整改并做反馈\n");
                                        if (split.length >= 2) {
                                            mBinding.etExplain.setText(split[1]);
                                        } else {
                                            mBinding.etExplain.setText("");
                                        }
                                    }
                                }

                            }
                        }
                        if (isLsjd) {
                            getSignInfo(true);
                        }
                    }
                    // Fills the explanation and the radio button for the conclusion. For
                    // conclusion 2, setting etDay runs its watcher, which rewrites the explanation
                    // before this branch sets it again.
                    if (mResultHandle == 1) {
                        if (mCheckListBean != null) {
                            if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                                if (!mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    mBinding.etExplain.setText(mCheckListBean.getExplain());
                                } else {
                                    String explain = mCheckListBean.getExplain();
                                    String[] split = explain.split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText("");
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("");
                            }
                        } else {
                            mBinding.etExplain.setText("");
                        }
                        mBinding.resultNormal.setChecked(true);
                        mBinding.resultHandleLine.setVisibility(View.GONE);
                        mBinding.changeLayout.setVisibility(View.GONE);
                    } else if (mResultHandle == 2) {
                        mBinding.etDay.setText(mDay);
                        if (mCheckListBean != null) {
                            if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                                // For conclusion 2, an explanation without the marker gets the
                                // prefix with mDay or "_". An explanation that already has the
                                // marker is shown as stored.
                                if (!mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    if (!TextUtils.isEmpty(mDay)) {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + mCheckListBean.getExplain());
                                    } else {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + mCheckListBean.getExplain());
                                    }

                                } else {
                                    mBinding.etExplain.setText(mCheckListBean.getExplain());
                                }
                            } else {
                                mBinding.etExplain.setText("");
                            }
                        } else {
                            mBinding.etExplain.setText("");
                        }
                        mBinding.resultChange.setChecked(true);

                    } else if (mResultHandle == 3) {
                        if (mCheckListBean != null) {
                            if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                                if (!mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    mBinding.etExplain.setText(mCheckListBean.getExplain());
                                } else {
                                    String explain = mCheckListBean.getExplain();
                                    String[] split = explain.split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText("");
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("");
                            }
                        } else {
                            mBinding.etExplain.setText("");
                        }
                        mBinding.resultMove.setChecked(true);
                    } else if (mResultHandle == 4) {
                        if (mCheckListBean != null) {
                            if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                                if (!mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    mBinding.etExplain.setText(mCheckListBean.getExplain());
                                } else {
                                    String explain = mCheckListBean.getExplain();
                                    String[] split = explain.split("天内整改并做反馈\n");
                                    if (split.length >= 2) {
                                        mBinding.etExplain.setText(split[1]);
                                    } else {
                                        mBinding.etExplain.setText("");
                                    }
                                }
                            } else {
                                mBinding.etExplain.setText("");
                            }
                        } else {
                            mBinding.etExplain.setText("");
                        }
                        mBinding.resultOther.setChecked(true);
                    }
                    // Replaces the result tags. With isDefaultLevel 2, the first tag is
                    // preselected, and after a template change (isMore "1") a toast asks for
                    // manual grading. Otherwise the tag whose level equals getIsQualified is
                    // selected, or the last one if several match.
                    List<EditSelfCheckListBean.RuleListMo> result2 = mCheckListBean.getRuleList();
                    mCheckResultList.clear();
                    if (result2 != null && result2.size() > 0) {
                        mCheckResultList.addAll(result2);
                        //根据获取结果进行等级选取
                        if (mCheckListBean.getIsDefaultLevel() == 2) {
                            //自动评定
                            mTagAdapter.setSelectedList(new int[]{0});

                            if ("1".equals(isMore)) {
                                ToastUtil.showToast(ZJPatrolCheckTestActivity.this, "本次检查结果不符合自动评定标准，请手动设置");
                            }

                        } else {
                            //手动设置
                            int level = mCheckListBean.getIsQualified();
                            if (TextUtils.isEmpty(templateId)) {
                                mCurrentCheck = level;
                            }
                            for (int i = 0; i < mCheckResultList.size(); i++) {
                                if (mCheckResultList.get(i).getTemplateRuleLevel() == level) {
                                    mTagAdapter.setSelectedList(new int[]{i});
                                }
                            }
                        }
                        mTagAdapter.notifyDataChanged();
                    }

                    // Saved checkers replace the list and set the name text and the ids, joined
                    // with commas; for example, ids 12 and 15 give "12,15". With none saved,
                    // getSignInfo(true) adds the current user.
                    List<EditSelfCheckListBean.CheckerMo> checkers = mCheckListBean.problemResultSignatureVos;
                    if (checkers != null && checkers.size() > 0) {
                        StringBuffer checkBuffer = new StringBuffer();
                        StringBuffer idBuffer = new StringBuffer();
                        mCheckSignList.clear();
                        for (int i = 0; i < checkers.size(); i++) {
                            checkBuffer.append(checkers.get(i).name);
                            idBuffer.append(checkers.get(i).id);
                            if (i < checkers.size() - 1) {
                                checkBuffer.append(",");
                                idBuffer.append(",");
                            }

                            UserOrganizationListBean bean = new UserOrganizationListBean();
                            bean.setSignatureImg(checkers.get(i).signatureImg);
                            bean.setName(checkers.get(i).name);
                            bean.setId(String.valueOf(checkers.get(i).id));
                            mCheckSignList.add(bean);
                        }
                        mBinding.tvChecker.setText(checkBuffer.toString());
                        selectItemsID = idBuffer.toString();
                        mCheckSignAdapter.notifyDataSetChanged();
                    } else {
                        getSignInfo(true);
                    }

                    mId = mCheckListBean.getId();
                    // templateType 507 shows the item counts, and 506 or 1889 shows the score
                    // layout; other values change neither layout. The totals add the two counts as
                    // integers, so 2 and 3 give 5. Each sum checks only its first term for
                    // emptiness before parsing both.
                    if (mCheckListBean.templateType == 507) {
                        mBinding.noGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.hasGradeLayout.setVisibility(View.GONE);

                        mBinding.pointLeft.setText(String.valueOf(mCheckListBean.getBugImportantNum()));
                        mBinding.pointRight.setText(String.valueOf(mCheckListBean.getImportantNum()));
                        mBinding.pointNum.setText("重点项(" + mCheckListBean.getImportantcon() + ")");
                        mBinding.normalLeft.setText(String.valueOf(mCheckListBean.getBugCommonlyNum()));
                        mBinding.normalRight.setText(String.valueOf(mCheckListBean.getCommonlyNum()));
                        mBinding.normalNum.setText("一般项(" + mCheckListBean.getCommonlycon() + ")");
                        if (!TextUtils.isEmpty(mCheckListBean.getBugImportantNum())) {
                            mBinding.resultLeft.setText(String.valueOf(Integer.valueOf(mCheckListBean.getBugImportantNum()) + Integer.valueOf(mCheckListBean.getBugCommonlyNum())));
                        }
                        if (!TextUtils.isEmpty(mCheckListBean.getImportantNum())) {
                            mBinding.resultRight.setText(String.valueOf(Integer.valueOf(mCheckListBean.getImportantNum()) + Integer.valueOf(mCheckListBean.getCommonlyNum())));
                        }
                        if (!TextUtils.isEmpty(mCheckListBean.getImportantcon())) {
                            mBinding.resultNum.setText("结果项(" + (Integer.valueOf(mCheckListBean.getImportantcon()) + Integer.valueOf(mCheckListBean.getCommonlycon())) + ")");
                        }
                    } else if (mCheckListBean.templateType == 506 || mCheckListBean.templateType == 1889) {
                        mBinding.noGradeLayout.setVisibility(View.GONE);
                        mBinding.hasGradeLayout.setVisibility(View.VISIBLE);

                        mBinding.tvTotal.setText(mCheckListBean.total);
                        mBinding.tvGrade.setText(mCheckListBean.score);
                        mBinding.tvBjf.setText(mCheckListBean.bjfScore);

                    }

                    mBinding.tvResult.setText(mCheckListBean.getIsQualifiedName());

                    //填充做题时间
                    lastDate = mFormat.format(new Date());
                    // The record's createTime is shown, or now when it has none, so the back check
                    // compares against the value shown.
                    mBinding.tvDate.setText(TextUtils.isEmpty(mCheckListBean.getCreateTime()) ? lastDate : mCheckListBean.getCreateTime());
                } else {
                    getSignInfo(false);
                    mBinding.noGradeLayout.setVisibility(View.GONE);
                    mBinding.hasGradeLayout.setVisibility(View.GONE);
                }
                // The setText calls above fired the explanation watcher, so the edit flag is reset
                // only after the form is filled.
                mHasEdit = false;

            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Fills the business section from the organization detail, and each non-null field overwrites
     * the form. Server certificate images are loaded from the file server, marked as non-local
     * (isBd false) and stored in the reImg, intent and imgHttp fields. A failure is ignored, which
     * leaves the form as it was.
     */
    private void getOrganizationInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", mOrgId);
        map.put("permissionCode", "educateModuleDsf:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/zsagov/app/organization/selectBaseOrganizationDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {

                Gson gson = new Gson();
                Organization organization = gson.fromJson(result, Organization.class);
                if (organization != null) {
                    mBinding.tvCompanyName.setText(organization.getName());
                    mBinding.tvAddress.setText(organization.getFullName());
                    mBinding.tvLicenseNo.setText(organization.getPermitnumberno());
                    mBinding.tvContact.setText(organization.getRepersonAll());
                    mBinding.tvPhone.setText(organization.getTelAll());
                    if (organization.getEnterpriseType() != null) {
                        mType = organization.getEnterpriseType();
                    }
                    if (organization.getEnterpriseTypeName() != null) {
                        mRestaurantType.setText(organization.getEnterpriseTypeName());
                    }
                    if (organization.getOperatScale() != null) {
                        mScale = organization.getOperatScale();
                    }
                    if (organization.getOperatScaleName() != null) {
                        mOperationScale.setText(organization.getOperatScaleName());
                    }
                    if (organization.getLocationText() != null) {
                        mBinding.chooseDw.setText(organization.getLocationText());
                    }
                    if (organization.getLat() != null) {
                        lat = organization.getLat();
                    }
                    if (organization.getLng() != null) {
                        lng = organization.getLng();
                    }
                    if (organization.getLicenseImg() != null && !TextUtils.isEmpty(organization.getLicenseImg())) {
                        imgHttp.add(organization.getLicenseImg());
                        reImgYyZz = organization.getLicenseImg();
                        Glide.with(nowActivity).load("https://files.example/" + organization.getLicenseImg()).into(mBinding.imgAddYy);
                        mBinding.deleteYy.setVisibility(View.VISIBLE);
                        isHaveYyZz = true;
                        intentYyZz = organization.getLicenseImg();
                        isBdYyZz = false;
                    } else {
                        mBinding.deleteYy.setVisibility(View.GONE);
                        isHaveYyZz = false;
                        mBinding.imgAddYy.setImageResource(R.mipmap.messages_btn_add);
                    }
                    if (organization.getPermitnumberImg() != null && !TextUtils.isEmpty(organization.getPermitnumberImg())) {
                        imgHttp.add(organization.getPermitnumberImg());
                        reImgXkz = organization.getPermitnumberImg();
                        Glide.with(nowActivity).load("https://files.example/" + organization.getPermitnumberImg()).into(mBinding.imgAddXkz);
                        mBinding.deleteXkz.setVisibility(View.VISIBLE);
                        isHaveXkz = true;
                        intentXkz = organization.getPermitnumberImg();
                        isBdXkz = false;
                    } else {
                        mBinding.deleteXkz.setVisibility(View.GONE);
                        isHaveXkz = false;
                        mBinding.imgAddXkz.setImageResource(R.mipmap.messages_btn_add);
                    }
                }


            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {

            }
        }));

    }

    //提交调用
    private void submit() {
        // Saves the open record. Checkers are sent as id$signature pairs joined by commas; for
        // example "12$s/a.png,15$" for one signed and one unsigned checker. image holds
        // mUploadPicList after addServerPhotos, new uploads first. programmeDay is sent only for
        // conclusion 2.
        Map<String, String> map = new HashMap<>();
        map.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        // createTime is the shown date text: either the record's createTime or the time the form
        // was filled, in yyyy-MM-dd HH:mm.
        map.put("createTime", mBinding.tvDate.getText().toString().trim());//创建时间
        map.put("userOrganizationId", selectItemsID);

        map.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        map.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                buffer.append(mCheckSignList.get(i).getId());
                buffer.append("$");
                buffer.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("userOrgIdAndSignatureImg", buffer.toString());
        } else {
            map.put("userOrgIdAndSignatureImg", "");
        }
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            map.put("check", "30");
        } else {
            map.put("check", mCheckType);
        }
        map.put("conclusion", String.valueOf(mResultHandle));
        if (mResultHandle == 2) {
            map.put("programmeDay", TextUtils.isEmpty(mBinding.etDay.getText().toString().trim()) ? "" : mBinding.etDay.getText().toString().trim());
        } else {
            map.put("programmeDay", "");
        }
        map.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        map.put("principalSignatureImg", mAccompanySign);
        addServerPhotos();
        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                buffer.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("image", buffer.toString());
        } else {
            map.put("image", "");
        }
        int level = 0;
        // isQualified is the level of the selected tag, or of the last one iterated if several are
        // selected, and stays 0 when none is selected.
        Set<Integer> set = mFlowLayout.getSelectedList();
        for (Integer i : set) {
            EditSelfCheckListBean.RuleListMo checkResultBean = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(i);
            level = checkResultBean.getTemplateRuleLevel();
        }
        map.put("isQualified", String.valueOf(level));

        map.put("gzbt", TextUtils.isEmpty(mStatus) ? "" : mStatus);
        map.put("isClosedFlag", isClosedFlag + "");
        map.put("permissionCode", "educateModuleDsf:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/zsagov/app/checkDsf/newConclusionSave", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                progressDialog.cancel();
                // Callers reach submit only while the record is open. With publishing chosen,
                // publicity does the finishing; otherwise it happens here.
                if (isClosedFlag == 0) {
                    if (isPublicity == 1) {
                        publicity(mId);
                    } else {
                        EventBus.getDefault().post(new BanzuEvent(3900));
                        Intent intent = new Intent();
                        intent.setAction("update");
                        sendBroadcast(intent);
                        Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        setResult(1102);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 停运调用
     */
    private void submitClose() {
        // Saves the record as closed. isClosedFlag is always "1", and the publish choice travels
        // as isShowToGzd instead of a publicity call. No conclusion, day, level or record id is
        // sent. Photos and checkers are encoded as in submit.
        Map<String, String> map = new HashMap<>();
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("createTime", mBinding.tvDate.getText().toString().trim());//创建时间
        map.put("userOrganizationId", selectItemsID);

        map.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        map.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        map.put("gzbt", TextUtils.isEmpty(mStatus) ? "" : mStatus);
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                buffer.append(mCheckSignList.get(i).getId());
                buffer.append("$");
                buffer.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("userOrgIdAndSignatureImg", buffer.toString());
        } else {
            map.put("userOrgIdAndSignatureImg", "");
        }
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            map.put("check", "30");
        } else {
            map.put("check", mCheckType);
        }
        //0 正常   1 停运
        map.put("isClosedFlag", "1");
        map.put("isShowToGzd", String.valueOf(isPublicity));
        map.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        map.put("principalSignatureImg", mAccompanySign);
        addServerPhotos();
        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                buffer.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("image", buffer.toString());
        } else {
            map.put("image", "");
        }

        map.put("permissionCode", "educateModuleDsf:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/zsagov/app/checkDsf/checkClose", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                progressDialog.cancel();
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    //草稿箱调用
    private void toDraft() {
        // Saves a draft without the business details or certificates. With only the placeholder it
        // saves at once and keeps whatever mUploadPicList holds. Otherwise it uploads local grid
        // photos through handler with mIsDraft set. With no local photos it submits
        // networkListPath itself; this is the same list object, not a copy, and it already holds
        // the server paths.
        progressDialog.show();
        if (listPath.size() <= 1) {
            submitDraft();
            return;
        } else {
            mIsDraft = true;
            mUploadPicList = new ArrayList<>();
            mNeedUploadImgs = new ArrayList<>();
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                mCurrentIndex = 0;
                if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("0")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, true, "suCheck", mTitle);
                } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(), "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                        @Override
                        public void toDo(String result) {
                            parseUploadResult(result);
                        }
                    }, true, "suCheck", mTitle);
                }
            } else {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < networkListPath.size(); i++) {
                    buffer.append(networkListPath.get(i));
                    if (i < networkListPath.size() - 1) {
                        buffer.append(",");
                    }
                }
                mUploadPicList = networkListPath;
                submitDraft();
            }

        }
    }

    private void submitDraft() {
        // Works like submit, with three differences. For a closed record the conclusion is forced
        // to "1" and programmeDay to empty. isQualified is empty rather than 0 when no tag is
        // selected. The request saves a draft and then finishes with result 1102.
        Map<String, String> map = new HashMap<>();
        map.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        map.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("createTime", mBinding.tvDate.getText().toString().trim());//创建时间
        map.put("userOrganizationId", selectItemsID);

        map.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        map.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        map.put("isClosedFlag", String.valueOf(isClosedFlag));
        map.put("gzbt", TextUtils.isEmpty(mStatus) ? "" : mStatus);
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mCheckSignList.size(); i++) {
                buffer.append(mCheckSignList.get(i).getId());
                buffer.append("$");
                buffer.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ? mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("userOrgIdAndSignatureImg", buffer.toString());
        } else {
            map.put("userOrgIdAndSignatureImg", "");
        }

        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("10")) {
            map.put("check", "30");
        } else {
            map.put("check", mCheckType);
        }

        if (isClosedFlag == 0) {
            map.put("conclusion", String.valueOf(mResultHandle));
            if (mResultHandle == 2) {
                map.put("programmeDay", TextUtils.isEmpty(mBinding.etDay.getText().toString().trim()) ? "" : mBinding.etDay.getText().toString().trim());
            } else {
                map.put("programmeDay", "");
            }
        } else {
            map.put("conclusion", "1");
            map.put("programmeDay", "");
        }

        map.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        map.put("principalSignatureImg", mAccompanySign);
        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mUploadPicList.size(); i++) {
                buffer.append(mUploadPicList.get(i));
                if (i != mUploadPicList.size() - 1) {
                    buffer.append(",");
                }
            }
            map.put("image", buffer.toString());
        } else {
            map.put("image", "");
        }

        int level = 0;
        if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
            Set<Integer> set = mFlowLayout.getSelectedList();
            for (Integer i : set) {
                EditSelfCheckListBean.RuleListMo checkResultBean = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(i);
                level = checkResultBean.getTemplateRuleLevel();
            }
            map.put("isQualified", String.valueOf(level));
        } else {
            map.put("isQualified", "");
        }
        map.put("permissionCode", "educateModuleDsf:delete");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/zsagov/app/checkDsf/saveDraft", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Runs the same change check as the back button. Without a record id or a loaded bean, it goes
     * back at once.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(mId)) {
            super.onBackPressed();
            return;
        }
        if (mCheckListBean != null) {
            if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime())) {
                    mHasEdit = true;
                }
            } else {
                if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                    mHasEdit = true;
                }
            }
            if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain())) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && Util.isEmpty(mCheckListBean.getExplain())) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mCheckListBean.getExplain())
                    && !mBinding.etExplain.getText().toString().trim().equals(mCheckListBean.getExplain())) {
                mHasEdit = true;
            }
            if (isClosedFlag == 0) {
                if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                    Set<Integer> set = mFlowLayout.getSelectedList();
                    for (Integer i : set) {
                        EditSelfCheckListBean.RuleListMo checkResultBean = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(i);
                        if (mCurrentCheck != checkResultBean.getTemplateRuleLevel()) {
                            mHasEdit = true;
                        }
                    }
                } else {
                    if ((mCurrentCheck != -1 && mCurrentCheck != 0)) {
                        mHasEdit = true;
                    }
                }
                if (mCurrentResult != mResultHandle) {
                    mHasEdit = true;
                }
            }
            if (mStartCloseFlag != isClosedFlag) {
                mHasEdit = true;
            }
            if (mHasEdit) {
                showTips();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }


    }

    /**
     * All listeners are registered in onCreate, so nothing is set here.
     */
    @Override
    void setOnListener() {

    }

    /**
     * Appends the paths of the photos already on the server (flag "2") to mUploadPicList,
     * after the newly uploaded ones.
     */
    private void addServerPhotos() {
        for (int i = 0; i < listPath.size(); i++) {
            // The null check covers entries whose flag may be unset, such as the placeholder.
            // mUploadPicList must be non-null whenever a "2" entry exists. Each caller in this
            // class either sets the list first or reaches this method with no such entry.
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")) {
                mUploadPicList.add(listPath.get(i).getTextUrl());
            }
        }
    }
}
