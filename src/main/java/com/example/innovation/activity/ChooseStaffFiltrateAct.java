/*
 * Shows a two-column, single-choice list of filter options and returns the chosen one. The caller
 * passes the filter kind and the currently selected id. For kind 0 the four options are built here
 * with the passed id pre-checked; for kind 1 only the title is set and the list stays empty.
 * Confirming returns the first checked option's id, label and kind.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.ChooseStaffFiltrateAdapter;
import com.example.innovation.adapter.OnItemClickListener;
import com.example.innovation.bean.DictionaryBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseStaffFiltrateAct extends BaseActivity {

    @BindView(R.id.filtrate_rv)
    RecyclerView mFiltrateRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Same list the adapter shows, so marks set here are what the adapter draws.
     */
    private List<DictionaryBean> mList;
    private ChooseStaffFiltrateAdapter mAdapter;
    /**
     * Must be non-null when the filter kind is 0, since each option's id is compared against it.
     */
    private String mSelectedId;
    private int mFiltrate; // 0人员考核情况 1人员职务


    @Override
    void initView() {
        ButterKnife.bind(this);
        mFiltrateRv.setLayoutManager(new GridLayoutManager(this, 2));
        ArrayList<DictionaryBean> list = new ArrayList<>();
        mList = list;
        mAdapter = new ChooseStaffFiltrateAdapter(this, list);
        mAdapter.setListener(new OnItemClickListener<DictionaryBean>() {
            @Override
            public void onItemClick(DictionaryBean data) {
                // Clears every mark before marking the tapped item, so at most one option is
                // checked.
                for (DictionaryBean item : mList) {
                    item.isChecked = false;
                }
                data.isChecked = true;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(DictionaryBean data) {

            }
        });
        mFiltrateRv.setAdapter(mAdapter);
        mSelectedId = getIntent().getStringExtra("selected");
        mFiltrate = getIntent().getIntExtra("filtrate", 0);
        if (mFiltrate == 1) {// 人员职务
            mTvTitle.setText("人员职务");
        }else if (mFiltrate == 0){
            mTvTitle.setText("人员考核情况");
            // Ids -2 through 1 map to the four labels below.
            for (int i = -2; i < 2; i++) {
                DictionaryBean bean = new DictionaryBean();
                bean.setId(String.valueOf(i));
                bean.isChecked = mSelectedId.equals(String.valueOf(i));
                switch (i) {
                    case -2:
                        bean.setKeyValue("全部");
                        break;
                    case -1:
                        bean.setKeyValue("未考核");
                        break;
                    case 0:
                        bean.setKeyValue("不合格");
                        break;
                    case 1:
                        bean.setKeyValue("合格");
                        break;
                }
                // Id "1" goes before the last item, giving the order -2, -1, 1, 0: after -2, -1
                // and 0 the list has size 3, so 1 is inserted at index 2.
                if("1".equals(bean.getId())){
                    mList.add(mList.size()-1,bean);
                }else {
                    mList.add(bean);
                }


            }
        }
    }

    @Override
    void initData() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                // Returns the first checked option; if none is checked, the screen stays open and
                // nothing is returned.
                for (DictionaryBean bean:mList) {
                    if(bean.isChecked){
                        Intent intent = new Intent();
                        intent.putExtra("selected",bean.getId());
                        intent.putExtra("filtrateStr",bean.getKeyValue());
                        intent.putExtra("filtrate",mFiltrate);
                        setResult(RESULT_OK,intent);
                        finish();
                        return;
                    }
                }

                break;
        }
    }

    @Override
    void setOnListener() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_choose_staff_filtrate;
    }
}
