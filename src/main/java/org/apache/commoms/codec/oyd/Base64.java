package org.apache.commoms.codec.oyd;

/**
 * Base64 as RSAEncrypt uses it, handed on to commons-codec.
 */
public class Base64 {

    public static byte[] decodeBase64(String base64) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(base64);
    }

    public static byte[] decodeBase64(byte[] base64) {
        return org.apache.commons.codec.binary.Base64.decodeBase64(base64);
    }

    public static String encodeBase64String(byte[] data) {
        return org.apache.commons.codec.binary.Base64.encodeBase64String(data);
    }
}
