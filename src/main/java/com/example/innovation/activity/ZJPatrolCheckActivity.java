/*
 * Drives one inspection-result form for an organization. It loads the current record and its
 * statistics from the server, then lets the user choose checkers and signatures, photos, a result
 * level, a handling option and an explanation, and finally saves the form as an open result, a
 * closure or a draft. onPostCreate starts getInfo and getOrganizationInfo; getInfo fills the views
 * and records baselines (mStartExplain, mCurrentResult, mCurrentCheck, mStartCloseFlag) that both
 * back handlers compare against before offering to save a draft. Photos sit in listPath behind a
 * placeholder at index 0; local ones are uploaded one at a time through parseUploadResult and the
 * Handler, and then submit, submitClose or submitDraft sends everything, with server photos
 * appended by addServerPhotos. The day box, the explanation box and both radio groups keep a
 * day-limit header line at the top of the explanation in step with the chosen handling option.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.TwoPicAdapter;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.bean.EditSelfCheckListBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.Organization;
import com.example.innovation.bean.SignBean;
import com.example.innovation.bean.StaffCheckContentUserBean;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.databinding.AcZjPatrolCheckBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.UploadPicUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.TakePicture;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the PhotoDialogs callback, so onCamera and onAlbum start the picture selector with
 * request codes 909 and 188. It is also the listener for the handling-option RadioGroup; the
 * open/closed RadioGroup gets its own anonymous listener in onCreate.
 */
public class ZJPatrolCheckActivity extends BaseActivity implements PhotoDialogs.PhotoCallback, RadioGroup.OnCheckedChangeListener {
    private AcZjPatrolCheckBinding mBinding;
    private NCustomDatePicker mDatePicker;
    /**
     * Minute-precision pattern shared by the initial date text, lastDate and the upper bound of
     * the date picker.
     */
    private SimpleDateFormat mFormat;
    /**
     * Baseline date text. It is set to now in onCreate and again after each getInfo response, and
     * the back handlers compare it with tvDate when the loaded record has no createTime.
     */
    private String lastDate;
    private PhotoAdapter mAdapter;
    /**
     * Photo list bound to PhotoAdapter. Index 0 is always the blank placeholder added in onCreate,
     * so the number of real photos is size() minus one. Each real entry carries a flag: "0" for
     * camera, "1" for album, or "2" for a photo already on the server (server path in textUrl,
     * empty valueUrl).
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Server paths of the photos in the loaded record, in server order. When no local photo needs
     * uploading, toNext and toDraft reuse this very list object as mUploadPicList.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private ProgressDialog progressDialog;

    /**
     * Static and public, so it is shared across instances. initData names it under the app's
     * external files directory, made unique by the current time in milliseconds, and request 68
     * decodes the accompanying signature from it.
     */
    public static String PATH;

    /**
     * Comma-separated ids of the chosen checkers without a trailing comma, sent as
     * userOrganizationId; while empty, onClick refuses to submit.
     */
    private String selectItemsID = "";
    private RecyclerView mPhotoRv;
    /**
     * Whether the accompanying signature exists; it is passed to the signature page and updated
     * from that page's result (request 68).
     */
    private boolean mHasSign;
    private RecyclerView mCheckSign;
    /**
     * One entry per checker, holding id, name and signature path. It is built from the staff
     * picker, the loaded record or the current user, and the three submit methods serialize it as
     * id$signature pairs.
     */
    private List<UserOrganizationListBean> mCheckSignList;
    private TwoPicAdapter mCheckSignAdapter;
    private String mTitle;
    private String mCheckCount;
    private String mDay;
    private String mCheckType;
    private String mOrgId;
    /**
     * Handling option 1 to 4, matching result_normal, result_change, result_move and result_other;
     * only option 2 shows the day row and keeps the day-limit header in the explanation.
     */
    private int mResultHandle = 1;
    /**
     * Record id from getInfo. While it is empty, the submit button on an open form leads to
     * question selection, and the back handlers skip the unsaved-changes check.
     */
    private String mId = "";
    private TagFlowLayout mFlowLayout;
    private TagAdapter mTagAdapter;
    /**
     * Backing list of the result tags in mFlowLayout, refilled from the rule list on each getInfo
     * response that carries a bean.
     */
    private final List<EditSelfCheckListBean.RuleListMo> mCheckResultList = new ArrayList<>();
    /**
     * Index into mCheckSignList of the checker whose signature page is open; it is set before
     * request 30000 and read when that request returns.
     */
    private int mCurrentPosition;
    /**
     * Server path of the accompanying signature. Empty means not signed, which makes onClick ask
     * for confirmation before submitting.
     */
    private String mAccompanySign = "";
    private AlertDialog publicAlertDialog;
    /**
     * Index into mNeedUploadImgs of the photo being uploaded; it is reset to 0 when an upload
     * chain starts and advanced by the handler after each success.
     */
    private int mCurrentIndex = 1;
    /**
     * Routes the end of an upload chain: true sends submitDraft, false sends submit or
     * submitClose.
     */
    private boolean mIsDraft = false;
    /**
     * Sticky dirty flag. Every picker, signature and photo result sets it, as do the back-handler
     * comparisons, and nothing clears it. Once it is true, each back press with a loaded record
     * offers the draft dialog.
     */
    private boolean mHasEdit = false;
    private final boolean mChange = false;
    private EditSelfCheckListBean mCheckListBean;
    /**
     * Explanation as shown right after loading, trimmed; the back handlers compare the current
     * trimmed box text with it.
     */
    private String mStartExplain;
    /**
     * Explanation text kept while no record bean exists; in that case the explanation watcher
     * writes here instead of into the bean.
     */
    private String mCurrentExplain;
    /**
     * Handling option the loaded record had; it is the baseline for the dirty check against
     * mResultHandle.
     */
    private int mCurrentResult;
    /**
     * Local photos (non-empty valueUrl) picked out of listPath for one upload chain.
     */
    private ArrayList<ImgUrl> mNeedUploadImgs = new ArrayList<>();
    /**
     * Result level the record had on its first load, -1 until then. A selected tag whose level
     * differs from it marks the form as edited.
     */
    private int mCurrentCheck = -1;
    /**
     * Server paths for the image parameter: uploaded paths in upload order, then the server photos
     * added by addServerPhotos.
     */
    private List<String> mUploadPicList;
    /**
     * Closed flag as loaded; the back handlers compare it with isClosedFlag.
     */
    private int mStartCloseFlag = 0;
    /**
     * 1 while close_rb is checked and 0 for open_rb. It chooses between submit and submitClose,
     * and when it is 1 the result and handling sections are hidden.
     */
    private int isClosedFlag = 0;
    /**
     * 1 if the user chose to publish the result. submit's success handler reads it, while
     * submitClose sends it directly.
     */
    private int isPublicity = 0;
    /**
     * Capture path sent with each camera-photo upload; toNext clears it unless the capture file
     * has been written.
     */
    private String netCaptureUrl = "";
    private String pathCapture = "";
    /**
     * Set once the TakePicture save has finished; from then on, later camera results skip the
     * capture step for the rest of the activity's life.
     */
    private boolean isCapture = false;
    private final Handler handlerCapture = new Handler();
    /**
     * Runs on the main-thread handler 200 ms after TakePicture reports success. It closes the
     * progress dialog and makes the capture path available for later camera uploads.
     */
    private final Runnable runnableCapture = new Runnable() {
        @Override
        public void run() {
            progressDialog.cancel();
            netCaptureUrl = pathCapture;
            isCapture = true;
        }
    };

    /**
     * Sets the two file paths used later: PATH for the accompanying-signature bitmap, and
     * pathCapture in the disk cache directory, which becomes netCaptureUrl after a capture.
     */
    @Override
    void initData() {
        PATH = this.getExternalFilesDir(null).getAbsolutePath() + File.separator +
                System.currentTimeMillis() + ".jpg";
        pathCapture = CommonUtils.getDiskCachePath(nowActivity) + "/myPicture.jpg";
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_zj_patrol_check;
    }

    @Override
    void initView() {

    }

