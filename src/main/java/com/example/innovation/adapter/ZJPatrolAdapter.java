/*
 * Shows a list of ESCFBean records in a RecyclerView, one row per bean, and reports taps through
 * two optional listener interfaces. onCreateViewHolder inflates the row layout and ViewHolder
 * binds its widgets by id. onBindViewHolder fills the texts and derives each widget's visibility
 * from the bean's codes and flags, plus a role list read from shared preferences. Several later
 * steps in that method overwrite what earlier steps set, so their order matters when changing it.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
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
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.TransferProcessingDialog;

import java.util.Arrays;
import java.util.List;

public class ZJPatrolAdapter extends RecyclerView.Adapter<ZJPatrolAdapter.ViewHolder> {

    /**
     * The same list object the caller passed in, not a copy, so changes the caller makes to it
     * show up here only after the adapter is notified.
     */
    private final List<ESCFBean> mList;
    private final Context mContext;
    /**
     * Optional; every click handler checks it for null, so rows still bind and accept taps with no
     * listener set.
     */
    private OnItemClickListener mListener;
    private final Handler mHandler = new Handler();
    /**
     * Set through setmListener and used only for taps on the lyYjcl area.
     */
    private OnItemDialogListener mDiaLoglistener;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            notifyDataSetChanged();
        }
    };
    private TransferProcessingDialog transferProcessingDialog;
    private TransferProcessingDialog transferProcessingDialog2;

    public ZJPatrolAdapter(Context context, List<ESCFBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Registers the dialog listener, which is separate from the one set by setListener; either may
     * be left unset.
     */
    public void setmListener(ZJPatrolAdapter.OnItemDialogListener listener) {
        mDiaLoglistener = listener;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zj_patrol, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // bean and position are captured by the click listeners below, so each tap reports the
        // values from this bind.
        final ESCFBean bean = mList.get(position);
        holder.mTvName.setText(bean.getOrganizationName());
        holder.mTvTime.setText("检查时间：" + bean.getDateTime());
        holder.mTvCount.setText("已检次数：" + bean.getCheckCount());
        holder.mTvRecorder.setText("记录人员：" + bean.getUserName());

        // getToOpen is matched by substring: "1" shows tvYonghu and "2" shows tvQiye, so "1,2"
        // shows both, "2" shows only tvQiye, and a non-empty value with neither digit hides the
        // whole row, as does an empty or null one.
        if (!TextUtils.isEmpty(bean.getToOpen())){
            holder.mLlPublicity.setVisibility(View.VISIBLE);
            if (bean.getToOpen().contains("1")) {
                if (bean.getToOpen().contains("2")) {
                    holder.tvQiye.setVisibility(View.VISIBLE);
                    holder.tvYonghu.setVisibility(View.VISIBLE);
                } else {
                    holder.tvQiye.setVisibility(View.GONE);
                    holder.tvYonghu.setVisibility(View.VISIBLE);
                }
            } else {
                if (bean.getToOpen().contains("2")) {
                    holder.tvQiye.setVisibility(View.VISIBLE);
                    holder.tvYonghu.setVisibility(View.GONE);
                }else{
                    holder.mLlPublicity.setVisibility(View.GONE);
                }
            }
        }else{
            holder.mLlPublicity.setVisibility(View.GONE);
        }
        if (bean.isShowHandled()) {
            holder.mIvHandle.setVisibility(View.VISIBLE);
        } else {
            holder.mIvHandle.setVisibility(View.GONE);
        }

        // The label is written even without a department so a recycled row never keeps the
        // previous bean's department text.
        if (bean.dealTypeName != null){
            holder.tvSeeBm.setText("查看部门：" + bean.dealTypeName);
        }else{
            holder.tvSeeBm.setText("查看部门：" );
        }

        holder.mTvFeedback.setText(bean.getIsQualifiedName());
        // Codes 3 and 5 give the same label, and 4 gives the same label as any unlisted code;
        // isClosedFlag below can still replace this text.
        switch (bean.getConclusion()) {
            case 1:
                holder.mTvResult.setText("处理情况：正常");
                break;
            case 2:
                holder.mTvResult.setText("处理情况：限期整改");
                break;
            case 3:
                holder.mTvResult.setText("处理情况：移交处理");
                break;
            case 4:
                holder.mTvResult.setText("处理情况：其他");
                break;
            case 5:
                holder.mTvResult.setText("处理情况：移交处理");
                break;
            default:
                holder.mTvResult.setText("处理情况：其他");
        }

        // -1 and 3 are handled identically: a blank status when the conclusion is 1, otherwise the
        // not-fed-back label, both in the same grey.
        switch (bean.getIsPass()) {
            case -1:
                if (bean.getConclusion()==1){
                    holder.mTvStatus.setText("");
                }else{
                    holder.mTvStatus.setText("未反馈");
                }
                holder.mTvStatus.setTextColor(Color.parseColor("#bcbecf"));
                break;
            case 0:
                holder.mTvStatus.setText("待审核");
                holder.mTvStatus.setTextColor(Color.parseColor("#666666"));
                break;
            case 1:
                holder.mTvStatus.setText("通过");
                holder.mTvStatus.setTextColor(Color.parseColor("#518CFF"));
                break;
            case 2:
                holder.mTvStatus.setText("未通过");
                holder.mTvStatus.setTextColor(Color.RED);
                break;
            case 3:
                if (bean.getConclusion()==1){
                    holder.mTvStatus.setText("");
                }else{
                    holder.mTvStatus.setText("未反馈");
                }
                holder.mTvStatus.setTextColor(Color.parseColor("#bcbecf"));
                break;
        }


        // Must run after the conclusion switch, since for a non-zero flag it replaces that result
        // text with the bare label; the feedback view becomes INVISIBLE, keeping its space, while
        // the status view is removed with GONE.
        if (bean.isClosedFlag == 0) {
            holder.mTvStatus.setVisibility(View.VISIBLE);
            holder.mTvFeedback.setVisibility(View.VISIBLE);
        } else {
            holder.mTvResult.setText("处理情况：");
            holder.mTvStatus.setVisibility(View.GONE);
            holder.mTvFeedback.setVisibility(View.INVISIBLE);
        }


        if (bean.isShowPublicity()) {
            holder.mIvPublicity.setVisibility(View.VISIBLE);
            if (bean.isChecked()) {
                holder.mIvPublicity.setImageResource(R.mipmap.messages_btn_selected);
            } else {
                holder.mIvPublicity.setImageResource(R.mipmap.btn_normal);
            }
        } else {
            holder.mIvPublicity.setVisibility(View.GONE);
        }

        // Listeners are set anew on every bind, replacing those left on the recycled views by an
        // earlier bean.
        holder.mIvPublicity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onPublicityClick(position, bean);
            }
        });

        holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onItemClick(bean);
            }
        });


        holder.mRootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null)
                    mListener.onItemLongClick(bean);
                // Returning false leaves the long press unconsumed, so the view's ordinary click
                // handling can still run when the touch ends.
                return false;
            }
        });



        holder.lyYjcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDiaLoglistener != null)
                    mDiaLoglistener.onItemClickDialog(position, bean);
            }
        });



        // Only this block sets mTvLookStatus text; the visibility it sets for both views is
        // overwritten by the conclusion check that follows.
        if(bean.isDeal==1){
            holder.mTvLookStatus.setText("移交情况");
            holder.mTvLookStatus.setVisibility(View.VISIBLE);
            holder.tvSeeBm.setVisibility(View.VISIBLE);
        }else if(bean.isDeal==2){
            holder.mTvLookStatus.setText("移交处理");
            holder.mTvLookStatus.setVisibility(View.VISIBLE);
            holder.tvSeeBm.setVisibility(View.GONE);
        }else {
            holder.mTvLookStatus.setText("");
            holder.mTvLookStatus.setVisibility(View.GONE);
        }

        // Net result: mTvLookStatus shows only for conclusion 3 or 5, and tvSeeBm only for those
        // conclusions when isDeal is not 2. For example conclusion 3 with isDeal 0 shows
        // mTvLookStatus with empty text plus tvSeeBm.
        if(bean.getConclusion()==3 || bean.getConclusion()==5 ){
            holder.mTvLookStatus.setVisibility(View.VISIBLE);
            holder.tvSeeBm.setVisibility(View.VISIBLE);
            if(bean.isDeal==2){
                holder.tvSeeBm.setVisibility(View.GONE);
            }else{
                holder.tvSeeBm.setVisibility(View.VISIBLE);
            }
        }else {
            holder.mTvLookStatus.setVisibility(View.GONE);
            holder.tvSeeBm.setVisibility(View.GONE);
            if(bean.isDeal==2){
                holder.tvSeeBm.setVisibility(View.GONE);
            }
        }


        // Only users holding role "5" see the transfer handling entry
        if(bean.isDeal==2){
            // roleId is a comma-separated list; "3,5" splits to [3, 5] and keeps the view, while
            // the default "-1" lacks "5" and hides it. An empty stored value skips the check and
            // leaves the view as set above.
            String roleId = SharedPrefUtils.getString(mContext, "roleId", "-1");
            if (!TextUtils.isEmpty(roleId)) {
                String[] roles = roleId.split(",");
                List<String> roleList = Arrays.asList(roles);
                if (roleList.contains("5")){
                }else {
                    holder.mTvLookStatus.setVisibility(View.GONE);
                }
            }
        }



    }


    @Override
    public int getItemCount() {
        // Treats a null list as empty, so the RecyclerView shows no rows instead of failing.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }


    /**
     * Holds the row's widgets; ButterKnife.bind fills each annotated field from the inflated view
     * using the id in its annotation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.tv_recorder)
        TextView mTvRecorder;
        @BindView(R.id.tv_result)
        TextView mTvResult;
        @BindView(R.id.ll_publicity)
        LinearLayout mLlPublicity;
        @BindView(R.id.tv_feedback)
        TextView mTvFeedback;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.root_layout)
        LinearLayout mRootLayout;
        @BindView(R.id.iv_publicity)
        ImageView mIvPublicity;
        @BindView(R.id.iv_handle)
        ImageView mIvHandle;
        @BindView(R.id.tv_qiye)
        TextView tvQiye;
        @BindView(R.id.tv_yonghu)
        TextView tvYonghu;
        @BindView(R.id.tv_lookStatus)
        TextView mTvLookStatus;
        @BindView(R.id.tv_see_bm)
        TextView tvSeeBm;
        @BindView(R.id.ly_yjcl)
        LinearLayout lyYjcl;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for taps on a row: the publicity icon, and a short or long press on the root
     * layout; only the publicity callback also receives the position.
     */
    public interface OnItemClickListener {
        void onPublicityClick(int position, ESCFBean entity);

        void onItemLongClick(ESCFBean escfBean);

        void onItemClick(ESCFBean escfBean);
    }

    /**
     * Callback for taps on the lyYjcl area of a row, receiving the bound position and bean.
     */
    public interface OnItemDialogListener {

        void onItemClickDialog(int position, ESCFBean entity);


    }


}
