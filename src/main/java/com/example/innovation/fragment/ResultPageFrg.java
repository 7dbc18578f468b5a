/*
 * Shows a four-column grid of questions built from two JSON lists passed in the arguments, and
 * opens an analysis screen when one is tapped. The "list" argument fills the grid. The "allList"
 * argument is kept whole and handed to the analysis screen together with the tapped question's
 * order. ButterKnife binds the views in onCreateView and they are released in onDestroyView.
 */
package com.example.innovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.activity.TestAnalysisActivity;
import com.example.innovation.adapter.QuestionBean;
import com.example.innovation.adapter.ResultQuestionSortAdapter;
import com.example.innovation.custom.MarginDecoration;
import com.example.innovation.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultPageFrg extends MyBaseFragment {
    @BindView(R.id.page_rv)
    RecyclerView pageRv;

    Unbinder unbinder;
    private List<QuestionBean> list, mAllList;
    private ResultQuestionSortAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both lists start empty, so without arguments the grid is still built with no items.
        list = new ArrayList<>();
        mAllList = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            String listStr = bundle.getString("list");
            String allList = bundle.getString("allList");

            // Each argument is a JSON array string, turned back into QuestionBean lists by Gson
            // through a TypeToken for the generic type.
            List<QuestionBean> list1 = new Gson().fromJson(listStr, new TypeToken<List<QuestionBean>>() {
            }.getType());

            List<QuestionBean> list2 = new Gson().fromJson(allList, new TypeToken<List<QuestionBean>>() {
            }.getType());



            list.addAll(list1);
            mAllList.addAll(list2);
        }

        // The adapter holds the same list object filled above, so it shows exactly the "list"
        // argument.
        adapter = new ResultQuestionSortAdapter(getActivity(), list);
        adapter.setListener(new ResultQuestionSortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuestionBean bean) {
                // The extra carries mAllList, an ArrayList, so the Serializable cast holds and the
                // analysis screen receives every question, not only the grid's.
                startActivity(new Intent(getActivity(), TestAnalysisActivity.class).putExtra("xh", bean.order).putExtra("tm", (Serializable) mAllList));
            }
        });
        pageRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        pageRv.addItemDecoration(new MarginDecoration(CommonUtils.dip2px(
                getActivity(), 44), CommonUtils.dip2px(getActivity(), 16), false));
        pageRv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; since binding happens again on each view
        // creation, the unbinder always refers to the current view.
        unbinder.unbind();
    }

}
