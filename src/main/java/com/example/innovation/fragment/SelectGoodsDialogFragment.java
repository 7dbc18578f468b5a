/*
 * Shows a searchable goods picker dialog: a full copy and a filtered list of parsed goods feed one
 * adapter, typing refilters the shown list from the full copy, and tapping a row dismisses the
 * dialog and hands that item to the listener set through setSelectGoodsListener.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.adapter.GoodsListAdapter;
import com.example.innovation.bean.GoodsInfo;
import com.example.innovation.bean.GoodsListBean;
import com.example.innovation.utils.GoodsListRetrieve;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SelectGoodsDialogFragment extends DialogFragment {
    private EditText etSearch;
    private ListView lvGoodsList;
    private ProgressBar progressBar;
    private LinearLayout llNoData;
    /**
     * Full copy of the parsed rows, the source each search filters from.
     */
    private ArrayList<GoodsInfo> goodsListArchive;
    /**
     * The list the adapter shows; searches rewrite it in place and clicks index into it.
     */
    private ArrayList<GoodsInfo> goodsList;
    private SelectGoodsListener mListener;
    private Activity mActivity;
    private GoodsListAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the adapter and toasts created after parsing.
        mActivity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Reuses the receiver picker layout, so view ids such as lv_userList hold the goods rows.
        View view = inflater.inflate(R.layout.dialog_select_receiver, null);
        findById(view);
        init();

        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.my_dialog_theme));
        builder.setView(view);
        return builder.create();
    }

    private void init() {
        etSearch.setHint("请输入要搜索的货品名称");
        // A missing jydId reads as "-1" and is only logged; the dialog still opens.
        String jydId  = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
        if ("-1".equals(jydId)){
            Log.e(getClass().getSimpleName(), "经营点id 有误！！！！！！");
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String keyword = charSequence.toString();
                // No adapter exists until a non-empty list has been parsed, so typing before that
                // changes nothing.
                if (adapter == null) {
                    return;
                }
                GoodsListRetrieve.search(keyword, goodsListArchive, goodsList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        lvGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                dismiss();
                // goodsList holds the filtered rows, so the position matches the row the user
                // sees; the listener must be set before any click, as it is not null-checked.
                mListener.onSelectGoods(SelectGoodsDialogFragment.this, goodsList.get(position));
            }
        });

    }

    private void parseGoodsListInfo(String result) {
        Gson gson = new Gson();
        GoodsListBean goodsListBean = gson.fromJson(result, GoodsListBean.class);
        if (goodsListBean.isSuccess()){
            goodsList = goodsListBean.getRows();
            // ArrayList.clone is shallow: both lists hold the same GoodsInfo objects, but
            // filtering goodsList leaves the archive whole.
            goodsListArchive = (ArrayList<GoodsInfo>) goodsList.clone();
            Log.i(getClass().getSimpleName(), "元素个数：" + goodsListArchive.size());
            // An empty result shows the no-data view and leaves adapter null, which also keeps
            // search inactive.
            if (goodsList.size() > 0){
                adapter = new GoodsListAdapter(mActivity, goodsList);
                lvGoodsList.setAdapter(adapter);
            }else {
                llNoData.setVisibility(View.VISIBLE);
            }
        }else {
            Toast.makeText(mActivity, "请求失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private void findById(View view) {
        etSearch = view.findViewById(R.id.et_search);
        lvGoodsList = view.findViewById(R.id.lv_userList);
        progressBar = view.findViewById(R.id.progressBar);
        llNoData = view.findViewById(R.id.ll_noData);
    }

    //用于选中任意一个货品
    public interface SelectGoodsListener{
        void onSelectGoods(DialogFragment dialog, GoodsInfo goodsInfo);
    }

    public void setSelectGoodsListener(SelectGoodsListener listener) {
        mListener = listener;
    }
}
