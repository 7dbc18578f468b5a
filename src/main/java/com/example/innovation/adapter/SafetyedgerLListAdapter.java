/*
 * Builds a fixed menu of ledger entries, each pairing a title string id with an icon, and sends a
 * tap on an entry to its screen. The constructor fills the entry list once and adds a tenth entry
 * only when isWhite is true. getCount reports the list size, and getView draws each entry's icon
 * above its title. On a tap, the handler switches on the entry's title id. For most entries it
 * checks a permission key through CommonUtils.checkAuthority, then either starts the matching
 * activity or shows the not_limits toast.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.activity.AdditiveListActivity;
import com.example.innovation.activity.ComprehensiveLedgerActivity;
import com.example.innovation.activity.DisinfectionLedgerActivity;
import com.example.innovation.activity.FoodAndRawPRActivity;
import com.example.innovation.activity.LedgetSimpleActivity;
import com.example.innovation.activity.PesticideDetectionActivity;
import com.example.innovation.activity.SampleListActivity;
import com.example.innovation.activity.StaffCheckActivity;
import com.example.innovation.activity.TablewareDisinfectionAccountActivity;
import com.example.innovation.activity.WasteListActivity;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SafetyedgerLListAdapter extends BaseAdapter {

    /**
     * Entries in display order, since getView indexes this list by position, so the order added
     * below is the order on screen. Nothing changes the list after construction.
     */
    private final List<Safetyedger> listdata;

    private final Context context;

    /**
     * Scratch holder for the icon being bound. It is reassigned on every getView call and carries
     * nothing from one row to the next.
     */
    private Drawable drawabled;

    /**
     * isWhite is a boxed Boolean that the if below unboxes, so passing null throws
     * NullPointerException. False gives nine entries; true gives ten, the last being str_rltz.
     */
    public SafetyedgerLListAdapter(Context context, Boolean isWhite) {
        this.context = context;
        listdata = new ArrayList<Safetyedger>();
        // Safetyedger takes the title id first and the icon id second.
        listdata.add(new Safetyedger(R.string.personnel_morning_inspection, R.mipmap.renyuan));
        listdata.add(new Safetyedger(R.string.quick_account, R.mipmap.piaozheng_taizhang));
        listdata.add(new Safetyedger(R.string.pesticide_detection, R.mipmap.taizhang_btn_nongyao));
        listdata.add(new Safetyedger(R.string.disinfection_ledger, R.mipmap.taizhang_btn_xiaodu));
        listdata.add(new Safetyedger(R.string.sample_account, R.mipmap.liuyangyang));
        listdata.add(new Safetyedger(R.string.waste_ledger, R.mipmap.taizhang_btn_laji));
        listdata.add(new Safetyedger(R.string.comprehensive_ledger, R.mipmap.taizhang_btn_zonghe));
        listdata.add(new Safetyedger(R.string.additive_ledger, R.mipmap.taizhang_btn_tianjia));
        listdata.add(new Safetyedger(R.string.table_account, R.mipmap.icon_tableware_disinfection ));
        if(isWhite){
            listdata.add(new Safetyedger(R.string.str_rltz, R.mipmap.ic_rltc));
        }
    }

    @Override
    public int getCount() {
        // listdata is set to a new list in the constructor and is final, so this returns 9 or 10.
        return listdata!= null?listdata .size():0;
    }

    @Override
    public Object getItem(int i) {
        // Every position returns no item and id 0. Row data is read straight from listdata in
        // getView and in the click handler.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in. Its TextView is cached in a
        // ViewHolder tag so later calls skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_safetyedgerl_list, null);
            viewHolder = new ViewHolder();
            viewHolder.text_style = (TextView) view.findViewById(R.id.text_style);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Icon and text are rebound on every call, because a recycled view still shows the
        // previous entry.
        drawabled=context.getResources().getDrawable(listdata.get(position).imaId);
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to its
        // minimum size first; without them the icon has zero size. Passing it in the second slot
        // places it above the text.
        drawabled.setBounds(0,0,drawabled.getMinimumWidth(),drawabled.getMinimumHeight());
        viewHolder.text_style.setCompoundDrawables(null,drawabled,null,null);
        viewHolder.text_style.setText(listdata.get(position).title);
        // A new listener is attached on each bind, so a recycled row opens the screen for its
        // current position, captured as the final position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the title string id, so titles must be unique in listdata; two
                // entries with one title would open the same screen.
                switch (listdata.get(position).title) {
                    // Each guarded case follows one rule: if checkAuthority accepts the given
                    // select key, the activity starts; otherwise the not_limits toast shows and
                    // nothing opens.
                    case R.string.sample_account:
                        //样品台账
                        if (CommonUtils.checkAuthority(context, "code", "appEnSample:select")) {
                            context.startActivity(new Intent(context, SampleListActivity.class));
                        } else {
                            ToastUtil.showToast(context, R.string.not_limits);
                        }
                        break;
                    case R.string.disinfection_ledger:
                        //消毒台账
                        if (CommonUtils.checkAuthority(context, "code", "appDftionStatistics:select")) {
                            context.startActivity(new Intent(context, DisinfectionLedgerActivity.class));
                        } else {
                            ToastUtil.showToast(context, R.string.not_limits);
                        }
                        break;
                    case R.string.pesticide_detection:
                        //农药检测
                        if (CommonUtils.checkAuthority(context, "code", "appPesticidesBill:select")) {
                            context.startActivity(new Intent(context, PesticideDetectionActivity.class));
                        } else {
                            ToastUtil.showToast(context, R.string.not_limits);
                        }
                        break;
                    case R.string.comprehensive_ledger:
                        //综合台账
                        if (CommonUtils.checkAuthority(context, "code", "appSyntheticalStatistics:select")) {
                            context.startActivity(new Intent(context, ComprehensiveLedgerActivity.class));
                        } else {
                            ToastUtil.showToast(context, R.string.not_limits);
                        }
                        break;
                    case R.string.waste_ledger:
                        //废弃物台账
                        if (CommonUtils.checkAuthority(context, "code", "appWasteBill:select")) {
                            context.startActivity(new Intent(context, WasteListActivity.class));
                        } else {
                            ToastUtil.showToast(context, R.string.not_limits);
                        }
                        break;
                    case R.string.additive_ledger:
                        //添加剂台账
                        if (CommonUtils.checkAuthority(context, "code", "appAdditive:select")) {
                            context.startActivity(new Intent(context, AdditiveListActivity.class));
                        } else {
                            ToastUtil.showToast(context, R.string.not_limits);
                        }
                        break;
                    case R.string.quick_account:
                        //快速台账
                        if (CommonUtils.checkAuthority(context, "code", "appPurchase:select")) {
                            context.startActivity(new Intent(context, FoodAndRawPRActivity.class));
                        } else {
                            ToastUtil.showToast(context, R.string.not_limits);
                        }

                        break;
                    case R.string.personnel_morning_inspection:
                        //人员晨检台账
                        if (CommonUtils.checkAuthority(context, "code", "appInspectionStatistics:select")) {
                            context.startActivity(new Intent(context, StaffCheckActivity.class));
                        } else {
                            ToastUtil.showToast(context, R.string.not_limits);
                        }

                        break;
                    // The tableware entry and the str_rltz entry below open without any permission
                    // check.
                    case R.string.table_account:
                        context.startActivity(new Intent(context, TablewareDisinfectionAccountActivity.class));
                        break;

                    case R.string.str_rltz:
                        // Opens through the activity's own static start helper instead of a plain
                        // Intent.
                        LedgetSimpleActivity.start(context);

                        break;

                }
            }
        });
         return view;
    }

    class ViewHolder {
        TextView text_style;
    }

    /**
     * One menu entry: a title string id and an icon drawable id.
     */
    class Safetyedger {
        int imaId;
        int title;

        public Safetyedger(int title,int imaId) {
            this.imaId = imaId;
            this.title = title;
        }
    }
}
