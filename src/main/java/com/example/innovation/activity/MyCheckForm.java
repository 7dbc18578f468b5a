/*
 * Lists self-inspection records with a checkbox per row and lets the user publish the ticked ones.
 * parseResponse turns each record into a Collection in mData and marks its position unchecked in
 * isSelected, then attaches MyAdapter. The adapter reads mData by position and writes checkbox
 * changes back into isSelected. The upload icon gathers the ids of ticked rows and posts a message
 * to mHandler, which asks which of two targets to publish to and hands their 1-based numbers to
 * uploadData. When launched from SunInfoActivity, the upload icon is hidden and the two-argument
 * getData is used instead.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.innovation.R;
import com.example.innovation.bean.FgjcrecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 自查单信息
 * */
public class MyCheckForm extends AppCompatActivity implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivBack,ivUpload;
    private ListView list;
    private ProgressBar progressBar;
    private LinearLayout layoutNoInfo;
    /**
     * Position i in mData, rowsList and the key i in isSelected all describe the same record.
     */
    private final ArrayList<Collection> mData = new ArrayList<Collection>();
    private final ArrayList<String> items = new ArrayList<>();
    private List<FgjcrecordBean.Rows> rowsList;
    private List<FgjcrecordBean.Rows> rowsList1;
    /**
     * Keyed by list position and filled with false for each row in parseResponse. getView unboxes
     * the value for every shown position, so each position must have an entry first.
     */
    public Map<Integer, Boolean> isSelected = new HashMap<>();
    /**
     * A set, so a record id ticked twice still counts once; it is rebuilt on every upload tap.
     */
    private final Set<String> hasSelected = new HashSet<>();         //存放已勾选的 ID
    private boolean hasParams = false;
    /**
     * Holds the chosen dialog options as 1-based numbers; a fresh set is made each time the dialog
     * is built.
     */
    private HashSet<Integer> selectItems;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_my_check_form);
        initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Comparing against the literal keeps a missing "from" extra from throwing.
        if ("SunInfoActivity".equals(getIntent().getStringExtra("from"))) {
            ivUpload.setVisibility(View.GONE);
            hasParams = true;
        }
        if (hasParams){
            getData("resiver_type","2");
        }else {
            getData();
        }
    }
    /**
     * mData is appended to, not cleared, while the isSelected keys restart at 0. Null summaries
     * and result processes become empty strings so the rows never show "null".
     */
    private void parseResponse(FgjcrecordBean resultBean) {
        rowsList = resultBean.getRows();
        for (int i = 0; i < rowsList.size(); i++) {
            FgjcrecordBean.Rows rows = rowsList.get(i);
            FgjcrecordBean.Yyd yyd = rows.getYyd();
            Collection collection = new Collection();
            collection.setDate(rows.getJctime());
            collection.setResult(rows.getJcresult());
            collection.setName(yyd.getName());
            if (rows.getAlljcnr() != null) {
                collection.setSummary(rows.getAlljcnr());
            } else {
                collection.setSummary("");
            }
            if (rows.getResult_prosse() != null) {
                collection.setResultProsse(rows.getResult_prosse());
            } else {
                collection.setResultProsse("");
            }
            mData.add(collection);
            isSelected.put(i,false);
        }
        Log.i("CheckForm", "-----parseResponse: mData " + mData);
        MyAdapter myAdapter = new MyAdapter();
        list.setAdapter(myAdapter);
    }
    private void initView() {
        tvTitle=findViewById( R.id.tv_title );
        ivBack=findViewById( R.id.iv_back );
        ivUpload=findViewById( R.id.iv_upload );
        list = findViewById(R.id.listview_check_form);
        progressBar = findViewById(R.id.progressBar);
        layoutNoInfo = findViewById(R.id.ll_noData);
        ivBack.setOnClickListener( this );
        ivUpload.setOnClickListener( this );
        // The order here sets the option numbers: the public option becomes 1 and the enterprise
        // option becomes 2.
        items.add("公示至公众端");
        items.add("公示至企业端");
    }
    @Override
    public void onClick( View v ) {
        switch ( v.getId() ) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_upload:
                // Cleared first so that only the current ticks count, not ones from an earlier
                // tap.
                hasSelected.clear();
                // Walks positions 0 to size-1, which relies on the keys being contiguous from 0 as
                // parseResponse sets them, and maps each ticked position to its record id.
                for (int i = 0; i < isSelected.size(); i++) {
                    if (isSelected.get(i)){
                        hasSelected.add(rowsList.get(i).getId());
                    }
                }
                Log.i("CheckForm", "-------onClick: hasSelected " + hasSelected);
                // An empty list takes priority; only with data present does the "nothing ticked"
                // prompt appear.
                if (mData.size() == 0){
                    Toast.makeText(getApplicationContext(),"暂无数据",Toast.LENGTH_SHORT).show();
                }else {
                    if (hasSelected.isEmpty()){
                        Toast.makeText(getApplicationContext(),"选择您要公示的记录信息",Toast.LENGTH_SHORT).show();
                    } else {
                        // arg1 = 1 is the only value mHandler acts on; any other message is
                        // ignored.
                        Message message = new Message();
                        message.arg1 = 1;
                        mHandler.sendMessage(message);
                    }
                }
                break;
        }
    }
    class Collection {
        private String date;
        private String result;
        private String name;
        private String summary;
        private String resultProsse;
        private boolean select = false;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getResultProsse() {
            return resultProsse;
        }

        public void setResultProsse(String resultProsse) {
            this.resultProsse = resultProsse;
        }
    }

    /**
     * Row views are recycled through ViewHolder tags; getItemId simply returns the position.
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
        public View getView( final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_check_form, null);
                viewHolder.checkBox = convertView.findViewById(R.id.checkbox);
                viewHolder.tvDate = convertView.findViewById(R.id.tv_date);
                viewHolder.tvJcresult = convertView.findViewById(R.id.tv_result);
                viewHolder.tvCompanyName = convertView.findViewById(R.id.tv_company_name);
                viewHolder.tvSummary = convertView.findViewById(R.id.tv_summary_result);
                viewHolder.tvResultProsse = convertView.findViewById(R.id.tv_result_Prosse);
                viewHolder.btn = convertView.findViewById(R.id.btn_details);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The old listener is removed before setChecked, because a recycled view still carries
            // the listener of its previous position, and setChecked would write this row's state
            // into that old position.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            Log.i("CheckForm", "-----onCheckedChanged: 设置选中状态 " + isSelected);
            viewHolder.checkBox.setChecked(isSelected.get(position));
            viewHolder.tvDate.setText(mData.get(position).getDate());
            viewHolder.tvJcresult.setText(mData.get(position).getResult());
            viewHolder.tvCompanyName.setText(mData.get(position).getName());
            viewHolder.tvSummary.setText(mData.get(position).getSummary());
            viewHolder.tvResultProsse.setText(mData.get(position).getResultProsse());
            viewHolder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("CheckForm", "-----onClick: position" + position);
                    Intent intent = new Intent(getApplicationContext(), MyCheckFormDetails.class);
                    // The detail screen is given the record id from rowsList at the same position
                    // as the row.
                    intent.putExtra("id", rowsList.get(position).getId());
                    startActivity(intent);
                }
            });
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged( CompoundButton buttonView, boolean isChecked) {
                    // The captured final position makes each listener update only the row it was
                    // bound for.
                    isSelected.put(position,isChecked);
                    Log.i("CheckForm", "-----onCheckedChanged: 保存选中状态 " + isSelected);
                }
            });
            return convertView;
        }

        class ViewHolder {
            CheckBox checkBox;
            TextView tvDate, tvJcresult, tvCompanyName, tvSummary, tvResultProsse;
            Button btn;
        }
    }
    private void getData() {

    }
    private void getData( String resiver_type ,String values) {
    }
    private void uploadData( String type ) {

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * dialog is built there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                selectItems = new HashSet<>();
                AlertDialog dialog = new AlertDialog.Builder(MyCheckForm.this)
                        .setTitle("选择您要公示的终端")
                        .setMultiChoiceItems(items.toArray(new String[0]), new boolean[]{false, false},
                                new DialogInterface.OnMultiChoiceClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                        if (isChecked) {
                                            // Converts the 0-based option index to 1-based, so the
                                            // enterprise option, index 1, is stored as 2.
                                            selectItems.add(which + 1);
                                        } else {
                                            selectItems.remove(which + 1);
                                        }
                                        Log.i("CheckForm", "-----dialog onClick: selectItems " + selectItems);
                                    }
                                })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Nothing is uploaded when no option is chosen, but the dialog
                                // still closes; otherwise the set is passed as a bracketed list
                                // such as "[2]".
                                if (selectItems.size() > 0) {
                                    uploadData(selectItems.toString());
                                }
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.show();
            }
        }
    };
}
