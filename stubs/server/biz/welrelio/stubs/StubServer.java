/*
 * Stand-in for the servers that the app talks to and that can't be reached here (ICC, IOMS, the card
 * gateways, the address check, reverse geocoding, the speech service). One HTTP server on a free
 * loopback port; each service is a handler of its own in this package, registered in start().
 * Compiled with the tests; the start and the tests run it.
 */
package biz.welrelio.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    public final HttpServer http;
    /** "http://127.0.0.1:PORT/" */
    public final String base;
    /** ICC stand-in (click counts, saved card profiles). */
    public IccStandIn icc;
    /** IOMS stand-in of each venue by its path ("ioms1" is WokLin): orders, operational notes, menu. */
    public final Map<String, IomsStandIn> ioms = new HashMap<>();
    /** The speech stand-in's URL (a port of its own), "http://127.0.0.1:PORT/voice/". */
    public String voiceUrl;
    Closeable speech;

    private StubServer(HttpServer http) {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts every stand-in on a free loopback port. */
    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer server = new StubServer(http);
        // Each service registers its contexts here.
        CardGatewayStub.register(http);
        server.icc = IccStandIn.register(server);
        AddressStandIn.register(server);
        server.voiceUrl = SpeechStandIn.start(server);
        // Each exchange on a thread of its own: a connection that never sends its request (the app's
        // https image loads on this http port) holds up no other request.
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        try {
            speech.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    // ---- helpers shared by the handlers

    public static String body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString(StandardCharsets.UTF_8);
    }

    public static Map<String, String> query(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery == null) return q;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) q.put(URLDecoder.decode(pair, StandardCharsets.UTF_8), "");
            else q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    public static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void send(HttpExchange ex, int status, String contentType, String text) throws IOException {
        send(ex, status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }
}
