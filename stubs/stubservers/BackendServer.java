// Stand-in for the app backend (a server that can't be had here): a small HTTP server on this
// machine. It serves the version file and files for download from a folder it is given, and
// answers the API endpoints the app's jobs call in the BaseBean shape {code, msg, data}, after
// checking the signed headers RequestService sends. Point the app at it with
// Apiconst.INDEXBASE_URL = apiUrl() and Apiconst.VERSION_URL = versionUrl().
package stubservers;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Listens only on the loopback address, and every path goes through one handler, which first
 * records the request and then routes it to file download, the version file or the API. Favorites,
 * the published version and the received log live in memory for the life of one instance, so they
 * start empty after each new server. API replies always carry HTTP 200, with the outcome in the
 * body's code. The version file answers 404 until publishVersion has been called.
 */
public class BackendServer {

    /** One request as the server received it. */
    public static class Received {
        public final String method;
        public final String path;
        /**
         * Keys are lower-cased by handle, so look headers up as "usertoken", not "UserToken".
         */
        public final Map<String, String> headers;
        /**
         * Query parameters merged with form or multipart body fields; a body field replaces a
         * query parameter of the same name.
         */
        public final Map<String, String> params;

        Received(String method, String path, Map<String, String> headers, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.params = params;
        }
    }

    private final HttpServer server;
    private final File filesDir;
    /**
     * Keys are "FavoriteType:FavoriteID"; a missing type still yields a key such as "null:42".
     */
    private final Set<String> favorites = Collections.synchronizedSet(new HashSet<>());
    /**
     * Filled by the server's handler thread and read by the caller's thread, hence the
     * synchronized wrapper.
     */
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    /**
     * Random for each instance, so GetVerifySign gives different signs from two servers for the
     * same input.
     */
    private final String ticket = UUID.randomUUID().toString();
    /**
     * Written by publishVersion on the caller's thread and read by the handler thread; a whole new
     * map is assigned each time, so a reader never sees one half-filled.
     */
    private volatile Map<String, Object> version;

    /** Serves the files in filesDir under /files/; call start, and stop when done. */
    public BackendServer(File filesDir) throws IOException {
        this.filesDir = filesDir;
        // Port 0 lets the system pick a free port, which baseUrl reads back; a backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String apiUrl() {
        return baseUrl() + "api/";
    }

    public String versionUrl() {
        return baseUrl() + "checkVersion.json";
    }

