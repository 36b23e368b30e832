// Stand-in for the app's own servers (not available here): one small local HTTP server on this
// machine. The app reaches it through the addresses in res/values (localhost, port PORT).
//   GET /like?data=<URL-encoded JSON {quotes_id, islike}>  islike 0 reads the quote's like count,
//       any other value is added to it; the answer is the count as a bare integer.
//   /subscription/...  the subscription validation endpoint: always refuses (HTTP 403).
//   GET /image/...      a plain placeholder image (PNG) for every image link the app builds.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {

    public static final int PORT = 8089;
    private static final Pattern FIELD = Pattern.compile("\"(quotes_id|islike)\"\\s*:\\s*\"?(-?[\\w.]+)\"?");

    private static StubServer running;

    public final Map<String, Integer> likes = new ConcurrentHashMap<>();
    private final HttpServer http;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        http.createContext("/like", this::like);
        http.createContext("/subscription", exchange -> send(exchange, 403, "text/plain", "refused".getBytes()));
        http.createContext("/image", exchange -> send(exchange, 200, "image/png", placeholder()));
        http.start();
    }

    /** Starts the server once per process and returns it. */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not start on port " + PORT, e);
            }
        }
        return running;
    }

    private void like(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String json = query == null ? "" : URLDecoder.decode(query.replaceFirst("^data=", ""), StandardCharsets.UTF_8);
        String quoteId = null;
        int change = 0;
        Matcher m = FIELD.matcher(json);
        while (m.find()) {
            if (m.group(1).equals("quotes_id")) quoteId = m.group(2);
            else change = Integer.parseInt(m.group(2));
        }
        if (quoteId == null) {
            send(exchange, 400, "text/plain", "no quotes_id".getBytes());
            return;
        }
        int count = likes.merge(quoteId, change, Integer::sum);
        send(exchange, 200, "text/plain", Integer.toString(count).getBytes());
    }

    private static byte[] placeholder() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        g.setColor(new Color(0x9E9E9E));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
