/*
 * Stand-in for the SmartyStreets street-address check and for reverse geocoding (OpenStreetMap style), working
 * from the address table in stubs/data/addresses.json:
 *   GET smarty/street-address?auth-id=&auth-token=&street=&street2=&city=&state=&zipcode=&candidates=
 *       -> [AddressObject] of the matching table address ([] when none); 401 for an unknown account;
 *   GET geocode/reverse?format=json&lat=&lon=
 *       -> {address:{road, city, town, state, postcode, ...}} of the nearest table address, {error} when none is near
 *       (road holds the whole street line, number included: the app fills its address line from road alone).
 * A run points the app here with the system properties ima.smartystreets.url=<base>smarty/street-address and
 * ima.geocoder.url=<base>geocode/reverse.
 */
package biz.welrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

public class AddressStandIn {

    private final StubServer server;
    private final JsonObject data;

    private AddressStandIn(StubServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static void register(StubServer server) throws IOException {
        AddressStandIn stand = new AddressStandIn(server, StubData.read("addresses.json"));
        server.http.createContext("/smarty/", StubData.handler(stand::streetAddress));
        server.http.createContext("/geocode/", StubData.handler(stand::reverse));
    }

    private void streetAddress(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = StubServer.query(ex.getRequestURI().getRawQuery());
        boolean known = false;
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            known |= StubData.str(account.getAsJsonObject(), "authId").equals(q.get("auth-id"))
                    && StubData.str(account.getAsJsonObject(), "authToken").equals(q.get("auth-token"));
        }
        if (!known) {
            StubServer.send(ex, 401, "text/plain", new byte[0]);
            return;
        }
        JsonArray found = new JsonArray();
        String street = normal(q.get("street")), city = normal(q.get("city")), state = normal(q.get("state"));
        String zip = q.getOrDefault("zipcode", "").trim();
        for (JsonElement element : data.getAsJsonArray("addresses")) {
            JsonObject a = element.getAsJsonObject();
            boolean place = city.equals(normal(StubData.str(a, "city"))) || (zip.length() >= 5 && zip.startsWith(StubData.str(a, "zipcode")));
            boolean inState = state.isEmpty() || state.equals(normal(StubData.str(a, "state"))) || state.equals(normal(StubData.str(a, "stateName")));
            // Only the first matching table address is returned, and the candidates and street2
            // parameters are never read, while SmartyStreets can return as many candidates as
            // asked for and uses street2 in the match.
            if (street.equals(normal(line(a))) && place && inState && found.size() == 0) {
                found.add(candidate(a));
            }
        }
        StubData.json(ex, 200, found, server.base);
    }

    private static String line(JsonObject a) {
        return StubData.str(a, "number") + " " + StubData.str(a, "street") + " " + StubData.str(a, "suffix");
    }

    /** Upper case, no punctuation, the usual abbreviations: "150 North Main Street" -> "150 N MAIN ST". */
    private static String normal(String text) {
        String s = " " + (text == null ? "" : text).toUpperCase(Locale.US).replaceAll("[.,#]", " ") + " ";
        String[][] words = {{"NORTH", "N"}, {"SOUTH", "S"}, {"EAST", "E"}, {"WEST", "W"}, {"STREET", "ST"},
                {"AVENUE", "AVE"}, {"DRIVE", "DR"}, {"ROAD", "RD"}, {"BOULEVARD", "BLVD"}, {"LANE", "LN"}};
        for (String[] w : words) {
            s = s.replace(" " + w[0] + " ", " " + w[1] + " ");
        }
        return s.trim().replaceAll("\\s+", " ");
    }

    private static JsonObject candidate(JsonObject a) {
        JsonObject components = new JsonObject();
        components.addProperty("primary_number", StubData.str(a, "number"));
        components.addProperty("street_name", StubData.str(a, "street"));
        components.addProperty("street_suffix", StubData.str(a, "suffix"));
        components.addProperty("city_name", StubData.str(a, "city"));
        components.addProperty("state_abbreviation", StubData.str(a, "state"));
        components.addProperty("zipcode", StubData.str(a, "zipcode"));
        components.addProperty("plus4_code", StubData.str(a, "plus4"));
        JsonObject metadata = new JsonObject();
        // Every candidate gets record type S here, while SmartyStreets reports the record type of
        // each address.
        metadata.addProperty("record_type", "S");
        metadata.addProperty("county_name", StubData.str(a, "county"));
        metadata.addProperty("latitude", a.get("lat").getAsDouble());
        metadata.addProperty("longitude", a.get("lon").getAsDouble());
        JsonObject analysis = new JsonObject();
        // The DPV match code is always Y here, while SmartyStreets sets it per address.
        analysis.addProperty("dpv_match_code", "Y");
        JsonObject c = new JsonObject();
        c.addProperty("input_index", 0);
        c.addProperty("candidate_index", 0);
        c.addProperty("delivery_line_1", line(a));
        c.addProperty("last_line", StubData.str(a, "city") + " " + StubData.str(a, "state") + " "
                + StubData.str(a, "zipcode") + "-" + StubData.str(a, "plus4"));
        c.add("components", components);
        c.add("metadata", metadata);
        c.add("analysis", analysis);
        return c;
    }

    private void reverse(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = StubServer.query(ex.getRequestURI().getRawQuery());
        JsonObject reply = new JsonObject();
        JsonObject nearest = null;
        double best = StubData.num(data, "maxReverseDistanceMeters", 2000);
        try {
            double lat = Double.parseDouble(q.get("lat")), lon = Double.parseDouble(q.get("lon"));
            for (JsonElement element : data.getAsJsonArray("addresses")) {
                JsonObject a = element.getAsJsonObject();
                double meters = StubData.meters(lat, lon, a.get("lat").getAsDouble(), a.get("lon").getAsDouble());
                if (meters <= best) {
                    best = meters;
                    nearest = a;
                }
            }
        } catch (RuntimeException e) {
            reply.addProperty("error", "lat and lon are required");
        }
        if (nearest == null) {
            if (!reply.has("error")) {
                reply.addProperty("error", "Unable to geocode");
            }
            StubData.json(ex, 200, reply, server.base);
            return;
        }
        JsonObject address = new JsonObject();
        address.addProperty("house_number", StubData.str(nearest, "number"));
        address.addProperty("road", line(nearest));
        address.addProperty("city", StubData.str(nearest, "city"));
        address.addProperty("town", StubData.str(nearest, "city"));
        address.addProperty("county", StubData.str(nearest, "county") + " County");
        address.addProperty("state", StubData.str(nearest, "stateName"));
        address.addProperty("postcode", StubData.str(nearest, "zipcode"));
        address.addProperty("country", "United States");
        address.addProperty("country_code", "us");
        reply.addProperty("lat", nearest.get("lat").getAsString());
        reply.addProperty("lon", nearest.get("lon").getAsString());
        reply.addProperty("display_name", line(nearest) + ", " + StubData.str(nearest, "city") + ", "
                + StubData.str(nearest, "stateName") + ", " + StubData.str(nearest, "zipcode"));
        reply.add("address", address);
        StubData.json(ex, 200, reply, server.base);
    }
}
