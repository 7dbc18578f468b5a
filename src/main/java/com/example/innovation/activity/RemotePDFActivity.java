/*
 * Shows a PDF, downloaded in the background by RemotePDFViewPager, as swipeable pages with
 * previous and next arrows. initView reads the pdfUrl extra, shows a wait dialog and starts the
 * download. A value starting with http is used as given, and any other value is appended to a
 * fixed server prefix. The download callbacks close the dialog; on success the pager is placed in
 * the container, and a page listener keeps the arrows matched to the current page.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * @category 异步下载的文件预览
 */
public class RemotePDFActivity extends BaseActivity implements DownloadFile.Listener{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.remote_pdf_root)
    LinearLayout mContainer;
    @BindView(R.id.iv_pre)
    ImageView mIvPre;
    @BindView(R.id.iv_next)
    ImageView mIvNext;

    private PDFPagerAdapter mAdapter;

    private RemotePDFViewPager mRemotePDFViewPager;

    private String mPdfUrl;
    private ProgressDialog progressDialog;

    /**
     * The wait dialog is created here because initView calls show on it, so this method must run
     * before initView.
     */
    @Override
    public int setContentViewId() {
        progressDialog = ShowDialog(R.string.please_wait);
        return R.layout.ac_remote_pdf;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("文件预览");
        progressDialog.show();
        mPdfUrl = getIntent().getStringExtra("pdfUrl");
        // Calling startsWith on a missing extra would throw, so the launching intent must always
        // carry pdfUrl.
        if(mPdfUrl.startsWith("http")){//远程的服务器
            mRemotePDFViewPager =  new RemotePDFViewPager(RemotePDFActivity.this, mPdfUrl, this);
        }else{//本地
            mRemotePDFViewPager =  new RemotePDFViewPager(RemotePDFActivity.this,
                    "https://pdf-server.example//specialCheckTaskFile"+mPdfUrl, this);
        }

    }

    @Override
    void initData() {
    }

    @Override
    void setOnListener() {
    }


    @Override
    public void onSuccess(String url, String destinationPath) {
        progressDialog.cancel();
        mAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        mRemotePDFViewPager.setAdapter(mAdapter);
        mContainer.removeAllViews();
        mContainer.addView(mRemotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A single page hides both arrows; otherwise only the next arrow is switched on for the
        // first page.
        if(mAdapter.getCount() <= 1){
            mIvPre.setVisibility(View.GONE);
            mIvNext.setVisibility(View.GONE);
        }else{
            mIvNext.setVisibility(View.VISIBLE);
        }
        mRemotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(mAdapter.getCount() > 1){
                    if(position != mAdapter.getCount() - 1){
                        mIvNext.setVisibility(View.VISIBLE);
                    }else{
                        mIvNext.setVisibility(View.GONE);
                    }
                    if(position != 0){
                        mIvPre.setVisibility(View.VISIBLE);
                    }else{
                        mIvPre.setVisibility(View.GONE);
                    }
                }else{
                    mIvPre.setVisibility(View.GONE);
                    mIvNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The arrows get click handlers only after a successful download, so they cannot act on a
        // pager that has no adapter.
        mIvPre.setOnClickListener(this);
        mIvNext.setOnClickListener(this);
    }
    @Override
    public void onFailure(Exception e) {
        progressDialog.cancel();
        Log.e("onFailure", "文件下载失败", e);
        Toast.makeText(this, "文件下载失败", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onProgressUpdate(int progress, int total) {
        Log.i("onProgressUpdate", "当前进度：" + progress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a successful download, so it is closed only in that case.
        if (mAdapter != null) {
            mAdapter.close();
        }
    }

    @Override
    public void onClick(View v) {
        // The super call lets BaseActivity handle its own views before the arrow ids are checked
        // here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_pre:
                mRemotePDFViewPager.setCurrentItem(mRemotePDFViewPager.getCurrentItem() - 1);
                break;
            case R.id.iv_next:
                mRemotePDFViewPager.setCurrentItem(mRemotePDFViewPager.getCurrentItem() + 1);
                break;
        }
    }
}
