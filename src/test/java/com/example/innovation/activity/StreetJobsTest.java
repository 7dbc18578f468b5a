package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * I Street blocks: check-group setup (I12), points management (I13) and the sunshine block pages
 * (I14).
 */
@RunWith(RobolectricTestRunner.class)
public class StreetJobsTest extends JobScreens {

    // I12 Street check-group setup (检查组设置)
    @Test
    public void streetCheckGroupSetup() {
        Session.signIn();
        SharedPrefUtils.setString(app, "roleId", "10");
        backend.ok("app/checkGroup/getCheckGroupList", "[{\"id\":\"5\",\"name\":\"张三\"}]")
                .ok("app/checkGroup/getBlockManagerList", "[{\"id\":\"8\",\"name\":\"李四\",\"sysUserOrganizationId\":\"80\"},"
                        + "{\"id\":\"9\",\"name\":\"王五\",\"sysUserOrganizationId\":\"90\"}]")
                .ok("app/checkGroup/insertCheckGroup", "null").ok("app/checkGroup/deleteCheckGroup", "null");
        CheckGroupActivity group = open(CheckGroupActivity.class, null);
        Map<String, String> form = backend.form("app/checkGroup/getCheckGroupList");
        assertEquals("1", form.get("type"));
        assertEquals("12", form.get("marketId"));
        RecyclerView members = group.findViewById(R.id.ry_person);
        Backend.await(() -> members.getAdapter().getItemCount() == 1);
        assertEquals("张三", ((TextView) row(members, 0).findViewById(R.id.tv_name)).getText().toString());

        group.findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(group).getNextStartedActivity();
        assertEquals(AddGlRyActivity.class.getName(), add.getComponent().getClassName());
        AddGlRyActivity managers = open(AddGlRyActivity.class, add);
        managers.findViewById(R.id.tv_submit).performClick();
        assertEquals("请至少选择一个人员！", ShadowToast.getTextOfLatestToast());
        RecyclerView people = managers.findViewById(R.id.ry_person);
        Backend.await(() -> people.getAdapter().getItemCount() == 2);
        row(people, 1).performClick();
        managers.findViewById(R.id.tv_submit).performClick();
        Map<String, String> insert = backend.form("app/checkGroup/insertCheckGroup");
        assertEquals("1", insert.get("type"));
        assertEquals("90", insert.get("sysUserOrgIds"));
        assertEquals("12", insert.get("marketId"));
        Backend.await(managers::isFinishing);

        // the shop-staff tab adds through a shop, and a long press removes a member
        group.findViewById(R.id.tv_cyd_db).performClick();
        Backend.await(() -> "2".equals(backend.form("app/checkGroup/getCheckGroupList").get("type")));
        group.findViewById(R.id.iv_add).performClick();
        assertEquals(ChooseDpActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
        Backend.await(() -> members.getAdapter().getItemCount() == 1);
        row(members, 0).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("5", backend.form("app/checkGroup/deleteCheckGroup").get("id"));
    }

    // I12: a shop's staff join the group under that shop.
    @Test
    public void shopStaffJoinUnderTheirShop() {
        Session.signIn();
        backend.ok("app/checkGroup/getOrgList", "{\"rows\":[{\"id\":\"321\",\"name\":\"街角面馆\"}]}")
                .ok("app/checkGroup/getBlockManagerList", "[{\"id\":\"8\",\"name\":\"李四\",\"sysUserOrganizationId\":\"80\"}]")
                .ok("app/checkGroup/insertCheckGroup", "null");
        ChooseDpActivity shops = open(ChooseDpActivity.class, null);
        assertEquals("12", backend.form("app/checkGroup/getOrgList").get("marketId"));
        RecyclerView list = shops.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent staff = shadowOf(shops).getNextStartedActivity();
        assertEquals(AddCydDbActivity.class.getName(), staff.getComponent().getClassName());
        assertEquals("321", staff.getStringExtra("id"));

        AddCydDbActivity add = open(AddCydDbActivity.class, staff);
        assertEquals("321", backend.form("app/checkGroup/getBlockManagerList").get("marketId"));
        RecyclerView people = add.findViewById(R.id.ry_person);
        Backend.await(() -> people.getAdapter().getItemCount() == 1);
        row(people, 0).performClick();
        add.findViewById(R.id.tv_submit).performClick();
        Map<String, String> insert = backend.form("app/checkGroup/insertCheckGroup");
        assertEquals("2", insert.get("type"));
        assertEquals("80", insert.get("sysUserOrgIds"));
        assertEquals("321", insert.get("marketId"));
    }

    private static final String SHEET = "{\"id\":66,\"templateType\":506,\"batch\":1,\"moduleVoList\":[{\"id\":4,\"title\":\"门前三包\","
            + "\"list\":[{\"id\":41,\"sort\":1,\"title\":\"门前整洁\",\"type\":2,\"antype\":1,\"score\":5,"
            + "\"list\":[{\"id\":411,\"contentId\":41,\"sort\":1,\"optiontext\":\"是\",\"isanswer\":1},"
            + "{\"id\":412,\"contentId\":41,\"sort\":2,\"optiontext\":\"否\",\"isanswer\":0}]}]}]}";

    // I13 Street points management (积分管理)
    @Test
    public void streetPointsManagement() {
        Session.signIn();
        backend.ok("app/sysOrganizationDsfxg/getJfglOrgList", "{\"rows\":[{\"id\":\"321\",\"fullName\":\"街角面馆\",\"reperson\":\"王五\",\"bndjf\":\"88\"}]}")
                .ok("app/checkJq/getJfjlResultList", "{\"rows\":[{\"id\":\"951\",\"createTime\":\"2024-05-01\",\"userName\":\"张三\",\"score\":\"5\"}],"
                        + "\"bndjf\":\"88\",\"sndjf\":\"92\"}")
                .ok("app/educateModuleDsf/getTemplatelist", "[{\"id\":\"66\",\"name\":\"积分表\"}]")
                .ok("app/educateModuleDsf/list", SHEET).ok("app/checkDsf/getResultReserve", "[]").ok("app/checkDsf/getBatch", "1")
                .ok("app/checkJq/publicitySave", "{\"problemResultId\":\"952\",\"df\":\"5\"}");
        JfGlActivity shops = open(JfGlActivity.class, null);
        assertEquals("40", backend.form("app/sysOrganizationDsfxg/getJfglOrgList").get("checkType"));
        RecyclerView list = shops.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        View shop = row(list, 0);
        assertEquals("街角面馆", ((TextView) shop.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("88", ((TextView) shop.findViewById(R.id.tv_bnd_jf)).getText().toString());

        shop.findViewById(R.id.tv_jf_jl).performClick();
        Intent records = shadowOf(app).getNextStartedActivity();
        assertEquals(JfJlActivity.class.getName(), records.getComponent().getClassName());
        JfJlActivity history = open(JfJlActivity.class, records);
        assertEquals("321", backend.form("app/checkJq/getJfjlResultList").get("organizationId"));
        TextView lastYear = history.findViewById(R.id.tv_snd_df);
        Backend.await(() -> "92".equals(lastYear.getText().toString()));
        RecyclerView rv = history.findViewById(R.id.recycler_view);
        assertEquals("本次得分：5", ((TextView) row(rv, 0).findViewById(R.id.tv_bc_df)).getText().toString());

        shop.findViewById(R.id.tv_jf_pd).performClick();
        Intent scoring = shadowOf(app).getNextStartedActivity();
        assertEquals(JfPdActivity.class.getName(), scoring.getComponent().getClassName());
        JfPdActivity score = open(JfPdActivity.class, scoring);
        RecyclerView items = score.findViewById(R.id.multiple_rv);
        Backend.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 4);
        settle();
        row(items, 2).findViewById(R.id.root_layout).performClick();
        score.findViewById(R.id.btn_next).performClick();
        Map<String, String> answers = backend.form("app/checkJq/publicitySave");
        assertEquals("321", answers.get("organizationId"));
        assertTrue(answers.get("result").contains("\"option\":\"411\""));
        TextView points = score.findViewById(R.id.tv_bc_df);
        Backend.await(() -> "5".equals(points.getText().toString()));
        // the score needs a photo proof before it is saved
        score.findViewById(R.id.ly_submit).performClick();
        assertEquals("请至少上传一张图片凭证！", ShadowToast.getTextOfLatestToast());
    }

    // I13: with no scoring template the waiting spinner is taken down.
    @Test
    public void scoringWithoutTemplateTakesTheSpinnerDown() {
        Session.signIn();
        backend.ok("app/educateModuleDsf/getTemplatelist", "[null]").ok("app/checkDsf/getBatch", "1");
        open(JfPdActivity.class, new Intent(app, JfPdActivity.class).putExtra("id", "321"));
        assertEquals("321", backend.form("app/educateModuleDsf/getTemplatelist").get("orgId"));
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // I14 Street management / sunshine block H5
    @Test
    public void sunshineBlockPageOpensWithTheLocation() {
        Session.signIn();
        // as the home column opens it once the location is fixed
        String url = "https://cloud.vendor.example/statusweb/h5/sunShineBlock/#/sunShineBlock?parentId=12&lng=120.1&lat=30.2&node=1&isFlorn=app&superviseName=";
        WebSunActivity page = Robolectric.buildActivity(WebSunActivity.class, new Intent(app, WebSunActivity.class).putExtra("url", url)).setup().get();
        assertEquals("阳光街区", page.tvTitle.getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
