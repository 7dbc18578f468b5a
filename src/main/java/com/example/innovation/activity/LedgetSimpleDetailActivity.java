/*
 * Shows one ledger record fetched by id. Its text fields fill labelled TextViews, and its
 * comma-separated image list fills a three-column grid. start passes the id through the Intent.
 * initView builds the image list and adapter, and initData posts the id and hands the response to
 * parseResp. Tapping an image opens ShowPhotoActivity with the adapter's URL list and the tapped
 * position.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.ledger.LedgerIvRcvAdapter;
import com.example.innovation.bean.leger.LegerUseModel;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.google.gson.Gson;
import com.util.WfwUrlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LedgetSimpleDetailActivity extends BaseActivity {
    /**
     * Intent extra key, written by start and read by initData.
     */
    private static final String ID = "id";
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRllx)
    TextView tvRllx;
    @BindView(R.id.tvRlxt)
    TextView tvRlxt;
    @BindView(R.id.tvBzxs)
    TextView tvBzxs;
    @BindView(R.id.tvBzGg)
    TextView tvBzGg;
    @BindView(R.id.tvSysl)
    TextView tvSysl;
    @BindView(R.id.tvSyzl)
    TextView tvSyzl;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Image entries from the response. The adapter is built on this same instance, so parseResp
     * appends to it and then notifies.
     */
    private List<String> list;
    private LedgerIvRcvAdapter adapter;

    /**
     * 开启Activity
     *
     * @param ctx context
     * @param id  id
     */
    public static void start(Context ctx, String id) {
        // No screen opens without a context, or when the id is null or empty.
        if (ctx == null || TextUtils.isEmpty(id)) return;
        Intent intent = new Intent(ctx, LedgetSimpleDetailActivity.class);
        intent.putExtra(ID, id);
        ctx.startActivity(intent);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_ledget_simple_detail;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("使用台账详情");
        list = new ArrayList<>();
        adapter = new LedgerIvRcvAdapter(
                this, list,
                integer -> ShowPhotoActivity.start(this, adapter.getUrlList(), integer)
        );
        // Images are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcv.setLayoutManager(manager);
        rcv.setAdapter(adapter);
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initData() {
        // The id put in by start is the only parameter of the request.
        String id = getIntent().getStringExtra(ID);
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        loadDataPostByToken(WfwUrlUtil.getWfwUrl(this) + "zsaledger/fuelUseRecord/detail",
                map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int errorCode, String msg, int code) {

                        parseResp(response);
                    }

                    @Override
                    public void onFailure(String response, int errorCode, String msg, int code) {
                        // On failure the message supplied with the callback is shown and the views
                        // stay unchanged.
                        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 解析
     *
     * @param response json
     */
    private void parseResp(String response) {
        // Any exception while parsing or filling views is logged, leaving whatever was already
        // set.
        try {
            LegerUseModel model = new Gson().fromJson(response, LegerUseModel.class);
            // A null model, for example from an empty body, leaves every view as it was.
            if (model == null) return;
            tvNo.setText(isEmpty(model.getStockNumber()));
            tvName.setText(isEmpty(model.getProductName()));
            tvTime.setText(isEmpty(model.getUseDate()));
            tvRllx.setText(isEmpty(model.getFuelTypeStr()));
            tvRlxt.setText(isEmpty(model.getFuelStateString()));
            tvBzxs.setText(isEmpty(model.getPackTypeString()));
            // Only the pack norm falls back to "--", and the two units are appended with null read as empty.
            // Example: norm "5", pack unit "kg", stock unit "bag" gives "5kg/bag".
            tvBzGg.setText(isEmpty(model.getPackNorm()) + Objects.toString(model.getPackUnitStr(), "")
                    + "/" + Objects.toString(model.getStockUnitStr(), ""));
            // The unit suffix is added even to the placeholder, so a missing quantity shows "--件"
            // and a missing weight shows "--kg".
            tvSysl.setText(isEmpty(model.getUseQuantity()) + "件");
            tvSyzl.setText(isEmpty(model.getUseWeight()) + "kg");
            tvPerson.setText(isEmpty(model.getRegisterPerson()));
            //图片
            String str = model.getRegisterImg();
            // With no images the method returns before notifying, and the grid stays as it was.
            if (TextUtils.isEmpty(str)) return;
            // Example: "a.jpg,b.jpg" gives two entries, and because String.split drops trailing
            // empty pieces, "a.jpg," gives one.
            String[] arr = str.split(",");
            int len = arr.length;
            // subList(0, len) covers the whole array, so every piece is added after any entries
            // already in list.
            if (len > 0) list.addAll(Arrays.asList(arr).subList(0, len));
            // Needs initView to have created adapter before a response arrives.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("LedgetSimpleDetail", "parseResp failed", e);
        }
    }

    /**
     * 文本为空
     *
     * @param text 内容
     * @return String
     */
    private String isEmpty(String text) {
        // Both null and "" become "--"; any other text, whitespace included, is returned
        // unchanged.
        return TextUtils.isEmpty(text) ? "--" : text;
    }
}
