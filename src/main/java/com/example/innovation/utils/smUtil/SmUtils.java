package com.example.innovation.utils.smUtil;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * The SM (国密) algorithms of the request signature, on BouncyCastle's lightweight API.
 * Per request the client makes a random SM4 key, sends it SM2-encrypted with the server's public
 * key (header "qy"), signs the request with it ("yq"), checks the response signature with it and
 * decrypts the fields the server names in "encode-fields".
 * <p>
 * Keys travel as hex text: the SM4 key is 32 hex digits (16 bytes), and the key bytes used by the
 * sign and decode steps are that text decoded.
 */
public class SmUtils {

    /**
     * SM2 public key (uncompressed point 04||X||Y, curve sm2p256v1). This is this build's own test
     * key, generated for it; it is not the platform's key, which is not in the tree. A deployment
     * puts the server's public key here.
     */
    private static final String SM2_PUBLIC_KEY = "042de4cd1910beb6f39ff0d65f580429279e801577def50ed5ae42dca78de4c3232875813e48201f54c9fa91165aa7e2377fb255408bd16d9c1ec734f3767ca30b";

    private static final String NICKNAME_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A fresh random SM4 key as 32 lower-case hex digits.
     */
    public static String SM4Key() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return Hex.toHexString(key);
    }

    /**
     * SM2-encrypts the text's UTF-8 bytes with the server's public key; the cipher text is
     * C1C3C2 as lower-case hex (C1 keeps its leading 04).
     */
    public static String SM2Encrypt(String text) {
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
        ECPublicKeyParameters publicKey = new ECPublicKeyParameters(x9.getCurve().decodePoint(Hex.decode(SM2_PUBLIC_KEY)), domain);
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(true, new ParametersWithRandom(publicKey, RANDOM));
        byte[] in = text.getBytes(StandardCharsets.UTF_8);
        try {
            return Hex.toHexString(engine.processBlock(in, 0, in.length));
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The signature of a text under an SM4 key: HMAC-SM3 of the text's UTF-8 bytes keyed with the
     * key's 16 bytes, as lower-case hex.
     */
    public static String SM4Sign(String text, String sm4Key) {
        HMac mac = new HMac(new SM3Digest());
        mac.init(new KeyParameter(Hex.decode(sm4Key)));
        byte[] in = text.getBytes(StandardCharsets.UTF_8);
        mac.update(in, 0, in.length);
        byte[] out = new byte[mac.getMacSize()];
        mac.doFinal(out, 0);
        return Hex.toHexString(out);
    }

    /**
     * SM4/ECB/PKCS5 decryption of a field encrypted with the key; the cipher text may be hex or
     * Base64. A value that does not decrypt is returned as it came.
     */
    public static String SM4Decode(String cipherText, String sm4Key) {
        try {
            byte[] in = cipherText.matches("([0-9a-fA-F]{2})+") ? Hex.decode(cipherText) : Base64.decode(cipherText);
            PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
            cipher.init(false, new KeyParameter(Hex.decode(sm4Key)));
            byte[] out = new byte[cipher.getOutputSize(in.length)];
            int len = cipher.processBytes(in, 0, in.length, out, 0);
            len += cipher.doFinal(out, len);
            return new String(out, 0, len, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return cipherText;
        }
    }

    /**
     * A random nonce of letters and digits.
     */
    public static String getRandomNickname(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(NICKNAME_CHARS.charAt(RANDOM.nextInt(NICKNAME_CHARS.length())));
        }
        return sb.toString();
    }
}
