package com.example.innovation.bean.h5;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Voice talk through a camera (AudioCall): PCM is sent as G.711 A-law.
 */
public class G711CodeTest {

    @Test
    public void encodesReferenceValues() {
        short[] pcm = {0, -1, 32767, -32768, 1000, -1000};
        byte[] alaw = new byte[pcm.length];
        G711Code.G711aEncoder(pcm, alaw, pcm.length);
        assertEquals((byte) 0xD5, alaw[0]);
        assertEquals((byte) 0x55, alaw[1]);
        assertEquals((byte) 0xAA, alaw[2]);
        assertEquals((byte) 0x2A, alaw[3]);
        assertEquals((byte) 0xFA, alaw[4]);
        assertEquals((byte) 0x7A, alaw[5]);
    }
}
