/*
 * Shows a grid of goods for one date and meal. initData reads "date", "meal" and "isFromMain" from
 * the arguments and takes the seller id from the "sellerId" argument or from shared preferences
 * under "jydId", then runs the menu query. Tapping a cell opens CookbookDetailActivity for that
 * item, and any activity result runs the query again. The query as shown hides the progress bar,
 * shows the no-data view and logs the seller id. initData uses the views found in initView, so
 * initView must run first.
 */
package com.example.innovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.activity.CookbookDetailActivity;
import com.example.innovation.adapter.GoodsInfoListAdapter;
import com.example.innovation.bean.GoodsInfo;
import com.example.innovation.bean.GoodsInfoListBean;
import com.example.innovation.bean.QueryMenuResultBean;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CookbookFragment extends BaseFragment {
    private GridView gridView;
    private ProgressBar progressBar;
    private LinearLayout llNoData;
    private ArrayList<GoodsInfo> goodsInfoList;
    private String date;
    private int meal;
    /**
     * The seller id starts as "-1", which is also the value read from preferences when "jydId" is
     * absent.
     */
    private String sellerId = "-1";
    private boolean isFromMain = true;

    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_cookbook, null);
        gridView = (GridView) view.findViewById(R.id.gridView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        llNoData = (LinearLayout) view.findViewById(R.id.ll_noData);
        return view;
    }

    /**
     * This needs arguments to be set. A missing "isFromMain" reads as false, so in that case the
     * seller id comes from the "sellerId" argument.
     */
    public void initData() {
        Bundle bundle = getArguments();
        date = bundle.getString("date");
        meal = bundle.getInt("meal");
        isFromMain = bundle.getBoolean("isFromMain");
        if (!isFromMain) {
            sellerId = bundle.getString("sellerId");
        } else {
            sellerId = SharedPrefUtils.getString(mActivity, "jydId", "-1");
        }

        requestQueryMenuInterface(date, meal);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(CookbookFragment.this.getClass().getSimpleName(), "onItemClick........");
                // The tapped position indexes goodsInfoList, which holds the list the grid's
                // adapter was built from.
                GoodsInfo goodsInfo = goodsInfoList.get(position);
                Intent intent = new Intent(mActivity, CookbookDetailActivity.class);
                intent.putExtra("goodsInfo", goodsInfo);
                // The result is not checked here; onActivityResult runs the query again for every
                // request code and result code.
                startActivityForResult(intent, 1001);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(getClass().getSimpleName(), "onActivityResult");
        requestQueryMenuInterface(date, meal);
    }

    /*************************** 获取当日菜谱信息 ******************************************/


    private void requestQueryMenuInterface(String today, int meal) {
        progressBar.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        Log.i(TAG, "------requestQueryMenuInterface sellerId " + sellerId);
    }


    private void parseQueryMenuResult(String responseInfo) {
        Gson gson = new Gson();
        QueryMenuResultBean queryMenuResultBean = gson.fromJson(responseInfo, QueryMenuResultBean.class);
        if (queryMenuResultBean.isSuccess()) {
            ArrayList<QueryMenuResultBean.Item> rows = queryMenuResultBean.getRows();
            if (rows.size() > 0) {
                requestGoodsInfoByIds(rows.get(0).getId());
            } else {
                llNoData.setVisibility(View.VISIBLE);
            }

        } else {
            Toast.makeText(mActivity, "请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /************* 根据菜谱Id获取菜谱信息**************************/
    private void requestGoodsInfoByIds(String ids) {

    }

    private void parseGoodsInfoList(String responseInfo) {
        Gson gson = new Gson();
        GoodsInfoListBean goodsInfoListBean = gson.fromJson(responseInfo, GoodsInfoListBean.class);
        if (goodsInfoListBean.isSuccess()) {
            goodsInfoList = goodsInfoListBean.getList();
            if (goodsInfoList != null && goodsInfoList.size() > 0) {
                gridView.setAdapter(new GoodsInfoListAdapter(mActivity, goodsInfoList));
            } else {
                llNoData.setVisibility(View.VISIBLE);
            }

        } else {
            Toast.makeText(mActivity, "请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        }
    }

}
