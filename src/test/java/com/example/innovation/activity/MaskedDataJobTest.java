package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.example.innovation.Backend;
import com.example.innovation.R;
import com.example.innovation.Session;
import com.example.innovation.widgets.CheckImgEditDialog;
import com.example.innovation.widgets.MaskedEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * A16 Reveal masked personal data: the eye of a MaskedEditText, here the contact phone of a
 * reunion-dinner report (ReunionDinnerDetailActivity, opened with the report's "id").
 */
@RunWith(RobolectricTestRunner.class)
public class MaskedDataJobTest {

    private static final String LOG = "pro-access-collect/log-collect-server/log/accessLog/";
    // A 1x1 PNG, as the captcha image comes in Base64.
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
        Session.signIn();
        backend.ok("app/yearDinner/findById", "{\"id\":31,\"orgName\":\"阳光餐厅\",\"contact\":\"王芳\",\"mobile\":\"13812345678\"}");
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    private MaskedEditText openPhone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReunionDinnerDetailActivity.class).putExtra("id", 31L);
        ReunionDinnerDetailActivity screen = Robolectric.buildActivity(ReunionDinnerDetailActivity.class, intent).setup().get();
        MaskedEditText phone = screen.findViewById(R.id.tv_phone);
        Backend.await(() -> phone.getText().length() > 0);
        return phone;
    }

    /** Taps the eye icon at the right end of the field. */
    private static void tapEye(MaskedEditText field) {
        field.layout(0, 0, 600, 100);
        long now = SystemClock.uptimeMillis();
        float x = 600 - field.getPaddingRight() - 1;
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 50, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A16 Reveal masked personal data
    @Test
    public void maskedPhoneIsRevealedWhenTheServerAllows() {
        backend.ok(LOG + "requestLimit", "null");
        MaskedEditText phone = openPhone();
        assertEquals("138****5678", phone.getText().toString());

        tapEye(phone);
        Map<String, String> form = backend.form(LOG + "requestLimit");
        assertEquals("gov", form.get("port"));
        assertEquals("7", form.get("userId"));
        Backend.await(() -> "13812345678".equals(phone.getText().toString()));

        // Hiding it again asks nobody.
        tapEye(phone);
        assertEquals("138****5678", phone.getText().toString());
        assertEquals(1, backend.requests(LOG + "requestLimit").size());
    }

    // A16: a value set after the field was emptied (as before a screen's data arrives) is masked again.
    @Test
    public void aValueAfterAnEmptyOneIsMaskedAgain() {
        MaskedEditText phone = openPhone();
        phone.setText("");
        phone.setText("13812345678");
        assertEquals("138****5678", phone.getText().toString());
        assertNotNull(phone.getCompoundDrawables()[2]);
    }

    // A16: a field made in code has no mask type and shows its value as it is.
    @Test
    public void aFieldWithoutMaskTypeShowsItsValue() {
        MaskedEditText field = new MaskedEditText(RuntimeEnvironment.getApplication());
        field.setText("abc");
        assertEquals("abc", field.getText().toString());
    }

    // A16: past the limit (50001) an image code is asked for, checked with its uuid, then the value shows.
    @Test
    public void pastTheLimitAnImageCodeIsChecked() {
        backend.fail(LOG + "requestLimit", 50001, "访问过于频繁", "null")
                .ok(LOG + "getImgCode", "{\"uuid\":\"u-1\",\"img\":\"" + PNG + "\"}")
                .ok(LOG + "checkImgCode", "null");
        MaskedEditText phone = openPhone();
        tapEye(phone);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof CheckImgEditDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();

        captcha.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
        ((EditText) captcha.findViewById(R.id.et_code)).setText("a7k2");
        captcha.findViewById(R.id.tv_sure).performClick();
        Map<String, String> form = backend.form(LOG + "checkImgCode");
        assertEquals("u-1", form.get("uuid"));
        assertEquals("a7k2", form.get("codeStr"));
        Backend.await(() -> "13812345678".equals(phone.getText().toString()));
    }

    // A16: a wrong image code brings a fresh one; any other refusal keeps the value masked.
    @Test
    public void wrongCodeOrRefusalKeepsTheValueMasked() {
        backend.fail(LOG + "requestLimit", 50001, "访问过于频繁", "null")
                .ok(LOG + "getImgCode", "{\"uuid\":\"u-1\",\"img\":\"" + PNG + "\"}")
                .fail(LOG + "checkImgCode", 500, "验证码错误", "null");
        MaskedEditText phone = openPhone();
        tapEye(phone);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof CheckImgEditDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.et_code)).setText("zzzz");
        captcha.findViewById(R.id.tv_sure).performClick();
        Backend.await(() -> backend.requests(LOG + "getImgCode").size() == 2);
        assertEquals("138****5678", phone.getText().toString());

        backend.fail(LOG + "requestLimit", 500, "", "null");
        tapEye(phone);
        Backend.await(() -> "网络连接错误！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("138****5678", phone.getText().toString());
        assertTrue(phone.getText().toString().contains("*"));
    }

    // A16: an ID number keeps its first 6 and last 4 characters, with one star for each one between.
    @Test
    public void idNumberKeepsItsLengthWhenMasked() {
        MaskedEditText field = new MaskedEditText(RuntimeEnvironment.getApplication());
        assertEquals("330102********1234", field.maskIdNumber("330102198001011234"));
        assertEquals("330102*****1234", field.maskIdNumber("330102800101234"));
    }
}
