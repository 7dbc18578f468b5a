/*
 * Encrypts and decrypts short strings with RSA using PKCS#1 v1.5 padding, exchanging ciphertext as
 * Base64 text. encrypt uses an embedded X.509 public key and decrypt an embedded PKCS#8 private
 * key, and both keys are parsed fresh on every call.
 */
package com.example.innovation.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

/**
 * RSA加密
 */
public class RSAEncrypt {

    /**
     * PKCS#1 padding limits the UTF-8 plaintext to the key's modulus length minus 11 bytes; longer
     * input makes doFinal throw.
     */
    public static String encrypt(String orgStr) throws Exception {
        byte[] publicKeyBytes = Base64.decodeBase64("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMlnSveASgvNzNnIa8j3j79j2lC3WF8dFHspGqmJuHjktEmcpNloc55OIj9t1BhP7nB9HD3L/sL0MwtsuEbds9RgzqoTHM6CSe5DeAYm7+8yacSekQ2PNFraYRC7pcM0lBQGXFF5iYmvNzvz6VvJbvBrfAUtqACpUhqqlH2RtzXwIDAQAB");
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        RSAPublicKey key = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] output = cipher.doFinal(orgStr.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeBase64String(output);
    }

    public static String decrypt(String encodeStr) throws Exception {
        // The input must be Base64 of a ciphertext made with the matching public key. The private
        // key bytes must decode to a valid PKCS#8 RSA key, or generatePrivate throws.
        byte[] encodeBytes = Base64.decodeBase64(encodeStr.getBytes(StandardCharsets.UTF_8));
        byte[] privateKeyBytes = Base64.decodeBase64("YOUR_RSA_PRIVATE_KEY_BASE64");
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
        RSAPrivateKey key = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] output = cipher.doFinal(encodeBytes);

        // Decodes with the platform default charset, while encrypt encodes with UTF-8; on Android
        // the default is UTF-8.
        return new String(output);
    }
}
