package com.example.innovation.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.innovation.Backend;
import com.example.innovation.MyApplication;
import com.example.innovation.utils.smUtil.SmUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The signature every request carries and the checks on every answer (jobs.md §1.3): the server
 * reads the request's SM4 key from header qy with its SM2 private key, checks the yq signature over
 * the sorted form, and may encrypt fields (header encode-fields) and sign its answer (header sign).
 */
@RunWith(RobolectricTestRunner.class)
public class MyHeadInterceptorTest {

    /** Private half of the build's own test key pair, whose public half is in SmUtils. */
    private static final String SM2_TEST_PRIVATE_KEY = "fd6f6b86b978d80c26fb56f53fe9e9d0e74d0bff2a06bd6c55ea25ad4f81b14a";

    private final MockWebServer server = new MockWebServer();
    private String signedForm;
    private boolean signAnswerRight = true;
    private boolean phoneNull;

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    String key = sm2Decrypt(request.getHeader("qy"));
                    String[] yq = request.getHeader("yq").split("&", 3);
                    signedForm = SmUtils.SM4Sign(yq[0] + "&" + yq[1] + "&b=2&c=x y", key).equals(yq[2]) ? "valid" : "invalid";
                    String body = "{\"code\":10000,\"msg\":\"\",\"data\":{\"phone\":"
                            + (phoneNull ? "null" : "\"" + sm4Encrypt("13800000000", key) + "\"") + "}}";
                    String sign = SmUtils.SM4Sign("1&n&" + (signAnswerRight ? body : body + " "), key);
                    return new MockResponse().setHeader("encode-fields", "phone").setHeader("sign", "1&n&" + sign).setBody(body);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(MyApplication.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(MyApplication.BACKEND_PROPERTY);
        server.shutdown();
    }

    private String post() {
        final String[] answer = new String[1];
        OkHttpUtils.post().url("https://www.portal.example/zsagov/app/system/getUrl")
                .addParams("c", "x y").addParams("a", "").addParams("b", "2").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        answer[0] = "error " + e;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        answer[0] = response;
                    }
                });
        Backend.await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void requestIsSignedAndTheAnswersFieldsAreDecoded() throws Exception {
        JSONObject answer = new JSONObject(post());
        assertEquals("valid", signedForm);
        assertEquals("13800000000", answer.getJSONObject("data").getString("phone"));
        assertTrue(server.takeRequest().getHeader("systemType").equals("android"));
    }

    @Test
    public void anAnswerWithAWrongSignatureBecomesCode40008() throws Exception {
        signAnswerRight = false;
        JSONObject answer = new JSONObject(post());
        assertEquals(40008, answer.getInt("code"));
        assertEquals("验签失败", answer.getString("msg"));
    }

    @Test
    public void anEncodedFieldThatIsNullStillGivesTheAnswer() throws Exception {
        phoneNull = true;
        JSONObject answer = new JSONObject(post());
        assertEquals(10000, answer.getInt("code"));
        assertTrue(answer.getJSONObject("data").isNull("phone"));
    }

    private static String sm2Decrypt(String hex) throws Exception {
        byte[] cipher = Hex.decode(hex);
        X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, new ECPrivateKeyParameters(new BigInteger(SM2_TEST_PRIVATE_KEY, 16), domain));
        return new String(engine.processBlock(cipher, 0, cipher.length), StandardCharsets.UTF_8);
    }

    private static String sm4Encrypt(String text, String key) throws Exception {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine());
        cipher.init(true, new KeyParameter(Hex.decode(key)));
        byte[] in = text.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int len = cipher.processBytes(in, 0, in.length, out, 0);
        len += cipher.doFinal(out, len);
        return Hex.toHexString(out, 0, len);
    }
}
