/*
 * Lists AMap PoiItem search results in a list adapter, highlighting the first match of the current
 * keyword in each row's text and reporting row taps through an optional onClickItem callback.
 * setKeyWords must be called before the list is refreshed for the new highlight to appear.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.example.innovation.R;

import java.util.List;

public class AddressResultAdapter extends SimpleBaseAdapter<PoiItem> {
    /**
     * Starts as an empty string rather than null, because getView calls indexOf and length on it
     * directly.
     */
    private String keyWords;
    private onClickItem mOnClickItem;
    public AddressResultAdapter(Context mContext, List<PoiItem> datas) {
        super(mContext, datas);
        keyWords = "";
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setmOnClickItem(onClickItem mOnClickItem) {
        this.mOnClickItem = mOnClickItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Standard view recycling: the holder is created once per inflated view and stored in its
        // tag for reuse.
        if(convertView == null) {
            convertView = myInflater.inflate(R.layout.single_text_item, null);
            holder = new ViewHolder();

            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PoiItem poiInfo = this.getItem(position);
        if(poiInfo != null) {
            // Joins the city, the district, the PoiItem's own string form and the snippet into one
            // text.
            String poi = poiInfo.getCityName()+poiInfo.getAdName()+poiInfo + poiInfo.getSnippet();
            // For example, the keyword "Park" in "AbcPark" gives index 3 and index2 7, so
            // characters 3 to 6 get coloured. An empty keyword gives index 0 and an empty span.
            int index = poi.indexOf(keyWords);
            int index2 = keyWords.length() + index;
            // 高亮匹配到的关键字
            if (index >= 0) {
                SpannableStringBuilder builder = new SpannableStringBuilder(poi);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(convertView.getResources().getColor(R.color.title_color));
                builder.setSpan(redSpan, index, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.mTvName.setText(builder);
            }else {

                // With no match, the plain text is set, which also clears any highlight left on a
                // recycled view.
                holder.mTvName.setText(poi);
            }

        }
        // A new listener is set on every call so that it captures this row's poiInfo. A recycled
        // view would otherwise report its old item. poiInfo may be null and is passed on as it is.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItem!=null){
                    mOnClickItem.clickItem(poiInfo);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView mTvName;
    }
    /**
     * Implemented by the screen that wants to react when a result row is tapped.
     */
    public    interface onClickItem{
        void clickItem(PoiItem suggestion);
    }
}
