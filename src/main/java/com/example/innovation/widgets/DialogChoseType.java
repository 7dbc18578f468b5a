package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.MetaDataRows;

import java.util.List;

public class DialogChoseType extends Dialog {
    private final toDo mtoDo;
    private final Context context;
    private ListView list_view;
    private MyAdapter adapter;
    /**
     * The value -1 means no row is selected. Any other value is an index into listData.
     */
    private int positionIndex = -1;
    private TextView btnSure;
    private List<MetaDataRows> listData;
    private String choseType = "";

    /**
     * A callback that receives the chosen row's id and title, plus the choseType string passed to
     * setListData.
     */
    public interface toDo {
        void choseID(String id, String title, String choseType);
    }

    public DialogChoseType(Context context, toDo mtoDo) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.mtoDo = mtoDo;
        init();
    }

    public void setListData(List<MetaDataRows> listData, String choseType) {
        this.listData = listData;
        positionIndex = -1;
        this.choseType = choseType;
        // 超过4项时限制列表高度为3项
        if (listData.size() > 4) {
            View listItem = adapter.getView(0, null, list_view);
            listItem.measure(0, 0);
            int totalHeight = (listItem.getMeasuredHeight() + list_view.getDividerHeight()) * 3;
            ViewGroup.LayoutParams params = list_view.getLayoutParams();
            params.height = totalHeight;
        } else {
            ViewGroup.LayoutParams params = list_view.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        adapter.notifyDataSetChanged();
    }

    public void init() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

        View view = getLayoutInflater().inflate(R.layout.list_view, (ViewGroup) getWindow().getDecorView(), false);
        // 初始化控件,必须在view加载后才行
        view.setMinimumWidth(dm.widthPixels);
        setContentView(view); // 设置内容布局
        // The content is given 85% of the screen width: a 1080px display gives 918px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        list_view = view.findViewById(R.id.list_view);
        btnSure = view.findViewById(R.id.btnSure);

        adapter = new MyAdapter();
        list_view.setAdapter(adapter);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing confirm with no row selected only dismisses the dialog, and no callback
                // is made.
                if (positionIndex != -1) {
                    mtoDo.choseID(listData.get(positionIndex).getId(), listData.get(positionIndex).getTitle(), choseType);
                }
                DialogChoseType.this.dismiss();
            }
        });


    }

    class MyAdapter extends BaseAdapter {

        public MyAdapter() {

        }

        @Override
        public int getCount() {
            // A count of zero before setListData keeps the empty list from calling into a null
            // list.
            return listData != null ? listData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row view is inflated only when there is no recycled one, and its child views
            // are cached in the tag. A recycled row reuses the same ViewHolder.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dialog_chose_type, null);
                viewHolder = new ViewHolder();
                viewHolder.rl = convertView.findViewById(R.id.rl);
                viewHolder.text = convertView.findViewById(R.id.text);
                viewHolder.img = convertView.findViewById(R.id.img);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.text.setText(listData.get(position).getTitle());
            // The icon is set for both branches so that recycled rows never keep a stale selected
            // image.
            if (positionIndex == position) {
                viewHolder.img.setImageResource(R.mipmap.messages_btn_selected);
            } else {
                viewHolder.img.setImageResource(R.mipmap.btn_normal);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting a new index and refreshing redraws every visible row, so only one
                    // row shows the selected icon at a time.
                    positionIndex = position;
                    MyAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            RelativeLayout rl;
            TextView text;
            ImageView img;
        }
    }

}
