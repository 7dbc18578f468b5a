/*
 * Renders inspection records as rows in a list hosted by CommonCheckListActvity, since several
 * clicks cast the context to that activity. onBindViewHolder turns numeric conclusion and isPass
 * codes into labels and colours, hides the status for closed records, and shows publicity tags
 * based on the digits in toOpen. In edit mode the checkbox image toggles ids in the caller's
 * chosedId map. Otherwise a tap opens CheckDetailActivity and the rectification link opens
 * AddOrderRectificationActivity. A long press hands the record to the host for deletion in either
 * mode.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.AddOrderRectificationActivity;
import com.example.innovation.activity.CheckDetailActivity;
import com.example.innovation.activity.CommonCheckListActvity;
import com.example.innovation.bean.CheckManageBean;
import com.example.innovation.bean.ESCFBean;

import java.util.List;
import java.util.Map;

public class MyCheck1ListAdapter extends RecyclerView.Adapter<MyCheck1ListAdapter.ViewHolder> {

    private final Context context;
    private final List<ESCFBean> list_data;
    /**
     * Shared with the caller and changed by checkbox clicks; the record id is used as both key and
     * value.
     */
    private final Map<String, String> chosedId;//正在编辑时选中的id
    /**
     * Only this map's size is read, compared with chosedId's size to decide when everything is
     * selected.
     */
    private final Map<String, String> data;
    /**
     * Passed to the detail screen whole as "items", and its keyValue is passed as "type".
     */
    CheckManageBean.DataBean.ItemsBean itemsBean;
    /**
     * Starts false, so rows open in browse mode until the caller switches it on.
     */
    private boolean isEditStatus;

    public MyCheck1ListAdapter(Context context, List<ESCFBean> list_data, Map<String, String> data, Map<String, String> chosedId, CheckManageBean.DataBean.ItemsBean itemsBean) {
        this.context = context;
        this.list_data = list_data;
        this.chosedId = chosedId;
        this.data = data;
        this.itemsBean = itemsBean;
    }

    /**
     * Only stores the flag; rows keep their old mode until the caller refreshes the list.
     */
    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so full-width, wrap-content params are set here by hand.
        View view = LayoutInflater.from(context).inflate(R.layout.check_list_item, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.time.setText("检查时间：" + list_data.get(i).getDateTime());
        // Conclusion codes: 1 is qualified, 2 is rectify within a deadline, 3 is suspend for
        // rectification, and any other value leaves the label empty. The same value later decides
        // the status text and the rectification widgets.
        int conclusion = list_data.get(i).getConclusion();
        switch (conclusion) {
            case 1:
                viewHolder.result.setText("结果处理：合格");
                break;
            case 2:
                viewHolder.result.setText("结果处理：限期整改");
                break;
            case 3:
                viewHolder.result.setText("结果处理：停业整顿");
                break;
            default:
                viewHolder.result.setText("结果处理：");

        }
        viewHolder.textConclusion.setText(list_data.get(i).getIsQualifiedName());
        Log.i("gsc", "------" + list_data.get(i).getIsPass());
        // isPass codes: -1 means no feedback, shown blank when conclusion is 1; 0 is pending
        // review, 1 is passed, 2 is failed. Any other code leaves the text and colour from the
        // holder's previous binding.
        switch (list_data.get(i).getIsPass()) {
            case -1:
                if (conclusion == 1) {
                    viewHolder.statue.setText("");
                } else {
                    viewHolder.statue.setText("未反馈");
                }
                viewHolder.statue.setTextColor(Color.parseColor("#bcbecf"));
                break;
            case 0:
                viewHolder.statue.setText("待审核");
                viewHolder.statue.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                viewHolder.statue.setText("通过");
                viewHolder.statue.setTextColor(Color.parseColor("#518CFF"));
                break;
            case 2:
                viewHolder.statue.setText("未通过");
                viewHolder.statue.setTextColor(Color.RED);
                break;
            default:

        }
        // Only isClosedFlag 0 shows the status and conclusion. Otherwise the status is removed,
        // the conclusion keeps its space but is hidden, and the result label is reset even though
        // the switch above set it.
        if (list_data.get(i).isClosedFlag == 0) {
            viewHolder.statue.setVisibility(View.VISIBLE);
            viewHolder.textConclusion.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statue.setVisibility(View.GONE);
            viewHolder.textConclusion.setVisibility(View.INVISIBLE);
            viewHolder.result.setText("结果处理：");
        }

        // The tags come from substring tests: "1" shows tvYonghu and "2" shows tvQiye. For
        // example, "1,2" shows both, "2" shows only tvQiye, and a value containing neither digit
        // hides the whole block.
        if (!TextUtils.isEmpty(list_data.get(i).getToOpen())) {
            viewHolder.mLlPublicity.setVisibility(View.VISIBLE);
            if (list_data.get(i).getToOpen().contains("1")) {
                if (list_data.get(i).getToOpen().contains("2")) {
                    viewHolder.tvQiye.setVisibility(View.VISIBLE);
                    viewHolder.tvYonghu.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvQiye.setVisibility(View.GONE);
                    viewHolder.tvYonghu.setVisibility(View.VISIBLE);
                }
            } else {
                if (list_data.get(i).getToOpen().contains("2")) {
                    viewHolder.tvQiye.setVisibility(View.VISIBLE);
                    viewHolder.tvYonghu.setVisibility(View.GONE);
                } else {
                    viewHolder.mLlPublicity.setVisibility(View.GONE);
                }
            }
        } else {
            viewHolder.mLlPublicity.setVisibility(View.GONE);
        }

        // In edit mode the selection icon reflects whether this record's id is in chosedId.
        if (isEditStatus) {
            viewHolder.img.setVisibility(View.VISIBLE);
            if (chosedId.containsKey(list_data.get(i).getId())) {
                viewHolder.img.setImageResource(R.mipmap.messages_btn_selected);
            } else {
                viewHolder.img.setImageResource(R.mipmap.btn_normal);
            }
            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting always clears the host's select-all icon. Selecting sets it once
                    // chosedId holds as many entries as data; for example, a fifth pick when data
                    // has 5 entries. notifyDataSetChanged then rebinds every row so all icons
                    // refresh.
                    if (chosedId.containsKey(list_data.get(i).getId())) {
                        chosedId.remove(list_data.get(i).getId());
                        ((CommonCheckListActvity) context).setChoseAllImageStatue(false);
                    } else {
                        chosedId.put(list_data.get(i).getId(), list_data.get(i).getId());
                        if (chosedId.size() == data.size()) {
                            ((CommonCheckListActvity) context).setChoseAllImageStatue(true);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // A recycled holder may still carry the browse-mode tap listener, so it is removed to
            // keep taps in edit mode from opening details.
            viewHolder.itemView.setOnClickListener(null);
        } else {
            viewHolder.img.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the host reports that it hid its shadow, the tap is used up by that and
                    // no screen opens.
                    if (((CommonCheckListActvity) context).hideShadow()) {
                        return;
                    }

                    // The detail screen gets the record id, batch and organization id both as
                    // extras and as query parameters of a local asset page URL. showMenu is true
                    // only when isShowCheckRecord equals 1.
                    context.startActivity(new Intent(context, CheckDetailActivity.class)
                            .putExtra("showMenu", list_data.get(i).getIsShowCheckRecord() == 1)
                            .putExtra("print", true)
                            .putExtra("type", itemsBean.getKeyValue())
                            .putExtra("id", list_data.get(i).getId())
                            .putExtra("items", itemsBean)
                            .putExtra("batch", list_data.get(i).getBatch())
                            .putExtra("yydId", list_data.get(i).getOrganizationId())
                            .putExtra("url", "file:///android_asset/detail/govpublicity.html?yydId=" + list_data.get(i).getOrganizationId()
                                    + "&id=" + list_data.get(i).getId()
                                    + "&batch=" + list_data.get(i).getBatch()
                                    + "&URL=https://portal.example/gov/app/" + "&URL2=https://publicity.example/")
                            .putExtra("title_text", context.getString(R.string.check_details))
                    );
                }
            });
        }
        // A null or empty user name is shown as an empty string after the label.
        viewHolder.nema.setText("记录人员 : " + (TextUtils.isEmpty(list_data.get(i).getUserName()) ? "" : list_data.get(i).getUserName()));
        viewHolder.batch.setText("已检次数 : " + list_data.get(i).getCheckCount());
        viewHolder.companyName.setText(!TextUtils.isEmpty(list_data.get(i).getOrganizationName()) ? list_data.get(i).getOrganizationName() : "");
        // Set in both modes; returning true stops the long press from also being treated as a tap.
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((CommonCheckListActvity) context).deletItem(list_data.get(i));
                // Returning true consumes the long press.
                return true;
            }
        });

        // The rectification widgets appear only for system records (isSys "1"). A null isType, or
        // the literal string "null", shows tvCf; any other isType shows imgFa. A qualified
        // conclusion or a closed record then hides both, overriding those choices.
        if (list_data.get(i).getIsSys() != null&&list_data.get(i).getIsSys().equals("1")){
            viewHolder.tvCf.setVisibility(View.VISIBLE);
            viewHolder.imgFa.setVisibility(View.VISIBLE);
            if (list_data.get(i).getIsType()==null||list_data.get(i).getIsType().equals("null")){
                viewHolder.tvCf.setVisibility(View.VISIBLE);
                viewHolder.imgFa.setVisibility(View.GONE);
            }else {
                viewHolder.tvCf.setVisibility(View.GONE);
                viewHolder.imgFa.setVisibility(View.VISIBLE);
            }
            if (conclusion==1){
                //已合格
                viewHolder.tvCf.setVisibility(View.GONE);
                viewHolder.imgFa.setVisibility(View.GONE);
            }else if (list_data.get(i).isClosedFlag!=0){
                viewHolder.tvCf.setVisibility(View.GONE);
                viewHolder.imgFa.setVisibility(View.GONE);
            }
        }else{
            viewHolder.tvCf.setVisibility(View.GONE);
            viewHolder.imgFa.setVisibility(View.GONE);
        }
        // This listener is attached whatever tvCf's visibility is. It passes the organization id
        // as "jydId" and the record id as "checkId".
        viewHolder.tvCf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context,AddOrderRectificationActivity.class);
                it.putExtra("jydId",list_data.get(i).getOrganizationId());
                it.putExtra("checkId",list_data.get(i).getId());
                context.startActivity(it);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        Log.i("gsc", "----" + (list_data != null ? list_data.size() : 0));
        return list_data != null ? list_data.size() : 0;
    }


    /**
     * Non-static, so each holder keeps a reference to its adapter. ButterKnife fills the annotated
     * fields in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.text_conclusion)
        TextView textConclusion;
        @BindView(R.id.nema)
        TextView nema;
        @BindView(R.id.result)
        TextView result;
        @BindView(R.id.statue)
        TextView statue;
        @BindView(R.id.batch)
        TextView batch;
        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.ll_publicity)
        LinearLayout mLlPublicity;
        @BindView(R.id.tv_qiye)
        TextView tvQiye;
        @BindView(R.id.tv_yonghu)
        TextView tvYonghu;

        @BindView(R.id.tv_cf)
        TextView tvCf;
        @BindView(R.id.img_fa)
        ImageView imgFa;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
