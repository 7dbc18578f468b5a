/*
 * Shows a checkable list of people fetched by a POST request, and pre-checks those whose ids
 * arrive as a comma-separated "ids" extra on the host activity's intent. onAttach stores the
 * activity, and onCreateView binds the views and then runs initData. initData parses the ids,
 * wires the adapter and starts getData. getData's success callback refills the shared list in
 * place, marks the pre-selected items, refreshes the adapter and tells an optional FinishListener.
 * Row taps toggle each bean's choose flag, and getSelectIds reads those flags back out.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.AddCydDbListAdapter;
import com.example.innovation.bean.ChildMo;
import com.example.innovation.bean.SelectPersonBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCydDb extends MyBaseFragment {

    @BindView(R.id.ry_person)
    RecyclerView ryPerson;
    @BindView(R.id.ly_person)
    LinearLayout lyPerson;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    /**
     * Shared by reference with the adapter, so getData clears and refills this same list instead
     * of replacing it, and getSelectIds reads the choose flags the rows have toggled.
     */
    public List<SelectPersonBean> selectPersonBeanList = new ArrayList<>();
    private AddCydDbListAdapter addCydDbListAdapter;
    public String mIds;
    private final List<String> mSelectedCodes = new ArrayList<>();
    /**
     * Host activity captured in onAttach; it is the context for the adapter, preferences, request
     * callback and toasts.
     */
    private Activity nowActivity;
    /**
     * Ids parsed from the intent extra; for "3,7" it holds "3" and "7". They are used only to
     * pre-check matching items when a load succeeds.
     */
    public List<String> mSelectedIds = new ArrayList<>();
    private final List<String> mSelectedNames = new ArrayList<>();
    Unbinder unbinder;

    public FragmentCydDb() {
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public FinishListener finishListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cyd_db, null);
        // Binding must happen before initData, which touches all three bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initData() {
        // A missing or empty extra leaves mSelectedIds untouched, so nothing is pre-checked.
        mIds = getActivity().getIntent().getStringExtra("ids");
        if(!TextUtils.isEmpty(mIds)){
            String[] split = mIds.split(",");
            if(split!=null&&split.length>0){
                for (String id:split){
                    mSelectedIds.add(id);
                }
            }
        }
        // The list container is shown up front; getData's callback may switch to the empty view.
        lyEmpty.setVisibility(View.GONE);
        lyPerson.setVisibility(View.VISIBLE);
        addCydDbListAdapter = new AddCydDbListAdapter(nowActivity, selectPersonBeanList);
        ryPerson.setLayoutManager(new LinearLayoutManager(nowActivity));
        ryPerson.setAdapter(addCydDbListAdapter);
        getData();//监管人员信息

        addCydDbListAdapter.setListener(new AddCydDbListAdapter.OnClickListener() {
            @Override
            public void onSelect(int pos, SelectPersonBean personBean) {
                // The flag lives in the bean itself, so the selection survives redraws and is what
                // getSelectIds later collects.
                personBean.setChoose(!personBean.isChoose());
                addCydDbListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int pos, SelectPersonBean personBean) {

            }
        });

    }

    //选中的人的id Map
    public Map<Integer, ChildMo> getSelectIds(){
        // Puts an entry keyed by the integer id for every chosen item; Integer.valueOf throws
        // NumberFormatException on a non-numeric id, and if two items share an id the later one
        // wins. For chosen ids "3" and "7" the map gets keys 3 and 7.
        Map<Integer, ChildMo> map = new HashMap<>();
        for (int i = 0; i < selectPersonBeanList.size(); i++) {
            if(selectPersonBeanList.get(i).isChoose()){
                ChildMo mo = new ChildMo(selectPersonBeanList.get(i).getId(), selectPersonBeanList.get(i).getName(), selectPersonBeanList.get(i).getSignatureImg());
                map.put(Integer.valueOf(selectPersonBeanList.get(i).getId()),mo);
            }
        }
        return map;
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");//检查相关人员
        // The organization id comes from shared preferences and is an empty string if none was
        // saved.
        map.put("marketId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        loadDataPost("https://service.example/api/app/userOrganization/getInspectorListJq", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int i, String msg, int id) {
                // A body of "[]" parses to an empty list, which drives the empty-view branch
                // below.
                List<SelectPersonBean> mList = new Gson().fromJson(s, new TypeToken<List<SelectPersonBean>>() {
                }.getType());

                // The list is cleared before the view check, so it is refilled even when the views
                // are already unbound.
                selectPersonBeanList.clear();
                if (lyEmpty == null || lyPerson == null) {
                    // The view has been destroyed; only the list is refilled.
                } else if (s.equals("[]") || mList.size() <= 0) {
                    lyEmpty.setVisibility(View.VISIBLE);
                    lyPerson.setVisibility(View.GONE);
                }else{
                    lyEmpty.setVisibility(View.GONE);
                    lyPerson.setVisibility(View.VISIBLE);
                }
                selectPersonBeanList.addAll(mList);

                // Each item is compared against every pre-selected id. A match only ever sets the
                // flag, and items with a null id are skipped.
                for (int j = 0; j < selectPersonBeanList.size(); j++) {
                    for (int k = 0; k < mSelectedIds.size(); k++) {
                        if (selectPersonBeanList.get(j).getId() != null && mSelectedIds != null) {
                            if (selectPersonBeanList.get(j).getId().equals(mSelectedIds.get(k))) {
                                selectPersonBeanList.get(j).setChoose(true);
                            }
                        }
                    }
                }
                // Every loaded item gets type 2 before the adapter redraws.
                for (int k = 0; k <selectPersonBeanList.size() ; k++) {
                    selectPersonBeanList.get(k).setType(2);
                }
                addCydDbListAdapter.notifyDataSetChanged();

                // The listener fires only after the list is refilled and marked, so it can read a
                // complete selection.
                if(finishListener!=null){
                    finishListener.isFinish();
                }
            }

            @Override
            public void onFailure(String s, int i, String msg, int id) {
                // A failed request shows the empty view, while it exists, and the server message.
                if (lyEmpty != null && lyPerson != null) {
                    lyEmpty.setVisibility(View.VISIBLE);
                    lyPerson.setVisibility(View.GONE);
                }
                ToastUtil.showToast(nowActivity,msg);
            }
        }));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getActivity is used here rather than the passed context.
        this.nowActivity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why both request callbacks check lyEmpty and
        // lyPerson for null.
        unbinder.unbind();
    }

    /**
     * Callback with a single method, invoked after each successful load.
     */
    public interface FinishListener {
        void isFinish();
    }
}
