package com.example.innovation.bean.h5;

/**
 * G.711 A-law (ITU-T G.711), the voice format the cameras' talk channel takes.
 */
public class G711Code {

    /**
     * Encodes len 16-bit PCM samples into len A-law bytes.
     */
    public static void G711aEncoder(short[] pcm, byte[] alaw, int len) {
        for (int i = 0; i < len; i++) {
            alaw[i] = linearToALaw(pcm[i]);
        }
    }

    private static byte linearToALaw(short sample) {
        int pcm = sample >> 3;
        int mask;
        if (pcm >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            pcm = -pcm - 1;
        }
        int seg = 0;
        int end = 0x1F;
        while (seg < 8 && pcm > end) {
            seg++;
            end = (end << 1) | 1;
        }
        if (seg >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int aval = seg << 4;
        aval |= seg < 2 ? (pcm >> 1) & 0x0F : (pcm >> seg) & 0x0F;
        return (byte) (aval ^ mask);
    }
}
