/*
 * Feeds an existing file to the Android print framework as one print document. onLayout reports a
 * document with a fixed name and document content type. onWrite then copies the file's bytes
 * unchanged into the descriptor the framework supplies, so the file must already be in the form
 * the framework expects. The constructor's path is the only state the two callbacks share.
 */
package com.example.innovation.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyPrintPdfAdapter extends PrintDocumentAdapter {
    // 文件路径
    private final String mFilePath;

    public MyPrintPdfAdapter(String filePath) {

        mFilePath = filePath;

    }

    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle metadata) {
        // A cancelled layout is reported through onLayoutCancelled alone, so no document info is
        // built.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // Return print information to print framework
        PrintDocumentInfo info = new PrintDocumentInfo
                .Builder("name")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();

        // No page count is set on the info, and true marks the layout as changed.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(mFilePath);
            out = new FileOutputStream(destination.getFileDescriptor());

            // The file is copied in 1024-byte chunks, so a 3000-byte file takes reads of 1024,
            // 1024 and 952 bytes, and the loop ends when read returns -1.
            byte[] buf = new byte[1024];
            int bytesRead;

            while ((bytesRead = in.read(buf)) > 0) {
                // Cancellation is checked once per chunk; after this return the finally block
                // still closes both streams.
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                out.write(buf, 0, bytesRead);
            }

            // The requested pages are ignored: the whole file is written and reported as all
            // pages.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (FileNotFoundException ee) {
            ee.printStackTrace();
            callback.onWriteFailed(ee.toString());
        } catch (Exception e) {
            e.printStackTrace();
            callback.onWriteFailed(e.toString());
        } finally {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input be closed.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
