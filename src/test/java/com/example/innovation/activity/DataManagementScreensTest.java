package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.utils.SharedPrefUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/**
 * D5 Food safety administrators (AdminListActivity's add button opens AdminRegisterActivity for a
 * result, request 67, with "from") and D7 Supplier / partner registration (DataManagementActivity
 * opens CooperativeFirmListActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagementScreensTest {
    private static Backend backend;

    // Started before the application is created, so the app's client is pointed at it.
    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aNewAdministratorIsRegisteredForTheChosenEnterprise() {
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "jydId", "321");
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "sellerName", "阳光餐厅");
        backend.ok("app/securityPersonne/insertSecurityPersonne", "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdminRegisterActivity.class).putExtra("from", "dataManagement");
        AdminRegisterActivity activity = Robolectric.buildActivity(AdminRegisterActivity.class, intent).setup().get();
        assertEquals("阳光餐厅", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());

        // Name and sex are required.
        activity.findViewById(R.id.tv_save).performClick();
        assertTrue(backend.requests("app/securityPersonne/insertSecurityPersonne").isEmpty());

        ((EditText) activity.findViewById(R.id.et_name)).setText("王芳");
        ((RadioButton) activity.findViewById(R.id.sex_woman)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        activity.findViewById(R.id.tv_save).performClick();

        Map<String, String> form = backend.form("app/securityPersonne/insertSecurityPersonne");
        assertEquals("321", form.get("organizationId"));
        assertEquals("王芳", form.get("name"));
        assertEquals("1", form.get("sex"));
        assertEquals("13800000000", form.get("phone"));
        assertEquals("appSuSecurity:delete", form.get("permissionCode"));
        Backend.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void partnersAreListedByKindAndOpenTheirDetail() {
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "jydId", "321");
        SharedPrefUtils.setString(RuntimeEnvironment.getApplication(), "code", "[\"appCollaborators:select\",\"appCollaborators:delete\"]");
        backend.ok("app/partnership/selectPartnershipOrganizationListByOrganizationId",
                "{\"rows\":[{\"id\":\"77\",\"fullName\":\"鲜蔬配送有限公司\",\"licenseno\":\"9133\",\"majorGoods\":\"蔬菜\"}],\"total\":1}");
        CooperativeFirmListActivity activity = Robolectric.setupActivity(CooperativeFirmListActivity.class);

        Map<String, String> form = backend.form("app/partnership/selectPartnershipOrganizationListByOrganizationId");
        assertEquals("35", form.get("type"));
        assertEquals("321", form.get("organizationReceiveId"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_save).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(CooperativeFirmDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("77", detail.getStringExtra("id"));

        activity.findViewById(R.id.rb_kitchen_waste).performClick();
        Backend.await(() -> "36".equals(backend.form("app/partnership/selectPartnershipOrganizationListByOrganizationId").get("type")));
    }
}
