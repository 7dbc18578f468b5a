/*
 * Shows a list of check contents, each with a checkbox that only displays state, and passes three
 * per-item maps (results, focus flags, common-problem flags) plus a per-row checked-status list
 * between the screen that starts it and a child screen. The maps and status arrive in the
 * launching intent in initView. parseResponseData builds the rows from bean rows and reapplies the
 * saved status by position. onActivityResult takes updated maps, an id list and one content's
 * checked flag from a child that returns code 0. Save rebuilds the status list from the rows and
 * returns everything with code 1.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.FgjcxmBean;
import com.example.innovation.custom.CheckContentCollection;
import com.example.innovation.custom.SerializableHashMap;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyCheckContentActivity extends Activity implements View.OnClickListener {
    private final String TAG = "CompanyCheckContent";

    private MyAdapter myAdapter;
    private ArrayList<Integer> mIds = new ArrayList<>();
    private ImageView ivBack;
    private Button btnSave;
    private ListView listView;

    /**
     * Answer codes per item id, as written by the item screen: -1 unset, 0 no, 1 yes, 2 common
     * problem chosen.
     */
    private HashMap<Integer, Integer> resultMap = new HashMap<>(); //检查结果集合
    private HashMap<Integer, String> isFocus = new HashMap<>();//是否重点
    private HashMap<Integer, String> isReasonBug = new HashMap<>(); //是否常见问题
    private final ArrayList<CheckContentCollection> mData = new ArrayList<>();
    private ProgressBar progressBar;
    /**
     * One entry per row position in mData, 1 for checked and 0 for unchecked; null when the
     * launching intent has no such extra.
     */
    private ArrayList<Integer> checkedStatus = new ArrayList<>(); //check选中状态 集合


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_check_content);

        initView();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        btnSave = (Button) findViewById(R.id.btn_save);
        listView = (ListView) findViewById(R.id.listView_check);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        ivBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        Intent intent = getIntent();
        // Requires the "serializableHashMap" extra; the caller's maps replace the empty defaults
        // so they can be passed through unchanged on save.
        SerializableHashMap serializableHashMap = (SerializableHashMap) intent.getSerializableExtra("serializableHashMap");
        resultMap = serializableHashMap.getResultMap();
        isFocus = serializableHashMap.getIsFocus();
        isReasonBug = serializableHashMap.getIsReasonBug();
        //选中状态
        checkedStatus = intent.getIntegerArrayListExtra("checkedStatus");

        getData();
    }

    private void getData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                SerializableHashMap serializableHashMap = new SerializableHashMap();
                serializableHashMap.setResultMap(resultMap);
                serializableHashMap.setIsFocus(isFocus);
                serializableHashMap.setIsReasonBug(isReasonBug);

                // The status list can be null when the launching intent carried none, so start an
                // empty one before filling it.
                if (checkedStatus == null) {
                    checkedStatus = new ArrayList<>();
                }
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isChecked()) {
                        // A short list is grown by appending and a full-length one is overwritten
                        // in place. Example: with 3 rows and an empty list, the loop appends three
                        // values in order; on a later save the list already has 3 entries, so
                        // set(i, ...) replaces them.
                        if (checkedStatus.size() < mData.size()) {
                            checkedStatus.add(1);
                        } else {
                            checkedStatus.set(i, 1);
                        }
                    } else {
                        if (checkedStatus.size() < mData.size()) {
                            checkedStatus.add(0);
                        } else {
                            checkedStatus.set(i, 0);
                        }
                    }
                }


                //回传回结果
                Intent result = new Intent();
                result.putExtra("serializableHashMap", serializableHashMap);
                result.putIntegerArrayListExtra("ids", mIds);
                result.putIntegerArrayListExtra("checkedStatus", checkedStatus);
                Log.i(TAG, "------onClick save checkedStatus " + checkedStatus);
                // Result code 1 marks this screen's return; the item screen uses 0, which
                // onActivityResult below relies on.
                setResult(1, result);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Caches one recycled row's views so getView avoids repeated findViewById calls.
     */
    class ViewHolder {
        public TextView tv;
        private CheckBox checkBox;

    }

    //将返回的数据解析，并填充
    private void parseResponseData(FgjcxmBean fgjcxmBean) {
        ArrayList<FgjcxmBean.Rows> rows = fgjcxmBean.getRows();
        // Rows are built only while the list is empty, so parsing a second response does not add
        // duplicate rows.
        if (mData == null || mData.size() == 0) {
            for (int i = 0; i < rows.size(); i++) {
                FgjcxmBean.Rows rows1 = rows.get(i);
                CheckContentCollection collection = new CheckContentCollection();
                collection.setChecked(false);
                collection.setContent(rows1.getProjectName());
                mData.add(collection);
            }

        }
        //设置选中状态
        if (checkedStatus != null && checkedStatus.size() > 0) {
            Log.i(TAG, "------initView getIntent checkedStatus " + checkedStatus);
            Log.i(TAG, "------initView  mData " + mData.toString());
            // Position i in checkedStatus maps to row i; checkedStatus must be no longer than
            // mData or get(i) throws IndexOutOfBoundsException.
            for (int i = 0; i < checkedStatus.size(); i++) {
                mData.get(i).setChecked(checkedStatus.get(i) != 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "-------onActivityResult: resultCode " + resultCode);
        // finish() without setResult also yields code 0 but with null data, so the null check
        // skips a plain back press from the child.
        if (resultCode == 0 && data != null) {
            //检查内容子界面的值
            SerializableHashMap serializableHashMap = (SerializableHashMap) data.getSerializableExtra("serializableHashMap");
            resultMap = serializableHashMap.getResultMap();
            isFocus = serializableHashMap.getIsFocus();
            isReasonBug = serializableHashMap.getIsReasonBug();

            //检查内容适配器值
            CheckContentCollection checkContentCollection = (CheckContentCollection) data.getSerializableExtra("collection");
            // Rows are matched by their content text against the child's clickItem; a row already
            // checked stays checked even if the child reports false.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getContent().equals(checkContentCollection.getContent())) {
                    if (!mData.get(i).isChecked()) { //未被选中状态才更改
                        mData.get(i).setChecked(checkContentCollection.isChecked());
                    }
                }
            }
            // The child's id list replaces the current one wholesale and is forwarded unchanged on
            // save.
            mIds = data.getIntegerArrayListExtra("ids");

            Log.i(TAG, "-------onActivityResult: mData " + mData.toString());
            myAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Binds each row to mData by position; item ids are simply positions.
     */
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
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(CompanyCheckContentActivity.this).inflate(R.layout.list_check_pattern_item, null);
                viewHolder.tv = convertView.findViewById(R.id.cb_checkPattern);
                viewHolder.checkBox = convertView.findViewById(R.id.checkbox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv.setText(mData.get(i).getContent());
            viewHolder.checkBox.setChecked(mData.get(i).isChecked());
            // The checkbox takes neither clicks nor focus, so row taps reach the ListView and the
            // box only mirrors mData.
            viewHolder.checkBox.setClickable(false);
            viewHolder.checkBox.setFocusable(false);

            return convertView;
        }
    }


}
