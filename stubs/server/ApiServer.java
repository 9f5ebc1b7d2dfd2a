// Replacement of the app's API server (http://api.media.example), for local runs and tests:
// a small HTTP server on this machine answering the app's POST /vr/... endpoints from
// seed.json plus in-memory state (Store), and serving by GET the pictures (one placeholder PNG),
// videos, issue downloads (with Range), the upgrade APK, the about page and the blog pages.
// Billing: orders stay unpaid; only a test's own call of markOrderPaid(..) pays one.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final Pattern FILE = Pattern.compile("/(files/issue|files/preview|blog)/(\\d+)\\.(mp4|html)");
    private static final byte[] PLACEHOLDER = png(64, 64, 0x8fa3bf);

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;

    /** Starts the server on the port (0 = a free one), with the seed file at seedPath. */
    public ApiServer(int port, String seedPath) throws IOException {
        store = new Store(seedPath);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store.base = baseUrl;
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0 = a free one) with the default seed. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, DEFAULT_SEED);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Marks an order paid (no HTTP endpoint can): the user becomes VIP or owns the issue. False if unknown. */
    public boolean markOrderPaid(String orderId) {
        return store.markOrderPaid(orderId);
    }

    /** The last verify code issued (and not yet used) for the telephone, or null. */
    public String lastVerifyCode(String telephone) {
        return store.lastVerifyCode(telephone);
    }

    /** Feedback received, oldest first: maps with contact, title, desc. */
    public List<Map<String, String>> feedbacks() {
        return store.feedbacks();
    }

    /** Orders created, oldest first: maps with orderId, userId, itemType, itemId, price, paid. */
    public List<Map<String, Object>> orders() {
        return store.orders();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (path.startsWith("/vr/")) {
                if (!method.equals("POST")) {
                    text(ex, 405, "POST only");
                    return;
                }
                JsonObject q;
                try {
                    q = gson.fromJson(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
                } catch (JsonParseException e) {
                    text(ex, 400, "body must be a JSON object");
                    return;
                }
                Map<String, Object> answer = store.handle(path, q == null ? new JsonObject() : q);
                if (answer == null) {
                    text(ex, 404, "no such endpoint");
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else if (method.equals("GET") || method.equals("HEAD")) {
                serveFile(ex, path);
            } else {
                text(ex, 405, "GET only");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            text(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data = null;
        String type = "application/octet-stream";
        Matcher f = FILE.matcher(path);
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            data = PLACEHOLDER;
            type = "image/png";
        } else if (f.matches()) {
            int id = Integer.parseInt(f.group(2));
            if (f.group(1).equals("blog")) {
                String html = store.articleHtml(id);
                data = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                data = store.videoFile(id, f.group(1).equals("files/preview"));
                // Pseudo-random bytes are sent as video/mp4: they have the right size and repeat
                // per issue, but they form no playable MP4 file.
                type = "video/mp4";
            }
        } else if (path.equals("/about.html")) {
            data = store.aboutHtml().getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.equals("/files/app-" + store.seed.upgrade.vercode + ".apk")) {
            // The same pseudo-random apkSize bytes whose MD5 the config reports as fileMd5. Unlike
            // a real APK, they are no ZIP archive and cannot be installed.
            data = store.apk;
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("/avatar/")) {
            data = store.avatar(path.substring("/avatar/".length()));
            type = data != null && data.length > 3 && data[1] == 'P' && data[2] == 'N' ? "image/png" : "image/jpeg";
        }
        if (data == null) {
            text(ex, 404, "not found");
            return;
        }
        // Range "bytes=a-b", "bytes=a-" or "bytes=-n" (one range) gives 206, so a broken download can resume.
        int start = 0, end = data.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher r = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (r != null && r.matches() && !(r.group(1).isEmpty() && r.group(2).isEmpty())) {
            code = 206;
            if (r.group(1).isEmpty()) {
                start = (int) Math.max(0, data.length - Long.parseLong(r.group(2)));
            } else {
                start = (int) Math.min(Long.parseLong(r.group(1)), Integer.MAX_VALUE);
                if (!r.group(2).isEmpty()) end = (int) Math.min(end, Long.parseLong(r.group(2)));
            }
            if (start >= data.length || start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        byte[] part = new byte[end - start + 1];
        System.arraycopy(data, start, part, 0, part.length);
        send(ex, code, type, part);
    }

    /** Sends the whole answer with its Content-Length (none for HEAD). */
    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    private static void text(HttpExchange ex, int code, String msg) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A solid-colour RGB PNG of w x h pixels: the placeholder of every picture. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < w; x++) z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(header);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[] {8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** Starts it alone: args [port (default 8080) [seed path]], from the project root. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("API server replacement listening on " + server.baseUrl());
    }
}
