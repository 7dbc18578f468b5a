/*
 * Shows a business-operating-conditions page with three picture sections, each having a grid, a
 * content layout and a "no info" layout. onCreate takes an id either from the intent or from
 * stored preferences, depending on the isFromMain extra, then runs initView and calls getData once
 * per section with a string type code and that section's views. MyAdapter renders paired lists of
 * image paths and captions as grid cells. The back icon closes the page.
 */
package com.example.innovation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.custom.MyGridView;
import com.example.innovation.utils.SharedPrefUtils;

import java.util.ArrayList;

/**
 * 企业经营条件页面
 */
public class CompanyEnvironment extends AppCompatActivity implements View.OnClickListener {
    private String id;
    private boolean isFromMain=true;
    private TextView title;
    private LinearLayout layoutFieldSceneDisplay,layoutKitchenFacilitiesDisplay,layoutKitchenLayoutDisplay,
            layoutNoInfoFieldSceneDisplay,layoutNoInfoKitchenFacilitiesDisplay,layoutNoInfoKitchenLayoutDisplay;
    private ImageView ivBack;// 返回
    private MyGridView gvFieldSceneDisplay,gvKitchenFacilitiesDisplay,gvKitchenLayoutDisplay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_environment);
        // A missing extra counts as coming from main, so the id then comes from preferences, with
        // "-1" when none is stored.
        isFromMain=getIntent().getBooleanExtra("isFromMain",true);
        if(!isFromMain) {
            id = getIntent().getStringExtra("jydId");
        }else {
            id = SharedPrefUtils.getString(this, "jydId", "-1");
        }
        // initView must run first, because getData receives the view fields and these are null
        // until they are looked up.
        initView();
        getData("6",gvFieldSceneDisplay,layoutFieldSceneDisplay,layoutNoInfoFieldSceneDisplay);
        getData("7",gvKitchenFacilitiesDisplay,layoutKitchenFacilitiesDisplay,layoutNoInfoKitchenFacilitiesDisplay);
        getData("8",gvKitchenLayoutDisplay,layoutKitchenLayoutDisplay,layoutNoInfoKitchenLayoutDisplay);
    }
    private void getData(String attType, final GridView gv , final LinearLayout allLayout, final LinearLayout noInfoLayout) {
        final ArrayList<String> img=new ArrayList<>();
        final ArrayList<String> name=new ArrayList<>();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        title=findViewById(R.id.tv_title);
        layoutFieldSceneDisplay=findViewById(R.id.ll_field_scene_display);
        layoutKitchenFacilitiesDisplay=findViewById(R.id.ll_kitchen_facilities_display);
        layoutKitchenLayoutDisplay=findViewById(R.id.ll_kitchen_layout_display);

        layoutNoInfoFieldSceneDisplay=findViewById(R.id.ll_noInfo_field_scene_display);
        layoutNoInfoKitchenFacilitiesDisplay=findViewById(R.id.ll_noInfo_kitchen_facilities_display);
        layoutNoInfoKitchenLayoutDisplay=findViewById(R.id.ll_noInfo_kitchen_layout_display);

        gvFieldSceneDisplay=findViewById(R.id.gv_field_scene_display);
        gvKitchenFacilitiesDisplay=findViewById(R.id.gv_kitchen_facilities_display);
        gvKitchenLayoutDisplay=findViewById(R.id.gv_kitchen_layout_display);

        ivBack.setOnClickListener(this);
        // The title text comes from the launching intent's "title" extra.
        title.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Holds one grid cell's views; stored with setTag so recycled cells skip the findViewById
     * lookups.
     */
    class ViewHolder {
        ImageView iv;
        TextView tv;
    }

    /**
     * Treats imgs and names as parallel lists: the count comes from imgs, so names needs at least
     * as many entries or getView fails on a short list.
     */
    class MyAdapter extends BaseAdapter {
        ArrayList<String> imgs;
        ArrayList<String> names;
        public MyAdapter(ArrayList<String> imgs ,ArrayList<String> names){
           this.imgs=imgs;
            this.names=names;
        }
        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public String getItem(int position) {
            return imgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vg ;
            // Inflates only when no recycled view is offered; otherwise it reuses the holder from
            // the tag.
            if (convertView == null) {
                convertView = View.inflate(CompanyEnvironment.this, R.layout.item_show_pic_grid, null);
                vg = new ViewHolder();
                vg.iv = convertView.findViewById(R.id.iv_pic);
                vg.tv = convertView.findViewById(R.id.tv_pic);
                convertView.setTag(vg);
            } else {
                vg = (ViewHolder) convertView.getTag();
            }
            // Each stored image path is appended to the fixed image host, and the caption is
            // wrapped in parentheses, e.g. "sink" shows "(sink)".
            Glide.with(CompanyEnvironment.this).load("https://www.image-server.example/"+imgs.get(position)).into(vg.iv);
            vg.tv.setText("("+names.get(position)+")");
            return convertView;
        }
    }
}
