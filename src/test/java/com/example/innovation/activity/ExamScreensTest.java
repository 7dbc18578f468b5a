package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.adapter.QuestionBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * N2 On-site staff exam (BeginReadyActivity opens JoinTestActivity with the template, the
 * examinee and the enterprise) and N1 exam records (a question tapped on the result opens
 * TestAnalysisActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ExamScreensTest {
    private static final String QUESTIONS = "[{\"title\":\"冷藏温度应为\",\"antype\":1,\"answer\":\"2\",\"list\":[{\"id\":\"1\",\"optiontext\":\"10℃\"},{\"id\":\"2\",\"optiontext\":\"0-8℃\"}]},"
            + "{\"title\":\"从业人员应持有\",\"antype\":2,\"answer\":\"3,4\",\"list\":[{\"id\":\"3\",\"optiontext\":\"健康证\"},{\"id\":\"4\",\"optiontext\":\"培训合格证明\"}]}]";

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
    public void answersAreHandedInAndTheResultOpens() {
        backend.ok("app/exam/getCheckExams", "{\"questions\":" + QUESTIONS + ",\"timeLimit\":30}");
        backend.ok("app/exam/getExamResult", "\"r-88\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinTestActivity.class)
                .putExtra("templateId", "t1").putExtra("checkUserId", "u2").putExtra("checkOrgId", "o3");
        JoinTestActivity activity = Robolectric.buildActivity(JoinTestActivity.class, intent).setup().get();

        Map<String, String> paperForm = backend.form("app/exam/getCheckExams");
        assertEquals("t1", paperForm.get("templateId"));
        assertEquals("u2", paperForm.get("checkUserId"));
        assertEquals("o3", paperForm.get("checkOrgId"));
        TextView question = activity.findViewById(R.id.tv_question);
        Backend.await(() -> question.getText().toString().startsWith("1. "));
        assertEquals("1. 冷藏温度应为", question.getText().toString());

        LinearLayout options = activity.findViewById(R.id.ll_options);
        RadioGroup group = (RadioGroup) options.getChildAt(0);
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("2. 从业人员应持有", question.getText().toString());

        activity.findViewById(R.id.tv_save).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("还有1题未作答，确定交卷吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Map<String, String> form = backend.form("app/exam/getExamResult");
        assertEquals("t1", form.get("templateId"));
        List<QuestionBean> handedIn = new Gson().fromJson(form.get("questions"), new TypeToken<List<QuestionBean>>() {
        }.getType());
        assertEquals("2", handedIn.get(0).getUserAnswer());
        Backend.await(activity::isFinishing);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("r-88", result.getStringExtra("resultId"));
        assertEquals("2", result.getStringExtra("type"));
    }

    @Test
    public void analysisShowsTheRightAndTheGivenAnswer() {
        List<QuestionBean> questions = new Gson().fromJson(QUESTIONS.replace("\"antype\":1,", "\"antype\":1,\"userAnswer\":\"1\","),
                new TypeToken<List<QuestionBean>>() {
                }.getType());
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).order = i + 1;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestAnalysisActivity.class)
                .putExtra("xh", 1).putExtra("tm", (Serializable) questions);
        TestAnalysisActivity activity = Robolectric.buildActivity(TestAnalysisActivity.class, intent).setup().get();

        assertEquals("1. 冷藏温度应为", ((TextView) activity.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("正确答案：B    你的答案：A", ((TextView) activity.findViewById(R.id.tv_answer)).getText().toString());
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals("正确答案：AB    你的答案：未作答", ((TextView) activity.findViewById(R.id.tv_answer)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_pre).isEnabled());
    }
}
