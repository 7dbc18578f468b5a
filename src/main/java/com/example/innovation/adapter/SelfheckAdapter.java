/*
 * Binds self-inspection records from the caller's list into rows. Each row shows time, conclusion,
 * inspector, job, batch and, for type 1, the inspected company, and it handles select, detail and
 * delete gestures. In edit mode a checkbox image toggles the record's id in the chosedId map,
 * which is shared with the caller, and reports select-all state back to the hosting
 * SelfheckActivity. Outside edit mode, tapping a row opens a WebViewActivity on a local asset page
 * built from the record's ids and batch. When isCanEdit is true, a long press asks the activity to
 * delete the record.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.activity.SelfheckActivity;
import com.example.innovation.activity.WebViewActivity;
import com.example.innovation.bean.SelfheckList;

import java.util.List;
import java.util.Map;

public class SelfheckAdapter extends BaseAdapter {
    /**
     * Stored as passed, so changes the caller makes to this list show on the next refresh.
     */
    private final List<SelfheckList> list_data;
    private final Context context;
    /**
     * Chosen record ids, each stored as both key and value. The adapter changes this map in place,
     * so the caller sees every selection change.
     */
    private final Map<String, String> chosedId;
    /**
     * Only its size is read here: when the number of chosen ids reaches it, select-all is reported
     * as on.
     */
    private final Map<String, String> data;
    /**
     * Edit-mode flag, false until setEditStatus is called.
     */
    private boolean isEditStatus;
    private final boolean isCanEdit;
    /**
     * type 1 shows the company row. The default -1, used by the five-argument constructor, and any
     * other value hide it.
     */
    private int type = -1;

    public SelfheckAdapter(Context context, List<SelfheckList> list_data, Map<String, String> data, Map<String, String> chosedId, boolean isCanEdit) {
        this.context = context;
        this.list_data = list_data;
        this.chosedId = chosedId;
        this.data = data;
        this.isCanEdit = isCanEdit;
    }

    public SelfheckAdapter(Context context, List<SelfheckList> list_data, Map<String, String> data, Map<String, String> chosedId, boolean isCanEdit, int type) {
        this.context = context;
        this.list_data = list_data;
        this.chosedId = chosedId;
        this.data = data;
        this.isCanEdit = isCanEdit;
        this.type = type;
    }

    /**
     * Only stores the flag. Rows change on the next getView, so the caller must refresh the
     * adapter after calling this.
     */
    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
    }

    @Override
    public int getCount() {
        return list_data != null ? list_data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_selfheck, null);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) view.findViewById(R.id.img);
            viewHolder.time = (TextView) view.findViewById(R.id.time);
            viewHolder.label = (TextView) view.findViewById(R.id.label);
            viewHolder.text_conclusion = (TextView) view.findViewById(R.id.text_conclusion);
            viewHolder.nema = (TextView) view.findViewById(R.id.nema);
            viewHolder.job = (TextView) view.findViewById(R.id.job);
            viewHolder.result = (TextView) view.findViewById(R.id.result);
            viewHolder.btn_detail = (TextView) view.findViewById(R.id.btn_detail);
            viewHolder.batch = (TextView) view.findViewById(R.id.batch);
            viewHolder.company = (TextView) view.findViewById(R.id.company);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both branches set the visibility because a recycled row may carry the other one.
        if (type == 1) {
            viewHolder.company.setVisibility(View.VISIBLE);
        } else {
            viewHolder.company.setVisibility(View.GONE);
        }
        // Must not be null: the equals call in edit mode and the string switch below both
        // dereference it.
        String status = list_data.get(position).getToOpen();

        if (isEditStatus) {
            // Records whose toOpen is "1" get no checkbox and so cannot be chosen; all others show
            // one.
            if (!status.equals("1")) {
                viewHolder.img.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img.setVisibility(View.GONE);
            }
            // The box image shows whether this record's id is in chosedId; for example, a present
            // id shows zicha_box_sel.
            if (chosedId.containsKey(list_data.get(position).getId())) {
                viewHolder.img.setImageResource(R.mipmap.zicha_box_sel);
            } else {
                viewHolder.img.setImageResource(R.mipmap.zicha_box_def);
            }
            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing an id always turns select-all off. Adding one turns it on only when
                    // chosedId then holds as many ids as data, for example 5 of 5.
                    // notifyDataSetChanged then redraws the box images.
                    if (chosedId.containsKey(list_data.get(position).getId())) {
                        chosedId.remove(list_data.get(position).getId());
                        ((SelfheckActivity) context).setChoseAllImageStatue(false);
                    } else {
                        chosedId.put(list_data.get(position).getId(), list_data.get(position).getId());
                        if (chosedId.size() == data.size()) {
                            ((SelfheckActivity) context).setChoseAllImageStatue(true);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // Clearing the row listener stops a row tap from opening details while the user is
            // selecting.
            view.setOnClickListener(null);
        } else {
            viewHolder.img.setVisibility(View.GONE);
            // isCanEdit picks the asset page and the title: the detail page with check_details
            // when true, the public page with publicity_detail when false. The query carries the
            // record's yydId, id and batch, plus two host base URLs.
            if (isCanEdit) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, WebViewActivity.class)
                                .putExtra("url",
                                        "file:///android_asset/detail/govpublicity.html?yydId=" + list_data.get(position).getYydId() + "&id=" + list_data.get(position).getId() + "&batch=" + list_data.get(position).getBatch() + "&URL=https://www.api-host.example/gov/app/&URL2=https://www.file-host.example/")
                                .putExtra("title_text", context.getString(R.string.check_details)));
                    }
                });
            } else {
                viewHolder.label.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, WebViewActivity.class)
                                .putExtra("url",
                                        "file:///android_asset/public/govpublicity.html?yydId=" + list_data.get(position).getYydId() + "&id=" + list_data.get(position).getId() + "&batch=" + list_data.get(position).getBatch() + "&URL=https://www.api-host.example/gov/app/&URL2=https://www.file-host.example/")
                                .putExtra("title_text", context.getString(R.string.publicity_detail)));
                    }
                });
            }

        }
        viewHolder.time.setText(list_data.get(position).getDateTime());

        // Conclusion 1 is a pass, shown in green. 2 means rectify within a time limit and 3 means
        // business closure, both in red. Any other value sets nothing, so the row keeps what the
        // recycled view last showed.
        switch (list_data.get(position).getConclusion()) {
            case 1:
                //"合格";
                viewHolder.result.setText("检查结果 : 合格");
                viewHolder.text_conclusion.setTextColor(Color.parseColor("#53ed77"));
                viewHolder.text_conclusion.setText("符合标准");

                break;
            case 2:
                // "不合格";
                viewHolder.text_conclusion.setTextColor(Color.parseColor("#ed5369"));
                viewHolder.result.setText("检查结果 : 限期整改");
                viewHolder.text_conclusion.setText("不符合");
                break;
            case 3:
                //"停业";
                viewHolder.text_conclusion.setTextColor(Color.parseColor("#ed5369"));
                viewHolder.result.setText("检查结果 : 停业");
                viewHolder.text_conclusion.setText("不符合");
                break;
        }
        // The label shows only when toOpen is "1". Because this runs after the mode branches
        // above, it sets the label's final visibility in every mode.
        switch (status) {
            case "1":
                viewHolder.label.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.label.setVisibility(View.GONE);
                break;
        }
        // An empty or null name, job or batch prints as nothing after its prefix. The company line
        // has no such check and prints the value as returned.
        viewHolder.nema.setText("登记人员 : " + (TextUtils.isEmpty(list_data.get(position).getUserName()) ? "" : list_data.get(position).getUserName()));
        viewHolder.job.setText("证件号 : " + (TextUtils.isEmpty(list_data.get(position).getJob()) ? "" : list_data.get(position).getJob()));
        viewHolder.batch.setText("批次 ： " + (TextUtils.isEmpty(list_data.get(position).getBatch()) ? "" : list_data.get(position).getBatch()));
        viewHolder.company.setText("检查企业 : " + (list_data.get(position).getYyd()));
        // A long press calls deletItem with the record's id and the record itself, and consumes
        // the event. isCanEdit is fixed for the adapter, so either every row gets this listener or
        // none does.
        if (isCanEdit) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((SelfheckActivity) context).deletItem(list_data.get(position).getId(), list_data.get(position));
                    return true;
                }
            });
        }
        return view;
    }

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    class ViewHolder {
        ImageView img;
        TextView time;
        TextView label;
        TextView nema;
        TextView text_conclusion;
        TextView job;
        TextView result;
        TextView btn_detail;
        TextView batch;
        TextView company;
    }
}
