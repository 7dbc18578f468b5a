/*
 * Lists units by name in a RecyclerView. Once updateSearch has stored a keyword, each literal
 * occurrence of that keyword in a name is colored. Tapping a row passes the unit's id and name to
 * ExaminationQRCodeActivity.setCompanyName. updateSearch only stores the keyword, so rows already
 * on screen change only after the caller refreshes the adapter.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.ExaminationQRCodeActivity;
import com.example.innovation.bean.UnitListBean;
import com.example.innovation.utils.Util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnitListAdapter extends RecyclerView.Adapter<UnitListAdapter.ViewHolder> {
    private final Context context;
    private final List<UnitListBean> list;
    /**
     * Null or empty means no highlighting. It is set through updateSearch and read on every bind.
     */
    private String search;

    public UnitListAdapter(Context context, List<UnitListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_unit_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    public void updateSearch(String search) {
        this.search = search;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UnitListBean bean = list.get(position);
        if (!Util.isEmpty(search)) {
            // A fresh SpannableString is built on every bind, so spans from an earlier search or
            // record never carry over to a reused row.
            SpannableString spannableString = matcherSearchText(Color.parseColor("#FC7F60"), bean.name, search);
            holder.tvUnitName.setText(spannableString);
        } else {
            holder.tvUnitName.setText(bean.name);
        }
        // The click casts context to ExaminationQRCodeActivity, which throws ClassCastException if
        // the adapter was built with any other context.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExaminationQRCodeActivity) context).setCompanyName(bean.id, bean.name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * 匹配搜索关键字高亮显示
     *
     * @param color   需要高亮的颜色
     * @param text    原始总文本文字
     * @param keyword 查询关键字
     * @return 处理高亮后的文字
     */
    private SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString mSpannableString;
        mSpannableString = new SpannableString(text);
        // Pattern.quote makes regex characters in the keyword literal, so a search such as "a.b"
        // matches only that exact text.
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(mSpannableString);
        // Matches are case-sensitive and do not overlap. For the text "ABCAB" and the keyword
        // "AB", spans cover 0–2 and 3–5. A keyword that never occurs returns the text without any
        // styling.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            mSpannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mSpannableString;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unit_name)
        TextView tvUnitName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
