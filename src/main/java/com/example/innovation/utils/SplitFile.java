package com.example.innovation.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Cuts a large file into parts for upload.
 */
public class SplitFile {

    /**
     * Splits the file into parts of at most partSize bytes, written to outputDir/YQ_Video as
     * prefix + index + ".mp4" (index from 0), the names the video upload reads back.
     *
     * @return the number of parts written
     */
    public static int split(int partSize, String srcPath, String prefix, String outputDir) throws IOException {
        File src = new File(srcPath);
        File dir = new File(outputDir, "YQ_Video");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        int parts = (int) ((src.length() + partSize - 1) / partSize);
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(src)) {
            for (int i = 0; i < parts; i++) {
                try (OutputStream out = new FileOutputStream(new File(dir, prefix + i + ".mp4"))) {
                    long left = partSize;
                    int read;
                    while (left > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                        out.write(buffer, 0, read);
                        left -= read;
                    }
                }
            }
        }
        return parts;
    }
}
