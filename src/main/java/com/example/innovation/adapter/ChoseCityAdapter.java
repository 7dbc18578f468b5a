/*
 * Feeds a city list into a ListView, showing a letter header above the first city of each
 * initial-letter group and a divider between cities inside a group. The city whose region id
 * equals rightIndexValue is drawn in the title color. setRightIndex only stores the id, so the
 * caller must refresh the list for the change to show. Taps on a city's text are passed by
 * position to the RightOnClickItem callback given at construction.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.ChoseCityBean;

import java.util.List;

/**
 * 城市列表adapter
 */
public class ChoseCityAdapter extends BaseAdapter{
    /**
     * Region id of the highlighted city; null or empty highlights none.
     */
    private String rightIndexValue;

    public String getRightIndex() {
        return rightIndexValue;
    }

    public void setRightIndex(String rightIndex) {
        rightIndexValue = rightIndex;
    }

    private final Context context;
    private final List<ChoseCityBean> comboBoxes;
    private final ChoseCityAdapter.RightOnClickItem rightOnClickItem;



    /**
     * Receives the adapter position of the tapped row, which the caller maps back to its own list.
     */
    public interface RightOnClickItem{
        void onCilckItem(int position);
    }

    public ChoseCityAdapter(Context context, List<ChoseCityBean> comboBoxes, ChoseCityAdapter.RightOnClickItem rightOnClickItem){
        this.context=context;
        this.comboBoxes=comboBoxes;
        this.rightOnClickItem=rightOnClickItem;
    }

    @Override
    public int getCount() {
        return comboBoxes!=null?comboBoxes.size():0;
    }

    @Override
    public ChoseCityBean getItem(int position) {
        return comboBoxes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            // Inflated with a null parent, so layout params set on the layout's root are not
            // applied.
            convertView=LayoutInflater.from(context).inflate(R.layout.item_chose_city, null);
            viewHolder=new ViewHolder();
            viewHolder.letter=convertView.findViewById((R.id.letter));
            viewHolder.text=convertView.findViewById((R.id.text));
            viewHolder.view=convertView.findViewById(R.id.view);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        ChoseCityBean bean=comboBoxes.get(position);
        String value=bean.getRegionName();
        String chars= bean.getInitialLetter();
        // Matching is by region id, not name: with ids A, B, C and rightIndexValue B, only the
        // second row is colored.
        if(!TextUtils.isEmpty(rightIndexValue)&&rightIndexValue.equals(comboBoxes.get(position).getRegionId())){
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.title_color));
        }else {
            viewHolder.text.setTextColor(context.getResources().getColor(R.color.black_text));
        }
        // Position 0 shows its letter if it is non-empty; later rows show a letter only when it
        // differs from the previous row's. For example, initials A, A, B give header A on row 0, a
        // divider on row 1 and header B on row 2.
        if(position != 0){
            if(chars != null && !chars.equals(getItem(position-1).getInitialLetter())){
                // An empty letter that differs from the previous one hides the header but leaves
                // the divider as the recycled row had it.
                if(TextUtils.isEmpty(chars)){
                    viewHolder.letter.setVisibility(View.GONE);
                }else{
                    viewHolder.view.setVisibility(View.GONE);
                    viewHolder.letter.setVisibility(View.VISIBLE);
                    viewHolder.letter.setText(chars);
                }
            }else if(chars == null){
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.letter.setVisibility(View.GONE);
            }else{
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.letter.setVisibility(View.GONE);
            }
        }else{
            if(TextUtils.isEmpty(chars)){
                viewHolder.letter.setVisibility(View.GONE);
            }else{
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.letter.setVisibility(View.VISIBLE);
                viewHolder.letter.setText(chars);
            }
        }
        viewHolder.text.setText(value);
        // The click is set on the text view only, not the whole row, and reports the final
        // position of this call.
        viewHolder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rightOnClickItem != null){
                    rightOnClickItem.onCilckItem(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView text;
        TextView letter;
        View view;
    }
}
