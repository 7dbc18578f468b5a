// Plain stand-in for PdfViewPager (es.voghdev.pdfviewpager): the download is real (on the app's OkHttp
// client); pages are drawn with the platform PdfRenderer, or as one placeholder page where it fails.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * One page per PDF page, drawn with PdfRenderer. A relative file name is looked up in the cache
 * directory, where RemotePDFViewPager saves downloads. If the file cannot be rendered, there is
 * one page saying so.
 */
public class PDFPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private ParcelFileDescriptor mDescriptor;
    private PdfRenderer mRenderer;

    public PDFPagerAdapter(Context context, String pdfPath) {
        mContext = context;
        File file = new File(pdfPath);
        if (!file.isAbsolute()) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            mDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mDescriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            close();
        }
    }

    @Override
    public int getCount() {
        return mRenderer != null ? mRenderer.getPageCount() : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page;
        if (mRenderer != null) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageBitmap(render(position));
            page = image;
        } else {
            TextView text = new TextView(mContext);
            text.setGravity(Gravity.CENTER);
            text.setText("无法显示此文件");
            page = text;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    private Bitmap render(int position) {
        PdfRenderer.Page page = mRenderer.openPage(position);
        try {
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            page.close();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Releases the renderer and the file. */
    public void close() {
        if (mRenderer != null) {
            mRenderer.close();
            mRenderer = null;
        }
        if (mDescriptor != null) {
            try {
                mDescriptor.close();
            } catch (IOException ignored) {
                // nothing left to release
            }
            mDescriptor = null;
        }
    }
}
