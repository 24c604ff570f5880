/*
 * Shared bits of the stand-in services (ICC, IOMS, address check, speech): reading their data files
 * under stubs/data (relative to the project dir, the working dir of the Maven tests), JSON replies,
 * and a handler wrapper that turns a failure into a 500 reply instead of a dropped connection.
 */
package biz.welrelio.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class StubData {

    interface Handler {
        void serve(HttpExchange ex, String path) throws Exception;
    }

    private StubData() {
    }

    static JsonObject read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data", file)), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** Sends the JSON with every "{base}" replaced by the server's base URL. */
    static void json(HttpExchange ex, int status, JsonElement json, String base) throws IOException {
        StubServer.send(ex, status, "application/json", json.toString().replace("{base}", base));
    }

    /** The handler gets the request path with repeated slashes collapsed. */
    static HttpHandler handler(Handler handler) {
        return ex -> {
            try {
                handler.serve(ex, ex.getRequestURI().getPath().replaceAll("/+", "/"));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    StubServer.send(ex, 500, "text/plain", String.valueOf(e));
                } catch (IOException alreadySent) {
                    // the reply had begun; the client sees it cut short
                }
            } finally {
                ex.close();
            }
        };
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key, double fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsDouble();
    }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
