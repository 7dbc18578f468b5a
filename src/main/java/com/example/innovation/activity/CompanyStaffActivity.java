/*
 * Shows a grid of staff health-certificate photos with names for one organization. The
 * organization id comes from the "sellerId" intent extra, or from the stored "jydId" when that
 * extra is "-1". initData creates the progress dialog and then calls getData, which posts the id
 * and parses the reply as a JSON list of users into userList. picArrays is built from it, and
 * either the grid or the no-info layout is shown. The grid adapter reads userList, and tapping a
 * cell with a photo opens ShowPicDetailActivity with all paths joined by commas and the tapped
 * position.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyStaffActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private GridView gvPics;
    private String mOrganizationId;
    /**
     * Filled from userList in the same order with one entry per user, including users with no
     * image, so grid positions index both lists alike.
     */
    private final ArrayList<String> picArrays = new ArrayList<>();
    private final ArrayList<String> namesArrays = new ArrayList<>();
    private LinearLayout layoutNoInfo;
    private ProgressDialog progressDialog;
    /**
     * Receives the parsed server list; the adapter and item-click handler both read from it by
     * grid position.
     */
    private final List<User> userList = new ArrayList<>();

    /**
     * Gson fills these fields from the JSON keys healthImg and name.
     */
    class User {
        private String healthImg;
        private String name;

        public String getHealthImg() {
            return healthImg;
        }

        public void setHealthImg(String healthImg) {
            this.healthImg = healthImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_qyry;
    }

    @Override
    void initView() {
        mOrganizationId = getIntent().getStringExtra("sellerId");
        // "-1" means the caller had no specific organization, so the id stored in shared
        // preferences is used instead.
        if ("-1".equals(mOrganizationId)) {
            mOrganizationId = SharedPrefUtils.getString(CompanyStaffActivity.this, "jydId", "-1");
        }
        tvTitle = findViewById(R.id.tv_title);
        layoutNoInfo = findViewById(R.id.ll_noInfo);
        ivBack = findViewById(R.id.iv_back);
        gvPics = findViewById(R.id.gv_pics);

        tvTitle.setText(getIntent().getStringExtra("linkName"));
        ivBack.setOnClickListener(this);
    }

    @Override
    void setOnListener() {
    }

    @Override
    public void initData() {
        // The dialog must exist before getData runs, because getData calls show on it first.
        progressDialog = ShowDialog(R.string.please_wait);
        getData();
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_back == v.getId()) {
            finish();
        }
    }

    public void getData() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", mOrganizationId + "");
        loadDataPost("https://www.platform.example/zsagov/app/organizationEmployee/selectHealthImgByOrganizationId", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String out, int oofset, String msg, int success) {
                progressDialog.cancel();
                // The reply body is expected to be a JSON array of user objects; a null parse
                // result simply adds nothing.
                List<User> users = new Gson().fromJson(out, new TypeToken<List<User>>() {
                }.getType());
                if (users != null) {
                    userList.addAll(users);
                }
                // With no users, the no-info layout replaces the grid.
                if (userList.size()==0) {
                    layoutNoInfo.setVisibility(View.VISIBLE);
                    gvPics.setVisibility(View.GONE);
                } else {
                    for (User user : userList) {
                        picArrays.add(user.getHealthImg());
                  }
                    if (picArrays.size()==0) {
                        layoutNoInfo.setVisibility(View.VISIBLE);
                        gvPics.setVisibility(View.GONE);
                    } else {
                        layoutNoInfo.setVisibility(View.GONE);
                        gvPics.setVisibility(View.VISIBLE);
                    }
                }
                // The adapter and click listener are attached only when at least one user came
                // back.
                if (picArrays.size() > 0) {
                    gvPics.setAdapter(new MyAdapter());
                    gvPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A user without a photo gets a toast instead of opening the viewer.
                            if (!Util.isEmpty(userList.get(position).getHealthImg())) {
                                Intent intent = new Intent(CompanyStaffActivity.this, ShowPicDetailActivity.class);
                                // ArrayList.toString gives "[a.jpg, b.jpg]"; stripping brackets
                                // and spaces leaves "a.jpg,b.jpg", which is the format passed to
                                // the viewer.
                                intent.putExtra("pics", picArrays.toString().replace("[", "").replace("]", "").replace(" ", ""));
                                intent.putExtra("position", position);
                                startActivity(intent);
                            } else Toast.makeText(nowActivity, "暂无照片！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }

            @Override
            public void onFailure(String out, int oofset, String msg, int success) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
                // On failure both the grid and the no-info layout are hidden, and only the toast
                // with the server message remains.
                layoutNoInfo.setVisibility(View.GONE);
                gvPics.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Caches an item's image and text views on the recycled cell so findViewById runs only when a
     * cell is first inflated.
     */
    class ViewHolder {
        ImageView ivPic;
        TextView tv;
    }

    class MyAdapter extends BaseAdapter {
        private String mediumPhoto = "";

        @Override
        public int getCount() {
            // The count comes from userList, so each user yields one cell whether or not it has a
            // photo.
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return picArrays.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //使用ViewHolder模式对Item视图进行优化

            ViewHolder viewHolder = null;
            // A null convertView means no recycled cell is available, so a new one is inflated and
            // its holder attached as the tag.
            if (convertView == null) {
                convertView = View.inflate(CompanyStaffActivity.this, R.layout.item_show_pic_grid_staff, null);

                viewHolder = new ViewHolder();
                //实例化视图
                viewHolder.ivPic = convertView.findViewById(R.id.iv_pic);
                viewHolder.tv = convertView.findViewById(R.id.tv_pic);
                //增加tag引用
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RequestOptions options = new RequestOptions();
            // The same image is used while loading, on load error, and when the source is null.
            options.error(R.mipmap.not_jkz);
            options.fallback(R.mipmap.not_jkz);
            options.placeholder(R.mipmap.not_jkz);
            options.centerInside();
            User user = userList.get(position);
            String s = user.getHealthImg();
            if (!Util.isEmpty(s)) {
                StringBuilder sb = new StringBuilder(s);
                //在扩展名前插入zoom
                int i = s.lastIndexOf((".")); //-1表示没找到
                // Inserts "zoom" before the last dot, e.g. "a/b.jpg" becomes "a/bzoom.jpg"; a path
                // with no dot is kept as is.
                if (i >= 0) {
                    mediumPhoto = sb.insert(i, "zoom").toString();
                } else {
                    mediumPhoto = s;
                }
            } else {
                mediumPhoto = "";
            }
            // The raw path s is appended to the image host, so an empty path still yields a URL
            // and falls to the error image.
            Glide.with(CompanyStaffActivity.this).load("https://www.images.example/" + s).apply(options).into(viewHolder.ivPic);
            viewHolder.tv.setText(user.getName());
            return convertView;
        }
    }
}
