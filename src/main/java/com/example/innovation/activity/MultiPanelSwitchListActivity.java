/*
 * Shows up to three panel-switch groups for one stock item, each as a row with the item's name and
 * type. initData reads the title, nature and id extras, shows a wait dialog and posts one list
 * request per group to fill the rows. A third row is requested and shown only when nature is "5".
 * Tapping a row opens MultiPanelSwitchDetailActivity for that group, using the row's current name
 * text as the title.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.MoreDeviceListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiPanelSwitchListActivity extends BaseActivity {
    /**
     * One dialog is shared by all group requests, and whichever callback arrives first cancels it,
     * so it can close while other groups are still loading.
     */
    private ProgressDialog progressDialog;
    TextView tvOne;
    TextView tvTypeOne;
    TextView tvTwo;
    TextView tvTypeTwo;
    TextView tvThir;
    TextView tvTypeThir;
    LinearLayout llOne;
    LinearLayout llTwo;
    LinearLayout llThir;
    private String title = "";
    /**
     * Only the value "5" adds the third group; any other value, including null, gives two rows.
     */
    private String nature = "";
    /**
     * Sent as stockId in every group request and passed on to the detail screen, so both screens
     * refer to the same stock item.
     */
    private String id = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_multi_panel_switch_list;
    }

    @Override
    void initView() {
        // The switch_* views receive the item name and the tv_* views the item type name, as
        // filled in getItem.
        tvOne=findViewById(R.id.switch_one);
        tvTypeOne=findViewById(R.id.tv_one);
        tvTwo=findViewById(R.id.switch_two);
        tvTypeTwo=findViewById(R.id.tv_two);
        tvThir=findViewById(R.id.switch_thir);
        tvTypeThir=findViewById(R.id.tv_thir);
        llOne=findViewById( R.id.ll_one );
        llTwo=findViewById( R.id.ll_two );
        llThir=findViewById( R.id.ll_thir );
        // Clicks on the three rows go to onClick below, which maps each row's view id to its group
        // number.
        llOne.setOnClickListener( this );
        llTwo.setOnClickListener( this );
        llThir.setOnClickListener( this );
    }

    @Override
    void initData() {
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // defaults.
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        nature = getIntent().getStringExtra( "nature" );
        id = getIntent().getStringExtra( "id" );
        // The dialog is shown before the requests go out, so a fast response can never cancel it
        // before it appears.
        progressDialog = ShowDialog(R.string.please_wait);
        progressDialog.show();
        // Groups 1 and 2 are always requested, one POST each; their responses can arrive in either
        // order.
        getItem( "1" );
        getItem( "2" );
        // Calling equals on the literal keeps a null nature from throwing.
        if ( "5".equals(nature) ){
            getItem( "3" );
            llThir.setVisibility( View.VISIBLE );
        }else {
            llThir.setVisibility( View.GONE );
        }
    }
    /**
     * 按组号加载第一条的名称和类型
     * */
    private void getItem( final String itemId ) {
        // The request body pairs the stock id with the group number, e.g. stockId=id and
        // groupNo="2" for the second row.
        Map<String,String> map=new HashMap<String,String>();
        map.put("stockId",id);
        map.put("groupNo",itemId);
        loadDataPost( "https://api.example/gov/app/stockItem/selectList", map, new MyStringCallback( nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess( String response, int resultCount, String desString, int resultcode ) {
                // Cancelled on success as well as on failure, so the dialog never stays open after
                // the first answer.
                progressDialog.cancel();
                if (response!=null){
                    // The response is expected to be a JSON array of MoreDeviceListBean, and only
                    // its first element is used.
                    List<MoreDeviceListBean> fromJson = new Gson().fromJson(response,new TypeToken<List<MoreDeviceListBean>>(){}.getType());
                    // For a null or empty list, the row keeps whatever text the layout gave it.
                    if (fromJson!=null && !fromJson.isEmpty()){
                        // The captured itemId picks the row, so each response fills only its own
                        // group; any other id changes nothing.
                        if ("1".equals( itemId) ){
                            tvOne.setText( fromJson.get( 0 ).getItemName() );
                            tvTypeOne.setText( fromJson.get(0).getItemTypeName() );
                        }else if ( "2".equals( itemId ) ){
                            tvTwo.setText( fromJson.get( 0 ).getItemName() );
                            tvTypeTwo.setText( fromJson.get(0).getItemTypeName() );
                        }else if ( "3".equals( itemId ) ){
                            tvThir.setText( fromJson.get( 0 ).getItemName() );
                            tvTypeThir.setText( fromJson.get(0).getItemTypeName() );
                        }
                    }
                }
            }
            @Override
            public void onFailure( String response, int resultCount, String desString, int resultcode ) {
                // On failure only the dialog closes, and the row keeps its layout text.
                progressDialog.cancel();
            }
        } ));
    }
    @Override
    void setOnListener() {

    }

    @Override
    public void onClick( View v ) {
        super.onClick( v );
        switch ( v.getId() ) {
            default:
                break;
            case R.id.ll_one:
                // The title is read from the row at tap time, so tapping before the group's
                // response arrives passes the layout's default text.
                startActivity( new Intent(nowActivity, MultiPanelSwitchDetailActivity.class)
                        .putExtra( "groupNo", "1" )
                        .putExtra("id",id)
                        .putExtra("title", tvOne.getText().toString())
                );
                break;
            case R.id.ll_two:
                startActivity( new Intent(nowActivity, MultiPanelSwitchDetailActivity.class)
                        .putExtra( "groupNo", "2" )
                        .putExtra("id",id)
                        .putExtra("title", tvTwo.getText().toString())
                );
                break;
            case R.id.ll_thir:
                startActivity( new Intent(nowActivity, MultiPanelSwitchDetailActivity.class)
                        .putExtra( "groupNo", "3" )
                        .putExtra("id",id)
                        .putExtra("title", tvThir.getText().toString())
                );
                break;
        }
    }
}
