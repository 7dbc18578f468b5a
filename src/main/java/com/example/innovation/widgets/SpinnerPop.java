package com.example.innovation.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选弹出popwindow
 */
public class SpinnerPop<T> implements View.OnClickListener {
    /**
     * Anchor that showPopu drops the popup under, with no offset.
     */
    private final View view;//作为定位的view
    private final Context context;//使用本类的activity
    private final ToDo todo;//回掉
    /**
     * Selection list owned by this class; contains and remove use equals of T, so equal items in
     * listdata share one tick state.
     */
    private final List<T> chosedData;//已选的数据集合，类型T
    /**
     * Held by reference and read at each row bind, so a caller that changes it should then call
     * notifyDataSetChanged.
     */
    private final List<T> listdata;//listview需要展示的数据
    private final boolean isRadio;//是否是单选
    private final SetHolderVluer setHolderVluer;//holder 赋值
    private final View toolsPopupwindow;//需要展示布局
    private final PopupWindow popupWindow;
    private final ListView chose_listView;
    private final TextView btnSure;//确定
    /**
     * Returns the live selection list, so changes made through it show up in the ticks on the next
     * refresh.
     */
    public List<T> getChosedData() {
        return chosedData;
    }

    /**
     * Clears before copying, so null leaves an empty selection; the rows are refreshed to redraw
     * their ticks.
     */
    public void setChosedData(List<T> datas) {
        this.chosedData.clear();
        if (datas != null)
            this.chosedData.addAll(datas);

        adapter.notifyDataSetChanged();
    }

    private final MyAdapter adapter;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Only the list's layout params height is changed here, and the new size applies on the next
     * layout pass.
     */
    public void notifyDataSetChanged(){
        if ( listdata.size()>3) {
            // Row 0 is measured with unspecified size (measure(0, 0)) to get one row's natural
            // height.
            View listItem = adapter.getView(0, null, chose_listView);
            listItem.measure(0, 0);  //计算子项View 的宽高
            // Example: a 40px row and a 1px divider give (40 + 1) * 3 = 123px, so about three rows
            // show and the rest scroll.
            int totalHeight = (listItem.getMeasuredHeight() + chose_listView.getDividerHeight()) * 3;
            ViewGroup.LayoutParams params = chose_listView.getLayoutParams();
            params.height = totalHeight;
        }else {
            ViewGroup.LayoutParams params = chose_listView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        adapter.notifyDataSetChanged();
    }
    public SpinnerPop(View views, Context contexts, boolean isRadio,List<T> listdata, ToDo todo,
                      SetHolderVluer setHolderVluer){
        this.view=views;
        this.context=contexts;
        this.todo=todo;
        chosedData=new ArrayList<>();
        this.listdata=listdata;
        this.isRadio=isRadio;
        this.setHolderVluer=setHolderVluer;
        toolsPopupwindow =
                LayoutInflater.from(contexts).inflate(R.layout.view_spinner_pop, null);
        // The width comes from the dp_200 dimension and the height wraps the content; true makes
        // the popup focusable.
        popupWindow =
                new PopupWindow(toolsPopupwindow,
                        context.getResources().getDimensionPixelOffset(R.dimen.dp_200),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true);
        if (Build.VERSION.SDK_INT != 24) {
            popupWindow.update();
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.TopBarAnim);//设置一个动画效果

        chose_listView=toolsPopupwindow.findViewById(R.id.chose_listView);
        btnSure=toolsPopupwindow.findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);
         adapter=new MyAdapter();//listview数据适配器
        chose_listView.setAdapter(adapter);
    }

    public void showPopu(){
        popupWindow.showAsDropDown(view,0,0);
    }


    @Override
    public void onClick(View v) {
     switch (v.getId()){
         // Dismisses first, then passes the live chosedData list itself to the callback.
         case R.id.btnSure:
             popupWindow.dismiss();
             todo.toDo(chosedData);
             break;
     }
    }

    /**
     * Filled from the spin_chose_type row layout; the adapter only sets img, leaving text and rl
     * to SetHolderVluer.
     */
    public static class ViewHolder {
        public TextView text;
        public ImageView img;
        public  RelativeLayout rl;
    }

    /**
     * Called for every bind after the tick image is set, so the caller receives the holder with
     * its tick already decided.
     */
    public  interface SetHolderVluer{
        void setHolderVluer(ViewHolder holder,int position);
    }

    /**
     * 查询选中的种类
     *
     */
    public class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // A null data list shows zero rows.
            return listdata != null ? listdata.size() : 0;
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
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.spin_chose_type, null);
                viewHolder = new ViewHolder();
                viewHolder.rl = (RelativeLayout)view.findViewById(R.id.rl);
                viewHolder.text = (TextView)view.findViewById(R.id.text);
                viewHolder.img = (ImageView)view.findViewById(R.id.img);
                view.setTag(viewHolder);
            } else {
                viewHolder =(ViewHolder)view.getTag();
            }
            if (chosedData.contains(listdata.get(position))) {
                viewHolder.img.setImageResource(R.mipmap.messages_btn_selected);
            } else {
                viewHolder.img.setImageResource(R.mipmap.btn_normal);
            }
            setHolderVluer.setHolderVluer(viewHolder,position);
            // The listener is set again on each bind so that a recycled view captures the position
            // it now shows.
            view. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In single-choice mode the list is cleared first; tapping the chosen item A
                    // then gives [] and A is added back, so it stays selected.
                    if(isRadio){
                        chosedData.clear();
                    }
                    if (chosedData.contains(listdata.get(position))) {
                        chosedData.remove(listdata.get(position));
                    } else {
                        chosedData.add(listdata.get(position));
                    }
                    // Calls the adapter's own refresh, so the list height set by the outer
                    // notifyDataSetChanged is not recalculated.
                    MyAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }
    }

    /**
     * 回掉
     * @param <T>
     */
    public  interface ToDo<T>{
         void toDo(List<T> list);
    }



}
