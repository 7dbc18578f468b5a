/*
 * Shows three tabbed lists of checkable items, each with a note field, and either lets the user
 * pick items and submit them or shows a saved result read-only. The constructor builds the views
 * and adapters first, then fills the three lists from a server reply in select mode, or from the
 * detail bean in read-only mode. Tab clicks choose the visible list and set type, which the
 * select-all label acts on, while tab, row and select-all clicks keep the three group flags
 * current. Submit posts the chosen ids and notes, then sendSms posts the notify request and closes
 * the dialog.
 */
package com.example.innovation.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.CheckDetailMo;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.bean.YjclBean;
import com.example.innovation.bean.YjclBean1;
import com.example.innovation.bean.YjclBean2;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferProcessingDialog extends Dialog {

    /**
     * Must be an Activity, because each request casts it to Activity to build its
     * MyStringCallback; any other Context throws ClassCastException at the first request.
     */
    private final Context context;
    /**
     * Supplies the id sent with both the item fetch and the submit, and the organization id used
     * by sendSms; it is also the read-only data source when no CheckDetailMo is passed.
     */
    private final ESCFBean mBean;

    private LinearLayout lyTodo;
    private EditText etSm, etSm1, etSm2;
    private RecyclerView rv_result, rv_result1, rv_result2;
    private TextView tvYjSj, tvYjGa, tvYjCg, tvToDo;
    private View line1, line2, line3;
    private CommentListAdapter adapter;
    private CommentListAdapter1 adapter1;
    private CommentListAdapter2 adapter2;
    /**
     * Backing lists of tabs 0, 1 and 2. Each adapter reads its list straight from these fields, so
     * every change has to be followed by a notify call on the matching adapter before it shows.
     */
    private final List<YjclBean> listData = new ArrayList<>();
    private final List<YjclBean1> listData1 = new ArrayList<>();
    private final List<YjclBean2> listData2 = new ArrayList<>();
    private Button btnCancel, btnSubmit;
    private final int positionIndex = -1;
    private final String choseType = "";
    private TextView tvResult,tvResult1,tvResult2;
    /**
     * Read at every row bind and tab click as well as in init; dismiss() sets it to false, after
     * which rows bind without selection icons and tab clicks keep the note fields hidden.
     */
    private Boolean mIsShow = false;//是否可选择并提交
    private final MyOnListener onListener;//弹框点击事件
    private final CheckDetailMo mCheckMo;//任务详情数据
    /**
     * Index of the active tab: 0 for tvYjSj, 1 for tvYjCg, 2 for tvYjGa. Only the select-all click
     * reads it, and because it starts at 0, select-all acts on the first list until another tab is
     * clicked.
     */
    private Integer type = 0;
    /**
     * Group flags share one scheme: 1 when at least one row is chosen or the group's note is
     * non-empty, 2 otherwise. Clicks keep them updated, submit overwrites all three from the
     * params it builds, and sendSms reads them afterwards.
     */
    private int isPrison = 1;//1:移交  2：不移交
    private int isManage = 1;
    private int isPublic = 1;

    /**
     * Fired by submit once the input passes the empty check and before the update request is sent,
     * so it runs whatever the server later answers.
     */
    public interface MyOnListener {
        void ok();
    }


    /**
     * isShow true selects submit mode and loads the items from the server; false shows a saved
     * result, read from checkDetailMo when it is non-null and otherwise from bean, which must then
     * be non-null.
     */
    public TransferProcessingDialog(Context context, Boolean isShow, ESCFBean bean
            , MyOnListener onListener, CheckDetailMo checkDetailMo) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        mIsShow = isShow;
        mBean = bean;
        this.onListener = onListener;
        mCheckMo = checkDetailMo;
        // init has to run first: it creates the three adapters and finds the result and note views
        // that both branches below notify and fill.
        init();
        if (isShow) {
            getDate();
        } else {
            if (checkDetailMo != null) {
                //获取详情对应数据
                if (mCheckMo.getIsPrison() != null && mCheckMo.getIsPrison().equals("1") && mCheckMo.getPrisonList() != null) {
                    for (int i = 0; i < mCheckMo.getPrisonList().size(); i++) {
                        YjclBean yjclBean = new YjclBean();
                        yjclBean.setTxt(mCheckMo.getPrisonList().get(i).getContent());
                        listData.add(yjclBean);
                    }
                }
                if (mCheckMo.getIsManage() != null && mCheckMo.getIsManage().equals("1") && mCheckMo.getManageList() != null) {
                    for (int i = 0; i < mCheckMo.getManageList().size(); i++) {
                        YjclBean1 yjclBean1 = new YjclBean1();
                        yjclBean1.setTxt(mCheckMo.getManageList().get(i).getContent());
                        listData1.add(yjclBean1);
                    }
                }
                if (mCheckMo.getIsPublic() != null && mCheckMo.getIsPublic().equals("1") && mCheckMo.getPublicList() != null) {
                    for (int i = 0; i < mCheckMo.getPublicList().size(); i++) {
                        YjclBean2 yjclBean2 = new YjclBean2();
                        yjclBean2.setTxt(mCheckMo.getPublicList().get(i).getContent());
                        listData2.add(yjclBean2);
                    }
                }
                // All three adapters were attached in init while their lists were empty, so each
                // needs a refresh after the rows above were added.
                adapter.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                //显示对应数据
                if (mCheckMo.getMod1() != null) {
                    tvResult.setText(mCheckMo.getMod1());
                }
                if (mCheckMo.getMod2() != null) {
                    tvResult1.setText(mCheckMo.getMod2());
                }
                if (mCheckMo.getMod3() != null) {
                    tvResult2.setText(mCheckMo.getMod3());
                }
            } else {
                //获取详情对应数据
                if (bean.getIsPrison() != null && bean.getIsPrison().equals("1") && bean.getPrisonList() != null) {
                    for (int i = 0; i < bean.getPrisonList().size(); i++) {
                        YjclBean yjclBean = new YjclBean();
                        yjclBean.setTxt(bean.getPrisonList().get(i).getContent());
                        listData.add(yjclBean);
                    }
                }
                if (bean.getIsManage() != null && bean.getIsManage().equals("1") && bean.getManageList() != null) {
                    for (int i = 0; i < bean.getManageList().size(); i++) {
                        YjclBean1 yjclBean1 = new YjclBean1();
                        yjclBean1.setTxt(bean.getManageList().get(i).getContent());
                        listData1.add(yjclBean1);
                    }
                }
                if (bean.getIsPublic() != null && bean.getIsPublic().equals("1") && bean.getPublicList() != null) {
                    for (int i = 0; i < bean.getPublicList().size(); i++) {
                        YjclBean2 yjclBean2 = new YjclBean2();
                        yjclBean2.setTxt(bean.getPublicList().get(i).getContent());
                        listData2.add(yjclBean2);
                    }
                }
                adapter.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                //显示对应数据
                if (bean.getMod1() != null) {
                    tvResult.setText(bean.getMod1());
                }
                if (bean.getMod2() != null) {
                    tvResult1.setText(bean.getMod2());
                }
                if (bean.getMod3() != null) {
                    tvResult2.setText(bean.getMod3());
                }
            }
            // An empty note field gets a one-space hint in place of any placeholder text; the two
            // blocks below do the same for the other note fields.
            if (etSm.getText().toString().equals("")) {
                SpannableString ss = new SpannableString(" ");
                //设置空白提示文字
                etSm.setHint(ss);
            }

            if (etSm1.getText().toString().equals("")) {
                SpannableString ss = new SpannableString(" ");
                //设置空白提示文字
                etSm1.setHint(ss);
            }

            if (etSm2.getText().toString().equals("")) {
                SpannableString ss = new SpannableString(" ");
                //设置空白提示文字
                etSm2.setHint(ss);
            }
        }

    }

    /**
     * Loads the selectable items for mBean's id. The reply is parsed three times from the same
     * JSON, once per bean type, so each tab holds its own objects and choosing a row in one tab
     * does not change the others.
     */
    private void getDate() {
        //移交事项数据
        Map<String, String> params = new HashMap<>();
        params.put("id", mBean.getId());
        LoadDataPostUtil.loadDataPost(context, "https://www.service.example/appgov/app/checkDsf/getUnqualifiedList", params, new MyStringCallback((Activity) context, new DealCallBacks() {

            @Override
            public void onSuccess(String success, int code, String msg, int any) {
                Log.e("列表数据： ", success);
                List<YjclBean> dataList = new Gson().fromJson(success, new TypeToken<List<YjclBean>>() {
                }.getType());
                List<YjclBean1> dataList1 = new Gson().fromJson(success, new TypeToken<List<YjclBean1>>() {
                }.getType());
                List<YjclBean2> dataList2 = new Gson().fromJson(success, new TypeToken<List<YjclBean2>>() {
                }.getType());
                // addAll appends to the current contents, so a second fetch would duplicate every
                // row.
                listData.addAll(dataList);
                listData1.addAll(dataList1);
                listData2.addAll(dataList2);
                // Only empty groups get flag 2; for example, a reply that is an empty array leaves
                // all three lists empty and all flags at 2, while non-empty groups keep their
                // starting value 1 although nothing is chosen yet.
                if (listData.size() <= 0) {
                    isPrison = 2;
                }
                if (listData1.size() <= 0) {
                    isManage = 2;
                }
                if (listData2.size() <= 0) {
                    isPublic = 2;
                }
                // All three lists changed together, so all three adapters are refreshed.
                adapter.notifyDataSetChanged();
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String fail, int code, String result, int any) {
                // On failure the lists stay empty and the dialog stays open; only a toast with the
                // server's result text is shown.
                ToastUtil.showToast(context, result);
            }
        }));
    }

    /**
     * Inflates the layout into the dialog, finds every view, applies the mode's visibility, wires
     * all click listeners and attaches the three adapters; the constructor relies on it running
     * before any data is loaded.
     */
    public void init() {

        DisplayMetrics d = new DisplayMetrics();
        // Screen metrics are needed only for the dialog width below.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用

        View center = getLayoutInflater().inflate(R.layout.view_yjcl_alertdialog, (ViewGroup) getWindow().getDecorView(), false);
        center.setMinimumWidth(d.widthPixels); // 设置对话框的宽度

        this.setContentView(center);
        // The content is sized to 85 percent of the screen width with wrapped height; for example,
        // a 1080-pixel-wide screen gives 918 pixels, the int cast dropping any fraction.
        center.setLayoutParams(new FrameLayout.LayoutParams((int) (d.widthPixels * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));

        line1 = center.findViewById(R.id.line1);
        line2 = center.findViewById(R.id.line2);
        line3 = center.findViewById(R.id.line3);

        rv_result = center.findViewById(R.id.rv_result);
        rv_result1 = center.findViewById(R.id.rv_result1);
        rv_result2 = center.findViewById(R.id.rv_result2);
        tvYjSj = center.findViewById(R.id.tv_yj_sj);
        tvYjGa = center.findViewById(R.id.tv_yj_ga);
        tvYjCg = center.findViewById(R.id.tv_yj_cg);
        etSm = center.findViewById(R.id.et_sm);
        etSm1 = center.findViewById(R.id.et_sm1);
        etSm2 = center.findViewById(R.id.et_sm2);
        lyTodo = center.findViewById(R.id.ly_to_do);
        btnCancel = center.findViewById(R.id.btn_cancel);
        btnSubmit = center.findViewById(R.id.btn_submit);
        tvToDo = center.findViewById(R.id.tv_to_do);
        tvResult = center.findViewById(R.id.tv_result);
        tvResult1 = center.findViewById(R.id.tv_result1);
        tvResult2 = center.findViewById(R.id.tv_result2);

        // Lets long saved notes scroll inside the result views instead of being cut off.
        tvResult.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvResult1.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvResult2.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Read-only mode hides the select-all row, its label and all note fields, and shows only
        // the first result view, matching type 0 before any tab is clicked.
        if (!mIsShow) {
            lyTodo.setVisibility(View.GONE);
            tvToDo.setVisibility(View.GONE);
            etSm.setVisibility(View.GONE);
            etSm1.setVisibility(View.GONE);
            etSm2.setVisibility(View.GONE);
            tvResult.setVisibility(View.VISIBLE);
        } else {
            // Select mode only enables the note fields here; which one is visible stays as the
            // layout set it until a tab is clicked.
            lyTodo.setVisibility(View.VISIBLE);
            tvToDo.setVisibility(View.VISIBLE);
            etSm.setEnabled(true);
            etSm1.setEnabled(true);
            etSm2.setEnabled(true);
        }


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选中的类型为1，未选中的为0
                //点击确定后把数据传送给接口
                Map<String, String> params = new HashMap<>();
                // The submit request always carries the id, one flag per group and, for active
                // groups, ids and a note.
                params.put("id", mBean.getId());
                // Chosen rows are those with choseType 1; their ids are joined with commas and the
                // trailing comma is cut, so chosen ids 3 and 7 give "3,7," and then "3,7". Nothing
                // chosen with an empty note sends isPrison "2" and no ids or note.
                if (listData.size() > 0) {
                    //循环获取选中的id
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getChoseType() == 1) {
                            buffer.append(listData.get(i).getId());
                            buffer.append(",");
                        }
                    }
                    // A note alone activates the group: no row chosen with note "x" sends isPrison
                    // "1", isPrisonIds "" and mod1 "x".
                    if (buffer.length() <= 0 && etSm.getText().toString().equals("")) {
                        params.put("isPrison", "2");
                    } else {
                        params.put("isPrison", "1");
                        // The buffer is either empty or ends with a comma, so the else branch can
                        // only send an empty id string.
                        if (buffer.toString().endsWith(",")) {
                            params.put("isPrisonIds", buffer.toString().substring(0, buffer.toString().length() - 1));
                        } else {
                            params.put("isPrisonIds", buffer.toString());
                        }
                        params.put("mod1", etSm.getText().toString());
                    }
                } else {
                    // With an empty list only the note decides the flag, and no ids key is sent.
                    if (!etSm.getText().toString().equals("")) {
                        params.put("isPrison", "1");
                        params.put("mod1", etSm.getText().toString());
                    } else {
                        params.put("isPrison", "2");
                    }
                }


                // Same rules for the second group, using listData1 and etSm1 under the keys
                // isManage, isManageIds and mod2.
                if (listData1.size() > 0) {
                    //循环获取选中的id
                    StringBuffer buffer1 = new StringBuffer();
                    for (int i = 0; i < listData1.size(); i++) {
                        if (listData1.get(i).getChoseType() == 1) {
                            buffer1.append(listData1.get(i).getId());
                            buffer1.append(",");
                        }
                    }
                    if (buffer1.length() <= 0 && etSm1.getText().toString().equals("")) {
                        params.put("isManage", "2");
                    } else {
                        params.put("isManage", "1");
                        if (buffer1.toString().endsWith(",")) {
                            params.put("isManageIds", buffer1.toString().substring(0, buffer1.toString().length() - 1));
                        } else {
                            params.put("isManageIds", buffer1.toString());
                        }
                        params.put("mod2", etSm1.getText().toString());
                    }
                } else {
                    if (!etSm1.getText().toString().equals("")) {
                        params.put("isManage", "1");
                        params.put("mod2", etSm1.getText().toString());
                    } else {
                        params.put("isManage", "2");
                    }
                }

                // Same rules for the third group, using listData2 and etSm2 under the keys
                // isPublic, isPublicIds and mod3.
                if (listData2.size() > 0) {
                    //循环获取选中的id
                    StringBuffer buffer2 = new StringBuffer();
                    for (int i = 0; i < listData2.size(); i++) {
                        if (listData2.get(i).getChoseType() == 1) {
                            buffer2.append(listData2.get(i).getId());
                            buffer2.append(",");
                        }
                    }
                    if (buffer2.length() <= 0 && etSm2.getText().toString().equals("")) {
                        params.put("isPublic", "2");
                    } else {
                        params.put("isPublic", "1");
                        if (buffer2.toString().endsWith(",")) {
                            params.put("isPublicIds", buffer2.toString().substring(0, buffer2.toString().length() - 1));
                        } else {
                            params.put("isPublicIds", buffer2.toString());
                        }
                        params.put("mod3", etSm2.getText().toString());
                    }
                } else {
                    if (!etSm2.getText().toString().equals("")) {
                        params.put("isPublic", "1");
                        params.put("mod3", etSm2.getText().toString());
                    } else {
                        params.put("isPublic", "2");
                    }
                }

                // Every branch above puts "1" or "2", so these parses always succeed; the values
                // replace whatever the clicks set, and sendSms reads them after a successful
                // update.
                isPrison = Integer.parseInt(params.get("isPrison"));
                isManage = Integer.parseInt(params.get("isManage"));
                isPublic = Integer.parseInt(params.get("isPublic"));
                //3项都未选择且说明都为空时提示
                if (isPrison == 2 && isManage == 2 && isPublic == 2) {
                    if (etSm.getText().toString().equals("") && etSm1.getText().toString().equals("")
                            && etSm2.getText().toString().equals("")) {
                        ToastUtil.showToast(context, "请至少选择一个移交项！");
                        return;
                    }
                }
                // Called before the request, so the listener learns of the submit even when the
                // update later fails.
                onListener.ok();
                // 提交选择结果
                LoadDataPostUtil.loadDataPost(context, "https://www.service.example/appgov/app/checkDsf/updateHandle", params, new MyStringCallback((Activity) context, new DealCallBacks() {

                    @Override
                    public void onSuccess(String success, int code, String msg, int any) {
                        // After a successful update the SMS request follows, and sendSms closes
                        // the dialog.
                        ToastUtil.showToast(context, msg);
                        sendSms();
                    }

                    @Override
                    public void onFailure(String fail, int code, String result, int any) {
                        // On failure no SMS is sent; the server's text is shown and the dialog
                        // closes.
                        ToastUtil.showToast(context, result);
                        dismiss();
                    }
                }));
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without sending anything, which also sets mIsShow to
                // false.
                dismiss();
            }
        });

        //第一个按钮的点击事件
        tvYjSj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First tab: its label and underline turn blue, the other two are greyed, and type
                // becomes 0 for the select-all toggle.
                tvYjSj.setTextColor(context.getResources().getColor(R.color.colorBlue));
                line1.setBackground(context.getResources().getDrawable(R.color.colorBlue));
                tvYjGa.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
                line2.setBackground(context.getResources().getDrawable(R.color.transparent));
                tvYjCg.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
                line3.setBackground(context.getResources().getDrawable(R.color.transparent));
                type = 0;
                // j counts unchosen rows and i counts every other row. For three rows with one
                // chosen, j is 2 and i is 1, so isPrison becomes 1 and the label reads 全选; an
                // empty list gives j and i of 0, so the label reads 取消全选 and isPrison is 2 when
                // the note is empty.
                int j = 0;
                int i = 0;
                //遍历list，如果每项的值都是0那就直接显示全选
                for (int k = 0; k < listData.size(); k++) {
                    if (listData.get(k).getChoseType() == 0) {
                        j++;
                    } else {
                        i++;
                    }
                }

                if (j == listData.size() && etSm.getText().toString().equals("")) {
                    isPrison = 2;
                } else {
                    isPrison = 1;
                }

                if (i == listData.size()) {
                    //全选
                    tvToDo.setText("取消全选");
                } else {
                    tvToDo.setText("全选");
                }
                // Only the first list and its note field are shown; in read-only mode the note
                // fields are hidden again and only the first result view is shown.
                rv_result.setVisibility(View.VISIBLE);
                rv_result1.setVisibility(View.GONE);
                rv_result2.setVisibility(View.GONE);
                etSm.setVisibility(View.VISIBLE);
                etSm1.setVisibility(View.GONE);
                etSm2.setVisibility(View.GONE);
                if (!mIsShow) {
                    etSm.setVisibility(View.GONE);
                    etSm1.setVisibility(View.GONE);
                    etSm2.setVisibility(View.GONE);
                    tvResult.setVisibility(View.VISIBLE);
                    tvResult1.setVisibility(View.GONE);
                    tvResult2.setVisibility(View.GONE);
                }
            }
        });

        //第二个按钮的点击事件
        tvYjCg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvYjCg drives the second group: listData1, etSm1, isManage and type 1, with
                // underline line2.
                tvYjSj.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
                line1.setBackground(context.getResources().getDrawable(R.color.transparent));
                tvYjCg.setTextColor(context.getResources().getColor(R.color.colorBlue));
                line2.setBackground(context.getResources().getDrawable(R.color.colorBlue));
                tvYjGa.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
                line3.setBackground(context.getResources().getDrawable(R.color.transparent));
                // Same counting as the first tab, applied to listData1 and etSm1 and setting
                // isManage.
                int j = 0;
                int i = 0;
                //遍历list，如果每项的值都是0那就直接显示全选
                for (int k = 0; k < listData1.size(); k++) {
                    if (listData1.get(k).getChoseType() == 0) {
                        j++;
                    } else {
                        i++;
                    }
                }
                if (j == listData1.size() && etSm1.getText().toString().equals("")) {
                    isManage = 2;
                } else {
                    isManage = 1;
                }
                if (i == listData1.size()) {
                    //全选
                    tvToDo.setText("取消全选");
                } else {
                    tvToDo.setText("全选");
                }

                type = 1;
                // Shows only the second list and note field, or in read-only mode only the second
                // result view.
                rv_result1.setVisibility(View.VISIBLE);
                rv_result.setVisibility(View.GONE);
                rv_result2.setVisibility(View.GONE);
                etSm.setVisibility(View.GONE);
                etSm1.setVisibility(View.VISIBLE);
                etSm2.setVisibility(View.GONE);
                if (!mIsShow) {
                    etSm.setVisibility(View.GONE);
                    etSm1.setVisibility(View.GONE);
                    etSm2.setVisibility(View.GONE);
                    tvResult.setVisibility(View.GONE);
                    tvResult1.setVisibility(View.VISIBLE);
                    tvResult2.setVisibility(View.GONE);
                }
            }
        });

        tvYjGa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvYjGa drives the third group: listData2, etSm2, isPublic and type 2, with
                // underline line3.
                tvYjSj.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
                line1.setBackground(context.getResources().getDrawable(R.color.transparent));
                tvYjCg.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
                line2.setBackground(context.getResources().getDrawable(R.color.transparent));
                tvYjGa.setTextColor(context.getResources().getColor(R.color.colorBlue));
                line3.setBackground(context.getResources().getDrawable(R.color.colorBlue));

                type = 2;
                // Same counting as the first tab, applied to listData2 and etSm2 and setting
                // isPublic.
                int j = 0;
                int i = 0;
                //遍历list，如果每项的值都是0那就直接显示全选
                for (int k = 0; k < listData2.size(); k++) {
                    if (listData2.get(k).getChoseType() == 0) {
                        j++;
                    } else {
                        i++;
                    }
                }
                if (j == listData2.size() && etSm2.getText().toString().equals("")) {
                    isPublic = 2;
                } else {
                    isPublic = 1;
                }
                if (i == listData2.size()) {
                    //全选
                    tvToDo.setText("取消全选");
                } else {
                    tvToDo.setText("全选");
                }

                // Shows only the third list and note field, or in read-only mode only the third
                // result view.
                rv_result2.setVisibility(View.VISIBLE);
                rv_result1.setVisibility(View.GONE);
                rv_result.setVisibility(View.GONE);
                etSm.setVisibility(View.GONE);
                etSm1.setVisibility(View.GONE);
                etSm2.setVisibility(View.VISIBLE);
                if (!mIsShow) {
                    etSm.setVisibility(View.GONE);
                    etSm1.setVisibility(View.GONE);
                    etSm2.setVisibility(View.GONE);
                    tvResult.setVisibility(View.GONE);
                    tvResult1.setVisibility(View.GONE);
                    tvResult2.setVisibility(View.VISIBLE);
                }
            }
        });

        // The label text decides the direction: 全选 selects every row of the tab named by type, any
        // other text clears them, and the label flips to the opposite action.
        tvToDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击全选按钮实现全选
                if (tvToDo.getText().equals("全选")) {
                    // Selecting all sets choseType 1 on every row of the active list but leaves
                    // that group's flag as it was; submit recomputes the flags from the rows.
                    tvToDo.setText("取消全选");
                    if (type == 0) {
                        for (int i = 0; i < listData.size(); i++) {
                            listData.get(i).setChoseType(1);
                        }
                    } else if (type == 1) {
                        for (int i = 0; i < listData1.size(); i++) {
                            listData1.get(i).setChoseType(1);
                        }
                    } else if (type == 2) {
                        for (int i = 0; i < listData2.size(); i++) {
                            listData2.get(i).setChoseType(1);
                        }
                    }
                } else {
                    // Clearing sets every row of the active list to 0 and the group flag to 2
                    // without looking at the note; submit later recomputes the flag with the note
                    // included.
                    tvToDo.setText("全选");
                    if (type == 0) {
                        for (int i = 0; i < listData.size(); i++) {
                            listData.get(i).setChoseType(0);
                        }
                        isPrison = 2;
                    } else if (type == 1) {
                        for (int i = 0; i < listData1.size(); i++) {
                            listData1.get(i).setChoseType(0);
                        }
                        isManage = 2;
                    } else if (type == 2) {
                        for (int i = 0; i < listData2.size(); i++) {
                            listData2.get(i).setChoseType(0);
                        }
                        isPublic = 2;
                    }
                }
                // Only the active tab's list changed, so only its adapter is refreshed.
                if (type == 0) {
                    adapter.notifyDataSetChanged();
                } else if (type == 1) {
                    adapter1.notifyDataSetChanged();
                } else if (type == 2) {
                    adapter2.notifyDataSetChanged();
                }
            }
        });

        // Adapters are attached last; the listeners above reach them through the fields only when
        // clicked, which happens after init has returned.
        adapter = new CommentListAdapter(context, listData);
        rv_result.setLayoutManager(new LinearLayoutManager(context));
        rv_result.setAdapter(adapter);

        adapter1 = new CommentListAdapter1(context, listData1);
        rv_result1.setLayoutManager(new LinearLayoutManager(context));
        rv_result1.setAdapter(adapter1);

        adapter2 = new CommentListAdapter2(context, listData2);
        rv_result2.setLayoutManager(new LinearLayoutManager(context));
        rv_result2.setAdapter(adapter2);
    }

    /**
     * Sends the SMS request after a successful submit. userType lists one code for each group
     * whose flag field is 1, always in the order isPrison, isManage, isPublic. For example,
     * isPrison=1, isManage=2, isPublic=1 gives "1,4". When all three flags are 2, userType is sent
     * as an empty string. The flags are set on submit from the params sent with the update.
     */
    private void sendSms() {
        //短信通知状态改变的人
        List<String> indexStrs = new ArrayList<>();
        // Codes are added in fixed group order, so all three flags at 1 give "1,5,4".
        if (isPrison == 1) {
            indexStrs.add("1");
        }
        if (isManage == 1) {
            indexStrs.add("5");
        }
        if (isPublic == 1) {
            indexStrs.add("4");
        }
        // Commas go only between codes, so the joined string never ends with a separator.
        StringBuffer buffer = new StringBuffer();
        if (indexStrs.size() > 0) {
            for (int i = 0; i < indexStrs.size(); i++) {
                buffer.append(indexStrs.get(i));
                if (i != indexStrs.size() - 1) {
                    buffer.append(",");
                }
            }
        }
        Map<String, String> map = new HashMap<>();
        // The organization id comes from the same bean whose id was submitted.
        map.put("orgId", mBean.getOrganizationId());
        map.put("userType", buffer.toString());
        LoadDataPostUtil.loadDataPost(context, "https://www.service.example/appgov/app/sms/send", map, new MyStringCallback((Activity) context, new DealCallBacks() {

            @Override
            public void onSuccess(String success, int code, String msg, int any) {
                dismiss();
            }

            @Override
            public void onFailure(String fail, int code, String result, int any) {
                ToastUtil.showToast(context, result);
                dismiss();
            }
        }));
        // This runs as soon as loadDataPost returns, so the dialog is closed here whether or not a
        // callback has run; both callbacks also call dismiss.
        dismiss();
    }

    /**
     * 第三个按钮对应的界面
     **/
    public class CommentListAdapter2 extends RecyclerView.Adapter<CommentListAdapter2.ViewHolder> {
        private final String zoomPhoto = "";
        private final Context context;
        /**
         * The same list object as listData2, passed from init; getItemCount reads it, while
         * binding reads listData2 directly.
         */
        private final List<YjclBean2> comments;

        public CommentListAdapter2(Context context, List<YjclBean2> comments) {
            this.context = context;
            this.comments = comments;
        }

        /**
         * 创建 ViewHolder
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent drops the item root's layout parameters, so full-width,
            // wrap-content parameters are set by hand.
            View v = LayoutInflater.from(context).inflate(R.layout.item_yjcl_list, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(v);
        }

        /**
         * 绑定 ViewHolder
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The icon shows the row state: 0 gets the normal image, 1 the selected image, and any
            // other value leaves the image the recycled view already had.
            final YjclBean2 comment = listData2.get(position);
            if (comment.getChoseType() == 0) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_normal));
            } else if (comment.getChoseType() == 1) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.messages_btn_selected));
            }

            // The selection icon is hidden when mIsShow is false, checked at each bind, so rows
            // bound after dismiss() appear without it.
            if (!mIsShow) {
                holder.img.setVisibility(View.GONE);
            } else {
                holder.img.setVisibility(View.VISIBLE);
            }
            holder.itemName.setText(comment.getTxt());
            // A row click flips choseType between 0 and 1, redraws the list, then recounts like
            // the tab click to update isPublic and the select-all label; with two rows both chosen
            // after the click, i is 2, equal to the size, so the label reads 取消全选.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (comment.getChoseType() == 0) {
                        comment.setChoseType(1);
                    } else if (comment.getChoseType() == 1) {
                        comment.setChoseType(0);
                    }
                    adapter2.notifyDataSetChanged();
                    //遍历list，如果每项的值都是0那就直接显示全选
                    int j = 0;
                    int i = 0;
                    for (int k = 0; k < listData2.size(); k++) {
                        if (listData2.get(k).getChoseType() == 0) {
                            j++;
                        } else {
                            i++;
                        }
                    }
                    if (j == listData2.size() && etSm2.getText().toString().equals("")) {
                        isPublic = 2;
                    } else {
                        isPublic = 1;
                    }
                    if (i == listData2.size()) {
                        //全选
                        tvToDo.setText("取消全选");
                    } else {
                        tvToDo.setText("全选");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count comes from the list passed in, the same object as listData2.
            return comments.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is the row position, so it changes when rows move.
            return position;
        }

        /**
         * ViewHolder
         **/
        class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * ButterKnife.bind in the constructor fills these fields from the item view by
             * resource id; img is the selection icon and rl the clickable row.
             */
            @BindView(R.id.item_name)
            TextView itemName;
            @BindView(R.id.rl)
            RelativeLayout rl;
            @BindView(R.id.img_edit)
            ImageView imgEdit;
            @BindView(R.id.img_choose)
            ImageView img;

            /**
             * Binding has to happen here, before onBindViewHolder reads img, itemName and rl.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * 第二个按钮对应的界面
     **/
    public class CommentListAdapter1 extends RecyclerView.Adapter<CommentListAdapter1.ViewHolder> {
        private final String zoomPhoto = "";
        private final Context context;
        /**
         * The same list object as listData1, passed from init; getItemCount reads it, while
         * binding reads listData1 directly.
         */
        private final List<YjclBean1> comments;

        public CommentListAdapter1(Context context, List<YjclBean1> comments) {
            this.context = context;
            this.comments = comments;
        }

        /**
         * 创建 ViewHolder
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Parentless inflation again, so the row width is set to match the parent by hand.
            View v = LayoutInflater.from(context).inflate(R.layout.item_yjcl_list, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(v);
        }

        /**
         * 绑定 ViewHolder
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Icon and visibility follow the same rules as in the third-tab adapter, reading
            // listData1 and mIsShow.
            final YjclBean1 comment = listData1.get(position);
            if (comment.getChoseType() == 0) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_normal));
            } else if (comment.getChoseType() == 1) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.messages_btn_selected));
            }

            if (!mIsShow) {
                holder.img.setVisibility(View.GONE);
            } else {
                holder.img.setVisibility(View.VISIBLE);
            }
            holder.itemName.setText(comment.getTxt());
            // A row click flips choseType between 0 and 1, redraws the list, then recounts
            // listData1 to update isManage, using etSm1's note, and the select-all label.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (comment.getChoseType() == 0) {
                        comment.setChoseType(1);
                    } else if (comment.getChoseType() == 1) {
                        comment.setChoseType(0);
                    }
                    adapter1.notifyDataSetChanged();
                    //遍历list，如果每项的值都是0那就直接显示全选
                    int j = 0;
                    int i = 0;
                    for (int k = 0; k < listData1.size(); k++) {
                        if (listData1.get(k).getChoseType() == 0) {
                            j++;
                        } else {
                            i++;
                        }
                    }
                    if (j == listData1.size() && etSm1.getText().toString().equals("")) {
                        isManage = 2;
                    } else {
                        isManage = 1;
                    }
                    if (i == listData1.size()) {
                        //全选
                        tvToDo.setText("取消全选");
                    } else {
                        tvToDo.setText("全选");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * ViewHolder
         **/
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_name)
            TextView itemName;
            @BindView(R.id.rl)
            RelativeLayout rl;
            @BindView(R.id.img_edit)
            ImageView imgEdit;
            @BindView(R.id.img_choose)
            ImageView img;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * 第一个按钮对应的界面
     **/
    public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
        private final String zoomPhoto = "";
        private final Context context;
        /**
         * The same list object as listData, passed from init; getItemCount reads it, while binding
         * reads listData directly.
         */
        private final List<YjclBean> comments;

        public CommentListAdapter(Context context, List<YjclBean> comments) {
            this.context = context;
            this.comments = comments;
        }

        /**
         * 创建 ViewHolder
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Parentless inflation again, so the row width is set to match the parent by hand.
            View v = LayoutInflater.from(context).inflate(R.layout.item_yjcl_list, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(v);
        }

        /**
         * 绑定 ViewHolder
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Icon and visibility follow the same rules as in the other adapters, reading listData
            // and mIsShow.
            final YjclBean comment = listData.get(position);
            if (comment.getChoseType() == 0) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_normal));
            } else if (comment.getChoseType() == 1) {
                holder.img.setImageDrawable(context.getResources().getDrawable(R.mipmap.messages_btn_selected));
            }
            if (!mIsShow) {
                holder.img.setVisibility(View.GONE);
            } else {
                holder.img.setVisibility(View.VISIBLE);
            }
            holder.itemName.setText(comment.getTxt());
            // A row click flips choseType between 0 and 1, redraws the list, then recounts
            // listData to update isPrison, using etSm's note, and the select-all label.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (comment.getChoseType() == 0) {
                        comment.setChoseType(1);
                    } else if (comment.getChoseType() == 1) {
                        comment.setChoseType(0);
                    }
                    adapter.notifyDataSetChanged();
                    //遍历list，如果每项的值都是0那就直接显示全选
                    int j = 0;
                    int i = 0;
                    for (int k = 0; k < listData.size(); k++) {
                        if (listData.get(k).getChoseType() == 0) {
                            j++;
                        } else {
                            i++;
                        }
                    }
                    if (j == listData.size() && etSm.getText().toString().equals("")) {
                        isPrison = 2;
                    } else {
                        isPrison = 1;
                    }
                    if (i == listData.size()) {
                        //全选
                        tvToDo.setText("取消全选");
                    } else {
                        tvToDo.setText("全选");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * ViewHolder
         **/
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_name)
            TextView itemName;
            @BindView(R.id.rl)
            RelativeLayout rl;
            @BindView(R.id.img_edit)
            ImageView imgEdit;
            @BindView(R.id.img_choose)
            ImageView img;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * After closing, mIsShow becomes false, so later binds and tab clicks treat the dialog as
     * read-only, and showing it again does not restore select mode.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mIsShow = false;
    }

}
