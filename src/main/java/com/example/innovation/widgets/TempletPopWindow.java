/*
 * A popup that lists ActivityBean entries in a RecyclerView through CheckTempletAdapter. Tapping
 * an entry forwards it to the ItemClickListener and dismisses the popup. All setup happens in
 * init, which every constructor calls last. init sizes the window to half the screen when there
 * are more than ten entries and, if an anchor view was given, shows the popup at once. The
 * listener is read at click time, so setting it after construction still takes effect.
 */
package com.example.innovation.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.CheckTempletAdapter;
import com.example.innovation.bean.ActivityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 模板popwindow
 */
public class TempletPopWindow extends PopupWindow {

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final Activity mActivity;
    private View mView;
    private RecyclerView recyclerView;
    private CheckTempletAdapter checkTempletAdapter;
    private List<ActivityBean> mActivityBean;
    /**
     * Screen metrics that init uses to size the window when there are more than ten entries.
     */
    private DisplayMetrics dm;
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Leaves dm and mView null; with the empty list init takes the wrap-content branch, so dm is
     * not read and nothing is shown.
     */
    public  TempletPopWindow(Context context){
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mActivity = (Activity) context;
        mActivityBean = new ArrayList<>();
        init();
    }
    /**
     * Passed to the adapter inside init, so it has to be set before init runs; the three-argument
     * constructor leaves it null.
     */
    private String selectedId;

    public TempletPopWindow(Context context, View view, List<ActivityBean> activityBean) {
        this.mContext = context;

    WindowManager wm = (WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE);

        dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        mInflater = LayoutInflater.from(context);
        mActivity = (Activity) context;
        mActivityBean = activityBean;
        this.mView = view;
        init();
    }

    public TempletPopWindow(Context context, View view, List<ActivityBean> activityBean,String selectedId) {
        this.mContext = context;

        // Assigned before init so that the adapter is built with it.
        this.selectedId = selectedId;
        WindowManager wm = (WindowManager) context
        .getSystemService(Context.WINDOW_SERVICE);

        dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        mInflater = LayoutInflater.from(context);
        mActivity = (Activity) context;
        mActivityBean = activityBean;
        this.mView = view;
        init();
    }

    private void  init(){
        View view = mInflater.inflate(R.layout.pop_templet, null);
        this.setContentView(view);
        LinearLayout ly_pop = (LinearLayout)view.findViewById(R.id.ly_pop);
        // The padding is in raw pixels: 50 at the top and 60 at the bottom.
        ly_pop.setPadding(0,50,0,60);
        // Example: on a 1080x1920 screen with twelve entries the window is 540x960, and the inner
        // layout is 540x432 because its height also uses the width.
        if(mActivityBean.size()>10) {
            setWidth((int) (dm.widthPixels * 0.5));
            setHeight((int) (dm.heightPixels * 0.5));
            ly_pop.setLayoutParams(new LinearLayout.LayoutParams((int) (dm.widthPixels * 0.5), (int) (dm.widthPixels * 0.4)));
        } else {
            setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        recyclerView = (RecyclerView)view.findViewById(
            R.id.ry_jcb);

        this.setTouchable(true);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        checkTempletAdapter = new CheckTempletAdapter(mActivity, mActivityBean,selectedId);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(getRecyclerViewDivider(R.drawable.inset_recyclerview_divider));
        recyclerView.setAdapter(checkTempletAdapter);
        checkTempletAdapter.notifyDataSetChanged();
        // Forwards the tapped entry if a listener is set, and dismisses the popup in either case.
        checkTempletAdapter.setListener(new CheckTempletAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(ActivityBean templet) {

                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(templet);
                }
                dismiss();
            }

            @Override
            public void onItemLongClick(ActivityBean projectType) {

            }

        });

        // Outside taps are not delivered, and focusable keeps input on the popup while it is open.
        this.setOutsideTouchable(false);
        //将点击事件分发给弹框后，其他所有点击事件全部失效
        this.setFocusable(true);

        // Offset 5px to the right of mView, with no gravity.
        if (mView != null) {
            this.showAsDropDown(mView,5,0,Gravity.NO_GRAVITY);
        }

    }

    /**
     * Returns a vertical CustomDecoration with the given drawable and an inset of 10.
     */
    public CustomDecoration getRecyclerViewDivider(int drawableid){
        DividerItemDecoration divider = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(mActivity.getResources().getDrawable(drawableid));
        int dividerInsets = 10;
        return new CustomDecoration(mActivity, LinearLayoutManager.VERTICAL, drawableid, dividerInsets);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener
    {
        void onItemClick(ActivityBean templet);
    }
    /**
     * Null until setOnItemClickListener is called.
     */
    private ItemClickListener mItemClickListener;

}