    /**
     * Reads the organization, check type, title and check count from the Intent, then wires views
     * and listeners and sets up the photo grid, both TextWatchers, the checker signature grid, the
     * result tags and the open/closed switch. Data loading starts later, in onPostCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrgId = getIntent().getStringExtra("orgId");
        mCheckType = getIntent().getStringExtra("checkType");
        mTitle = getIntent().getStringExtra("titleName");
        mCheckCount = getIntent().getStringExtra("checkCount");
        progressDialog = ShowDialog(R.string.please_wait);
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_zj_patrol_check);
        mBinding.photoRv.setNestedScrollingEnabled(false);
        mBinding.checkSign.setNestedScrollingEnabled(false);
        mBinding.titleLayout.ivBack.setOnClickListener(this);
        mBinding.tvChecker.setOnClickListener(this);
        mBinding.titleLayout.tvTitle.setText(mTitle);
        // The add button and the submit button are shown only when CommonUtils.checkAuthority
        // passes for the same permission code that the save requests send.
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
        // Blank placeholder at index 0 of listPath. Every count of real photos subtracts it, and
        // the removal loop in getInfo stops before it.
        ImgUrl imgUrl = new ImgUrl();
        imgUrl.setTextUrl("");
        imgUrl.setValueUrl("");
        listPath.add(imgUrl);
        mPhotoRv = mBinding.photoRv;
        mPhotoRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets the limit 20 and the two lists it shares with this class, so changes
        // made here appear after notifyDataSetChanged.
        mAdapter = new PhotoAdapter(this, 20, 0, listPath, networkListPath, true);
        mAdapter.setCallback(this);
        mPhotoRv.setAdapter(mAdapter);

        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        lastDate = mFormat.format(new Date());
        mBinding.tvDate.setText(lastDate);

        mBinding.resultHandleRg.setOnCheckedChangeListener(this);
        // Day-box watcher. It rebuilds the explanation box so that its first line states the day
        // limit when the handling option is 2, and it strips that line for the other options.
        mBinding.etDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text, even when empty; the submit methods read etDay again
                // instead of using mDay.
                mDay = s.toString();
                if (!TextUtils.isEmpty(mDay)) {
                    // The source text is the bean's explanation when a record was loaded,
                    // otherwise mCurrentExplain. The explanation watcher keeps that source equal
                    // to the box text, so each rewrite here also updates the source.
                    if (mCheckListBean != null) {
                        String explain = mCheckListBean.getExplain();
                        if (!TextUtils.isEmpty(explain)) {
                            if (explain.contains("天内整改并做反馈")) {
                                // Splitting on the marker plus a newline separates header from
                                // body. Example: mDay becomes 5 and the source is
                                // "以下内容限3天内整改并做反馈\nbody", so ss is ["以下内容限3", "body"] and option 2
                                // shows "以下内容限5天内整改并做反馈\nbody". A source that is only the header
                                // plus a newline gives a single piece, because split drops
                                // trailing empty strings.
                                String[] ss = explain.split("天内整改并做反馈\n");
                                // Options other than 2 show the body alone, or the whole source
                                // when no body piece exists.
                                if (mResultHandle != 2) {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText(ss[1]);
                                    } else {
                                        mBinding.etExplain.setText(explain);
                                    }
                                } else {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + ss[1]);
                                    } else {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
                                    }
                                }
                            } else {
                                // A source without the marker gets the header prepended here,
                                // whatever the handling option.
                                mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + explain);
                            }
                        } else {
                            mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
                        }
                    } else {
                        if (!TextUtils.isEmpty(mCurrentExplain)) {
                            if (mCurrentExplain.contains("天内整改并做反馈")) {
                                String[] ss = mCurrentExplain.split("天内整改并做反馈\n");
                                if (mResultHandle != 2) {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText(ss[1]);
                                    } else {
                                        mBinding.etExplain.setText(mCurrentExplain);
                                    }
                                } else {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + ss[1]);
                                    } else {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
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
                    // With an empty day box the structure is the same as above, but the header
                    // uses "_" in place of the number, as in "以下内容限_天内整改并做反馈".
                    if (mCheckListBean != null) {
                        String explain = mCheckListBean.getExplain();
                        if (!TextUtils.isEmpty(explain)) {
                            if (explain.contains("天内整改并做反馈")) {
                                String[] ss = explain.split("天内整改并做反馈\n");
                                if (mResultHandle != 2) {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText(ss[1]);
                                    } else {
                                        mBinding.etExplain.setText(explain);
                                    }
                                } else {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + ss[1]);
                                    } else {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈");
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
                                String[] ss = mCurrentExplain.split("天内整改并做反馈\n");
                                if (mResultHandle != 2) {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText(ss[1]);
                                    } else {
                                        mBinding.etExplain.setText(mCurrentExplain);
                                    }
                                } else {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + ss[1]);
                                    } else {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈");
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
        // Copies every change of the explanation box, including programmatic setText calls, into
        // the bean or into mCurrentExplain. The day watcher and the handling-option listener use
        // that copy as their source.
        mBinding.etExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mCheckListBean != null) {
                    mCheckListBean.setExplain(editable.toString());
                } else {
                    mCurrentExplain = editable.toString();
                }
            }
        });

        // Checker signature grid with two entries per row; tapping an entry opens the signature
        // page for that checker with request code 30000.
        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(this, 2));
        mCheckSignList = new ArrayList<>();
        mCheckSignAdapter = new TwoPicAdapter(this, mCheckSignList);
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, UserOrganizationListBean t) {
                Intent intent = new Intent(ZJPatrolCheckActivity.this, SiginPageListActvity.class);
                intent.putExtra("titleName", mTitle);
                SignBean bean = new SignBean();
                bean.setSiginerImageUrl(t.getSignatureImg());
                bean.setSiginerName(t.getName());
                intent.putExtra("imageurl", bean);
                // Remembered so that the result of request 30000 updates this entry.
                mCurrentPosition = position;
                startActivityForResult(intent, 30000);
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);

        mFlowLayout = mBinding.flowLayout;
        // Each tag shows one rule's name; on submission the selected tag's level becomes
        // isQualified.
        mTagAdapter = new TagAdapter<EditSelfCheckListBean.RuleListMo>(mCheckResultList) {

            @Override
            public View getView(FlowLayout parent, int position, EditSelfCheckListBean.RuleListMo ruleListMo) {
                TextView tv = (TextView) LayoutInflater.from(ZJPatrolCheckActivity.this)
                        .inflate(R.layout.item_tag_flow, mFlowLayout, false);
                tv.setText(ruleListMo.getTemplateRuleName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(mTagAdapter);
        // Open/closed switch. Closing hides the result and handling sections and strips the
        // day-limit header from the explanation. Opening shows them again and restores the header
        // when the handling option is 2.
        mBinding.statusRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.close_rb) {
                    isClosedFlag = 1;
                    mBinding.titleLayout.ibAdd.setVisibility(View.GONE);
                    mBinding.tvResult.setVisibility(View.GONE);
                    mBinding.openLayout.setVisibility(View.GONE);
                    // Trimming first matters. "以下内容限3天内整改并做反馈\n" trims to the header without its
                    // newline, so the split finds no marker-plus-newline, yields one piece, and
                    // the box is cleared.
                    String explain = mBinding.etExplain.getText().toString().trim();
                    if (!TextUtils.isEmpty(explain) && explain.contains("天内整改并做反馈")) {
                        String[] ss = explain.split("天内整改并做反馈\n");
                        if (ss.length >= 2) {
                            mBinding.etExplain.setText(ss[1]);
                        } else {
                            mBinding.etExplain.setText("");
                        }
                    }
                } else if (i == R.id.open_rb) {
                    isClosedFlag = 0;
                    mBinding.titleLayout.ibAdd.setVisibility(View.VISIBLE);
                    mBinding.tvResult.setVisibility(View.VISIBLE);
                    mBinding.openLayout.setVisibility(View.VISIBLE);
                    if (mResultHandle == 2) {
                        String explain = mBinding.etExplain.getText().toString().trim();
                        if (!TextUtils.isEmpty(explain)) {
                            if (!explain.contains("天内整改并做反馈")) {
                                // Adds the header only when it is missing, using mDay, or "_" when
                                // no day is set.
                                mBinding.etExplain.setText("以下内容限" + (!TextUtils.isEmpty(mDay) ? mDay : "_") + "天内整改并做反馈\n" + explain);
                            }
                        } else {
                            mBinding.etExplain.setText("以下内容限" + (!TextUtils.isEmpty(mDay) ? mDay : "_") + "天内整改并做反馈\n");
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the form once onCreate has built every view. getInfo with an empty template id reads
     * the current record and asks for checker data, and getOrganizationInfo fills the organization
     * header.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getInfo("", true, "");
        getOrganizationInfo();
    }

    @Override
    void setOnListener() {
    }

    /**
     * Handles every child screen: 909/188 for photos, 77 for checker selection, 67 for the
     * question template, 30000 for one checker's signature and 68 for the accompanying signature.
     * Each branch that changes data sets mHasEdit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (((requestCode == 909) || (requestCode == 188))) {
            if (data != null) {
                mHasEdit = true;
                List<LocalMedia> mList = PictureSelector.obtainSelectorList(data);
                if (mList != null && mList.size() > 0) {
                    for (LocalMedia localMedia : mList) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl("");
                        // Uses the compressed file when the selector produced one.
                        if (localMedia.isCompressed()) {
                            imgUrl.setValueUrl(localMedia.getCompressPath());
                        } else {
                            imgUrl.setValueUrl(localMedia.getPath());
                        }
                        // Camera photos get flag "0" and, until a capture exists, start
                        // TakePicture on a worker thread to write the capture image; album photos
                        // get flag "1".
                        if (requestCode == 909) {
                            imgUrl.setIsCapture("0");
                            // The dialog shown here is closed later by runnableCapture, once
                            // TakePicture reports success.
                            if (!isCapture) {
                                progressDialog.show();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TakePicture takePicture = new TakePicture(nowActivity,
                                                mBinding.cameraTv, new TakePicture.SaveCallBack() {
                                            @Override
                                            public void saveSuccess() {
                                                // postDelayed hands control back to the main-thread
                                                // handler after 200 ms.
                                                handlerCapture.postDelayed(runnableCapture, 200);
                                            }
                                        });
                                    }
                                }).start();
                            }
                        } else {
                            imgUrl.setIsCapture("1");
                        }
                        // Appended after the placeholder and any earlier photos.
                        listPath.add(imgUrl);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 77) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    mHasEdit = true;
                    String checkedUserName = data.getStringExtra("names");
                    String checkedUserID = data.getStringExtra("ids");
                    // The picker may return "12,15,"; the trailing comma is dropped, giving
                    // "12,15". A null or empty value keeps the previous selection.
                    if (!TextUtils.isEmpty(checkedUserID)) {
                        if (checkedUserID.endsWith(",")) {
                            selectItemsID = checkedUserID.substring(0, checkedUserID.length() - 1);
                        } else {
                            selectItemsID = checkedUserID;
                        }
                    }
                    if (!TextUtils.isEmpty(checkedUserName)) {
                        if (checkedUserName.endsWith(",")) {
                            mBinding.tvChecker.setText(checkedUserName.substring(0, checkedUserName.length() - 1));
                        } else {
                            mBinding.tvChecker.setText(checkedUserName);
                        }
                    }
                    // The signer list is rebuilt from the picker's map, so signatures gathered
                    // earlier are replaced by whatever the map carries.
                    if (mCheckSignList != null && mCheckSignList.size() > 0) {
                        mCheckSignList.clear();
                    }
                    // Entries are added in the map's own iteration order.
                    Map<String, ChildMo> user = (Map<String, ChildMo>) data.getSerializableExtra("imageurl");
                    for (Map.Entry<String, ChildMo> userMap : user.entrySet()) {
                        ChildMo mSelectedPeopleBean = userMap.getValue();
                        UserOrganizationListBean bean = new UserOrganizationListBean();
                        bean.setSignatureImg(mSelectedPeopleBean.getSignatureImg());
                        bean.setName(mSelectedPeopleBean.getChild());
                        bean.setId(mSelectedPeopleBean.getId());
                        mCheckSignList.add(bean);
                    }
                    mCheckSignAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 67) {
            // Result code 3 from the question screen carries the chosen template id.
            if (resultCode == 3) {
                if (data != null) {
                    mHasEdit = true;
                    String id = data.getStringExtra("templateId");
                    // Re-checks the radio button that matches mResultHandle before reloading.
                    if (mResultHandle == 1) {
                        mBinding.resultNormal.setChecked(true);
                    } else if (mResultHandle == 2) {
                        mBinding.resultChange.setChecked(true);
                    } else if (mResultHandle == 3) {
                        mBinding.resultMove.setChecked(true);
                    } else if (mResultHandle == 4) {
                        mBinding.resultOther.setChecked(true);
                    }
                    // Reloads with the new template without asking for checker data; the "1" lets
                    // getInfo warn when the automatic rating was applied.
                    getInfo(id, false, "1");
                }
            }
        } else if (requestCode == 30000) {
            if (resultCode == 30000) {
                mHasEdit = true;
                if (data != null) {
                    // Defaults to false here; without a signature, the entry's image is cleared.
                    boolean hasSign = data.getBooleanExtra("hasSign", false);
                    String patch = data.getStringExtra("newPatch");
                    if (hasSign) {
                        progressDialog.show();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        // Uploads the new signature file. A non-empty returned path, with %2F
                        // turned into /, replaces the signature of the entry at mCurrentPosition,
                        // and the callback closes the dialog in both cases.
                        UploadPicUtils.uploadPic(patch, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                            @Override
                            public void toDo(String string) {
                                UploadResultBean o = new Gson().fromJson(string, UploadResultBean.class);
                                String data = o.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    mCheckSignList.get(mCurrentPosition).setSignatureImg(data.replace("%2F", "/"));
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
            }
        } else if (requestCode == 68) {
            if (resultCode == 110) {
                mHasEdit = true;
                if (data != null) {
                    // Defaults to true here, unlike the 30000 branch.
                    boolean hasSign = data.getBooleanExtra("hasSign", true);
                    mHasSign = hasSign;
                    if (mHasSign) {
                        progressDialog.show();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        // Decoded at half width and height (inSampleSize 2) for the preview; a
                        // file that fails to decode counts as no signature.
                        Bitmap bitmap = BitmapFactory.decodeFile(PATH, options);
                        if (bitmap != null) {
                            // The preview is set at once while the upload runs; mAccompanySign
                            // changes only when the upload callback returns a non-empty path.
                            UploadPicUtils.uploadPic(PATH, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String string) {
                                    UploadResultBean o = new Gson().fromJson(string, UploadResultBean.class);
                                    String data = o.getData();
                                    if (!TextUtils.isEmpty(data)) {
                                        mAccompanySign = data.replace("%2F", "/");
                                    }
                                    progressDialog.cancel();
                                }
                            }, false, "suCheck");
                            mBinding.ivAccompanySign.setImageBitmap(bitmap);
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
            }
        }

    }

    /**
     * Single click handler for the title-bar buttons, the checker field, the
     * accompanying-signature row, the date field and the submit button.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ib_add) {
            // isFastClick drops repeated taps.
            if (CommonUtils.isFastClick()) {
                return;
            }
            toMakeQuestion();
        } else if (i == R.id.iv_back) {
            // The title-bar back button runs the same unsaved-changes check as onBackPressed:
            // date, explanation, result level, handling option and closed flag are each compared
            // with what was loaded.
            if (!TextUtils.isEmpty(mId) && mCheckListBean != null) {
                if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                    if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime())) {
                        mHasEdit = true;
                    }
                } else {
                    if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                        mHasEdit = true;
                    }
                }
                // Explanation comparison: empty versus non-empty in either direction counts as a
                // change, and two non-empty texts must match exactly after trimming.
                if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mStartExplain)) {
                    mHasEdit = true;
                } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && Util.isEmpty(mStartExplain)) {
                    mHasEdit = true;
                } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mStartExplain)) {
                    if (!mBinding.etExplain.getText().toString().trim().equals(mStartExplain)) {
                        mHasEdit = true;
                    }
                }
                if (isClosedFlag == 0) {
                    // Any selected tag whose level differs from mCurrentCheck counts as a change.
                    // With no tag selected, a baseline of -1 (never loaded) or 0 counts as
                    // unchanged.
                    if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                        for (Integer integer : mFlowLayout.getSelectedList()) {
                            EditSelfCheckListBean.RuleListMo ruleListMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
                            if (mCurrentCheck != ruleListMo.getTemplateRuleLevel()) {
                                mHasEdit = true;
                            }
                        }
                    } else {
                        if (mCurrentCheck != -1 && mCurrentCheck != 0) {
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
        } else if (i == R.id.accompanySign_layout) {
            Intent intent2 = new Intent(this, SiginPageActvity.class);
            intent2.putExtra("hasSign", mHasSign);
            intent2.putExtra("checkType", 2);
            startActivityForResult(intent2, 68);
        } else if (i == R.id.tv_checker) {
            if (CommonUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, ZJStaffSelectActivity.class);
            intent.putExtra("fromWhere", 1);
            intent.putExtra("ids", selectItemsID);
            intent.putExtra("selectAllOrg", 0);
            startActivityForResult(intent, 77);
        } else if (i == R.id.tv_date) {
            // The picker is created once. Its upper bound is the time of that first tap, and each
            // time it opens on the date currently shown.
            if (mDatePicker == null) {
                mDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        mBinding.tvDate.setText(time);
                    }
                }, "2010-01-01 00:00", mFormat.format(new Date()), true);
                mDatePicker.showSpecificTime(true);
                mDatePicker.setIsLoop(false);
            }
            mDatePicker.show(mBinding.tvDate.getText().toString().trim());
        } else if (i == R.id.tv_sure) {
            if (isClosedFlag == 0 && TextUtils.isEmpty(mId)) {//没有选择检查内容，进入检查内容
                toMakeQuestion();
                return;
            }
            if (TextUtils.isEmpty(selectItemsID)) {
                Toast.makeText(getApplicationContext(), "请选择检查人员", Toast.LENGTH_SHORT).show();
                return;
            }
            if (isClosedFlag == 0) {
                if (mFlowLayout.getSelectedList() == null || mFlowLayout.getSelectedList().size() == 0) {
                    Toast.makeText(getApplicationContext(), "请选择检查结果", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Counts the checkers who have a signature. Example: three checkers with two signed
            // gives 2, which is less than 3, so the confirm dialog appears; it also appears when
            // every checker has signed but the accompanying signature is empty.
            int hasNum = 0;
            if (mCheckSignList != null && mCheckSignList.size() > 0) {
                for (UserOrganizationListBean bean : mCheckSignList) {
                    if (!TextUtils.isEmpty(bean.getSignatureImg())) {
                        hasNum++;
                    }
                }
            }
            if (hasNum < mCheckSignList.size() || TextUtils.isEmpty(mAccompanySign)) {
                DialogInterface.OnClickListener sureListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        isPublic();
                    }
                };
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                };
                // Confirming goes on to the publicity question, while the other button leaves the
                // user on the form.
                DialogUtils.showPromptDialog(nowActivity, "提示", "本次检查还有未签名人员", "确认提交", "继续检查", sureListener, cancelListener);
            } else {
                isPublic();
            }
        }
    }

    /**
     * Offered when the user leaves with unsaved changes: yes saves a draft through toDraft, which
     * finishes on success, and no finishes without saving.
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
        });
    }

    /**
     * Starts the final save. With only the placeholder in listPath, it sends submit or submitClose
     * at once; otherwise it uploads the local photos one by one, and the handler sends the request
     * after the last one.
     */
    private void toNext() {
        // The capture path is sent only once TakePicture has finished writing it.
        if (!isCapture) {
            netCaptureUrl = "";
        }
        progressDialog.show();
        if (listPath.size() <= 1) {//没有图片要上传
            if (isClosedFlag == 0) {
                submit();
            } else {
                submitClose();
            }
        } else {//选择了图片
            // Clearing draft mode makes the handler end the chain with submit or submitClose.
            mIsDraft = false;
            mUploadPicList = new ArrayList<>();
            mNeedUploadImgs = new ArrayList<>();
            for (int i = 0; i < listPath.size(); i++) {
                if (!TextUtils.isEmpty(listPath.get(i).getValueUrl())) {
                    mNeedUploadImgs.add(listPath.get(i));
                }
            }
            // The first upload starts here. Its callback goes through parseUploadResult, which
            // posts message 1, and the handler continues from index 1.
            if (mNeedUploadImgs != null && mNeedUploadImgs.size() > 0) {
                mCurrentIndex = 0;
                // Camera photos ("0") are uploaded with the capture path, album photos ("1") with
                // an empty one.
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(),
                            netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String string) {
                                    parseUploadResult(string);
                                }
                            }, true, "suCheck", mTitle);
                } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(),
                            "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String string) {
                                    parseUploadResult(string);
                                }
                            }, true, "suCheck", mTitle);
                }
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < networkListPath.size(); j++) {
                    stringBuffer.append(networkListPath.get(j));
                    if (j < (networkListPath.size() - 1)) {
                        stringBuffer.append(",");
                    }
                }
                // With no local photo, the server list itself becomes the upload list, so
                // addServerPhotos finds those paths already present and does not add them twice.
                mUploadPicList = networkListPath;
                if (isClosedFlag == 0) {
                    submit();
                } else {
                    submitClose();
                }
            }
        }
    }

    /**
     * Asks whether to publish the result. Either answer records isPublicity and starts toNext, and
     * toNext is reached only through this dialog.
     */
    private void isPublic() {
        DialogInterface.OnClickListener sureListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                publicAlertDialog.dismiss();
                isPublicity = 1;
                toNext();
            }
        };
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                publicAlertDialog.dismiss();
                isPublicity = 0;
                toNext();
            }
        };
        publicAlertDialog = DialogUtils.showPromptDialog(nowActivity, "提示",
                "是否将本次检查结果公示到公众端？", "是", "否", sureListener, cancelListener);
    }

    /**
     * Called after a successful open save when publication was chosen; it sends the record id with
     * isOpen "1,2". On success it posts BanzuEvent(3900), broadcasts "update", sets result 1102
     * and finishes. On failure it only shows the message, and the form stays open.
     */
    private void publicity(String mid) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SharedPrefUtils.getString(ZJPatrolCheckActivity.this, "id", "0")));
        params.put("isOpen", "1,2");
        params.put("ids", mid);
        params.put("permissionCode", "educateModuleDsf:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(ZJPatrolCheckActivity.this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(ZJPatrolCheckActivity.this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/checkDsf/publicityResult", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String desc, int code) {
                Log.i("ZJPatrol-publicity", "onSuccess");
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent1 = new Intent();
                intent1.setAction("update");
                sendBroadcast(intent1);
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String result, int total, String desc, int code) {
                ToastUtil.showToast(nowActivity, desc);
            }
        }));
    }

    /**
     * Callback for each upload. A non-empty data path, with %2F turned back into /, is added to
     * mUploadPicList, and message 1 advances the chain. An empty response or an empty path closes
     * the dialog, shows a toast and ends the chain, so no save request follows.
     */
    private void parseUploadResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        UploadResultBean resultBean = new Gson().fromJson(result, UploadResultBean.class);
        String data = resultBean.getData();
        if (!TextUtils.isEmpty(data)) {
            String imgUrl = data.replace("%2F", "/");
            mUploadPicList.add(imgUrl);
            handler.sendEmptyMessage(1);
        } else {
            progressDialog.cancel();
            Toast.makeText(this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    // 逐张上传图片，全部完成后提交
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 means the photo at mCurrentIndex has been uploaded. Example with three
            // local photos: the successes move the index to 1, 2 and then 3, which reaches the
            // size and sends the save request.
            if (msg.what == 1) {
                mCurrentIndex++;
                if (mCurrentIndex >= mNeedUploadImgs.size()) {
                    if (mIsDraft) {
                        submitDraft();
                    } else {
                        if (isClosedFlag == 0) {
                            submit();
                        } else {
                            submitClose();
                        }
                    }
                } else {
                    // The flag picks the capture path exactly as in toNext.
                    if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("0")) {
                        UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(),
                                netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                                    @Override
                                    public void toDo(String string) {
                                        parseUploadResult(string);
                                    }
                                }, true, "suCheck", mTitle);
                    } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                        UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(),
                                "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                                    @Override
                                    public void toDo(String string) {
                                        parseUploadResult(string);
                                    }
                                }, true, "suCheck", mTitle);
                    }
                }
            }
        }
    };

    /**
     * Opens the question screen with request 67; its result reloads the form with the chosen
     * template.
     */
    private void toMakeQuestion() {
        Intent intent = new Intent(this, CheckQuestionActivity.class);
        intent.putExtra("titleName", mTitle + "内容");
        intent.putExtra("check", mCheckType);
        intent.putExtra("yydId", mOrgId);
        startActivityForResult(intent, 67);
    }

    /**
     * The camera result arrives as request 909, which also drives the capture step.
     */
    @Override
    public void onCamera() {
        PictureSelectorUtils.openCamera(this).forResultActivity(909);
    }

    /**
     * The limit is 20 minus (adapter item count minus one); an item count of 5 allows 16.
     */
    @Override
    public void onAlbum() {
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(this);
        pictureSelectionModel.setMaxSelectNum(20 - (mAdapter.getItemCount() - 1));
        pictureSelectionModel.forResult(188);
    }

    /**
     * Handling-option listener. It stores 1 to 4 in mResultHandle, shows the day row only for
     * option 2, and rewrites the explanation from the bean or from mCurrentExplain.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (radioGroup.getId() == R.id.result_handle_rg) {
            switch (i) {
                case R.id.result_normal:
                    mResultHandle = 1;
                    mBinding.resultHandleLine.setVisibility(View.GONE);
                    mBinding.changeLayout.setVisibility(View.GONE);
                    // Options 1, 3 and 4 strip the day-limit header. A source without the marker
                    // is shown as it is; otherwise the body after the header is shown, or an empty
                    // box when no body follows.
                    if (mCheckListBean != null) {
                        if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                            if (!mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                mBinding.etExplain.setText(mCheckListBean.getExplain());
                            } else {
                                String[] ss = mCheckListBean.getExplain().split("天内整改并做反馈\n");
                                if (ss.length >= 2) {
                                    mBinding.etExplain.setText(ss[1]);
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
                                String[] ss = mCurrentExplain.split("天内整改并做反馈\n");
                                if (ss.length >= 2) {
                                    mBinding.etExplain.setText(ss[1]);
                                } else {
                                    mBinding.etExplain.setText("");
                                }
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
                    // Option 2 puts the header on top, using mDay or "_". A source that already
                    // has a header but no body is left unchanged, even if its day differs from
                    // mDay.
                    if (mCheckListBean != null) {
                        String explain = mCheckListBean.getExplain();
                        if (!TextUtils.isEmpty(explain)) {
                            if (explain.contains("天内整改并做反馈")) {
                                String[] ss = explain.split("天内整改并做反馈\n");
                                if (TextUtils.isEmpty(mDay)) {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限" + "_" + "天内整改并做反馈\n" + ss[1]);
                                    } else {
                                        mBinding.etExplain.setText(explain);
                                    }
                                } else {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + ss[1]);
                                    } else {
                                        mBinding.etExplain.setText(explain);
                                    }
                                }
                            } else {
                                if (TextUtils.isEmpty(mDay)) {
                                    mBinding.etExplain.setText("以下内容限" + "_" + "天内整改并做反馈\n" + explain);
                                } else {
                                    mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + explain);
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(mDay)) {
                                mBinding.etExplain.setText("以下内容限" + "_" + "天内整改并做反馈");
                            } else {
                                mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(mCurrentExplain)) {
                            if (mCurrentExplain.contains("天内整改并做反馈")) {
                                String[] ss = mCurrentExplain.split("天内整改并做反馈\n");
                                if (TextUtils.isEmpty(mDay)) {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限" + "_" + "天内整改并做反馈\n" + ss[1]);
                                    } else {
                                        mBinding.etExplain.setText(mCurrentExplain);
                                    }
                                } else {
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + ss[1]);
                                    } else {
                                        mBinding.etExplain.setText(mCurrentExplain);
                                    }
                                }
                            } else {
                                if (TextUtils.isEmpty(mDay)) {
                                    mBinding.etExplain.setText("以下内容限" + "_" + "天内整改并做反馈\n" + mCurrentExplain);
                                } else {
                                    mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + mCurrentExplain);
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(mDay)) {
                                mBinding.etExplain.setText("以下内容限" + "_" + "天内整改并做反馈");
                            } else {
                                mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈");
                            }
                        }
                    }
                    break;
                case R.id.result_move:
                    mResultHandle = 3;
                    mBinding.resultHandleLine.setVisibility(View.GONE);
                    mBinding.changeLayout.setVisibility(View.GONE);
                    if (mCheckListBean != null) {
                        if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                            if (!mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                mBinding.etExplain.setText(mCheckListBean.getExplain());
                            } else {
                                String[] ss = mCheckListBean.getExplain().split("天内整改并做反馈\n");
                                if (ss.length >= 2) {
                                    mBinding.etExplain.setText(ss[1]);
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
                                String[] ss = mCurrentExplain.split("天内整改并做反馈\n");
                                if (ss.length >= 2) {
                                    mBinding.etExplain.setText(ss[1]);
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
                                String[] ss = mCheckListBean.getExplain().split("天内整改并做反馈\n");
                                if (ss.length >= 2) {
                                    mBinding.etExplain.setText(ss[1]);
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
                                String[] ss = mCurrentExplain.split("天内整改并做反馈\n");
                                if (ss.length >= 2) {
                                    mBinding.etExplain.setText(ss[1]);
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
     * Finds the current user among the organization's people (page -1) by matching sysUserId with
     * the stored user id, and makes that person the recorder and, depending on flag, a checker.
     */
    private void getSignInfo(final boolean flag) {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        params.put("page", "-1");
        params.put("permissionCode", "educateModuleDsf:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/userOrganization/selectPeopleList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String desc, int code) {
                progressDialog.cancel();
                try {
                    // The reply is read as a JSON object whose rows string is parsed as a list of
                    // StaffCheckContentUserBean.
                    JSONObject object = new JSONObject(result);
                    String rows = object.getString("rows");
                    List<StaffCheckContentUserBean> data = new Gson().fromJson(rows, new TypeToken<List<StaffCheckContentUserBean>>() {
                    }.getType());
                    if (data != null) {
                        // Ids are compared as strings, so sysUserId must equal the stored id text
                        // exactly.
                        String recoder = SharedPrefUtils.getString(nowActivity, "id", "0") + "";
                        for (int i = 0; i < data.size(); i++) {
                            if (recoder.equals(String.valueOf(data.get(i).getSysUserId()))) {
                                // With flag true, the user is added as the only checker only while
                                // the list is empty, so checkers from a loaded record are kept;
                                // with flag false the user is added in any case.
                                if (flag) {
                                    if (mCheckSignList == null || mCheckSignList.size() == 0) {
                                        mBinding.tvChecker.setText(data.get(i).getName());
                                        selectItemsID = data.get(i).getId();
                                        UserOrganizationListBean bean = new UserOrganizationListBean();
                                        bean.setSignatureImg(data.get(i).getSignatureImg());
                                        bean.setName(data.get(i).getName());
                                        bean.setId(data.get(i).getId());
                                        mCheckSignList.add(bean);
                                    }
                                } else {
                                    mBinding.tvChecker.setText(data.get(i).getName());
                                    selectItemsID = data.get(i).getId();
                                    UserOrganizationListBean bean = new UserOrganizationListBean();
                                    bean.setSignatureImg(data.get(i).getSignatureImg());
                                    bean.setName(data.get(i).getName());
                                    bean.setId(data.get(i).getId());
                                    mCheckSignList.add(bean);
                                }
                                // The recorder name is set on a match whatever the flag, and the
                                // search stops at the first match.
                                mBinding.tvRecorder.setText(data.get(i).getName());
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
            public void onFailure(String result, int total, String desc, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, desc);
            }
        }));
    }

    /**
     * Loads the record for this organization and check way, optionally for a template id, and
     * rebuilds the form from it. An empty templateId marks the initial load, which also sets the
     * baselines mCurrentResult and mCurrentCheck. getSignInfo asks for checker data when the draft
     * part is present, and questions "1" enables the automatic-rating toast.
     */
    public void getInfo(final String templateId, final boolean getSignInfo, final String questions) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("yydId", mOrgId);
        params.put("type", "0");
        params.put("checkWay", mCheckType);
        params.put("templateId", templateId);
        params.put("sysOrganizationId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("permissionCode", "educateModuleDsf:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/checkDsf/getStatistics", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String desc, int code) {
                progressDialog.cancel();
                Log.i("gsc", "检查方法：" + result);
                Gson gson = new Gson();
                // A null bean sends control to the final else branch, which only loads the current
                // user and hides both score layouts.
                mCheckListBean = gson.fromJson(result, new TypeToken<EditSelfCheckListBean>() {
                }.getType());
                if (mCheckListBean != null) {
                    mStartExplain = mCheckListBean.getExplain();
                    EditSelfCheckListBean.ResultMo resultMo = mCheckListBean.problemResultDrat;
                    if (resultMo != null) {
                        // A conclusion of null or 0 keeps the current handling option, and only
                        // the initial load takes it as the baseline; any other value becomes both
                        // the option and the baseline.
                        if (resultMo.conclusion == null || resultMo.conclusion == 0) {
                            if (TextUtils.isEmpty(templateId)) {
                                mCurrentResult = mResultHandle;
                            }
                        } else {
                            mResultHandle = resultMo.conclusion;
                            mCurrentResult = resultMo.conclusion;
                        }
                        // "0" means no day is stored, so mDay keeps its value.
                        if (!TextUtils.isEmpty(resultMo.programmeDay) && !"0".equals(resultMo.programmeDay)) {
                            mDay = resultMo.programmeDay;
                        }
                        if (!TextUtils.isEmpty(resultMo.principalSignatureImg)) {
                            mAccompanySign = resultMo.principalSignatureImg;
                            Glide.with(ZJPatrolCheckActivity.this).load("https://www.files.example/" + mAccompanySign).into(mBinding.ivAccompanySign);
                        }
                        if (!TextUtils.isEmpty(resultMo.image)) {
                            // Replaces the server photos. Entries flagged "2" are removed from the
                            // end down to index 1, so no removal shifts an entry not yet visited,
                            // the placeholder stays, and local photos remain. Then each non-empty
                            // piece is added, so "a.jpg,,b.jpg" adds two entries.
                            networkListPath.clear();
                            for (int i = listPath.size() - 1; i > 0; i--) {
                                if ("2".equals(listPath.get(i).getIsCapture())) {
                                    listPath.remove(i);
                                }
                            }
                            String[] ss = resultMo.image.split(",");
                            if (ss != null) {
                                for (int i = 0; i < ss.length; i++) {
                                    if (!TextUtils.isEmpty(ss[i])) {
                                        ImgUrl imgUrl = new ImgUrl();
                                        imgUrl.setTextUrl(ss[i]);
                                        imgUrl.setValueUrl("");
                                        imgUrl.setIsCapture("2");
                                        listPath.add(imgUrl);
                                        networkListPath.add(ss[i]);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        mStartCloseFlag = resultMo.isClosedFlag;
                        isClosedFlag = resultMo.isClosedFlag;
                        // Checking a button fires the open/closed listener when the state changes,
                        // which shows or hides the sections and adjusts the explanation.
                        if (isClosedFlag == 0) {
                            mBinding.statusRg.check(R.id.open_rb);
                        } else {
                            mBinding.statusRg.check(R.id.close_rb);
                        }
                        // getSignInfo may also be called below when no checkers come back; with
                        // flag true, each reply adds the user only while the sign list is still
                        // empty.
                        if (getSignInfo) {
                            getSignInfo(true);
                        }
                    }
                    // Fills the explanation for the loaded option and checks its radio button.
                    // When the checked button changes, this fires onCheckedChanged, which rebuilds
                    // the box from the text the explanation watcher has just stored.
                    if (mResultHandle == 1) {
                        if (mCheckListBean != null) {
                            if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                                if (!mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    mBinding.etExplain.setText(mCheckListBean.getExplain());
                                } else {
                                    String[] ss = mCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText(ss[1]);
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
                        // Setting the day box fires its watcher first, which rewrites the
                        // explanation with the header; the branch below then sets the final text.
                        mBinding.etDay.setText(mDay);
                        if (mCheckListBean != null) {
                            if (!TextUtils.isEmpty(mCheckListBean.getExplain())) {
                                if (!mCheckListBean.getExplain().contains("天内整改并做反馈")) {
                                    if (!TextUtils.isEmpty(mDay)) {
                                        mBinding.etExplain.setText("以下内容限" + mDay + "天内整改并做反馈\n" + mCheckListBean.getExplain());
                                    } else {
                                        mBinding.etExplain.setText("以下内容限_天内整改并做反馈\n" + mCheckListBean.getExplain());
                                    }


                                } else {
                                    // A stored explanation that already has the header is shown as
                                    // stored.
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
                                    String[] ss = mCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText(ss[1]);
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
                                    String[] ss = mCheckListBean.getExplain().split("天内整改并做反馈\n");
                                    if (ss.length >= 2) {
                                        mBinding.etExplain.setText(ss[1]);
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

                    // The dirty-check baseline is the text actually shown after header handling,
                    // not the raw stored explanation.
                    mStartExplain = mBinding.etExplain.getText().toString().trim();
                    List<EditSelfCheckListBean.RuleListMo> ruleListMoList = mCheckListBean.getRuleList();
                    mCheckResultList.clear();
                    if (ruleListMoList != null && ruleListMoList.size() > 0) {
                        mCheckResultList.addAll(ruleListMoList);
                        if (mCheckListBean.getIsDefaultLevel() == 2) {//自动评定时选中第一项
                            mTagAdapter.setSelectedList(new int[]{0});
                            if ("1".equals(questions)) {
                                ToastUtil.showToast(ZJPatrolCheckActivity.this, "本次检查结果不符合自动评定标准，请手动设置");
                            }
                        } else {
                            // Otherwise the tag whose level equals isQualified is selected, the
                            // last one if several match; only the initial load keeps that level as
                            // mCurrentCheck.
                            int isQualified = mCheckListBean.getIsQualified();
                            if (TextUtils.isEmpty(templateId)) {
                                mCurrentCheck = isQualified;
                            }
                            for (int i = 0; i < mCheckResultList.size(); i++) {
                                if (mCheckResultList.get(i).getTemplateRuleLevel() == isQualified) {
                                    mTagAdapter.setSelectedList(new int[]{i});
                                }
                            }
                        }
                        mTagAdapter.notifyDataChanged();
                    }

                    // Checkers from the record replace the sign list, and their names and ids are
                    // joined with commas, so ids 12 and 15 give selectItemsID "12,15". With no
                    // checkers, the current user is looked up instead.
                    List<EditSelfCheckListBean.CheckerMo> checkerList = mCheckListBean.problemResultSignatureVos;
                    if (checkerList != null && checkerList.size() > 0) {
                        StringBuffer name = new StringBuffer();
                        StringBuffer id = new StringBuffer();
                        mCheckSignList.clear();
                        for (int i = 0; i < checkerList.size(); i++) {
                            name.append(checkerList.get(i).name);
                            id.append(checkerList.get(i).id);
                            if (i < (checkerList.size() - 1)) {
                                name.append(",");
                                id.append(",");
                            }
                            UserOrganizationListBean bean = new UserOrganizationListBean();
                            bean.setSignatureImg(checkerList.get(i).signatureImg);
                            bean.setName(checkerList.get(i).name);
                            bean.setId(String.valueOf(checkerList.get(i).id));
                            mCheckSignList.add(bean);
                        }
                        mBinding.tvChecker.setText(name.toString());
                        selectItemsID = id.toString();
                        mCheckSignAdapter.notifyDataSetChanged();
                    } else {
                        getSignInfo(true);
                    }
                    // From here on mId is set, which enables the unsaved-changes check and lets
                    // submit send an existing record id.
                    mId = mCheckListBean.getId();
                    if (mCheckListBean.templateType == 507) {//无评分模板
                        mBinding.noGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.hasGradeLayout.setVisibility(View.GONE);
                        mBinding.pointLeft.setText(String.valueOf(mCheckListBean.getBugImportantNum()));
                        mBinding.pointRight.setText(String.valueOf(mCheckListBean.getImportantNum()));
                        mBinding.pointNum.setText("重点项(" + mCheckListBean.getImportantcon() + ")");
                        mBinding.normalLeft.setText(String.valueOf(mCheckListBean.getBugCommonlyNum()));
                        mBinding.normalRight.setText(String.valueOf(mCheckListBean.getCommonlyNum()));
                        mBinding.normalNum.setText("一般项(" + mCheckListBean.getCommonlycon() + ")");
                        // Each total is the sum of the important and common counts; for example, 2
                        // failed important items and 3 failed common items show 5.
                        mBinding.resultLeft.setText(String.valueOf(Integer.valueOf(mCheckListBean.getBugImportantNum())
                                + Integer.valueOf(mCheckListBean.getBugCommonlyNum())));
                        mBinding.resultRight.setText(String.valueOf(Integer.valueOf(mCheckListBean.getImportantNum())
                                + Integer.valueOf(mCheckListBean.getCommonlyNum())));
                        mBinding.resultNum.setText("结果项(" + (Integer.valueOf(mCheckListBean.getImportantcon()) + Integer.valueOf(mCheckListBean.getCommonlycon())) + ")");
                    } else if (mCheckListBean.templateType == 506 || mCheckListBean.templateType == 1889) {//有评分模板，显示得分
                        mBinding.noGradeLayout.setVisibility(View.GONE);
                        mBinding.hasGradeLayout.setVisibility(View.VISIBLE);
                        mBinding.tvTotal.setText(mCheckListBean.total);
                        mBinding.tvGrade.setText(mCheckListBean.score);
                        mBinding.tvBjf.setText(mCheckListBean.bjfScore);
                    }
                    // The result text comes from the server whether or not the form is closed.
                    mBinding.tvResult.setText(mCheckListBean.getIsQualifiedName());
                    // The record's createTime is shown; now is shown, and is the baseline, when
                    // the record has none.
                    lastDate = mFormat.format(new Date());
                    mBinding.tvDate.setText(TextUtils.isEmpty(mCheckListBean.getCreateTime()) ? lastDate : mCheckListBean.getCreateTime());
                } else {
                    getSignInfo(false);
                    mBinding.noGradeLayout.setVisibility(View.GONE);
                    mBinding.hasGradeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String result, int total, String desc, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, desc);
            }
        }));

    }

    /**
     * Fills the organization header views from a single request with checkWay fixed at "3"; the
     * check count replaces the one passed in the Intent, and failures are ignored.
     */
    private void getOrganizationInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", mOrgId);
        params.put("checkWay", "3");
        params.put("permissionCode", "educateModuleDsf:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/organization/selectOrganizationMessage", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String desc, int code) {
                Organization organization = new Gson().fromJson(result, Organization.class);
                if (organization != null) {
                    mBinding.tvCompanyName.setText(organization.getName());
                    mBinding.tvAddress.setText(organization.getDetailAddress());
                    mBinding.tvLicenseNo.setText(organization.getPermitnumberno());
                    mBinding.tvContact.setText(organization.getReperson());
                    mBinding.tvPhone.setText(organization.getTel());
                    mBinding.tvCheckCount.setText(String.valueOf(organization.checkCount));
                }
            }

            @Override
            public void onFailure(String result, int total, String desc, int code) {

            }
        }));
    }

    /**
     * Saves an open result. It sends the record id, date, checkers, id$signature pairs, handling
     * option, day limit, explanation, accompanying signature, photo paths and selected level. On
     * success it either publishes through publicity or finishes with result 1102.
     */
    private void submit() {
        Map<String, String> params = new HashMap<>();
        params.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("createTime", mBinding.tvDate.getText().toString().trim());
        params.put("userOrganizationId", selectItemsID);
        params.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        params.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        // One "id$signature" part per checker, joined by commas; an unsigned checker leaves the
        // part after $ empty, as in "12$path,15$".
        StringBuffer idAndSign = new StringBuffer();
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            for (int i = 0; i < mCheckSignList.size(); i++) {
                idAndSign.append(mCheckSignList.get(i).getId());
                idAndSign.append("$");
                idAndSign.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ?
                        mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1) {
                    idAndSign.append(",");
                }
            }
            params.put("userOrgIdAndSignatureImg", idAndSign.toString());
        } else {
            params.put("userOrgIdAndSignatureImg", "");
        }
        params.put("check", mCheckType);
        params.put("conclusion", String.valueOf(mResultHandle));
        // The day is read from the box, not from mDay, and every other option sends an empty day.
        if (mResultHandle == 2) {
            params.put("programmeDay", TextUtils.isEmpty(mBinding.etDay.getText().toString().trim()) ? "" : mBinding.etDay.getText().toString().trim());
        } else {
            params.put("programmeDay", "");
        }
        params.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        params.put("principalSignatureImg", mAccompanySign);

        // When listPath holds server photos it has more than one entry, so toNext has already
        // created mUploadPicList.
        addServerPhotos();
        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer stringBuilder = new StringBuffer();
            for (int j = 0; j < mUploadPicList.size(); j++) {
                stringBuilder.append(mUploadPicList.get(j));
                if (j != mUploadPicList.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            params.put("image", stringBuilder.toString());
        } else {
            params.put("image", "");
        }
        // isQualified is the level of the last tag returned by getSelectedList, or 0 if none is
        // selected; onClick has already required a selection for an open form.
        int isQualified = 0;
        for (Integer integer : mFlowLayout.getSelectedList()) {
            EditSelfCheckListBean.RuleListMo ruleListMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
            isQualified = ruleListMo.getTemplateRuleLevel();
        }
        params.put("isQualified", String.valueOf(isQualified));
        params.put("permissionCode", "educateModuleDsf:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/checkDsf/newConclusionSave", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String desc, int code) {
                progressDialog.cancel();
                // Only open saves act here; submitClose has its own success handler.
                if (isClosedFlag == 0) {
                    if (isPublicity == 1) {
                        publicity(mId);
                    } else {
                        EventBus.getDefault().post(new BanzuEvent(3900));
                        Intent intent1 = new Intent();
                        intent1.setAction("update");
                        sendBroadcast(intent1);
                        Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        setResult(1102);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(String result, int total, String desc, int code) {
                // On failure the dialog closes and the form stays, so the user can try again.
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, desc);
            }
        }));
    }

    /**
     * Saves a closure. It sends no record id, handling option, day limit or level; isClosedFlag is
     * fixed at 1, and the publicity choice goes along as isShowToGzd instead of through a separate
     * publicity request.
     */
    private void submitClose() {
        Map<String, String> params = new HashMap<>();
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("createTime", mBinding.tvDate.getText().toString().trim());
        params.put("userOrganizationId", selectItemsID);
        params.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        params.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        StringBuffer idAndSign = new StringBuffer();
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            for (int i = 0; i < mCheckSignList.size(); i++) {
                idAndSign.append(mCheckSignList.get(i).getId());
                idAndSign.append("$");
                idAndSign.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ?
                        mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1) {
                    idAndSign.append(",");
                }
            }
            params.put("userOrgIdAndSignatureImg", idAndSign.toString());
        } else {
            params.put("userOrgIdAndSignatureImg", "");
        }
        params.put("check", mCheckType);
        params.put("isClosedFlag", String.valueOf(1));
        params.put("isShowToGzd", String.valueOf(isPublicity));
        params.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        params.put("principalSignatureImg", mAccompanySign);

        // Paths collected by the upload chain, or the server list reused in toNext, are sent,
        // with entries of flag "2" appended as in submit.
        addServerPhotos();
        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer stringBuilder = new StringBuffer();
            for (int j = 0; j < mUploadPicList.size(); j++) {
                stringBuilder.append(mUploadPicList.get(j));
                if (j != mUploadPicList.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            params.put("image", stringBuilder.toString());
        } else {
            params.put("image", "");
        }
        params.put("permissionCode", "educateModuleDsf:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/checkDsf/checkClose", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String desc, int code) {
                // Success finishes the screen with the same event, broadcast and result 1102 as an
                // open save without publication.
                progressDialog.cancel();
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent1 = new Intent();
                intent1.setAction("update");
                sendBroadcast(intent1);
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String result, int total, String desc, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, desc);
            }
        }));
    }

    /**
     * Draft counterpart of toNext: the same one-by-one upload chain with mIsDraft true, ending in
     * submitDraft. Unlike toNext, it leaves netCaptureUrl as it is.
     */
    private void toDraft() {
        progressDialog.show();
        // Only the placeholder in listPath means there are no photos at all.
        if (listPath.size() <= 1) {//没有图片要上传
            submitDraft();
        } else {//选择了图片
            // Draft mode makes the handler end the chain with submitDraft.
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
                if (mNeedUploadImgs.get(0).getIsCapture().equals("0")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(),
                            netCaptureUrl, progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String string) {
                                    parseUploadResult(string);
                                }
                            }, true, "suCheck", mTitle);
                } else if (mNeedUploadImgs.get(mCurrentIndex).getIsCapture().equals("1")) {
                    UploadPicUtils.uploadPicCapture(nowActivity, mNeedUploadImgs.get(mCurrentIndex).getValueUrl(),
                            "", progressDialog, new UploadPicUtils.DoWhenUpImgOver() {
                                @Override
                                public void toDo(String string) {
                                    parseUploadResult(string);
                                }
                            }, true, "suCheck", mTitle);
                }
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < networkListPath.size(); j++) {
                    stringBuffer.append(networkListPath.get(j));
                    if (j < (networkListPath.size() - 1)) {
                        stringBuffer.append(",");
                    }
                }
                mUploadPicList = networkListPath;
                submitDraft();
            }
        }
    }

    /**
     * Saves the form as a draft and, on success, shows a toast, sets result 1102 and finishes.
     */
    private void submitDraft() {
        Map<String, String> params = new HashMap<>();
        params.put("id", TextUtils.isEmpty(mId) ? "" : mId);
        params.put("createUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("createTime", mBinding.tvDate.getText().toString().trim());
        params.put("userOrganizationId", selectItemsID);
        params.put("organizationId", TextUtils.isEmpty(mOrgId) ? "" : mOrgId);
        params.put("sysOrganizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        // A draft keeps the current closed flag, so reopening it restores the switch through
        // getInfo.
        params.put("isClosedFlag", String.valueOf(isClosedFlag));
        StringBuffer idAndSign = new StringBuffer();
        if (mCheckSignList != null && mCheckSignList.size() > 0) {
            for (int i = 0; i < mCheckSignList.size(); i++) {
                idAndSign.append(mCheckSignList.get(i).getId());
                idAndSign.append("$");
                idAndSign.append(!TextUtils.isEmpty(mCheckSignList.get(i).getSignatureImg()) ?
                        mCheckSignList.get(i).getSignatureImg() : "");
                if (i != mCheckSignList.size() - 1) {
                    idAndSign.append(",");
                }
            }
            params.put("userOrgIdAndSignatureImg", idAndSign.toString());
        } else {
            params.put("userOrgIdAndSignatureImg", "");
        }
        params.put("check", mCheckType);
        // A closed draft sends conclusion "1" and an empty day; an open draft sends the chosen
        // option, with a day only for option 2.
        if (isClosedFlag == 0) {
            params.put("conclusion", String.valueOf(mResultHandle));
            if (mResultHandle == 2) {
                params.put("programmeDay", TextUtils.isEmpty(mBinding.etDay.getText().toString().trim()) ? "" : mBinding.etDay.getText().toString().trim());
            } else {
                params.put("programmeDay", "");
            }
        } else {
            params.put("conclusion", "1");
            params.put("programmeDay", "");
        }

        params.put("explain", TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) ? "" : mBinding.etExplain.getText().toString().trim());
        params.put("principalSignatureImg", mAccompanySign);

        addServerPhotos();

        if (mUploadPicList != null && mUploadPicList.size() > 0) {
            StringBuffer stringBuilder = new StringBuffer();
            for (int j = 0; j < mUploadPicList.size(); j++) {
                stringBuilder.append(mUploadPicList.get(j));
                if (j != mUploadPicList.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            params.put("image", stringBuilder.toString());
        } else {
            params.put("image", "");
        }
        // Unlike submit, an empty selection is allowed here and sends an empty isQualified.
        if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
            int isQualified = 0;
            for (Integer integer : mFlowLayout.getSelectedList()) {
                EditSelfCheckListBean.RuleListMo ruleListMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
                isQualified = ruleListMo.getTemplateRuleLevel();
            }
            params.put("isQualified", String.valueOf(isQualified));
        } else {
            params.put("isQualified", "");
        }
        params.put("permissionCode", "educateModuleDsf:delete");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/checkDsf/saveDraft", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String desc, int code) {
                progressDialog.cancel();
                Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                setResult(1102);
                finish();
            }

            @Override
            public void onFailure(String result, int total, String desc, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, desc);
            }
        }));

    }

    /**
     * System back uses the same unsaved-changes comparisons as the title-bar back button; without
     * a loaded record (empty mId or no bean) it leaves at once.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mId) && mCheckListBean != null) {
            if (!TextUtils.isEmpty(mCheckListBean.getCreateTime())) {
                if (!mBinding.tvDate.getText().toString().trim().equals(mCheckListBean.getCreateTime())) {
                    mHasEdit = true;
                }
            } else {
                if (!mBinding.tvDate.getText().toString().trim().equals(lastDate)) {
                    mHasEdit = true;
                }
            }
            if (TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mStartExplain)) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && Util.isEmpty(mStartExplain)) {
                mHasEdit = true;
            } else if (!TextUtils.isEmpty(mBinding.etExplain.getText().toString().trim()) && !Util.isEmpty(mStartExplain)) {
                if (!mBinding.etExplain.getText().toString().trim().equals(mStartExplain)) {
                    mHasEdit = true;
                }
            }
            if (isClosedFlag == 0) {
                if (mFlowLayout.getSelectedList() != null && mFlowLayout.getSelectedList().size() > 0) {
                    for (Integer integer : mFlowLayout.getSelectedList()) {
                        EditSelfCheckListBean.RuleListMo ruleListMo = (EditSelfCheckListBean.RuleListMo) mTagAdapter.getItem(integer);
                        if (mCurrentCheck != ruleListMo.getTemplateRuleLevel()) {
                            mHasEdit = true;
                        }
                    }
                } else {
                    if (mCurrentCheck != -1 && mCurrentCheck != 0) {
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
     * Appends the paths of the photos already on the server (flag "2") to mUploadPicList,
     * after the newly uploaded ones, each path once.
     */
    private void addServerPhotos() {
        for (int i = 0; i < listPath.size(); i++) {
            // Entries with no flag are skipped, and contains() keeps a path that is already in the
            // list, for example after the networkListPath reuse, from being sent twice.
            if (listPath.get(i).getIsCapture() != null && listPath.get(i).getIsCapture().equals("2")
                    && !mUploadPicList.contains(listPath.get(i).getTextUrl())) {
                mUploadPicList.add(listPath.get(i).getTextUrl());
            }
        }
    }
}
