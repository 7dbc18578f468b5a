package com.example.innovation.utils.smUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/**
 * The request signature's crypto (jobs.md §1.3, MyHeadInterceptor): what the server does with the
 * client's values, done here with the private half of the build's test key pair.
 */
public class SmUtilsTest {

    /**
     * Private key of the test key pair whose public half is in SmUtils; it exists only here.
     */
    private static final String SM2_TEST_PRIVATE_KEY = "fd6f6b86b978d80c26fb56f53fe9e9d0e74d0bff2a06bd6c55ea25ad4f81b14a";

    @Test
    public void sm4KeyIsSixteenRandomBytesInHex() {
        String key = SmUtils.SM4Key();
        assertTrue(key.matches("[0-9a-f]{32}"));
        assertNotEquals(key, SmUtils.SM4Key());
    }

    @Test
    public void serverRecoversTheKeyFromSm2CipherText() throws Exception {
        String key = SmUtils.SM4Key();
        byte[] cipher = Hex.decode(SmUtils.SM2Encrypt(key));
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, new ECPrivateKeyParameters(new BigInteger(SM2_TEST_PRIVATE_KEY, 16), domain));
        assertEquals(key, new String(engine.processBlock(cipher, 0, cipher.length), StandardCharsets.UTF_8));
    }

    @Test
    public void signatureDependsOnTextAndKey() {
        String key = SmUtils.SM4Key();
        String sign = SmUtils.SM4Sign("1700000000000&abc&a=1&b=2", key);
        assertTrue(sign.matches("[0-9a-f]{64}"));
        assertEquals(sign, SmUtils.SM4Sign("1700000000000&abc&a=1&b=2", key));
        assertNotEquals(sign, SmUtils.SM4Sign("1700000000000&abc&a=1&b=3", key));
        assertNotEquals(sign, SmUtils.SM4Sign("1700000000000&abc&a=1&b=2", SmUtils.SM4Key()));
    }

    @Test
    public void decodesFieldsEncryptedByTheServerInHexOrBase64() throws Exception {
        String key = SmUtils.SM4Key();
        byte[] cipher = sm4Encrypt("浙江省杭州市 13800000000", key);
        assertEquals("浙江省杭州市 13800000000", SmUtils.SM4Decode(Hex.toHexString(cipher), key));
        assertEquals("浙江省杭州市 13800000000", SmUtils.SM4Decode(Base64.toBase64String(cipher), key));
    }

    @Test
    public void valueThatDoesNotDecryptIsKept() {
        assertEquals("not encrypted", SmUtils.SM4Decode("not encrypted", SmUtils.SM4Key()));
    }

    @Test
    public void nicknameHasTheAskedLength() {
        assertTrue(SmUtils.getRandomNickname(10).matches("[A-Za-z0-9]{10}"));
    }

    private static byte[] sm4Encrypt(String text, String key) throws Exception {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
        cipher.init(true, new KeyParameter(Hex.decode(key)));
        byte[] in = text.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int len = cipher.processBytes(in, 0, in.length, out, 0);
        len += cipher.doFinal(out, len);
        byte[] result = new byte[len];
        System.arraycopy(out, 0, result, 0, len);
        return result;
    }
}
