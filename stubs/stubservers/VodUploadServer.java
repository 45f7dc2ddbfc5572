// Stand-in for the Tencent Cloud VOD upload service (a server that can't be had here): a small
// HTTP server on this machine. It takes the multipart upload TXUGCPublish sends (signature,
// fileName, the video and an optional cover), stores the files, and answers
// {code, message, data: {fileId, mediaUrl, coverUrl}}, code 0 on success; the stored files are
// then served at their addresses. An upload without a signature or video, or over the size limit,
// is refused with its code and message. Point the app at it with TXUGCPublish.UPLOAD_URL = url().
package stubservers;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A loopback HttpServer on a free port routes every request through handle: a POST to /upload has
 * its raw body split into parts by scanning for the boundary bytes, is checked, and has each file
 * written under a folder named by a fresh random fileId, while a GET under /vod/ reads a stored
 * file back; the port is bound when the object is built, but requests are served only between
 * start() and stop().
 */
public class VodUploadServer {
    private final HttpServer server;
    private final File storeDir;
    private final long maxBytes;

    /** Stores uploads under storeDir and refuses any file over maxBytes. */
    public VodUploadServer(File storeDir, long maxBytes) throws IOException {
        this.storeDir = storeDir;
        this.maxBytes = maxBytes;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public VodUploadServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/vod/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/vod/")) {
                File file = new File(storeDir, path.substring("/vod/".length()));
                if (!file.isFile() || !file.getCanonicalPath().startsWith(storeDir.getCanonicalPath())) {
                    send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod()) || !path.equals("/upload")) {
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                answer(exchange, 4000, "不是 multipart 上传", null);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, Part> parts = parse(body, ("--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1));
            Part signature = parts.get("signature");
            Part video = parts.get("video");
            Part cover = parts.get("cover");
            // Any non-empty signature is accepted here, whereas the VOD service verifies the
            // signature before it takes an upload.
            if (signature == null || signature.text().isEmpty()) {
                answer(exchange, 4001, "签名为空", null);
            } else if (video == null || video.length() == 0) {
                answer(exchange, 4002, "视频为空", null);
            } else if (video.length() > maxBytes || (cover != null && cover.length() > maxBytes)) {
                answer(exchange, 4003, "文件过大", null);
            } else {
                String fileId = UUID.randomUUID().toString().replace("-", "");
                File dir = new File(storeDir, fileId);
                dir.mkdirs();
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("fileId", fileId);
                data.put("mediaUrl", store(dir, fileId, video, body));
                data.put("coverUrl", cover == null ? null : store(dir, fileId, cover, body));
                answer(exchange, 0, "ok", data);
            }
        } finally {
            exchange.close();
        }
    }

    private String store(File dir, String fileId, Part part, byte[] body) throws IOException {
        String name = new File(part.fileName == null ? part.name : part.fileName).getName();
        try (OutputStream out = Files.newOutputStream(new File(dir, name).toPath())) {
            out.write(body, part.start, part.length());
        }
        return base() + fileId + "/" + name;
    }

    /** One field or file of a multipart body: where its content lies in the body. */
    private static class Part {
        String name;
        String fileName;
        byte[] body;
        int start;
        int end;

        int length() {
            return end - start;
        }

        String text() {
            return new String(body, start, length(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> parse(byte[] body, byte[] boundary) {
        Map<String, Part> parts = new HashMap<>();
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int headStart = at + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = attribute(head, "name");
            part.fileName = attribute(head, "filename");
            part.body = body;
            part.start = headEnd + 4;
            part.end = next - 2;
            if (part.name != null) {
                parts.put(part.name, part);
            }
            at = next;
        }
        return parts;
    }

    private static String attribute(String head, String key) {
        String marker = " " + key + "=\"";
        int at = head.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = head.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int start = at + marker.length();
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void answer(HttpExchange exchange, int code, String message, Object data) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
