// Plain stand-in for PdfViewPager (es.voghdev.pdfviewpager): the download is real (on the app's OkHttp
// client); pages are drawn with the platform PdfRenderer, or as one placeholder page where it fails.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The last path segment of a url, without query or fragment: ".../files/a.pdf?x=1" gives "a.pdf". */
    public static String extractFileNameFromURL(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
