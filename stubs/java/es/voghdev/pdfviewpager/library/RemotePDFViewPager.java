// Plain stand-in for PdfViewPager (es.voghdev.pdfviewpager): the download is real (on the app's OkHttp
// client); pages are drawn with the platform PdfRenderer, or as one placeholder page where it fails.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.zhy.http.okhttp.OkHttpUtils;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A pager for a remote PDF: it downloads the url into the cache directory, under the url's file
 * name, and tells the listener (on the main thread). The caller then sets a PDFPagerAdapter.
 * The download uses the app's shared OkHttp client, so the app's interceptors apply.
 */
public class RemotePDFViewPager extends ViewPager {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RemotePDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        download(url, new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url)), listener);
    }

    private void download(final String url, final File dest, final DownloadFile.Listener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            fail(listener, e);
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    final int total = (int) body.contentLength();
                    byte[] buf = new byte[8192];
                    int done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(dest)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            final int progress = done;
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgressUpdate(progress, total);
                                }
                            });
                        }
                    }
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, dest.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    fail(listener, e);
                }
            }
        });
    }

    private void fail(final DownloadFile.Listener listener, final Exception e) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e);
            }
        });
    }
}
