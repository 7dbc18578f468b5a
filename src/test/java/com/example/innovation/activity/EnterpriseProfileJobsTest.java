package com.example.innovation.activity;

import static com.example.innovation.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.bean.Seller;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * §2.C The enterprise profile screens opened from the enterprise home's grid: proofreading the
 * grade (C4), licences (C5), health certificates (C6), environment photos (C7) and public reviews
 * (C8). Each starts with the extras the grid passes; the enterprise chosen is pref "jydId".
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseProfileJobsTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn();
        SharedPrefUtils.setString(app, "jydId", "321");
        SharedPrefUtils.setString(app, "sellerName", "阳光餐厅");
    }

    @After
    public void stopBackend() throws Exception {
        settle();
        backend.shutdown();
    }

    /** Lets every request the screens sent come back, so no answer reaches a later test. */
    private static void settle() {
        okhttp3.Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            Backend.await(() -> requests.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (requests.runningCallsCount() > 0);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static View tag(ViewGroup flow, String text) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (text.contentEquals(((TextView) flow.getChildAt(i).findViewById(R.id.labelName)).getText())) {
                return flow.getChildAt(i);
            }
        }
        throw new AssertionError("no tag " + text);
    }

    private ModifyCompanyInfoActivity openProofreading(String sellerJson) {
        Seller seller = new Gson().fromJson(sellerJson, Seller.class);
        return Robolectric.buildActivity(ModifyCompanyInfoActivity.class, new Intent(app, ModifyCompanyInfoActivity.class).putExtra("seller", seller)).setup().get();
    }

    // C4 Proofread enterprise grade / rating / business state
    @Test
    public void proofreadEnterpriseGrade() {
        Session.signIn("appgov:baseData", "appOrganization:delete");
        backend.ok("app/dictionary/getDictionaryByType", "{\"items\":[{\"id\":\"83\",\"keyValue\":\"正常营业\"},{\"id\":\"84\",\"keyValue\":\"关转并停\"}]}")
                .ok("app/dictionary/getItemByParentId", "[{\"id\":\"841\",\"keyValue\":\"停业整顿\"}]")
                .ok("app/organization/updateRating", "null");
        ModifyCompanyInfoActivity screen = openProofreading("{\"organizationId\":\"321\",\"aramlev\":\"B级\",\"dynamicRating\":\"1\",\"operatState\":\"84\"}");

        assertEquals("84", backend.form("app/dictionary/getItemByParentId").get("parentId"));
        ViewGroup states = screen.findViewById(R.id.labelGridView);
        ViewGroup subStates = screen.findViewById(R.id.newlabelGridView);
        Backend.await(() -> states.getChildCount() == 2 && subStates.getChildCount() == 1);
        assertEquals(R.id.radio_b, ((android.widget.RadioGroup) screen.findViewById(R.id.nd_pj)).getCheckedRadioButtonId());

        ((RadioButton) screen.findViewById(R.id.radio_a)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.radio3)).setChecked(true);
        tag(states, "正常营业").performClick();
        assertEquals(0, subStates.getChildCount());
        tap(screen.findViewById(R.id.btnSure));

        Map<String, String> update = backend.form("app/organization/updateRating");
        assertEquals("321", update.get("organizationId"));
        assertEquals("A级", update.get("aramlev"));
        assertEquals("2", update.get("dynamicRating"));
        assertEquals("83", update.get("operatState"));
        Backend.await(screen::isFinishing);
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    // C4: only appOrganization:delete may save, and a business state must stay chosen.
    @Test
    public void proofreadingNeedsTheRightAndAState() {
        Session.signIn("appgov:baseData");
        backend.fail("app/dictionary/getDictionaryByType", 500, "服务异常", "null");
        ModifyCompanyInfoActivity readOnly = openProofreading("{\"organizationId\":\"321\",\"aramlev\":\"B级\"}");
        assertEquals(View.GONE, readOnly.findViewById(R.id.btnSure).getVisibility());
        Backend.await(() -> "服务异常".equals(ShadowToast.getTextOfLatestToast()));

        Session.signIn("appgov:baseData", "appOrganization:delete");
        ModifyCompanyInfoActivity screen = openProofreading("{\"organizationId\":\"321\",\"aramlev\":\"B级\"}");
        backend.form("app/dictionary/getDictionaryByType");
        tap(screen.findViewById(R.id.btnSure));
        assertEquals("请至少选择一个营业状态！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("app/organization/updateRating").size());
    }

    // C5 Licence check (证照核查)
    @Test
    public void licenceCheck() {
        backend.ok("app/organization/selectOrganizationDetail", "{\"licenseImg\":\"lic/a.jpg\",\"permitnumberImg\":null,\"idcardImg\":\"id/f.jpg,id/b.jpg\"}");
        Intent intent = new Intent(app, CompanyLicenseActivity.class).putExtra("title", "证照核查").putExtra("isFromMain", true);
        CompanyLicenseActivity screen = Robolectric.buildActivity(CompanyLicenseActivity.class, intent).setup().get();

        assertEquals("321", backend.form("app/organization/selectOrganizationDetail").get("organizationId"));
        assertEquals("证照核查", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        GridView pictures = screen.findViewById(R.id.gv_pics);
        Backend.await(() -> pictures.getAdapter() != null);
        assertEquals(2, pictures.getAdapter().getCount());
        View idCard = pictures.getAdapter().getView(1, null, pictures);
        assertEquals("法人身份证", ((TextView) idCard.findViewById(R.id.tv_pic)).getText().toString());

        pictures.performItemClick(idCard, 1, 1);
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowPicDetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("lic/a.jpg,id/f.jpg", viewer.getStringExtra("pics"));
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    // C5: an enterprise without any licence image shows the empty view.
    @Test
    public void licenceCheckWithoutImages() {
        backend.ok("app/organization/selectOrganizationDetail", "{\"licenseImg\":\"\",\"permitnumberImg\":null,\"idcardImg\":\"null\"}");
        CompanyLicenseActivity screen = Robolectric.buildActivity(CompanyLicenseActivity.class,
                new Intent(app, CompanyLicenseActivity.class).putExtra("title", "证照核查").putExtra("isFromMain", true)).setup().get();
        Backend.await(() -> screen.findViewById(R.id.ll_noInfo).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.gv_pics).getVisibility());
    }

    // C6 Staff health certificates
    @Test
    public void staffHealthCertificates() {
        backend.ok("app/organizationEmployee/selectHealthImgByOrganizationId", "[{\"name\":\"王芳\",\"healthImg\":\"h/1.jpg\"},{\"name\":\"李明\",\"healthImg\":\"h/2.jpg\"}]")
                .ok("app/healthCertificate/getHealthCertificatePageInfo", "{\"rows\":[{\"name\":\"王芳\",\"healthNum\":\"JK2024001\",\"sex\":\"女\","
                        + "\"healthTypeName\":\"厨师\",\"healthFrom\":\"区疾控中心\",\"validityTime\":\"2025-06-01\"}],\"total\":1}");
        EnterpriseHealthCertificateActivity screen = Robolectric.buildActivity(EnterpriseHealthCertificateActivity.class,
                new Intent(app, EnterpriseHealthCertificateActivity.class).putExtra("linkName", "健康证")).setup().get();

        assertEquals("健康证", screen.tvTitle.getText().toString());
        assertEquals("321", backend.form("app/organizationEmployee/selectHealthImgByOrganizationId").get("organizationId"));
        ViewPager pages = screen.findViewById(R.id.view_pager);
        RecyclerView photos = pages.getChildAt(0).findViewById(R.id.recycler_view);
        Backend.await(() -> photos.getAdapter().getItemCount() == 2);
        row(photos, 1).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(1, viewer.getIntExtra("position", -1));

        pages.setCurrentItem(1);
        Map<String, String> page = backend.form("app/healthCertificate/getHealthCertificatePageInfo");
        assertEquals("321", page.get("organizationId"));
        assertEquals("1", page.get("page"));
        RecyclerView certificates = pages.getChildAt(1).findViewById(R.id.recycler_view);
        Backend.await(() -> certificates.getAdapter().getItemCount() == 1);
        assertEquals("JK2024001", ((TextView) row(certificates, 0).findViewById(R.id.tv_health_number)).getText().toString());
    }

    // C7 Enterprise environment photos
    @Test
    public void enterpriseEnvironmentPhotos() {
        backend.ok("app/organization/getOrganizationImg", "[{\"name\":\"后厨\",\"img\":\"env/1.jpg\"},{\"name\":\"餐厅\",\"img\":\"env/2.jpg\"}]");
        EnterpriseEnvironmentActivity screen = Robolectric.buildActivity(EnterpriseEnvironmentActivity.class,
                new Intent(app, EnterpriseEnvironmentActivity.class).putExtra("title", "企业环境").putExtra("isFromMain", true)).setup().get();

        Map<String, String> query = backend.form("app/organization/getOrganizationImg");
        assertEquals("321", query.get("organizationId"));
        assertEquals("jydtp", query.get("type"));
        RecyclerView photos = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> photos.getAdapter().getItemCount() == 2);
        assertEquals("后厨", ((TextView) row(photos, 0).findViewById(R.id.tv_name)).getText().toString());
        row(photos, 1).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowPicDetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    // C8 Public reviews of the enterprise (企业评价)
    @Test
    public void publicReviewsOfTheEnterprise() throws Exception {
        backend.ok("app/publicJudge/countJudgeLevel", "{\"level0\":3,\"level1\":2,\"level2\":0,\"level3\":1}")
                .ok("app/publicJudge/getJudgeList", "{\"rows\":[{\"userName\":\"顾客甲\",\"createTime\":\"2024-05-02\",\"level\":\"1\",\"content\":\"干净卫生\"}],\"total\":1}");
        CompanyEvaluateActivity screen = Robolectric.setupActivity(CompanyEvaluateActivity.class);

        Map<String, String> list = backend.form("app/publicJudge/getJudgeList");
        assertEquals("321", list.get("organizationId"));
        assertEquals("", list.get("level"));
        assertEquals("12", list.get("govId"));
        RadioButton negative = screen.findViewById(R.id.rb_negative);
        Backend.await(() -> "差评(1)".contentEquals(negative.getText()));
        RecyclerView comments = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("干净卫生", ((TextView) row(comments, 0).findViewById(R.id.tv_content)).getText().toString());

        int asked = backend.requests("app/publicJudge/getJudgeList").size();
        negative.setChecked(true);
        Backend.await(() -> backend.requests("app/publicJudge/getJudgeList").size() > asked);
        assertEquals("3", backend.form("app/publicJudge/getJudgeList").get("level"));

        // Writing a review: the comment is required; a picked picture is uploaded, then the review is posted.
        screen.findViewById(R.id.ib_evaluate).performClick();
        Intent write = shadowOf(screen).getNextStartedActivity();
        assertEquals("321", write.getStringExtra("sellerId"));
        SellerEvaluateActivity review = Robolectric.buildActivity(SellerEvaluateActivity.class, write).setup().get();
        assertEquals("阳光餐厅", ((TextView) review.findViewById(R.id.tv_sellerName)).getText().toString());
        int[] stars = {5, 4, 4, 3, 5};
        int[] bars = {R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3, R.id.ratingBar4, R.id.ratingBar5};
        for (int i = 0; i < bars.length; i++) {
            ((RatingBar) review.findViewById(bars[i])).setRating(stars[i]);
        }
        assertEquals("您打出的分数为：84分", ((TextView) review.findViewById(R.id.tv_score)).getText().toString());
        review.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写评论！", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());

        backend.raw("zsaImg/fastDfs/uploadFast", "{\"code\":10000,\"data\":\"group1%2Fdish.png\"}")
                .raw("app/publicJudge/insertJudge", "{\"success\":true}");
        tap(review.findViewById(R.id.iv_pic2));
        ShadowActivity.IntentForResult album = shadowOf(review).getNextStartedActivityForResult();
        shadowOf(review).receiveResult(album.intent, Activity.RESULT_OK, Backend.pickedPhoto());
        Backend.await(() -> ((ImageView) review.findViewById(R.id.iv_pic2)).getDrawable() != null);
        ((TextView) review.findViewById(R.id.et_comment)).setText("菜品新鲜");
        tap(review.findViewById(R.id.tv_save));

        Map<String, String> sent = backend.form("app/publicJudge/insertJudge");
        assertEquals(1, backend.requests("zsaImg/fastDfs/uploadFast").size());
        assertEquals("321", sent.get("sellerId"));
        assertEquals("7", sent.get("buyerId"));
        assertEquals("84", sent.get("score"));
        assertEquals("1", sent.get("level"));
        assertEquals("菜品新鲜", sent.get("content"));
        assertEquals("group1/dish.png", sent.get("pics"));
        Backend.await(review::isFinishing);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
    }
}
