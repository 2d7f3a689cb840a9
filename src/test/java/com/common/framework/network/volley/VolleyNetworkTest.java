/*
 * Runs VolleyNetwork.doHttpPost and uploadFile against a local HttpServer and reads back both what
 * reached the server and what a recording NetHandler and the toasts report. answer stores the
 * Content-Type and body of each request and picks the reply from the path's ending, so a test
 * chooses an outcome by the URL it posts to. post and outcome wrap each call: they note the toast
 * count, wait for the first callback, and return the callbacks and any new toast as one string
 * that the tests compare whole.
 */
package com.common.framework.network.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.app.R;
import com.common.framework.network.parser.BaseParser;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.network.parser.ParadigmModelInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.l.lottery.AppHost;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** The network layer against a server on 127.0.0.1 that answers each case by its path. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VolleyNetworkTest {

    /**
     * The shape of the result object: name and count match the keys that the result path returns.
     */
    public static class Box {
        public String name;
        public int count;
    }

    public static class ResultBox extends ParadigmModelInfo<Box> {
    }

    /**
     * Turns each callback into a line of text, in order, so a test compares the whole sequence,
     * such as [success 7 name 3] for the result path.
     */
    static class Recorder extends NetHandler<ResultBox> {
        final List<String> events = new ArrayList<>();

        @Override
        public void onGetting() {
            events.add("getting");
        }

        @Override
        public void onError(int code, ErrorInfo info) {
            // code is the request code the parser was built with; info carries the code and
            // message of the answer's error object.
            events.add("error " + code + " " + info.code + " " + info.message);
        }

        @Override
        public void onSuccess(int code, ResultBox box) {
            events.add("success " + code + " " + box.result.name + " " + box.result.count);
        }

        @Override
        public void onDataError() {
            events.add("dataError");
        }

        @Override
        public void onBadLine() {
            events.add("badLine");
        }
    }

    @Rule
    public final AppHost host = new AppHost();
    private HttpServer server;
    private String url;
    /**
     * Written on the server's thread and read on the test thread, hence volatile; each request
     * overwrites them, so only the last one is seen.
     */
    private volatile String contentType;
    private volatile byte[] body;

    @Before
    public void setUp() throws IOException {
        // Port 0 takes a free port, which is read back for url; a backlog of 0 leaves the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads the whole body in 4 KB chunks until the stream reports -1.
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            body = out.toByteArray();
        }
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String text;
        // Paths are matched on their ending, so /upload/result gets the same success answer as
        // /result.
        if (path.endsWith("result")) {
            text = "{\"id\":\"001\",\"jsonrpc\":\"2.0\",\"result\":{\"name\":\"红宝箱\",\"count\":3}}";
        } else if (path.endsWith("error")) {
            text = "{\"error\":{\"code\":\"2212\",\"message\":\"用户不存在\"}}";
        } else if (path.endsWith("garbage")) {
            // A cut-off object that cannot be parsed.
            text = "{\"result\":{\"name\":";
        } else {
            // broken answers 500 and any other path answers 404, each with a plain text body.
            status = path.endsWith("broken") ? 500 : 404;
            text = status == 500 ? "Internal Server Error" : "Not Found";
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The JSON content type is sent even for 500 and 404, so those cases differ from the
        // others only by status and body.
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The length is the byte count of the UTF-8 text, not its character count.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A caller's parser: request code 7, shown to the user or in the background. */
    private static BaseParser<ResultBox> parser(Recorder handler, boolean background) {
        // Request code 7 is what every success and error line reports as its code.
        return new BaseParser<ResultBox>(handler, ResultBox.class, 7, background) {
        };
    }

    /** Posts and returns what the handler was told and the toast shown. */
    private String post(String target, boolean background) {
        Recorder handler = new Recorder();
        // The count taken before the call lets outcome tell a toast from this request apart from
        // earlier ones.
        int toasts = ShadowToast.shownToastCount();
        Map<String, Object> params = new HashMap<>();
        // userId is a Long, so the envelope must carry it as the number 10001.
        params.put("userId", 10001L);
        params.put("state", "p");
        VolleyNetwork.doHttpPost(target, "box.get", params, parser(handler, background));
        return outcome(handler, toasts);
    }

    private String outcome(Recorder handler, int toasts) {
        // Waits up to 200 steps of 50 ms for the first callback, then 100 ms more so that a toast
        // shown after it is counted.
        for (int i = 0; i < 200 && handler.events.isEmpty(); i++) {
            host.run(50);
        }
        host.run(100);
        // none when no toast was added; otherwise the latest toast's text.
        String toast = ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : "none";
        return handler.events + " toast " + toast;
    }

    private String text(int id) {
        return host.app.getString(id);
    }

    /** The JSON-RPC envelope sent, and an answer's result or error reaching its own callback. */
    @Test
    public void answersReachSuccessOrErrorWithTheEnvelopeSent() {
        assertEquals("[success 7 红宝箱 3] toast none", post(url + "/result", false));
        // Comparing parsed JSON makes key order and spacing irrelevant; the envelope holds id 001,
        // the method, jsonrpc 2.0 and the params as given.
        JsonObject sent = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(JsonParser.parseString("{\"id\":\"001\",\"method\":\"box.get\",\"jsonrpc\":\"2.0\","
                + "\"params\":{\"userId\":10001,\"state\":\"p\"}}"), sent);
        assertTrue(contentType, contentType.startsWith("application/json"));

        // The error object goes to onError and shows no toast.
        assertEquals("[error 7 2212 用户不存在] toast none", post(url + "/error", false));
    }

    /** Each failure gives its toast and its callback; a background parser shows no toast. */
    @Test
    public void failuresToastAndReachTheirCallbacks() throws IOException {
        // Unparsable JSON goes to onDataError; a 404 and a 500 both go to onBadLine, each with its
        // own message.
        assertEquals("[dataError] toast " + text(R.string.data_error), post(url + "/garbage", false));
        assertEquals("[badLine] toast " + text(R.string.request_url_not_found), post(url + "/missing", false));
        assertEquals("[badLine] toast " + text(R.string.server_error), post(url + "/broken", false));
        // The socket closes when the try block ends, so a connection to its port fails and gives
        // the network-error message.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        String closed = "http://127.0.0.1:" + closedPort + "/result";
        assertEquals("[badLine] toast " + text(R.string.network_error), post(closed, false));

        // With background set the callbacks stay the same and no toast is shown.
        assertEquals("[badLine] toast none", post(url + "/broken", true));
        assertEquals("[dataError] toast none", post(url + "/garbage", true));
    }

    /**
     * An upload posts its fields and its file as one multipart body, closed by its last boundary,
     * and the answer reaches the parser; fields alone are posted the same way.
     */
    @Test
    public void uploadPostsMultipartBodyAndAnswerReachesParser() throws IOException {
        // A small temporary file stands for the photo; its name is random, so the expected part
        // uses file.getName().
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), "JFIF box photo".getBytes(StandardCharsets.UTF_8));
        AjaxParams params = new AjaxParams();
        params.put("userId", "10001");
        params.put("note", "开箱");
        params.put("photo", file);
        Recorder handler = new Recorder();
        int toasts = ShadowToast.shownToastCount();

        // The upload goes to a path ending in result, so the success answer comes back.
        VolleyNetwork.uploadFile(url + "/upload/result", params, parser(handler, false));

        assertEquals("[success 7 红宝箱 3] toast none", outcome(handler, toasts));
        String prefix = "multipart/form-data; boundary=";
        assertTrue(contentType, contentType.startsWith(prefix));
        // The boundary is taken from the request's own header, because the client picks it.
        String boundary = contentType.substring(prefix.length());
        String sent = new String(body, StandardCharsets.UTF_8);
        String first = "--" + boundary + "\r\n";
        // The body must open with the first boundary line and close with the final boundary
        // followed by two dashes.
        String last = "\r\n--" + boundary + "--\r\n";
        assertTrue(sent, sent.startsWith(first) && sent.endsWith(last));
        // The middle is cut at each inner boundary; Pattern.quote keeps any regex characters in
        // the boundary literal.
        String[] parts = sent.substring(first.length(), sent.length() - last.length())
                .split("\r\n--" + Pattern.quote(boundary) + "\r\n");
        // The parts are compared as sets, so their order does not matter; the file part adds a
        // filename, an octet-stream type and binary encoding.
        assertEquals(new HashSet<>(Arrays.asList(
                "Content-Disposition: form-data; name=\"userId\"\r\n\r\n10001",
                "Content-Disposition: form-data; name=\"note\"\r\n\r\n开箱",
                "Content-Disposition: form-data; name=\"photo\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary\r\n\r\n"
                        + "JFIF box photo")), new HashSet<>(Arrays.asList(parts)));

        handler = new Recorder();
        // Fields alone are still sent as multipart.
        VolleyNetwork.uploadFile(url + "/upload/result", new AjaxParams("userId", "10001"), parser(handler, false));
        assertEquals("[success 7 红宝箱 3] toast none", outcome(handler, toasts));
        // The header of this second request is read again, and its body must match exactly: one
        // part and the closing boundary.
        boundary = contentType.substring(prefix.length());
        assertEquals("--" + boundary + "\r\nContent-Disposition: form-data; name=\"userId\"\r\n\r\n10001\r\n--"
                + boundary + "--\r\n", new String(body, StandardCharsets.UTF_8));
    }
}
