/*
 * Stand-in for the servers that V-Translate talks to and that can't be had here: its translation
 * and update server (http://translator.example/TranslateTrial/) and the TTS service
 * (http://translate.google.com.vn/translate_tts). The MIDlet reaches it as its HTTP proxy on
 * loopback, so it receives the requests for every host that the code names.
 * - module=translate: the text translated word by word with glossary.txt beside this file.
 * - module=update: the latest version, given as the second argument (1.0.0 when none is given).
 * - translate_tts: the word spoken by espeak-ng, as WAV.
 * Anything else is 404. Each request is logged on one line.
 * Run from the project's root: java stubs/StandInServer.java [port, default 8099] [latest version]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    static final List<String> LANGUAGES = List.of("en", "vi", "zh", "de", "fr", "ja");
    static final Map<String, String> VOICES = Map.of("vi", "vi", "en", "en", "zh-CN", "cmn", "fr", "fr");
    // For each language, its lower-case phrases mapped to their glossary rows.
    static final Map<String, Map<String, String[]>> glossary = new HashMap<>();
    static String latestVersion;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        latestVersion = args.length > 1 ? args[1] : "1.0.0";
        // Run from the project's root, as the start command and the tests do.
        for (String line : Files.readAllLines(Path.of("stubs", "glossary.txt"), StandardCharsets.UTF_8)) {
            String[] row = line.split("\t");
            if (line.startsWith("#") || row.length != LANGUAGES.size() || row[0].equals("en")) {
                continue;
            }
            for (int i = 0; i < row.length; i++) {
                glossary.computeIfAbsent(LANGUAGES.get(i), k -> new HashMap<>()).put(row[i].toLowerCase(), row);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        System.out.println("stand-in server on 127.0.0.1:" + port + ", latest version " + latestVersion);
    }

    static void handle(HttpExchange exchange) {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = parseQuery(uri.getRawQuery());
        String host = uri.getHost() == null ? "" : uri.getHost();
        int status = 404;
        byte[] body = new byte[0];
        String type = "text/plain";
        try {
            if (host.equals("translator.example") && uri.getPath().equals("/TranslateTrial/")) {
                String xml = null;
                if ("translate".equals(query.get("module"))) {
                    xml = "<translation>" + escape(translate(query.get("text"), query.get("from"), query.get("to")))
                            + "</translation>";
                } else if ("update".equals(query.get("module"))) {
                    xml = "<update><version>" + escape(latestVersion) + "</version>Phiên bản " + escape(latestVersion)
                            + " của V-Translate đã có, bạn có thể tải về.</update>";
                }
                if (xml != null) {
                    status = 200;
                    type = "text/xml; charset=utf-8";
                    body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
                }
            } else if (host.equals("translate.google.com.vn") && uri.getPath().equals("/translate_tts")
                    && VOICES.containsKey(query.get("tl"))) {
                body = speak(query.getOrDefault("q", "").trim(), VOICES.get(query.get("tl")));
                status = 200;
                type = "audio/wav";
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(exchange.getRequestMethod() + " " + uri + " -> " + status);
        try (OutputStream out = exchange.getResponseBody()) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            out.write(body);
        } catch (Exception e) {
            System.out.println("  reply failed: " + e);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** Longest glossary phrase first, up to three words; a word it lacks stays as it is. */
    static String translate(String text, String from, String to) {
        Map<String, String[]> phrases = glossary.getOrDefault(from, Map.of());
        int target = LANGUAGES.indexOf(to);
        String[] words = text.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < words.length; ) {
            int taken = 1;
            String result = words[i];
            for (int n = Math.min(3, words.length - i); n >= 1; n--) {
                String[] row = phrases.get(String.join(" ", List.of(words).subList(i, i + n)).toLowerCase());
                if (row != null && target >= 0) {
                    result = row[target];
                    taken = n;
                    break;
                }
            }
            out.append(out.length() == 0 ? "" : " ").append(result);
            i += taken;
        }
        return out.toString();
    }

    static byte[] speak(String text, String voice) throws Exception {
        File wav = File.createTempFile("tts", ".wav");
        try {
            Process espeak = new ProcessBuilder("espeak-ng", "-v", voice, "-w", wav.getPath(), text)
                    .redirectErrorStream(true).start();
            espeak.getInputStream().readAllBytes();
            if (espeak.waitFor() != 0) {
                throw new IllegalStateException("espeak-ng failed");
            }
            return Files.readAllBytes(wav.toPath());
        } finally {
            wav.delete();
        }
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
