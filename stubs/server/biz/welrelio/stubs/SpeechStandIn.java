/*
 * Stand-in for the speech service of voice ordering (no recognition is done here):
 *   POST voice/  body audio/x-pcm, 16-bit little-endian mono PCM of at most 640,000 bytes
 *        -> the item that the run or test configured with recognise(...), in the shape RedShiftResponse parses
 *           ({DM:{LP:{name,size,crust,sauce,cheese,delivery,toppings}}, SR:{hypotheses:[...]}, result:true});
 *           with nothing configured, or after unintelligible(), an answer with nothing recognised.
 *   Audio that is not such PCM (wrong type, empty, odd length, too long, a RIFF/WAV header) gets 400 {result:false,error}.
 * It listens on a loopback port of its own (StubServer.voiceUrl, "http://127.0.0.1:PORT/voice/") and reads HTTP
 * leniently: the app sends a header named "x-device-manufacturer" plus a zero-width space, which the JDK HttpServer
 * refuses with 400 before any handler runs.
 */
package biz.welrelio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class SpeechStandIn {

    public static final int MAX_BYTES = 640000;
    private static volatile JsonObject recognised = language("", "", "", "", "");
    /** Bytes of the last audio accepted, for a test to check. */
    public static volatile int lastAudioBytes;

    /** The item the next recordings are heard as; "" for anything not said, toppings may start with "no ". */
    public static void recognise(String name, String size, String crust, String sauce, String cheese, String... toppings) {
        JsonObject lp = language(name, size, crust, sauce, cheese);
        for (String topping : toppings) {
            lp.getAsJsonArray("toppings").add(topping);
        }
        recognised = lp;
    }

    /** Nothing recognised: the app shows its "could not understand" message. */
    public static void unintelligible() {
        recognised = language("", "", "", "", "");
    }

    private static JsonObject language(String name, String size, String crust, String sauce, String cheese) {
        JsonObject lp = new JsonObject();
        lp.addProperty("name", name);
        lp.addProperty("size", size);
        lp.addProperty("crust", crust);
        lp.addProperty("sauce", sauce);
        lp.addProperty("cheese", cheese);
        // Delivery is always "" because recognise() takes no delivery, so a recording is never
        // heard as naming one.
        lp.addProperty("delivery", "");
        lp.add("toppings", new JsonArray());
        return lp;
    }

    /** Starts the listener; returns its URL. */
    static String start(StubServer server) throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        server.speech = socket;
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket client = socket.accept()) {
                    serve(client);
                } catch (IOException | RuntimeException e) {
                    // closed, the client went away, or a request it could not read
                }
            }
        }, "speech-stand-in");
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/voice/";
    }

    private static void serve(Socket client) throws IOException {
        InputStream in = new BufferedInputStream(client.getInputStream());
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int c, last4 = 0; last4 != 0x0D0A0D0A && (c = in.read()) >= 0; last4 = last4 << 8 | c) {
            head.write(c);
        }
        String[] lines = head.toString("ISO-8859-1").split("\r\n");
        String method = lines[0].split(" ")[0], type = "", path = lines[0].split(" ").length > 1 ? lines[0].split(" ")[1] : "";
        long length = -1;
        for (String line : lines) {
            int colon = line.indexOf(':');
            String name = colon < 0 ? "" : line.substring(0, colon).trim().toLowerCase(Locale.US);
            if (name.equals("content-type")) {
                type = line.substring(colon + 1).trim();
            } else if (name.equals("content-length")) {
                length = Long.parseLong(line.substring(colon + 1).trim());
            }
        }
        byte[] audio = length >= 0 && length <= MAX_BYTES ? in.readNBytes((int) length) : new byte[0];
        JsonObject reply = new JsonObject();
        String refused = !path.startsWith("/voice") ? "No speech service at " + path
                : !method.equals("POST") ? "POST the audio"
                : !type.startsWith("audio/x-pcm") ? "Content-Type must be audio/x-pcm, not " + type
                : length < 0 ? "Content-Length is required"
                : length > MAX_BYTES ? "At most " + MAX_BYTES + " bytes of audio, not " + length
                : audio.length == 0 ? "No audio"
                : audio.length % 2 != 0 ? "16-bit PCM has an even number of bytes, not " + audio.length
                : audio.length >= 4 && new String(audio, 0, 4, "US-ASCII").equals("RIFF") ? "Raw PCM expected, not a WAV file"
                : null;
        if (refused != null) {
            reply.addProperty("result", false);
            reply.addProperty("error", refused);
        } else {
            answer(reply, audio);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(((refused == null ? "HTTP/1.1 200 OK" : "HTTP/1.1 400 Bad Request") + "\r\nContent-Type: application/json\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    private static void answer(JsonObject reply, byte[] audio) {
        lastAudioBytes = audio.length;
        JsonObject lp = recognised.deepCopy();
        StringBuilder said = new StringBuilder();
        for (String key : new String[] {"size", "name", "crust", "sauce", "cheese"}) {
            said.append(' ').append(lp.get(key).getAsString());
        }
        lp.getAsJsonArray("toppings").forEach(t -> said.append(' ').append(t.getAsString()));
        String utterance = said.toString().trim().replaceAll("\\s+", " ");
        JsonObject hypothesis = new JsonObject();
        hypothesis.addProperty("utterance", utterance);
        // The confidence is fixed, not measured from the audio: 0.92 whenever the configured item
        // says anything, 0.0 when it is empty, so any accepted recording scores the same.
        hypothesis.addProperty("confidence", utterance.isEmpty() ? 0.0 : 0.92);
        hypothesis.add("tokens", new JsonArray());
        JsonArray hypotheses = new JsonArray();
        hypotheses.add(hypothesis);
        JsonObject sr = new JsonObject();
        sr.add("hypotheses", hypotheses);
        JsonObject dm = new JsonObject();
        dm.add("LP", lp);
        reply.add("DM", dm);
        reply.add("SR", sr);
        reply.addProperty("result", true);
    }
}