    public String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    /** The version file then announces this version, downloaded from the file of that name. */
    public void publishVersion(int code, String content, String fileName) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", code);
        // The URL is fixed at publish time; the file need not exist yet, and a download answers
        // 404 until it does.
        data.put("loadUrl", fileUrl(fileName));
        data.put("content", content);
        version = data;
    }

    public List<Received> received() {
        // Copying iterates the list, which a synchronized list only guards when the caller holds
        // its lock.
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> headers = new LinkedHashMap<>();
            for (String key : exchange.getRequestHeaders().keySet()) {
                // Only the first value of a repeated header is kept.
                headers.put(key.toLowerCase(), exchange.getRequestHeaders().getFirst(key));
            }
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            // The body is always read in full as UTF-8 text, which is enough for the form and text
            // fields parsed below.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(body));
            } else if (type.startsWith("multipart/form-data")) {
                params.putAll(parseMultipart(body, type));
            }
            // Recorded before routing, so requests that end in 404 or a failed signature are
            // logged too.
            received.add(new Received(exchange.getRequestMethod(), path, headers, params));

            if (path.startsWith("/files/")) {
                File file = new File(filesDir, path.substring("/files/".length()));
                // The canonical-path check makes a name such as "../secret" answer 404, the same
                // as a missing file.
                if (!file.isFile() || !file.getCanonicalPath().startsWith(filesDir.getCanonicalPath())) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
            } else if (path.equals("/checkVersion.json")) {
                if (version == null) {
                    send(exchange, 404, "text/plain", "no version".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(exchange, Collections.singletonMap("data", version));
                }
            } else if (path.startsWith("/api/")) {
                sendJson(exchange, api(path.substring("/api/".length()), headers, params));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> api(String endpoint, Map<String, String> headers, Map<String, String> params) {
        // Checked before the endpoint is looked up, so an unknown endpoint with a bad sign gives
        // 401, not 404.
        if (!signatureValid(headers)) {
            return reply(401, "签名错误", null);
        }
        switch (endpoint) {
            case "UserLikeCont":
                return require(params, "contentId") ? reply(200, "点赞成功", null) : reply(400, "缺少参数 contentId", null);
            case "UserLikeComment":
                return require(params, "id") ? reply(200, "点赞成功", null) : reply(400, "缺少参数 id", null);
            case "UserFavoriteCreate": {
                if (!require(params, "FavoriteID")) {
                    return reply(400, "缺少参数 FavoriteID", null);
                }
                String key = params.get("FavoriteType") + ":" + params.get("FavoriteID");
                // add returns false for a key already present, so a second create of the same
                // favorite gives code 409.
                return favorites.add(key) ? reply(200, "收藏成功", null) : reply(409, "已收藏", null);
            }
            case "UserFavoriteDelete": {
                // No parameter is required here; when nothing matches, for example "null:null",
                // the reply is code 404.
                String key = params.get("FavoriteType") + ":" + params.get("FavoriteID");
                return favorites.remove(key) ? reply(200, "取消收藏成功", null) : reply(404, "未收藏", null);
            }
            case "UploadSignature": {
                if (!require(headers, "usertoken")) {
                    return reply(403, "未登录", null);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                // The random UUID makes every call return a new signature, even for the same token
                // and time.
                data.put("signature", md5(headers.get("usertoken") + headers.get("lytime") + UUID.randomUUID()));
                return reply(200, "ok", data);
            }
            case "GetVerifySign": {
                // The real-name SDKs' sign: SHA-1 of the order's values and the server's ticket.
                if (!require(params, "appId") || !require(params, "userId") || !require(params, "nonce")) {
                    return reply(400, "缺少参数 appId, userId 或 nonce", null);
                }
                // Sorting before joining means the parameter order does not matter; "1.0.0" is a
                // fixed part of the signed text.
                List<String> values = new ArrayList<>(Arrays.asList(params.get("appId"), params.get("userId"),
                        params.get("nonce"), "1.0.0", ticket));
                Collections.sort(values);
                // Here data is the hex string itself, not an object.
                return reply(200, "ok", hash("SHA-1", String.join("", values)));
            }
            case "GetAssumeRole": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("tmpSecretId", UUID.randomUUID().toString());
                data.put("tmpSecretKey", md5(UUID.randomUUID().toString()));
                // Seconds since the epoch, 1800 s (30 minutes) ahead.
                data.put("expiredTime", System.currentTimeMillis() / 1000 + 1800);
                return reply(200, "ok", data);
            }
            default:
                return reply(404, "未知接口 " + endpoint, null);
        }
    }

    /** RequestService's sign: md5(lytime + six digits picked from requestRam + deviceid + "1"). */
    static boolean signatureValid(Map<String, String> headers) {
        String ram = headers.get("requestram");
        String time = headers.get("lytime");
        String sign = headers.get("sign");
        if (ram == null || time == null || sign == null) {
            return false;
        }
        int randomRam;
        try {
            // A value that is not an int, such as "abc" or one past the int range, fails the check
            // instead of throwing.
            randomRam = Integer.parseInt(ram);
        } catch (NumberFormatException e) {
            return false;
        }
        char[] digits = ram.toCharArray();
        StringBuilder picked = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            // Worked example: requestram "123456" gives indices (1+123456)%6=1, 4, 3, 4, 1, 0, so
            // the picked digits are "254521"; digits may repeat.
            picked.append(digits[(i * i + randomRam) % digits.length]);
        }
        // A request without deviceid is still checked, with the device id taken as empty.
        String deviceId = headers.getOrDefault("deviceid", "");
        // md5 gives lower-case hex, so the comparison ignores case to accept an upper-case sign
        // too.
        return sign.equalsIgnoreCase(md5(time + picked + deviceId + "1"));
    }

    private static boolean require(Map<String, String> map, String key) {
        String value = map.get(key);
        return value != null && !value.isEmpty();
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    static String md5(String text) {
        return hash("MD5", text);
    }

    static String hash(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Masking turns each byte into 0..255, so every byte gives exactly two hex digits,
                // e.g. -1 gives "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform must provide MD5 and SHA-1, so only another algorithm name
            // reaches this.
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            // A request with no query gives null here; the map returned is mutable, since handle
            // adds body fields to it.
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A pair without '=' gets the value ""; a repeated key keeps its last value, and '+'
            // decodes to a space.
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The text fields of a multipart body. */
    private static Map<String, String> parseMultipart(String body, String contentType) {
        Map<String, String> map = new LinkedHashMap<>();
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return map;
        }
        // The delimiter in the body is "--" followed by the boundary parameter, whose quotes are
        // dropped.
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : body.split(boundary)) {
            int nameAt = part.indexOf("name=\"");
            int split = part.indexOf("\r\n\r\n");
            // The preamble and the closing "--" piece have no name or blank line, so they are
            // skipped.
            if (nameAt < 0 || split < 0) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4);
            // Drops the CRLF that ends each part before the next delimiter.
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            map.put(name, value);
        }
        return map;
    }

    private static void sendJson(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // An empty file gives length 0, which HttpServer treats as a chunked reply that still
        // carries no bytes.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
