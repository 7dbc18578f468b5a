package com.example.innovation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.bean.EmployeeManagement;
import com.example.innovation.bean.SampleBean;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.bean.task.CommandCentreItemViewBinder;
import com.example.innovation.bean.task.CommandCentreMo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Rows of the list adapters: what each row shows of its data, and what a tap opens or reports.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    private final Activity app = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(app);

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    // C9 Sunshine publicity: inspection results (administrative checks tab)
    @Test
    public void publicityRowOpensTheCheckDetailWithoutTheCount() {
        List<ESCFBean> list = new Gson().fromJson("[{\"id\":\"7\",\"organizationName\":\"Noodle House\","
                + "\"dateTime\":\"2024-03-01 10:00\",\"userName\":\"Li\",\"conclusion\":2,\"organizationId\":\"31\",\"batch\":\"3\"}]",
                new TypeToken<List<ESCFBean>>() {
                }.getType());
        XZPublicityAdapter adapter = new XZPublicityAdapter(app, list);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder((XZPublicityAdapter.ViewHolder) holder, 0);

        assertEquals("Noodle House", text(holder, R.id.tv_name));
        assertEquals("检查时间：2024-03-01 10:00", text(holder, R.id.tv_time));
        assertEquals("记录人员：Li", text(holder, R.id.tv_recorder));
        assertEquals("结果处理：限期整改", text(holder, R.id.tv_result));

        holder.itemView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.innovation.activity.GongshiDetailActivity", started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("id"));
        assertEquals("31", started.getStringExtra("yydId"));
        assertEquals("3", started.getStringExtra("batch"));
        assertTrue(started.getBooleanExtra("disCount", false));
    }

    // E5 Sample retention ledger: disposing of samples picked in edit mode
    @Test
    public void onlySamplesNotYetDisposedOfCanBePicked() {
        List<SampleBean> list = new Gson().fromJson("[{\"id\":\"1\",\"mealname\":\"Rice\",\"eliminate\":0},"
                + "{\"id\":\"2\",\"mealname\":\"Soup\",\"eliminate\":1}]", new TypeToken<List<SampleBean>>() {
        }.getType());
        List<String> chosen = new ArrayList<>();
        SampleListAdapter adapter = new SampleListAdapter(app, list, chosen);
        adapter.setEditStaue(true);
        SampleListAdapter.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        SampleListAdapter.ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);

        assertEquals("未销样", text(first, R.id.tv_status));
        assertEquals("已销样", text(second, R.id.tv_status));
        first.itemView.performClick();
        second.itemView.performClick();
        assertEquals(Arrays.asList("1"), chosen);
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        adapter.setEditStaue(false);
        adapter.onBindViewHolder(second, 1);
        second.itemView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.innovation.activity.SampleDetailActivity", started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("id"));
    }

    // D4 Employee management: the two sections of the roster
    @Test
    public void rosterShowsSectionHeadersAndPeople() {
        List<EmployeeManagement.UserInfo> list = new ArrayList<>();
        list.add(new EmployeeManagement().new UserInfo(-1));
        list.addAll(new Gson().fromJson("{\"list\":[{\"id\":\"5\",\"name\":\"Wang\",\"departmentName\":\"Kitchen\","
                + "\"teamGroupName\":\"Cold dishes\",\"healthStatus\":2}]}", EmployeeManagement.class).getList());
        list.add(new EmployeeManagement().new UserInfo(-2));
        EmployeeManagementAdapter adapter = new EmployeeManagementAdapter(app, list);

        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(header, 0);
        assertEquals("从业人员", text(header, R.id.tv_header));
        RecyclerView.ViewHolder person = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(person, 1);
        assertEquals("Wang", text(person, R.id.tv_name));
        assertEquals("部门/班组：Kitchen / Cold dishes", text(person, R.id.tv_department));
        assertEquals("无健康证", text(person, R.id.tv_health));
        RecyclerView.ViewHolder sysHeader = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(sysHeader, 2);
        assertEquals("系统用户", text(sysHeader, R.id.tv_header));
    }

    // H1 check records: checkers' signatures in a two-column grid
    @Test
    public void signatureGridReportsTheTappedCheckerAndHidesMissingNames() {
        UserOrganizationListBean signer = new UserOrganizationListBean();
        signer.setName("Zhao");
        UserOrganizationListBean photo = new UserOrganizationListBean();
        final List<Object> reported = new ArrayList<>();
        TwoPicAdapter adapter = new TwoPicAdapter(app, Arrays.asList(signer, photo));
        adapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean bean) {
                reported.add(bean);
            }
        });
        TwoPicAdapter.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        TwoPicAdapter.ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);

        assertEquals("Zhao", text(first, R.id.tv_name));
        assertEquals(View.GONE, second.itemView.findViewById(R.id.tv_name).getVisibility());
        first.itemView.performClick();
        assertEquals(Arrays.<Object>asList(signer), reported);
    }

    // J1 Command-centre tasks: the two buttons differ between all tasks and my tasks
    @Test
    public void commandCentreButtonsFollowTheList() {
        final List<String> calls = new ArrayList<>();
        CommandCentreItemViewBinder binder = new CommandCentreItemViewBinder(new CommandCentreItemViewBinder.OnItemClickListener() {
            @Override
            public void onFirstClick(CommandCentreMo item) {
                calls.add("first " + item.id);
            }

            @Override
            public void onSecondClick(CommandCentreMo item) {
                calls.add("second " + item.id);
            }

            @Override
            public void onDetailClick(CommandCentreMo item) {
                calls.add("detail " + item.id);
            }
        });
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(CommandCentreMo.class, binder);
        CommandCentreMo all = new CommandCentreMo();
        all.id = 1;
        all.isAllTask = true;
        all.problemType = 1;
        CommandCentreMo mine = new CommandCentreMo();
        mine.id = 2;
        mine.intType = "1";
        mine.problemType = 1;
        adapter.setItems(Arrays.<Object>asList(all, mine));

        RecyclerView recyclerView = new RecyclerView(app);
        recyclerView.setLayoutManager(new LinearLayoutManager(app));
        recyclerView.setAdapter(adapter);
        app.setContentView(recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder allHolder = recyclerView.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder mineHolder = recyclerView.findViewHolderForAdapterPosition(1);

        assertEquals("领取", text(allHolder, R.id.tv_to_get));
        assertEquals("指派", text(allHolder, R.id.tv_to_assign));
        assertEquals("指派", text(mineHolder, R.id.tv_to_get));
        assertEquals("催办", text(mineHolder, R.id.tv_to_assign));
        assertEquals("未处理", text(mineHolder, R.id.tv_handleStatus));
        allHolder.itemView.findViewById(R.id.tv_to_get).performClick();
        mineHolder.itemView.findViewById(R.id.tv_to_assign).performClick();
        mineHolder.itemView.findViewById(R.id.tv_has_get).performClick();
        assertEquals(Arrays.asList("first 1", "second 2", "detail 2"), calls);
        assertFalse(calls.contains("first 2"));
    }
}
