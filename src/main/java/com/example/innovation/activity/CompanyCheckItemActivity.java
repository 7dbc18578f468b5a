/*
 * Shows the check items for one clicked content; each row has a yes/no/common-problem radio group
 * and a star icon, and answers go into resultMap keyed by ids from mIds. onCreate binds the views
 * and then parseIntent reads the clicked content text and the three maps. For each row, getView
 * finds the row's bzs value in mAllBzs and stores that index in shared preferences under "tempId".
 * It reads the index back and uses mIds.get(tempId) as the key into all three maps. Save returns
 * the maps, a CheckContentCollection holding the clicked content and whether any answer changed,
 * and mIds with result code 0.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.innovation.R;
import com.example.innovation.bean.FgcxnrBean;
import com.example.innovation.custom.CheckContentCollection;
import com.example.innovation.custom.SerializableHashMap;
import com.example.innovation.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyCheckItemActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = "CompanyCheckItem";
    private ListView listView;
    private FgcxnrBean bean;
    private ImageView ivBack;
    private Button btnSave;
    private Intent intent;
    /**
     * Content text of the clicked row; the parent screen matches it against its own rows when this
     * screen returns.
     */
    private String clickItem;
    /**
     * Per-id answer codes: -1 unset, 0 no, 1 yes, 2 common problem.
     */
    private HashMap<Integer, Integer> resultMap = new HashMap<>();
    private HashMap<Integer, String> isFocus = new HashMap<>();//是否重点
    private HashMap<Integer, String> isReasonBug = new HashMap<>(); //是否常见问题
    private final ArrayList<String> mData = new ArrayList<>();
    /**
     * mBzs holds one entry per displayed row, parallel to mData; mAllBzs is the full list, and its
     * indexes line up with mIds.
     */
    private final ArrayList<String> mBzs = new ArrayList<>(); //检查项bzs集合
    private final ArrayList<String> mAllBzs = new ArrayList<>(); //所有bzs备案
    private final ArrayList<Integer> mIds = new ArrayList<>(); //传递回主界面使用
    /**
     * Becomes true on the first radio change in any row and is never reset; it is returned as the
     * collection's checked flag.
     */
    private boolean isChecked = false;//是否选中
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_check_item);
        initView();
        parseIntent();
        getData();
    }

    //解析intent传递过来的值
    private void parseIntent() {
        intent = getIntent();
        clickItem = intent.getStringExtra("clickItem");
        // Requires the "serializableHashMap" extra; without it the getter calls throw
        // NullPointerException.
        SerializableHashMap serializableHashMap = (SerializableHashMap) intent.getSerializableExtra("serializableHashMap");
        resultMap = serializableHashMap.getResultMap();
        isFocus = serializableHashMap.getIsFocus();
        isReasonBug = serializableHashMap.getIsReasonBug();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listView_check_item);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        btnSave = (Button) findViewById(R.id.btn_save);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        ivBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);

    }

    private void getData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            /**
             * 1.传回三个map以及第三個界面的值
             */
            case R.id.btn_save:
                SerializableHashMap serializableHashMap = new SerializableHashMap();
                serializableHashMap.setResultMap(resultMap);
                serializableHashMap.setIsFocus(isFocus);
                serializableHashMap.setIsReasonBug(isReasonBug);

                Log.i(TAG, "-----onClick: save resultMap  " + resultMap.toString());
                Log.i(TAG, "-----onClick: save isFocus " + isFocus.toString());
                Log.i(TAG, "-----onClick: save isReasonBug " + isReasonBug.toString());
                //回传回结果
                Intent result = new Intent();
                result.putExtra("serializableHashMap", serializableHashMap);
                CheckContentCollection collection = new CheckContentCollection();
                collection.setChecked(isChecked);
                collection.setContent(clickItem);
                result.putExtra("collection", collection);
                result.putIntegerArrayListExtra("ids", mIds);
                // Code 0 is the only result code the check content screen's onActivityResult
                // accepts.
                setResult(0, result);
                finish();
                break;
        }
    }


    class ViewHolder {
        TextView tvContent;
        TextView tvId;
        RadioGroup rg;
        RadioButton rb;
        ImageView iv; //审查问题前是否带星号，带星号为红色，否则为正常
    }


    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int id, View convertView, ViewGroup viewGroup) {
            Log.i(TAG, "-------getView: position " + id);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_company_check_item, null);
                viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_fgjcnr_content);
                viewHolder.tvId = (TextView) convertView.findViewById(R.id.tv_fgjcnr_item);
                viewHolder.rg = convertView.findViewById(R.id.rg_fgjcnr_item);
                viewHolder.rb = convertView.findViewById(R.id.rb_reasonBug);
                viewHolder.iv = convertView.findViewById(R.id.iv_star);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            //这里是设置bzs与allBzs相等不
            for (int i = 0; i < mAllBzs.size(); i++) {
                if (mBzs.get(id).equals(mAllBzs.get(i))) {
                    SharedPrefUtils.setInt(CompanyCheckItemActivity.this, "tempId", i);
                }
            }

            // The default of -1 comes back only if no earlier call ever stored an index.
            int tempId = SharedPrefUtils.getInt(CompanyCheckItemActivity.this, "tempId", -1);
            Log.i(TAG, "--------getView: id " + tempId);
            viewHolder.tvContent.setText(mData.get(id));
            viewHolder.tvId.setText(mBzs.get(id));
            // The old listener is removed first so that restoring the saved answer below does not
            // fire it, write back into resultMap or set isChecked.
            viewHolder.rg.setOnCheckedChangeListener(null);
            Log.i(TAG, "--------getView: switch开始");
            // The Integer is unboxed, so the id must have an entry in resultMap or this throws
            // NullPointerException; -1 clears any state left from a recycled view.
            switch (resultMap.get(mIds.get(tempId))) {
                case -1: //初始值
                    viewHolder.rg.clearCheck();
                    break;
                case 0: //否
                    viewHolder.rg.check(R.id.rb_no);
                    break;
                case 1: //是
                    viewHolder.rg.check(R.id.rb_yes);
                    break;
                case 2: //否 选择常见问题反馈
                    viewHolder.rg.check(R.id.rb_reasonBug);
                    break;
            }
            Log.i(TAG, "-------getView: switch结束");

            //只要item变化就改变
            if ("重点".equals(isFocus.get(mIds.get(tempId)))) {
                viewHolder.iv.setImageResource(R.drawable.star_red);
            } else {
                viewHolder.iv.setImageResource(R.drawable.star);
            }

            // When the item is flagged "否" as a common problem, the common-problem option is
            // unchecked and made unclickable; otherwise it becomes clickable again.
            if ("否".equals(isReasonBug.get(mIds.get(tempId)))) {
                viewHolder.rb.setChecked(false);
                viewHolder.rb.setClickable(false);
            } else {
                viewHolder.rb.setClickable(true);
            }

            Log.i(TAG, "-------getView: setOnCheckedChangeListener ");
            // The listener captures this call's tempId, so a change is stored under the id of the
            // row as it was bound, and a fresh listener replaces it on the next rebind.
            viewHolder.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any user change, even back to the same answer, counts as the content being
                    // checked.
                    isChecked = true; //被选中
                    switch (checkedId) {
                        case R.id.rb_no: //否
                            resultMap.put(mIds.get(tempId), 0);
                            break;
                        case R.id.rb_yes: //是
                            resultMap.put(mIds.get(tempId), 1);
                            break;
                        case R.id.rb_reasonBug: //否 选择常见原因反馈
                            resultMap.put(mIds.get(tempId), 2);
                            break;
                    }
                }
            });

            return convertView;
        }
    }
}
