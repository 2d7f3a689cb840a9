// Stands in for the app's JSON-RPC server (<base>/lottery-draw/jsonrpc/<method>), which can't be had here.
package com.l.lottery.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;


/**
 * A small working replacement for the app's JSON-RPC 2.0 server, which can't be had here. State
 * (users by imei, their prizes, orders, roll notices) lives in memory; items, adverts and notices
 * come from server-data.json beside this class. It also serves the placeholder images and pages
 * its adverts point to. Run by itself:
 * {@code java -cp <classes>:<gson.jar> com.l.lottery.server.LotteryServer [port]}.
 */
public class LotteryServer {

    private static final String RPC = "/lottery-draw/jsonrpc/";
    private static final String ADVERT = "/lottery-draw/advert/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final HttpServer http;
    /** Each request that came over HTTP, as {method, params}. */
    private final List<JsonObject> received = new ArrayList<>();
    /** imei to {userId, deviceId}. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** userId to its prizes by prizeId; every known user has an entry. */
    private final Map<Long, Map<String, JsonObject>> prizes = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Newest first: one per paid order, then those of the data file. */
    private final LinkedList<String> rollNews = new LinkedList<>();
    private long nextUserId = 10001;
    private int orderSeq;

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static LotteryServer start(int port) {
        try {
            return new LotteryServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private LotteryServer(int port) throws IOException {
        InputStream in = LotteryServer.class.getResourceAsStream("server-data.json");
        if (in == null) {
            throw new IOException("server-data.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement news : data.getAsJsonObject("news").getAsJsonArray("1")) {
            rollNews.add(news.getAsString());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext(RPC, this::handleRpc);
        http.createContext(ADVERT, this::handleAdvert);
        http.start();
    }

    public static void main(String[] args) {
        LotteryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("LotteryServer at " + server.baseUrl()
                + " (run the app with -Dlottery.server=" + server.baseUrl() + ")");
    }

    /** The value for the app's setting lottery.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The requests received over HTTP so far, oldest first, each as {method, params}. */
    public List<JsonObject> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The params of the last request of that method received over HTTP, or null. */
    public JsonObject lastParams(String method) {
        List<JsonObject> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (method.equals(all.get(i).get("method").getAsString())) {
                return all.get(i).getAsJsonObject("params");
            }
        }
        return null;
    }

    /** Runs a method as the HTTP handler does; answers {"result": …} or {"error": {code, message}}. */
    public synchronized JsonObject call(String method, JsonObject params) {
        JsonObject answer = new JsonObject();
        try {
            answer.add("result", run(method, params == null ? new JsonObject() : params));
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e instanceof RpcError ? ((RpcError) e).code : "-32602");
            error.addProperty("message", e instanceof RpcError ? e.getMessage() : "Invalid params: " + e);
            answer.add("error", error);
        }
        return answer;
    }

    private JsonElement run(String method, JsonObject p) {
        switch (method) {
            case "device.reg":
                return register(text(p, "imei"));
            case "item.list": {
                JsonObject result = new JsonObject();
                result.add("list", data.getAsJsonArray("items").deepCopy());
                result.add("methods", data.getAsJsonArray("methods").deepCopy());
                return result;
            }
            case "advert.list":
                return adverts();
            case "notify.news.list":
                return news(number(p, "type", -1));
            case "user.prize.get": {
                JsonArray list = new JsonArray();
                for (JsonObject prize : userPrizes(p).values()) {
                    list.add(prize.deepCopy());
                }
                JsonObject result = new JsonObject();
                result.add("list", list);
                return result;
            }
            case "prize.withdrawal": {
                JsonObject tickets = userPrizes(p).remove("1");
                JsonObject result = new JsonObject();
                result.addProperty("state", tickets != null && tickets.get("count").getAsDouble() > 0);
                return result;
            }
            case "order.create":
                return createOrder(p);
            case "order.cash.pay.notify.sync":
                return payOrder(p);
            case "order.user.list":
                return userOrders(p);
            case "order.get": {
                JsonObject result = new JsonObject();
                result.addProperty("total", 1);
                result.add("list", new JsonArray());
                result.getAsJsonArray("list").add(orderAsItem(order(text(p, "orderId"))));
                return result;
            }
            default:
                throw new RpcError("-32601", "Method not found: " + method);
        }
    }

    private JsonObject register(String imei) {
        JsonObject user = users.get(imei);
        if (user == null) {
            long userId = nextUserId++;
            user = new JsonObject();
            user.addProperty("userId", userId);
            user.addProperty("deviceId", UUID.randomUUID().toString());
            users.put(imei, user);
            prizes.put(userId, new LinkedHashMap<String, JsonObject>());
            credit(prizes.get(userId), data.getAsJsonArray("starterPrizes"));
        }
        return user.deepCopy();
    }

    private JsonObject adverts() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("adverts")) {
            JsonObject advert = e.getAsJsonObject();
            String at = baseUrl() + ADVERT + advert.get("id").getAsString();
            JsonObject bean = new JsonObject();
            bean.addProperty("imgUrl", at + ".png");
            bean.addProperty("redirectUrl", at + ".html");
            bean.add("title", advert.get("title"));
            bean.add("type", advert.get("type"));
            list.add(bean);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    private JsonObject news(int type) {
        JsonArray list = new JsonArray();
        if (type == 1) {
            for (String news : rollNews) {
                list.add(news);
            }
        } else if (data.getAsJsonObject("news").has(String.valueOf(type))) {
            list = data.getAsJsonObject("news").getAsJsonArray(String.valueOf(type)).deepCopy();
        }
        JsonObject result = new JsonObject();
        result.add("newList", list);
        return result;
    }

    private JsonObject createOrder(JsonObject p) {
        long userId = p.get("userId").getAsLong();
        userPrizes(p);
        JsonObject item = item(text(p, "itemId"));
        String method = text(p, "method");
        if (!item.getAsJsonArray("methods").contains(new JsonPrimitive(method))) {
            throw new RpcError("3334", "支付方式不匹配");
        }
        Date now = new Date();
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(now)
                + String.format(Locale.US, "%04d", ++orderSeq);
        double price = item.get("discountPrice").getAsDouble();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", userId);
        order.add("itemId", item.get("itemId"));
        order.add("itemName", item.get("itemName"));
        order.addProperty("state", "n");
        order.addProperty("method", method);
        order.add("methodName", data.getAsJsonObject("methodNames").get(method));
        order.addProperty("price", price);
        order.addProperty("updateTime", now.getTime());
        order.add("prizeList", new JsonArray());
        orders.put(orderId, order);

        JsonObject result = new JsonObject();
        result.addProperty("orderId", orderId);
        result.addProperty("price", price);
        result.addProperty("state", "n");
        result.addProperty("zfbPayInfo", "method=alipay.trade.app.pay&charset=utf-8"
                + "&out_trade_no=" + orderId
                + "&total_amount=" + String.format(Locale.US, "%.2f", price)
                + "&subject=" + encode(item.get("itemName").getAsString())
                + "&timestamp=" + encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now)));
        return result;
    }

