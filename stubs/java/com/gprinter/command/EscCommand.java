// Small working replacement for the Gprinter command SDK (com.gprinter.command), written from this app's calls.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Builds an ESC/POS receipt as bytes: printer reset, print modes, text (GB18030, as these
 * printers are Chinese), line feeds, raster images and raw commands. getCommand() hands the bytes
 * to the printer connection.
 */
public class EscCommand {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;
    private static final Charset TEXT_CHARSET = Charset.forName("GB18030");

    public enum ENABLE {
        OFF(0),
        ON(1);

        private final byte value;

        ENABLE(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    public enum FONT {
        FONTA(0);

        private final byte value;

        FONT(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    private final Vector<Byte> command = new Vector<>(4096);

    private void add(byte... bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** ESC @: clears the print buffer and resets the modes. */
    public void addInitializePrinter() {
        add(ESC, (byte) '@');
    }

    /** LF: prints the buffer and feeds one line. */
    public void addPrintAndLineFeed() {
        add(LF);
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(ESC, (byte) 'd', n);
    }

    /** ESC ! n: font, bold (bit 3), double height (bit 4), double width (bit 5), underline (bit 7). */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int mode = font.getValue()
                | (emphasized == ENABLE.ON ? 0x08 : 0)
                | (doubleHeight == ENABLE.ON ? 0x10 : 0)
                | (doubleWidth == ENABLE.ON ? 0x20 : 0)
                | (underline == ENABLE.ON ? 0x80 : 0);
        add(ESC, (byte) '!', (byte) mode);
    }

    public void addText(String text) {
        if (text != null) {
            add(text.getBytes(TEXT_CHARSET));
        }
    }

    /**
     * GS v 0: the bitmap scaled to nWidth dots wide (height in proportion), in black and white,
     * as a raster image; nMode is the scaling mode byte m (0 normal).
     */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        if (bitmap == null || nWidth <= 0) {
            return;
        }
        int width = nWidth;
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int rowBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        add(GS, (byte) 'v', (byte) '0', (byte) nMode,
                (byte) (rowBytes & 0xff), (byte) ((rowBytes >> 8) & 0xff),
                (byte) (height & 0xff), (byte) ((height >> 8) & 0xff));
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < rowBytes; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xb * 8 + bit;
                    if (x < width && isDark(pixels[y * width + x])) {
                        b |= 0x80 >> bit;
                    }
                }
                add((byte) b);
            }
        }
    }

    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < 128;
    }

    /** ESC p m t1 t2: a pulse on the drawer pin, on for t1 x 2 ms and off for t2 x 2 ms. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(ESC, (byte) 'p', foot.getValue(), t1, t2);
    }

    /** Raw bytes, sent as given. */
    public void addUserCommand(byte[] command) {
        if (command != null) {
            add(command);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}
