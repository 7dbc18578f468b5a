/*
 * Shows the questions as a grid of eight cells per row and keeps exactly one of them marked as
 * current through each QuestionBean's isCur flag. onCreateView decodes the "list" argument from
 * JSON into the list field, which the adapter also displays. Tapping a cell that is not already
 * current makes it the only current one and asks the host TestAnalysisActivity to show that
 * question. resetIsCur, setIndexIsCur and changeDataAtIndex let the host change the same list
 * afterwards, so they rely on onCreateView having run first.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.activity.TestAnalysisActivity;
import com.example.innovation.adapter.AnalysisiQuestionSortAdapter;
import com.example.innovation.adapter.QuestionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AnalysisPageFrg extends MyBaseFragment {
    @BindView(R.id.page_rv)
    RecyclerView pageRv;
    private AnalysisiQuestionSortAdapter adapter;
    private List<QuestionBean> list;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        list = new ArrayList<>();
        // The "list" argument must hold a JSON array of QuestionBean; without arguments the grid
        // starts empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String strList = arguments.getString("list");
            Gson gson = new Gson();
            List<QuestionBean> questionBeans = gson.fromJson(strList, new TypeToken<List<QuestionBean>>() {
            }.getType());
            list.addAll(questionBeans);
        }
        adapter = new AnalysisiQuestionSortAdapter(getActivity(), list);
        adapter.setListener(new AnalysisiQuestionSortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuestionBean questionBean) {
                // A tap on the current cell does nothing, so the grid is not redrawn and the host
                // is not asked to show the same question again.
                if (questionBean.isCur) return;
                for (QuestionBean bean : list) {
                    bean.isCur = false;
                }
                questionBean.isCur = true;
                adapter.notifyDataSetChanged();
                TestAnalysisActivity activity = (TestAnalysisActivity) getActivity();
                // order is 1-based and the host takes a 0-based index: a tap on order 3 passes 2.
                // The cast requires the host activity to be a TestAnalysisActivity.
                activity.setQuestionToUI(questionBean.order - 1);
            }
        });
        pageRv.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        pageRv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    public void resetIsCur(){
        if(list != null && list.size() > 0) {
            for (QuestionBean bean : list) {
                bean.isCur = false;
            }
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * location is compared with each bean's order, not with its list position. For orders [1,2,3]
     * and location 2, the bean at i=1 is removed and questionBean goes into i=1. If no order
     * matches, nothing is removed and questionBean goes to the front.
     */
    public void changeDataAtIndex(int location, QuestionBean questionBean){
        if(list != null && list.size() > 0) {
            int index = 0;
            for (int i = 0, size = list.size(); i < size; i++) {
                QuestionBean bean = list.get(i);
                if(bean.order == location){
                    list.remove(bean);
                    index = i;
                    // Breaking right after the remove keeps the loop off the shortened list.
                    break;
                }
            }
            list.add(index, questionBean);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * position is 0-based: position 0 marks the bean with order 1 and clears every other bean.
     */
    public void setIndexIsCur(int position){
        if(list != null && list.size() > 0) {
            for (QuestionBean bean : list) {
                bean.isCur = (bean.order == position + 1);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