    /** Finds the order from the payment result the app hands on, marks it paid and credits its prizes. */
    private JsonObject payOrder(JsonObject p) {
        JsonObject order = order(find(p, "out_trade_no"));
        if ("p".equals(order.get("state").getAsString())) {
            throw new RpcError("3335", "订单已经支付");
        }
        String amount = find(p, "total_amount");
        if (amount != null && Math.abs(Double.parseDouble(amount) - order.get("price").getAsDouble()) > 0.005) {
            throw new RpcError("3333", "支付宝支付验证失败");
        }
        long userId = order.get("userId").getAsLong();
        JsonArray won = item(order.get("itemId").getAsString()).getAsJsonArray("prizeList").deepCopy();
        credit(prizes.get(userId), won);
        order.addProperty("state", "p");
        order.addProperty("updateTime", System.currentTimeMillis());
        order.add("prizeList", won);
        rollNews.addFirst("用户" + userId + "[" + prizeText(won) + "]");
        return orderAsItem(order);
    }

    private JsonObject userOrders(JsonObject p) {
        long userId = p.get("userId").getAsLong();
        userPrizes(p);
        String state = p.has("state") ? p.get("state").getAsString() : null;
        int pageNum = Math.max(1, number(p, "pageNum", 1));
        int pageSize = Math.max(1, number(p, "pageSize", 20));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.get("userId").getAsLong() == userId
                    && (state == null || state.equals(order.get("state").getAsString()))) {
                matching.add(0, order);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(matching.size(), pageNum * pageSize); i++) {
            list.add(matching.get(i).deepCopy());
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", matching.size());
        result.add("list", list);
        return result;
    }

