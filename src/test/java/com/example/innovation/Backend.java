package com.example.innovation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the platform's servers: okhttp3's MockWebServer on 127.0.0.1, answering with the
 * app's envelope {"code":10000,"msg":"","data":…,"total":…}. A route is told apart by the end of
 * its path ("app/system/logins", "zsabasedata/systemUser/login/getToken"), since hosts and the
 * first path segment vary across the code. The app is pointed at it through the system property
 * MyApplication.BACKEND_PROPERTY. A route with no answer gets 404.
 */
public final class Backend {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> formsTaken = new ConcurrentHashMap<>();

    /** Starts the server and points the app at it; call before the application is created. */
    public static Backend start() {
        Backend backend = new Backend();
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                backend.requests.add(request);
                MockResponse answer = backend.answers.get(backend.routeOf(request));
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        try {
            backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(MyApplication.BACKEND_PROPERTY, "http://127.0.0.1:" + backend.server.getPort());
        return backend;
    }

    public void shutdown() throws IOException {
        // the requests still running end here, so no late answer reaches the next test's looper
        await(() -> true);
        System.clearProperty(MyApplication.BACKEND_PROPERTY);
        server.shutdown();
    }

    /** "host:port/" of the server, as the micro-service address query answers it. */
    public String hostAndPort() {
        return "127.0.0.1:" + server.getPort() + "/";
    }

    /** Answers the route with code 10000 and the given JSON (object, array or quoted string) as data. */
    public Backend ok(String route, String dataJson) {
        return raw(route, "{\"code\":10000,\"msg\":\"\",\"data\":" + dataJson + ",\"total\":0}");
    }

    /** Answers the route with another code and message. */
    public Backend fail(String route, int code, String msg, String dataJson) {
        return raw(route, "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + dataJson + "}");
    }

    public Backend raw(String route, String body) {
        answers.put(route, new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(body));
        return this;
    }

    /** Answers the route with the given response, e.g. one that comes late. */
    public Backend answer(String route, MockResponse response) {
        answers.put(route, response);
        return this;
    }

    /** The requests made to the route so far. */
    public List<RecordedRequest> requests(String route) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (route.equals(routeOf(request))) {
                found.add(request);
            }
        }
        return found;
    }

    /**
     * The form fields of the last request to the route, waiting on the main looper for one newer
     * than the one this method returned before for the route.
     */
    public Map<String, String> form(String route) {
        int taken = formsTaken.getOrDefault(route, 0);
        await(() -> requests(route).size() > taken);
        List<RecordedRequest> found = requests(route);
        formsTaken.put(route, found.size());
        return parseForm(found.get(found.size() - 1).getBody().readUtf8());
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private String routeOf(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String best = null;
        for (String route : answers.keySet()) {
            if ((path.endsWith("/" + route) || path.equals(route)) && (best == null || route.length() > best.length())) {
                best = route;
            }
        }
        if (best != null) {
            return best;
        }
        int app = path.indexOf("/app/");
        return app >= 0 ? path.substring(app + 1) : path.substring(1);
    }

    /**
     * Runs the main looper until the condition holds and the app's HTTP client has no call left
     * whose answer is still to reach the main looper (answers arrive on other threads).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper; toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Lets earlier requests settle, taps the view and runs the main looper, which re-enables
     * ButterKnife's listeners (it takes one tap per looper turn).
     */
    public static void tap(View view) {
        await(() -> true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The result the app's photo picker hands back for one small PNG written to a temporary file. */
    public static Intent pickedPhoto() throws IOException {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }
}
