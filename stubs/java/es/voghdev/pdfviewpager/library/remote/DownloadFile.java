// Plain stand-in for PdfViewPager (es.voghdev.pdfviewpager): the download is real (on the app's OkHttp
// client); pages are drawn with the platform PdfRenderer, or as one placeholder page where it fails.
package es.voghdev.pdfviewpager.library.remote;

/** A file download; the Listener hears its progress and outcome. */
public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
