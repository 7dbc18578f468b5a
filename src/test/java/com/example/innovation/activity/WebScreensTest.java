package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.example.innovation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A4 Read the user agreement / privacy policy (SetActivity opens NewWebViewActivity with
 * "title_text" and "url"), F1 warning summary H5 pages (with "isHidTitle") and the message links
 * (MessageDetailActivity opens WebPageActivity with "linkName" and "linkUrl").
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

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
