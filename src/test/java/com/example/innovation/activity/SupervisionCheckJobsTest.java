package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * H Inspection: supervision checks (H1-H5).
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisionCheckJobsTest {

    private Backend backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        backend = Backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private static final String KINDS = "{\"code\":10000,\"msg\":\"\",\"data\":{\"items\":["
            + "{\"keyValue\":\"0\",\"keyName\":\"现场检查\"},{\"keyValue\":\"1\",\"keyName\":\"在线检查\"}]}}";

    // H1 Supervision check list by kind
    @Test
    public void supervisionCheckListByKind() {
        Session.signIn("appgov:check", "appCheck:select", "appCheck:delete");
        backend.raw("app/dictionary/getDictionaryByType", KINDS)
                .ok("app/check/getMyResultList", "{\"rows\":[{\"id\":\"501\",\"organizationName\":\"阳光餐厅\",\"conclusion\":2,"
                        + "\"isPass\":0,\"dateTime\":\"2024-05-01\",\"userName\":\"张三\",\"checkCount\":3,\"organizationId\":\"321\",\"batch\":\"3\"}],\"total\":1}");
        CheckMangerActivity manager = Robolectric.setupActivity(CheckMangerActivity.class);
        GridView grid = manager.findViewById(R.id.gv);
        Backend.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("监督检查", manager.tvTitle.getText().toString());

        grid.performItemClick(null, 0, 0);
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonCheckListActvity.class.getName(), list.getComponent().getClassName());
        assertEquals("0", list.getStringExtra("id"));
        assertEquals("现场检查", list.getStringExtra("titleName"));

        CommonCheckListActvity screen = Robolectric.buildActivity(CommonCheckListActvity.class, list).setup().get();
        Map<String, String> form = backend.form("app/check/getMyResultList");
        assertEquals("0", form.get("checkWay"));
        assertEquals("2", form.get("isMy"));
        assertEquals("1", form.get("withinThreeMonthsFlag"));
        assertEquals("appCheck:select", form.get("permissionCode"));
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        Backend.await(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        assertEquals("阳光餐厅", ((TextView) row.findViewById(R.id.company_name)).getText().toString());
        assertEquals("结果处理：限期整改", ((TextView) row.findViewById(R.id.result)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.statue)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("id"));
    }

    private static Intent onSiteCheck() {
        // as the enterprise home's 现场检查 button starts it
        return new Intent(RuntimeEnvironment.getApplication(), Jiancha_newPageActvity.class)
                .putExtra("type", "0").putExtra("titleName", "现场检查").putExtra("batch", "3")
                .putExtra("jydId", "321").putExtra("companyName", "阳光餐厅").putExtra("from", "CompanySelectionActivity");
    }

    private static void press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static final String SAVED_CHECK = "{\"id\":\"900\",\"explain\":\"后厨地面积水\","
            + "\"problemResultDrat\":{\"conclusion\":2,\"programmeDay\":\"7\",\"isClosedFlag\":0},"
            + "\"ruleList\":[{\"templateRuleLevel\":1,\"templateRuleName\":\"符合\"},{\"templateRuleLevel\":2,\"templateRuleName\":\"基本符合\"}],"
            + "\"problemResultSignatureVos\":[{\"id\":\"70\",\"name\":\"张三\"},{\"id\":\"71\",\"name\":\"李四\"}]}";

    // H2 Perform a supervision check (现场/在线检查)
    @Test
    public void performASupervisionCheck() {
        Session.signIn("appCheck:select", "appCheck:delete");
        backend.ok("app/organization/selectOrganizationMessage", "{\"name\":\"阳光餐厅\",\"tel\":\"0571-1234\",\"checkCount\":3}")
                .ok("app/educateModule/getTemplatelist", "[{\"id\":\"88\",\"name\":\"日常检查表\"}]")
                .ok("app/check/getStatistics", SAVED_CHECK)
                .ok("app/userOrganization/selectPeopleList", "{\"rows\":[]}")
                .ok("app/check/newConclusionSave", "\"900\"")
                .ok("zheShiAnTask/supCheckTaskEnd", "null")
                .ok("app/check/publicityResult", "null")
                .ok("app/check/updateCheckMeFlag", "null");
        Jiancha_newPageActvity check = Robolectric.buildActivity(Jiancha_newPageActvity.class, onSiteCheck()).setup().get();
        Map<String, String> statistics = backend.form("app/check/getStatistics");
        assertEquals("321", statistics.get("yydId"));
        assertEquals("appCheck:select", statistics.get("permissionCode"));
        TextView company = check.findViewById(R.id.tvCompanyName);
        TextView inspectors = check.findViewById(R.id.tv_check_person);
        Backend.await(() -> "阳光餐厅".equals(company.getText().toString()) && "张三,李四".equals(inspectors.getText().toString()));
        assertEquals("以下内容限7天内整改并做反馈\n后厨地面积水", ((TextView) check.findViewById(R.id.check_info)).getText().toString());

        // the result rule is picked in the result grid
        android.widget.GridView rules = check.findViewById(R.id.gv);
        rules.getAdapter().getView(1, null, rules).performClick();
        check.findViewById(R.id.btn_submit).performClick();
        press(DialogInterface.BUTTON_POSITIVE); // 本次检查还有未签名人员: 确认提交
        press(DialogInterface.BUTTON_POSITIVE); // 公示到公众端: 是

        Map<String, String> form = backend.form("app/check/newConclusionSave");
        assertEquals("900", form.get("id"));
        assertEquals("0", form.get("check"));
        assertEquals("2", form.get("conclusion"));
        assertEquals("7", form.get("programmeDay"));
        assertEquals("2", form.get("isQualified"));
        assertEquals("70,71", form.get("userOrganizationId"));
        assertEquals("321", form.get("organizationId"));
        assertEquals("appCheck:delete", form.get("permissionCode"));
        Map<String, String> publicity = backend.form("app/check/publicityResult");
        assertEquals("900", publicity.get("ids"));
        Backend.await(check::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1102, shadowOf(check).getResultCode());
    }
}