    /** The item of the order with the order's id, state, method, time and the prizes it credited. */
    private JsonObject orderAsItem(JsonObject order) {
        JsonObject item = item(order.get("itemId").getAsString()).deepCopy();
        for (String key : Arrays.asList("orderId", "state", "methodName", "updateTime")) {
            item.add(key, order.get(key));
        }
        item.add("prizeList", order.get("prizeList").deepCopy());
        return item;
    }

    private Map<String, JsonObject> userPrizes(JsonObject p) {
        Map<String, JsonObject> own = prizes.get(p.get("userId").getAsLong());
        if (own == null) {
            throw new RpcError("2212", "用户不存在");
        }
        return own;
    }

    private JsonObject item(String itemId) {
        for (JsonElement e : data.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                return e.getAsJsonObject();
            }
        }
        throw new RpcError("3329", "宝箱不存在");
    }

    private JsonObject order(String orderId) {
        JsonObject order = orderId == null ? null : orders.get(orderId);
        if (order == null) {
            throw new RpcError("3328", "订单ID不存在");
        }
        return order;
    }

    private static void credit(Map<String, JsonObject> own, JsonArray won) {
        for (JsonElement e : won) {
            JsonObject prize = e.getAsJsonObject();
            JsonObject held = own.get(prize.get("prizeId").getAsString());
            if (held == null) {
                own.put(prize.get("prizeId").getAsString(), prize.deepCopy());
            } else {
                held.addProperty("count", held.get("count").getAsDouble() + prize.get("count").getAsDouble());
            }
        }
    }

    /** For example "50奖券+1幸运星": no blanks, as the roll notice's [prize] needs. */
    private static String prizeText(JsonArray list) {
        StringBuilder text = new StringBuilder();
        for (JsonElement e : list) {
            double count = e.getAsJsonObject().get("count").getAsDouble();
            text.append(text.length() > 0 ? "+" : "")
                    .append(count == Math.floor(count) ? String.valueOf((long) count) : String.valueOf(count))
                    .append(e.getAsJsonObject().get("prizeName").getAsString());
        }
        return text.toString();
    }

    /** The value of a key of the payment result the app hands on, or null. */
    private static String find(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static String text(JsonObject p, String key) {
        JsonElement value = p.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            throw new RpcError("-32602", "Invalid params: " + key + " missing");
        }
        return value.getAsString();
    }

    private static int number(JsonObject p, String key, int fallback) {
        JsonElement value = p.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handleRpc(HttpExchange exchange) throws IOException {
        JsonObject request;
        try (InputStream body = exchange.getRequestBody()) {
            request = JsonParser.parseReader(new InputStreamReader(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String method = request.get("method").getAsString();
        JsonObject params = request.getAsJsonObject("params");
        System.out.println("LotteryServer <- " + method + " " + params);
        JsonObject call = new JsonObject();
        call.addProperty("method", method);
        call.add("params", params);
        synchronized (received) {
            received.add(call);
        }
        JsonObject answer = call(method, params);
        answer.add("id", request.get("id"));
        answer.addProperty("jsonrpc", "2.0");
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** GET <id>.png: a solid placeholder in the advert's colour; GET <id>.html: a page with its title. */
    private void handleAdvert(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(ADVERT.length());
        for (JsonElement e : data.getAsJsonArray("adverts")) {
            JsonObject advert = e.getAsJsonObject();
            String id = advert.get("id").getAsString();
            if (name.equals(id + ".png")) {
                int rgb = Integer.parseInt(advert.get("color").getAsString().substring(1), 16);
                byte[] png = solidPng(advert.get("width").getAsInt(), advert.get("height").getAsInt(), rgb);
                send(exchange, 200, "image/png", png);
                return;
            }
            if (name.equals(id + ".html")) {
                String title = advert.get("title").getAsString().replace("&", "&amp;").replace("<", "&lt;");
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** A PNG of one colour, written by hand: ImageIO is not at hand where the app runs in Robolectric. */
    private static byte[] solidPng(int width, int height, int rgb) throws IOException {
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2);
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        png.write(ByteBuffer.allocate(4).putInt(body.length).array());
        png.write(type.getBytes(StandardCharsets.US_ASCII));
        png.write(body);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static class RpcError extends RuntimeException {
        final String code;

        RpcError(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
