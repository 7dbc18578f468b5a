/*
 * Shows a grid of question entries, eight per row, built from a JSON list passed in the fragment
 * arguments, and marks the current question with the isCur flag. Tapping an entry moves the flag
 * and tells the hosting JoinTestActivity which question to show. The activity can drive the same
 * list back through resetIsCur, setIndexIsCur and changeDataAtIndex, each of which redraws the
 * whole grid.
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
import com.example.innovation.activity.JoinTestActivity;
import com.example.innovation.adapter.QuestionBean;
import com.example.innovation.adapter.QuestionSortAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PageFrg extends MyBaseFragment {


    @BindView(R.id.page_rv)
    RecyclerView pageRv;

    private List<QuestionBean> list;

    private QuestionSortAdapter adapter;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_page, container, false);
        unbinder = ButterKnife.bind(this, root);
        list = new ArrayList<>();
        // Without arguments the grid starts empty; with them, the "list" string is parsed by Gson
        // into QuestionBean objects.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String str = bundle.getString("list");
            Type type = new TypeToken<List<QuestionBean>>() {
            }.getType();
            List<QuestionBean> questionBeans = new Gson().fromJson(str, type);
            list.addAll(questionBeans);
        }

        adapter = new QuestionSortAdapter(getActivity(), list);
        adapter.setListener(new QuestionSortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuestionBean item) {
                // Tapping the entry that is already current does nothing, so no redraw or jump
                // happens.
                if (item.isCur)
                    return;
                for (QuestionBean questionBean : list) {
                    questionBean.isCur = false;
                }
                item.isCur = true;
                // After redrawing, the activity gets a zero-based position from the one-based
                // order: an entry with order 3 sends 2.
                adapter.notifyDataSetChanged();

                //跳转
                ((JoinTestActivity) getActivity()).setQuestionToUI(item.order - 1);
            }
        });
        pageRv.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        pageRv.setAdapter(adapter);
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void resetIsCur() {
        if (list != null && list.size() > 0) {
            for (QuestionBean bean : list) {
                bean.isCur = false;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the entry whose order equals index with bean at the same position; if no entry
     * matches, nothing is removed and bean is inserted at position 0. A null or empty list leaves
     * everything unchanged.
     */
    public void changeDataAtIndex(int index, QuestionBean bean) {
        int removeIndex = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                QuestionBean questionBean = list.get(i);
                if (questionBean.order == index) {
                    list.remove(questionBean);
                    removeIndex = i;
                    break;
                }
            }

            list.add(removeIndex, bean);

            adapter.notifyDataSetChanged();
        }
    }

    public void setIndexIsCur(int index) {
        if (list != null && list.size() > 0) {
            for (QuestionBean bean : list) {
                // index is zero-based against the one-based order, so index 0 flags the entry with
                // order 1 and clears every other entry.
                bean.isCur = bean.order == index + 1;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
