/*
 * Lets the user pick at most one value in each of three tag groups and hands the picks back to the
 * caller as a result. Two groups are filled from server dictionary lookups, and the third from a
 * fixed list of four ratings. The caller's earlier choices arrive as a map under the extra
 * "stringMap" and are selected again. The rating is restored straight away, and the other two only
 * once their dictionary response has filled the list. Tag clicks store the chosen id or label in
 * fields, and the sure button copies them into a map returned under "mapString", with "" for any
 * group that has no selected tag.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExaminationScreenPopupActivity extends BaseActivity {
    @BindView(R.id.tag_catering_format)
    TagFlowLayout tagFormat;
    @BindView(R.id.tag_catering_scale)
    TagFlowLayout tagScale;
    @BindView(R.id.tag_Annual_rating)
    TagFlowLayout tagRating;
    private String formatId = "";//业态id
    private String scaleId = "";//规模id
    private String rating = "";
    /**
     * These adapters are built in the init methods, and the match and reset methods use them, so
     * the init methods must run before any of those.
     */
    private TagAdapter forMatAdapter;
    private TagAdapter scaleAdapter;
    private TagAdapter ratingAdapter;
    /**
     * The result map that the sure button returns to the caller.
     */
    private final Map<String, String> stringMap = new HashMap<>();
    /**
     * Earlier selections from the caller, keyed "formatId", "scaleId" and "rating". It is null
     * when the extra is absent, and then each match method returns early.
     */
    private Map<String, String> stringMapBack = new HashMap<>();
    /**
     * These lists are handed to the adapters by reference, so they are refilled in place rather
     * than replaced, which lets the tag views see the new items.
     */
    private final List<DictionaryBean> forMatList = new ArrayList<>();
    private final List<DictionaryBean> scaleList = new ArrayList<>();
    private final List<String> ratingList = new ArrayList<>();

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        stringMapBack = (Map) getIntent().getSerializableExtra("stringMap");
        // The adapters are created before matchRating and the network calls, because both use
        // them. initRating also fills the rating list, so matchRating can find its position at
        // once.
        initFormat();
        initScale();
        initRating();
        matchRating();
        getDictionaryByType("qylx");//企业类型
        getDictionaryByType("jygm");
    }

    private void getDictionaryByType(String type) {
        // A final copy, so the anonymous callback can tell which list a response belongs to.
        final String zType = type;
        Map<String, String> map = new HashMap<>();
        map.put("type", zType);
        loadDataPost("https://www.service.example/gov/app/dictionary/getDictionaryByType", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int num, String mark, int code) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String items = jsonObject.getString("items");
                    // The "items" value is read as text and parsed by Gson into dictionary beans.
                    // A missing "items" field raises JSONException, which shows the load-failure
                    // toast.
                    List<DictionaryBean> list = new Gson().fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    if ("qylx".equals(zType)) {
                        forMatList.clear();
                        forMatList.addAll(list);
                        // Selection is restored only after the list is filled, because matchFormat
                        // searches that list by id. notifyDataChanged then redraws the tags with
                        // that selection.
                        matchFormat();
                        forMatAdapter.notifyDataChanged();
                    }
                    if ("jygm".equals(zType)) {
                        scaleList.clear();
                        scaleList.addAll(list);
                        matchScale();
                        scaleAdapter.notifyDataChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int num, String mark, int code) {
                // The callback's mark string is shown as the failure message.
                ToastUtil.showToast(nowActivity, mark);
            }
        }));
    }

    /**
     * Maps the saved rating label to its fixed position (A级 is 0, through 未评级 at 3) and selects
     * that tag. An empty saved label leaves the group unselected.
     */
    private void matchRating() {
        if (stringMapBack == null) return;
        if (!stringMapBack.get("rating").equals("")) {
            int ratingPos = -1;
            if (stringMapBack.get("rating").equals("A级")) {
                ratingPos = 0;
                rating = "A级";
            } else if (stringMapBack.get("rating").equals("B级")) {
                ratingPos = 1;
                rating = "B级";
            } else if (stringMapBack.get("rating").equals("C级")) {
                ratingPos = 2;
                rating = "C级";
            } else if (stringMapBack.get("rating").equals("未评级")) {
                ratingPos = 3;
                rating = "未评级";
            }
            ratingAdapter.setSelectedList(ratingPos);
            ratingAdapter.notifyDataChanged();
        }
    }

    private void matchScale() {
        if (stringMapBack == null) return;
        // Ends as the index of the last item whose id equals the saved scaleId, or -1 if none
        // does. Example: a saved "7" against ids ["3","7"] gives 1.
        int sizePos = -1;
        if (!stringMapBack.get("scaleId").equals("")) {
            for (int i = 0; i < scaleList.size(); i++) {
                if (stringMapBack.get("scaleId").equals(scaleList.get(i).getId())) {
                    sizePos = i;
                }
            }
            // The saved id is kept even when no item matched, but the sure button returns it only
            // if this group has a selected tag.
            scaleId = stringMapBack.get("scaleId");
            scaleAdapter.setSelectedList(sizePos);
        }
    }

    /**
     * Does the same search as matchScale, over the format list. There is no redraw here because
     * the response handler calls notifyDataChanged right after.
     */
    private void matchFormat() {
        if (stringMapBack == null) return;
        int sizePos = -1;
        if (!stringMapBack.get("formatId").equals("")) {
            for (int i = 0; i < forMatList.size(); i++) {
                if (stringMapBack.get("formatId").equals(forMatList.get(i).getId())) {
                    sizePos = i;
                }
            }
            formatId = stringMapBack.get("formatId");
            forMatAdapter.setSelectedList(sizePos);
        }
    }



    private void initFormat() {
        // Only one tag can be selected in each group.
        tagFormat.setMaxSelectCount(1);
        forMatAdapter = new TagAdapter<DictionaryBean>(forMatList) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean o) {
                // Format tags use a different item layout from the scale and rating groups.
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_tag_examination,
                        tagFormat, false);
                tv.setText(o.getKeyValue());
                return tv;
            }
        };
        tagFormat.setAdapter(forMatAdapter);
        tagFormat.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                DictionaryBean dictionaryBean = (DictionaryBean) forMatAdapter.getItem(i);
                // The id stays stored if the same tag is tapped again to deselect it, which is why
                // the sure handler checks the selected list and not this field.
                formatId = dictionaryBean.getId();
                return false;
            }
        });
    }

    private void initScale() {
        tagScale.setMaxSelectCount(1);
        scaleAdapter = new TagAdapter<DictionaryBean>(scaleList) {
            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_tag_examination_fixed,
                        tagScale, false);
                tv.setText(o.getKeyValue());
                return tv;
            }
        };
        tagScale.setAdapter(scaleAdapter);
        tagScale.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                DictionaryBean dictionaryBean = (DictionaryBean) scaleAdapter.getItem(i);
                scaleId = dictionaryBean.getId();
                return false;
            }
        });
    }

    private void initRating() {
        tagRating.setMaxSelectCount(1);
        ratingAdapter = new TagAdapter<String>(ratingList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(nowActivity).inflate(R.layout.item_tag_examination_fixed,
                        tagRating, false);
                tv.setText(o);
                return tv;
            }
        };
        tagRating.setAdapter(ratingAdapter);
        tagRating.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                // These positions match the order in which the labels are added below. Any other
                // position leaves rating unchanged.
                if (i == 0) {
                    rating = "A级";
                } else if (i == 1) {
                    rating = "B级";
                } else if (i == 2) {
                    rating = "C级";
                } else if (i == 3) {
                    rating = "未评级";
                }
                return false;
            }
        });
        // The labels are added after the adapter exists, so notifyDataChanged draws all four.
        ratingList.add("A级");
        ratingList.add("B级");
        ratingList.add("C级");
        ratingList.add("未评级");
        ratingAdapter.notifyDataChanged();
    }

    /**
     * No listeners are set here, because the buttons are wired through the OnClick annotation.
     */
    @Override
    void setOnListener() {
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_examination_screen_popup;
    }

    /**
     * Quit closes without setting a result, reset clears the picks and stays open, and sure
     * returns the picks. Any other id is ignored.
     */
    @OnClick({R.id.ly_quit, R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ly_quit) {
            finish();
            return;
        }
        if (id == R.id.tv_reset) {
            resetData();
            return;
        }
        if (id != R.id.tv_sure) {
            return;
        }

        if (stringMapBack != null) {
            stringMapBack.clear();
        }
        // An empty selected list means nothing is picked in that group, so "" is returned even if
        // an older id is still stored in the field.
        stringMap.put("formatId", tagFormat.getSelectedList().size() > 0 ? formatId : "");
        stringMap.put("scaleId", tagScale.getSelectedList().size() > 0 ? scaleId : "");
        stringMap.put("rating", tagRating.getSelectedList().size() > 0 ? rating : "");
        Intent pickerIntent = new Intent();
        // The result key "mapString" differs from the input key "stringMap".
        pickerIntent.putExtra("mapString", (Serializable) stringMap);
        setResult(RESULT_OK, pickerIntent);
        finish();
    }

    private void resetData() {
        // One empty set clears all three groups. Each adapter is redrawn and its field set to "",
        // so a following sure returns "" for every key.
        HashSet<Integer> emptySet = new HashSet<>();
        forMatAdapter.setSelectedList(emptySet);
        forMatAdapter.notifyDataChanged();
        formatId = "";
        scaleAdapter.setSelectedList(emptySet);
        scaleAdapter.notifyDataChanged();
        scaleId = "";
        ratingAdapter.setSelectedList(emptySet);
        ratingAdapter.notifyDataChanged();
        rating = "";
    }
}
