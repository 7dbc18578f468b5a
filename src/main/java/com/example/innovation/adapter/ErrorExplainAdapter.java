/*
 * Shows a list of strings in a BaseAdapter, each row a label with a selectable check image, and
 * collects the selected strings. Selection lives in temp, keyed by position and set to false for
 * each index in the constructor. Tapping a row flips its entry and calls notifyDataSetChanged, so
 * getView redraws the image from that state. getSelectitems reads the same map back into the
 * chosen strings.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorExplainAdapter extends BaseAdapter {
    private final List<String> ex;
    /**
     * Position mapped to its selected flag. The keys are the positions that existed when the
     * adapter was built.
     */
    private final Map<Integer, Boolean> temp = new HashMap<>();
    private final Context context;

    public ErrorExplainAdapter(Context context, final List<String> ex) {
        this.ex = ex;
        this.context = context;
        for (int i = 0; i < ex.size(); i++) {
            temp.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return ex.size();
    }

    @Override
    public Object getItem(int i) {
        return ex.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    /**
     * Walks temp and adds the string from ex for each key marked true. HashMap does not define an
     * iteration order, so the result need not follow row order. Example: with ex holding A, B and
     * C, and rows 0 and 2 toggled on, the result holds A and C.
     */
    public List<String> getSelectitems(){
        List<String> list = new ArrayList<>();
        for (Map.Entry<Integer,Boolean> entry : temp.entrySet()){
            Integer key = entry.getKey();
            Log.i("gsc",key+"");
            Boolean value = entry.getValue();
            Log.i("gsc",key+"");
                if (value==true){
                    list.add(ex.get(key));
                }
        }

        return list;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyViewHolder myViewHolder = null;
        // A recycled row reuses the holder stored in its tag, so its child views are not looked up
        // again.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.jiancharesult1, viewGroup, false);
            myViewHolder = new MyViewHolder();
            myViewHolder.img = (ImageView) view.findViewById(R.id.img);
            myViewHolder.labelName = (TextView) view.findViewById(R.id.labelName);
            view.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) view.getTag();

        }
        view.setId(position);

        // Clicking a row toggles its selection state
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison unboxes the stored Boolean, so this position needs an entry in
                // temp; the constructor creates one for each initial item.
                if (temp.get(position) == true) {
                    temp.put(position, false);
                } else {
                    temp.put(position, true);
                }
                // Redraws all rows, so the toggled row's image switches on the next getView.
                notifyDataSetChanged();
            }
        });
        // Both branches set a background, so a recycled view always shows the state of its current
        // position.
        if (temp.get(position) == true) {
            myViewHolder.img.setBackgroundResource(R.mipmap.messages_btn_selected);
        } else {
            myViewHolder.img.setBackgroundResource(R.mipmap.btn_normal);
        }
        myViewHolder.labelName.setText(ex.get(position));
        return view;


    }

    /**
     * Keeps the row's label and image between getView calls, through the row view's tag.
     */
    static class MyViewHolder {
        private TextView labelName;
        private ImageView img;


}
}
