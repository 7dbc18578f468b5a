package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.innovation.Backend;
import com.example.innovation.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A4 Read the user agreement / privacy policy (SetActivity opens NewWebViewActivity with
 * "title_text" and "url"), F1 warning summary H5 pages (with "isHidTitle") and the message links
 * (MessageDetailActivity opens WebPageActivity with "linkName" and "linkUrl"); B4 My messages
 * (MsgDetailActivity opens an attachment in FileViewActivity with "fileUrl" and "fileName").
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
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
    public void anAttachmentIsDownloadedAndOpenedInAnotherApp() {
        backend.raw("upload/notice.pdf", "%PDF-1.4 notice");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileViewActivity.class)
                .putExtra("fileUrl", "https://files.example/upload/notice.pdf")
                .putExtra("fileName", "notice.pdf");
        FileViewActivity activity = Robolectric.buildActivity(FileViewActivity.class, intent).setup().get();

        Backend.await(() -> activity.findViewById(R.id.btn_open).getVisibility() == View.VISIBLE);
        assertEquals("notice.pdf", ((TextView) activity.findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("下载完成", ((TextView) activity.findViewById(R.id.tv_file_status)).getText().toString());

        activity.findViewById(R.id.btn_open).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void agreementPageOpensWithItsTitleAndScripts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewWebViewActivity.class)
                .putExtra("title_text", "用户协议")
                .putExtra("url", "https://www.app-host.example/statusweb/h5/govAgreement/index.html");
        NewWebViewActivity activity = Robolectric.buildActivity(NewWebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://www.app-host.example/statusweb/h5/govAgreement/index.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("用户协议", activity.tvTitle.getText().toString());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rltitle).getVisibility());
    }

    @Test
    public void warningPageHidesTheTitleBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewWebViewActivity.class)
                .putExtra("isHidTitle", true)
                .putExtra("url", "https://www.service-host.example/statusweb/h5/gov-info-warning/index.html#/?node=1");
        NewWebViewActivity activity = Robolectric.buildActivity(NewWebViewActivity.class, intent).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.rltitle).getVisibility());
    }

    @Test
    public void messageLinkWithoutSchemeOpensOverHttp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class)
                .putExtra("linkName", "食品安全周")
                .putExtra("linkUrl", " www.news.example/week ");
        WebPageActivity activity = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://www.news.example/week", shadowOf(webView).getLastLoadedUrl());
        assertEquals("食品安全周", activity.tvTitle.getText().toString());
    }
}
