/*
 * Shows the answer options of one question as rows with a check icon and a label, and records taps
 * into selection collections the caller passes in and keeps reading. When anytype is 2 several
 * options may be chosen: chosedIds holds the option ids and chosedMap holds one AnswerResultBean
 * per contentId whose option is a comma-joined id list. Otherwise one option per contentId is
 * kept, in chosedSelcts as contentId to option id and in chosedMap as a single-option bean. Each
 * tap mutates these shared collections and then calls notifyDataSetChanged, so getView redraws
 * every icon from them.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.AnswerResultBean;
import com.example.innovation.bean.Model;
import com.example.innovation.bean.QuestionSBeans;
import com.example.innovation.utils.SortUtils;
import com.example.innovation.utils.Util;

import java.util.List;
import java.util.Map;

public class New_daAdapter extends BaseAdapter {
    private final Context ctx;
    /**
     * Option rows; getView and the click handler both read ids, contentIds and answer data from
     * this list by position.
     */
    private final List<QuestionSBeans.ModuleVoListBean.ListBean.ListBean1> ListBean1;
    private final Model model;
    /**
     * Keyed by the option's contentId as a string; the caller shares this map and reads the
     * recorded answers from it.
     */
    private final Map<String, AnswerResultBean> chosedMap;
    private final List<String> chosedIds;
    private final int templateType;
    private final Map<String, String> chosedSelcts;
    private final boolean isCanOnclic = true;
    private final boolean setDefaultChecked = true;
    /**
     * Rebuilt on every multi-select deselect and read right after, so its value from one click is
     * never reused.
     */
    private StringBuilder stringBuilder;
    /**
     * Selects the mode: 2 means multi-select through chosedIds, any other value means
     * single-select through chosedSelcts.
     */
    int anytype;
    boolean isSelect = false;

    public New_daAdapter(Context ctx, List<QuestionSBeans.ModuleVoListBean.ListBean.ListBean1> ListBean1, int anytype, Map<String, String> chosedSelcts, Model model, Map<String, AnswerResultBean> chosedMap, List<String> chosedIds, int templateType) {
        this.ctx = ctx;
        this.ListBean1 = ListBean1;
        this.anytype = anytype;
        this.chosedSelcts = chosedSelcts;
        this.model = model;
        this.chosedMap = chosedMap;
        this.chosedIds = chosedIds;
        this.templateType = templateType;
    }

    @Override
    public int getCount() {
        return ListBean1.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed, and every id is 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyViewHolder holder = null;

        if (convertView == null) {
            // The id is set only when a row is first inflated, so a recycled row keeps the
            // contentId of the position it was created for.
            convertView = LayoutInflater.from(ctx).inflate(R.layout.daanitem, null);
            holder = new MyViewHolder();
            holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
            holder.btn_img = (ImageView) convertView.findViewById(R.id.btn_img);
            convertView.setTag(holder);

            convertView.setId(ListBean1.get(position).getContentId());
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        // The icon comes only from the shared collections, not from the recycled view, so a reused
        // row cannot show a stale check.
        if (anytype == 2) {
            if (chosedIds.size() == 0) {
                holder.btn_img.setImageResource(R.drawable.rb_uncheck);
            } else {
                if (chosedIds.contains("" + ListBean1.get(position).getId())) {
                    holder.btn_img.setImageResource(R.drawable.rb_checked);
                } else {
                    holder.btn_img.setImageResource(R.drawable.rb_uncheck);
                }
            }
        } else {
            if (chosedSelcts.size() == 0) {
                holder.btn_img.setImageResource(R.drawable.rb_uncheck);

            } else {
                // containsValue scans every contentId's chosen id, so a match under any key checks
                // this row.
                if (chosedSelcts.containsValue("" + ListBean1.get(position).getId())) {
                    holder.btn_img.setImageResource(R.drawable.rb_checked);
                } else {
                    holder.btn_img.setImageResource(R.drawable.rb_uncheck);
                }
            }
        }
        //点击Item
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every getView, so it always uses the current
                // position.
                if (anytype == 2) {
                    if (chosedIds.contains("" + ListBean1.get(position).getId())) {
                        chosedIds.remove("" + ListBean1.get(position).getId());
                        AnswerResultBean bean = chosedMap.get(String.valueOf(ListBean1.get(position).getContentId()));
                        String option = bean.getOption();
                        // Removes this option's id from the comma list, e.g. "3,5,7" minus 5 gives
                        // "3,7".
                        String[] ss = option.split(",");
                        StringBuffer buff = new StringBuffer();
                        if (ss != null && ss.length > 0) {
                            for (int i = 0; i < ss.length; i++) {
                                if (!ss[i].equals("" + ListBean1.get(position).getId())) {
                                    if (!Util.isEmpty(ss[i])) {
                                        buff.append(ss[i]);
                                        // A comma is added after each kept part except the last
                                        // index, so removing the last id leaves a trailing comma:
                                        // "3,5,7" minus 7 gives "3,5,".
                                        if (i < ss.length - 1) {
                                            buff.append(",");
                                        }
                                    }
                                }

                            }
                            // Splitting again drops the trailing empty piece, and rejoining turns
                            // "3,5," into "3,5". If "5" alone is removed, buff is empty, split
                            // returns one empty string and the result is "".
                            String[] split = buff.toString().split(",");
                            stringBuilder = new StringBuilder();
                            for (int j = 0; j < split.length; j++) {
                                stringBuilder.append(split[j]);
                                if (j < split.length - 1) {
                                    stringBuilder.append(",");
                                }
                            }
                        }
                        // An empty list means no option of this contentId is left, so the whole
                        // answer entry is dropped.
                        if (TextUtils.isEmpty(stringBuilder.toString())) {
                            chosedMap.remove("" + ListBean1.get(position).getContentId());

                        } else {
                            bean.setOption(stringBuilder.toString());
                            chosedMap.put("" + ListBean1.get(position).getContentId(), bean);
                        }

                    } else {
                        chosedIds.add(String.valueOf(ListBean1.get(position).getId()));
                        // This fresh bean is stored only when the contentId has no entry yet;
                        // otherwise the id is appended to the existing bean's option list.
                        AnswerResultBean bean = new AnswerResultBean();
                        bean.setOrder(model.getSort() + "");
                        bean.setId(model.getId() + "");
                        bean.setOrder(model.getSort() + "");
                        bean.setType(model.getType());
                        bean.setScore(model.getScore() + "");
                        bean.setTid(ListBean1.get(position).getContentId() + "");
                        bean.setOption(ListBean1.get(position).getId() + "");
                        // The error explanation is copied only when isanswer is 2 and the text is
                        // not empty.
                        if (ListBean1.get(position).getIsanswer() == 2) {
                            String errorExplain = ListBean1.get(position).getErrorExplain();
                            if (!TextUtils.isEmpty(errorExplain) && errorExplain != null) {
                                bean.setErrorExplain(errorExplain);
                            }
                        }
                        bean.setTemplateBatch( ListBean1.get(position).getTemplateBatch());
                        if (chosedMap.containsKey(String.valueOf(ListBean1.get(position).getContentId()))) {
                            AnswerResultBean bean1 = chosedMap.get(String.valueOf(ListBean1.get(position).getContentId()));
                            // An existing bean with an empty option gets just this id, so the list
                            // never starts with a comma.
                            if (Util.isEmpty(bean1.getOption())) {
                                bean1.setOption(ListBean1.get(position).getId() + "");
                            } else {
                                bean1.setOption(bean1.getOption() + "," + ListBean1.get(position).getId());
                            }
                            chosedMap.put(ListBean1.get(position).getContentId() + "", bean1);

                        } else {
                            chosedMap.put(ListBean1.get(position).getContentId() + "", bean);
                        }

                    }
                } else {
                    // In single-select mode each tap builds a complete new bean, which also stores
                    // isanswer, and replaces any earlier answer for the contentId.
                    AnswerResultBean bean = new AnswerResultBean();
                    bean.setOrder(model.getSort() + "");
                    bean.setId(model.getId() + "");
                    bean.setOrder(model.getSort() + "");
                    bean.setType(model.getType());
                    bean.setTid(ListBean1.get(position).getContentId() + "");
                    bean.setScore(model.getScore() + "");
                    bean.setOption(ListBean1.get(position).getId() + "");
                    bean.setTemplateBatch( ListBean1.get(position).getTemplateBatch());
                    bean.setIsAnswer(ListBean1.get(position).getIsanswer());
                    if (ListBean1.get(position).getIsanswer() == 2) {
                        String errorExplain = ListBean1.get(position).getErrorExplain();
                        if (!TextUtils.isEmpty(errorExplain) && errorExplain != null) {
                            bean.setErrorExplain(errorExplain);
                        }
                    }
                    // The check is on values across all keys, but the removal uses this row's
                    // contentId, so a tap on the chosen option clears that question's answer.
                    if (chosedSelcts.containsValue(String.valueOf(ListBean1.get(position).getId()))) {//已经选中，再点击就取消选中

                        chosedSelcts.remove(String.valueOf(ListBean1.get(position).getContentId()));
                        chosedMap.remove(String.valueOf(ListBean1.get(position).getContentId()));

                    } else {
                        // Putting under the same contentId overwrites the earlier choice, which
                        // keeps one option per question.
                        chosedSelcts.put(String.valueOf(ListBean1.get(position).getContentId()), String.valueOf(ListBean1.get(position).getId()));
                        chosedMap.put(ListBean1.get(position).getContentId() + "", bean);
                    }

                }
                // Redraws every row so the icons match the updated collections.
                notifyDataSetChanged();
            }
        });

        // The label is the text SortUtils.SotUtils builds from the position, a tab, then the
        // option text.
        holder.text_title.setText(SortUtils.SotUtils(position)+"\t"+ListBean1.get(position).getOptiontext());

        return convertView;
    }

    static class MyViewHolder {
        TextView text_title;
        ImageView btn_img;
    }
}
