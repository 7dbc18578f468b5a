/*
 * Lets the user pick people from an inspector list and pre-selects those whose ids came in the
 * host activity's intent. initData parses the comma-separated "ids" extra into mSelectedIds,
 * attaches the adapter and calls getData. getData fetches the list, marks matching entries as
 * chosen and then notifies finishListener. Taps toggle each entry's chosen flag, and the host
 * reads the result through getSelectIds. nowActivity is captured in onAttach, which runs before
 * onCreateView, so the adapter, the layout manager and the request can all use it.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.adapter.AddGlRyListAdapter;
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

public class FragmentRyGl extends MyBaseFragment {
    @BindView(R.id.ry_person)
    RecyclerView ryPerson;
    @BindView(R.id.ly_person)
    LinearLayout lyPerson;
    /**
     * Shared with the adapter; each bean's chosen flag is the only record of selection, and
     * getSelectIds reads it.
     */
    public List<SelectPersonBean> selectPersonBeanList=new ArrayList<>();
    private AddGlRyListAdapter addGlRyListAdapter;
    Unbinder unbinder;
    private final List<String> mSelectedCodes = new ArrayList<>();
    /**
     * Ids to pre-select, filled from the intent in initData and matched as strings against each
     * fetched bean's id.
     */
    public List<String> mSelectedIds= new ArrayList<>();
    public String mIds ;
    private Activity nowActivity;

    /**
     * Called after each successful load, once the list and its chosen flags are set, so the host
     * can read selections from that point.
     */
    public FinishListener finishListener;

    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface FinishListener {
        void isFinish();
    }
    private final List<String> mSelectedNames = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ry_gl, null);
        unbinder = ButterKnife.bind(this, root);
        initData();
        return root;
    }

    private void initData(){
        mIds = getActivity().getIntent().getStringExtra("ids");
        if (!TextUtils.isEmpty(mIds)){
            // Splits e.g. "3,7" into "3" and "7"; parts are kept as given with no trimming, so "3,
            // 7" would yield " 7" and not match id "7".
            String[] split = mIds.split(",");
            if (split!=null&&split.length>0){
                for (String value : split) {
                    mSelectedIds.add(value);
                }
            }
        }
        addGlRyListAdapter=new AddGlRyListAdapter(nowActivity,selectPersonBeanList);
        ryPerson.setLayoutManager(new LinearLayoutManager(nowActivity));
        ryPerson.setAdapter(addGlRyListAdapter);
        getData();
        addGlRyListAdapter.setListener(new AddGlRyListAdapter.OnClickListener() {
            @Override
            public void onSelect(int position, SelectPersonBean selectPersonBean) {
                // Toggling changes the bean itself, so getSelectIds sees the change without
                // further bookkeeping.
                selectPersonBean.setChoose(!selectPersonBean.isChoose());
                addGlRyListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(int position, SelectPersonBean selectPersonBean) {

            }
        });


    }


    public void getData(){
        Map<String,String> map=new HashMap<>();
        map.put("type","1");
        map.put("marketId",SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        loadDataPost("https://www.gov-service.example/govapp/app/userOrganization/getInspectorListJq", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String describe, int mark) {
                // The response body is a bare JSON array of people, not wrapped in an object.
                List<SelectPersonBean> personBeanList = new Gson().fromJson(response, new TypeToken<List<SelectPersonBean>>() {
                }.getType());
                selectPersonBeanList.clear();
                // The null checks cover a response that arrives after onDestroyView has cleared
                // the bound views.
                if (lyEmpty != null && lyPerson != null) {
                    if (response.equals("[]") || personBeanList.size() <= 0) {
                        lyEmpty.setVisibility(View.VISIBLE);
                        lyPerson.setVisibility(View.GONE);
                    } else {
                        lyEmpty.setVisibility(View.GONE);
                        lyPerson.setVisibility(View.VISIBLE);
                    }
                }
                selectPersonBeanList.addAll(personBeanList);
                // Each fetched person is compared with each requested id, and a match sets chosen,
                // e.g. ids "3,7" pre-select the people with ids 3 and 7; no flag is unset here.
                for (int i = 0; i < selectPersonBeanList.size(); i++) {
                    for (int j = 0; j < mSelectedIds.size(); j++) {
                        if (selectPersonBeanList.get(i).getId()!=null&&mSelectedIds!=null){
                            if (selectPersonBeanList.get(i).getId().equals(mSelectedIds.get(j))) {
                                selectPersonBeanList.get(i).setChoose(true);
                            }
                        }

                    }
                }
                addGlRyListAdapter.notifyDataSetChanged();

                if (finishListener != null) {
                    finishListener.isFinish();
                }

            }

            @Override
            public void onFailure(String response, int total, String describe, int mark) {
                // On failure the empty layout is shown, but the previous list content is kept.
                if (lyEmpty != null && lyPerson != null) {
                    lyEmpty.setVisibility(View.VISIBLE);
                    lyPerson.setVisibility(View.GONE);
                }
                ToastUtil.showToast(nowActivity, describe);
            }
        }));
    }


    /**
     * Maps the integer id of each chosen person to a ChildMo holding id, name and signature image;
     * a non-numeric id makes Integer.valueOf throw NumberFormatException, and the HashMap keeps no
     * list order.
     */
    public Map<Integer, ChildMo> getSelectIds() {
        Map<Integer, ChildMo> ids = new HashMap<>();
        for (int i = 0; i < selectPersonBeanList.size(); i++) {
            if (selectPersonBeanList.get(i).isChoose()) {
                ChildMo childMo=new ChildMo(selectPersonBeanList.get(i).getId(),selectPersonBeanList.get(i).getName(),selectPersonBeanList.get(i).getSignatureImg());
                ids.put(Integer.valueOf(selectPersonBeanList.get(i).getId()),childMo);
            }
        }
        return ids;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        nowActivity = getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
