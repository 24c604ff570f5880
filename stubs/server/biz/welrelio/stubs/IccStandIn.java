/*
 * Stand-in for ICC, the maker's venue directory, working from stubs/data/icc-venues.json:
 *   GET  icc/api/venue/search/?lat=&lon=&appkey=&organization=  venues of that organisation within the search
 *        radius, nearest first, with the distance in metres and the venue's IOMS stand-in as connection;
 *   GET|POST icc/api/biz/clickcounter?iomsid=                     counts a pick -> {acknowledge};
 *   GET  icc/api/profile/search/?merchantId=&deviceId=            the saved card profile -> {customerProfile:{authProfileId}};
 *   POST icc/api/profile/create/ {merchantId, deviceId, authProfileId} keeps it (in memory).
 * It also serves the images the venue data points at (img/NAME.png, a plain generated PNG), the promotion pages
 * (promo/NAME.html, from the special that links to them) and starts one IomsStandIn per venue with an "ioms".
 */
package biz.welrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class IccStandIn {

    private final StubServer server;
    private final JsonObject data;
    /** Picks counted per iomsId. */
    public final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    /** Saved card profile ids per "merchantId/deviceId". */
    public final Map<String, String> profiles = new ConcurrentHashMap<>();

    private IccStandIn(StubServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static IccStandIn register(StubServer server) throws IOException {
        IccStandIn icc = new IccStandIn(server, StubData.read("icc-venues.json"));
        server.http.createContext("/icc/", StubData.handler(icc::serve));
        server.http.createContext("/img/", StubData.handler(icc::image));
        server.http.createContext("/promo/", StubData.handler(icc::promotion));
        for (JsonElement venue : icc.data.getAsJsonArray("venues")) {
            JsonObject ioms = venue.getAsJsonObject().getAsJsonObject("ioms");
            if (ioms != null) {
                IomsStandIn stand = new IomsStandIn(server.base, ioms);
                server.http.createContext("/" + StubData.str(ioms, "path") + "/", StubData.handler(stand::serve));
                server.ioms.put(StubData.str(ioms, "path"), stand);
            }
        }
        return icc;
    }

    private void serve(HttpExchange ex, String path) throws Exception {
        Map<String, String> q = StubServer.query(ex.getRequestURI().getRawQuery());
        if (path.startsWith("/icc/api/venue/search")) {
            StubData.json(ex, 200, search(q), server.base);
        } else if (path.startsWith("/icc/api/biz/clickcounter")) {
            String id = q.get("iomsid");
            boolean known = false;
            for (JsonElement venue : data.getAsJsonArray("venues")) {
                known |= StubData.str(venue.getAsJsonObject(), "iomsId").equals(id);
            }
            if (known) {
                clicks.merge(id, 1, Integer::sum);
            }
            StubServer.send(ex, 200, "application/json", "{\"acknowledge\":" + (known ? 1 : 0) + "}");
        } else if (path.startsWith("/icc/api/profile/search")) {
            String profileId = profiles.get(q.get("merchantId") + "/" + q.get("deviceId"));
            JsonObject reply = new JsonObject();
            if (profileId != null) {
                JsonObject profile = new JsonObject();
                profile.addProperty("authProfileId", profileId);
                reply.add("customerProfile", profile);
            }
            StubData.json(ex, 200, reply, server.base);
        } else if (path.startsWith("/icc/api/profile/create") && ex.getRequestMethod().equals("POST")) {
            JsonObject profile = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
            String merchant = StubData.str(profile, "merchantId"), device = StubData.str(profile, "deviceId");
            String profileId = StubData.str(profile, "authProfileId");
            if (merchant == null || device == null || profileId == null) {
                StubServer.send(ex, 200, "application/json", "{\"acknowledge\":0,\"error\":\"merchantId, deviceId and authProfileId are required\"}");
                return;
            }
            profiles.put(merchant + "/" + device, profileId);
            JsonObject reply = new JsonObject();
            reply.addProperty("acknowledge", 1);
            reply.add("customerProfile", profile);
            StubData.json(ex, 200, reply, server.base);
        } else {
            StubServer.send(ex, 404, "text/plain", "No ICC service at " + path);
        }
    }

    private JsonObject search(Map<String, String> q) {
        JsonObject reply = new JsonObject();
        JsonArray found = new JsonArray();
        reply.add("connectionResponses", found);
        double lat, lon;
        try {
            lat = Double.parseDouble(q.get("lat"));
            lon = Double.parseDouble(q.get("lon"));
        } catch (RuntimeException e) {
            reply.addProperty("error", "lat and lon are required");
            return reply;
        }
        String organization = q.get("organization");
        JsonObject account = data.getAsJsonObject("organizations").getAsJsonObject(String.valueOf(organization));
        if (account != null) {
            for (String key : account.keySet()) {
                reply.add(key, account.get(key));
            }
        }
        double radius = StubData.num(data, "searchRadiusMeters", 80000);
        List<JsonObject> venues = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("venues")) {
            JsonObject venue = element.getAsJsonObject();
            double meters = StubData.meters(lat, lon, venue.get("lat").getAsDouble(), venue.get("lon").getAsDouble());
            if (!venue.get("organization").getAsString().equals(organization) || meters > radius) {
                continue;
            }
            JsonObject ioms = venue.deepCopy();
            for (String internal : new String[] {"organization", "lat", "lon", "ioms"}) {
                ioms.remove(internal);
            }
            ioms.addProperty("distance", String.valueOf(Math.round(meters)));
            JsonObject wiring = venue.getAsJsonObject("ioms");
            ioms.addProperty("connection", wiring == null ? "" : "{base}" + StubData.str(wiring, "path") + "/");
            venues.add(ioms);
        }
        venues.sort(Comparator.comparingLong(v -> Long.parseLong(v.get("distance").getAsString())));
        venues.forEach(found::add);
        return reply;
    }

    /** A plain PNG whose colour comes from its name. */
    private void image(HttpExchange ex, String path) throws IOException {
        if (!path.endsWith(".png")) {
            StubServer.send(ex, 404, "text/plain", "Not an image: " + path);
            return;
        }
        StubServer.send(ex, 200, "image/png", png(200, 100, path.hashCode() & 0xFFFFFF));
    }

    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(0); // filter type: none
                for (int x = 0; x < width; x++) {
                    z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(typeBytes);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The page of the special whose promotionLink is this path. */
    private void promotion(HttpExchange ex, String path) throws IOException {
        for (JsonElement venue : data.getAsJsonArray("venues")) {
            for (JsonElement special : venue.getAsJsonObject().getAsJsonArray("specials")) {
                JsonObject s = special.getAsJsonObject();
                if (StubData.str(s, "promotionLink").equals("{base}" + path.substring(1))) {
                    StubServer.send(ex, 200, "text/html", "<html><body><h1>" + StubData.str(s, "title") + "</h1><p>"
                            + StubData.str(s, "description") + "</p><p>" + StubData.str(venue.getAsJsonObject(), "restaurantName")
                            + "</p></body></html>");
                    return;
                }
            }
        }
        StubServer.send(ex, 404, "text/plain", "No promotion at " + path);
    }
}
