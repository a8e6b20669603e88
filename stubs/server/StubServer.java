/*
 * Stand-in server for the app's remote services, which can't be had here (JDK only, one file):
 *   - article API (api.example): GET /api/v1/article?page=&page_size=&category=, article pages
 *     /article/{id}.html
 *   - materials API (materials.example): GET /api/v1/GetCategory, /api/v1/GetChildCategory,
 *     /api/v1/GetFiles; material packs /packs/{name}.json and /packs/{name}.zip (zip built here
 *     from the json with a short silent mp3)
 *   - video API (video.example): GET /api/v1/video/search?dir_id=&size=,
 *     /api/v1/video/playlist?play_list_id=, /api/v1/video/real_path?video_id=&type=
 *   - translation and dictionary (aip.baidubce.com): POST /oauth/2.0/token,
 *     /rpc/2.0/mt/texttrans/v1 and /rpc/2.0/mt/texttrans-with-dict/v1 (word by word from a
 *     glossary, words looked up in a small English dictionary)
 *   - media: /img/{name}.png (a plain colour), /media/....mp3 and /dictvoice (silent mp3)
 * Answers come from the files in stubs/data. Links the data writes as "@/path" are sent as
 * http://{the request's Host}/path, so they lead back here. Video files are not served.
 *
 * Run from the project root: java stubs/server/StubServer.java [port] [data dir]
 * (port 0 picks a free one; the first line printed names the address).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public class StubServer {

    static final int CODE_OK = 200;
    static Path dataDir;
    static List<Object> articles, categories, materials, videos, glossary;
    static Map<String, Object> dictionary;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        dataDir = Path.of(args.length > 1 ? args[1] : "stubs/data");
        articles = list(load("articles.json"));
        Map<String, Object> m = map(load("materials.json"));
        categories = list(m.get("categories"));
        materials = list(m.get("materials"));
        videos = list(load("videos.json"));
        glossary = list(load("glossary.json"));
        dictionary = map(load("dict.json"));

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + server.getAddress().getPort());
        System.out.flush();
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            // In this stub every mp3 address, /dictvoice and the tts links included, gets the same
            // silent clip whatever it names, where the real services return the spoken text. The
            // .mp4 play addresses that realPath hands out end in the 404 branch, since /media
            // serves only .mp3, where the real video service plays the video.
            if (path.equals("/api/v1/article")) sendJson(ex, articleList(q));
            else if (path.matches("/article/\\d+\\.html")) articlePage(ex, path.replaceAll("\\D", ""));
            else if (path.equals("/api/v1/GetCategory")) sendJson(ex, ok(map("data", page(children(""), q, "pageSize"), "total", children("").size())));
            else if (path.equals("/api/v1/GetChildCategory")) sendJson(ex, ok(page(children(q.getOrDefault("category_id", "")), q, "pageSize")));
            else if (path.equals("/api/v1/GetFiles")) sendJson(ex, ok(page(files(q.getOrDefault("category_id", "")), q, "pageSize")));
            else if (path.matches("/packs/[\\w-]+\\.(json|zip)")) pack(ex, path.substring(7));
            else if (path.equals("/api/v1/video/search")) sendJson(ex, videoList(q.get("dir_id"), q));
            else if (path.equals("/api/v1/video/playlist")) sendJson(ex, videoList(q.get("play_list_id"), q));
            else if (path.equals("/api/v1/video/real_path")) sendJson(ex, realPath(q.getOrDefault("video_id", ""), q.getOrDefault("type", "")));
            else if (path.equals("/oauth/2.0/token")) token(ex);
            else if (path.startsWith("/rpc/2.0/mt/texttrans")) translate(ex, q.getOrDefault("access_token", ""), path.contains("with-dict"));
            else if (path.matches("/img/[\\w-]+\\.png")) send(ex, 200, "image/png", png(path));
            else if (path.startsWith("/media/") && path.endsWith(".mp3") || path.equals("/dictvoice")) send(ex, 200, "audio/mpeg", silentMp3());
            else send(ex, 404, "application/json", json(map("code", 404, "msg", "not found: " + path)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", json(map("code", 500, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---------- articles ----------

    static Map<String, Object> articleList(Map<String, String> q) {
        List<Object> found = new ArrayList<>();
        for (Object o : articles) {
            Map<String, Object> a = map(o);
            if (!q.containsKey("category") || q.get("category").equals(a.get("category"))) {
                Map<String, Object> out = new LinkedHashMap<>(a);
                out.remove("body");
                out.put("article_link", "@/article/" + num(a.get("id")) + ".html");
                found.add(out);
            }
        }
        return ok(map("data_list", page(found, q, "page_size"), "total", found.size()));
    }

    static void articlePage(HttpExchange ex, String id) throws IOException {
        for (Object o : articles) {
            Map<String, Object> a = map(o);
            if (id.equals(String.valueOf(num(a.get("id"))))) {
                StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                        .append(html(a.get("title"))).append("</title></head><body><h2>").append(html(a.get("title"))).append("</h2>");
                for (Object p : list(a.get("body"))) b.append("<p>").append(html(p)).append("</p>");
                send(ex, 200, "text/html; charset=utf-8", b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/html; charset=utf-8", "<html><body>no such article</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    // ---------- materials ----------

    static List<Object> children(String parentId) {
        List<Object> out = new ArrayList<>();
        for (Object c : categories) if (parentId.equals(map(c).getOrDefault("parent_category_id", ""))) out.add(c);
        return out;
    }

    static List<Object> files(String categoryId) {
        List<Object> out = new ArrayList<>();
        for (Object o : materials) {
            Map<String, Object> mat = new LinkedHashMap<>(map(o));
            if (!categoryId.equals(mat.get("category"))) continue;
            for (Object c : categories) if (categoryId.equals(map(c).get("id"))) mat.put("category", c);
            out.add(mat);
        }
        return out;
    }

    static void pack(HttpExchange ex, String file) throws IOException {
        String name = file.substring(0, file.lastIndexOf('.'));
        Path source = dataDir.resolve("packs").resolve(name + ".json");
        if (!Files.exists(source)) {
            send(ex, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] jsonBytes = links(ex, Files.readString(source)).getBytes(StandardCharsets.UTF_8);
        if (file.endsWith(".json")) {
            send(ex, 200, "application/json; charset=utf-8", jsonBytes);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name + "/" + name + ".json"));
            zip.write(jsonBytes);
            zip.putNextEntry(new ZipEntry(name + "/" + name + ".mp3"));
            zip.write(silentMp3());
        }
        send(ex, 200, "application/zip", bytes.toByteArray());
    }

    // ---------- videos ----------

    /** The videos of a directory or play list (both are the "group" of a video in the data). */
    static Map<String, Object> videoList(String group, Map<String, String> q) {
        List<Object> found = new ArrayList<>();
        for (Object v : videos) if (map(v).get("group").equals(group)) found.add(v);
        int size = Integer.parseInt(q.getOrDefault("size", "20"));
        return ok(map("search_lists", found.subList(0, Math.min(size, found.size())), "total", found.size()));
    }

    /** The play address of a video exists only for the type (source) the video has. */
    static Map<String, Object> realPath(String videoId, String type) {
        for (Object o : videos) {
            Map<String, Object> v = map(o);
            if (videoId.equals(v.get("vid")) && type.equals(String.valueOf(num(v.get("type")))))
                return ok(map("url", "@/media/video/" + videoId + ".mp4"));
        }
        return map("code", 404, "msg", "no video " + videoId + " of type " + type);
    }

    // ---------- translation ----------

    static void token(HttpExchange ex) throws IOException {
        Map<String, String> form = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String id = form.getOrDefault("client_id", ""), secret = form.getOrDefault("client_secret", "");
        Object reply;
        // Any non-blank client id and secret get a token here, whereas the real token endpoint
        // accepts only the credentials of a registered application.
        if (!"client_credentials".equals(form.get("grant_type")))
            reply = map("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported");
        else if (id.isBlank()) reply = map("error", "invalid_client", "error_description", "unknown client id");
        else if (secret.isBlank()) reply = map("error", "invalid_client", "error_description", "Client authentication failed");
        else {
            long expiresIn = 2592000;
            String token = "stub." + Base64.getUrlEncoder().withoutPadding().encodeToString(id.getBytes(StandardCharsets.UTF_8))
                    + "." + (System.currentTimeMillis() / 1000 + expiresIn);
            reply = map("access_token", token, "expires_in", expiresIn, "scope", "brain_mt");
        }
        send(ex, reply instanceof Map<?, ?> r && r.containsKey("error") ? 401 : 200, "application/json", json(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void translate(HttpExchange ex, String token, boolean withDict) throws IOException {
        String[] t = token.split("\\.");
        Object reply;
        // A token is checked by its shape and expiry alone, with no record of tokens issued, so in
        // this stub a hand-built string such as stub.x.<future seconds> passes; the real service
        // accepts only tokens it issued.
        if (t.length != 3 || !t[0].equals("stub") || !t[2].matches("\\d+"))
            reply = map("error_code", 110, "error_msg", "Access token invalid or no longer valid");
        else if (Long.parseLong(t[2]) < System.currentTimeMillis() / 1000)
            reply = map("error_code", 111, "error_msg", "Access token expired");
        else {
            Map<String, Object> body = map(Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String text = String.valueOf(body.getOrDefault("q", "")), to = String.valueOf(body.getOrDefault("to", "zh"));
            String from = String.valueOf(body.getOrDefault("from", "auto"));
            // With from set to auto, the language is chosen by characters only: any kana gives jp,
            // otherwise any Han character gives zh, otherwise en, so Japanese text with kanji
            // counts as jp. The real service detects the language of the text itself.
            if (from.equals("auto")) from = text.matches("(?s).*[\\u3040-\\u30ff].*") ? "jp" : text.matches("(?s).*\\p{IsHan}.*") ? "zh" : "en";
            List<Object> results = new ArrayList<>();
            for (String line : text.split("\n")) {
                Map<String, Object> r = map("src", line, "dst", translateLine(line.trim(), from, to));
                if (withDict) {
                    Map<String, Object> entry = from.equals("en") ? dictEntry(line.trim()) : null;
                    r.put("dict", entry == null ? "" : json(entry));
                    r.put("src_tts", "@/media/tts/" + URLEncoder.encode(line.trim(), StandardCharsets.UTF_8) + "-" + from + ".mp3");
                    r.put("dst_tts", "@/media/tts/" + URLEncoder.encode(String.valueOf(r.get("dst")), StandardCharsets.UTF_8) + "-" + to + ".mp3");
                }
                results.add(r);
            }
            reply = map("result", map("from", from, "to", to, "trans_result", results), "log_id", System.nanoTime() % 1_000_000_000L);
        }
        sendJson(ex, reply);
    }

    /** Word by word: the longest glossary entry at each place; an unknown English word is looked up in the dictionary. */
    static String translateLine(String text, String from, String to) {
        int f = langIndex(from), t = langIndex(to);
        List<String> out = new ArrayList<>();
        List<String> src = new ArrayList<>();
        if (f == 2) for (var mt = java.util.regex.Pattern.compile("[A-Za-z'-]+|\\S").matcher(text); mt.find(); ) src.add(mt.group());
        else for (int i = 0; i < text.length(); i++) if (!Character.isWhitespace(text.charAt(i))) src.add(text.substring(i, i + 1));
        String sep = f == 2 ? " " : "";
        // The translation here takes the longest glossary term at each token and joins the results
        // in source order. Unknown tokens pass through unchanged, or, from English into Chinese,
        // are given their first dictionary meaning. Unlike real machine translation, no target
        // word order or grammar is applied.
        for (int i = 0; i < src.size(); ) {
            String best = null;
            int bestLen = 0;
            for (Object row : glossary) {
                String term = String.valueOf(list(row).get(f));
                for (int n = 1, len = 0; i + n <= src.size() && len <= term.length(); n++) {
                    String piece = String.join(sep, src.subList(i, i + n));
                    len = piece.length();
                    if (piece.equalsIgnoreCase(term) && n > bestLen) {
                        best = String.valueOf(list(row).get(t));
                        bestLen = n;
                    }
                }
            }
            if (best == null) {
                Map<String, Object> entry = f == 2 && t == 0 ? dictEntry(src.get(i)) : null;
                best = entry == null ? src.get(i) : firstMeaning(entry);
                bestLen = 1;
            }
            out.add(best);
            i += bestLen;
        }
        if (t != 2) return String.join("", out);
        String s = String.join(" ", out).replaceAll(" ([.,!?;:])", "$1");
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    static int langIndex(String lang) {
        return lang.equals("jp") ? 1 : lang.equals("en") ? 2 : 0;
    }

    /** The dictionary's answer for an English word or one of its forms, in the shape the client reads. */
    static Map<String, Object> dictEntry(String word) {
        String w = word.toLowerCase();
        // Only words in the data's small dictionary, or forms listed under their exchange, are
        // found; any other word gives null and an empty dict field, where the real dictionary
        // covers general vocabulary.
        String base = dictionary.containsKey(w) ? w : null;
        for (var e : dictionary.entrySet())
            if (base == null && map(map(e.getValue()).get("exchange")).containsValue(List.of(w))) base = e.getKey();
        if (base == null) return null;
        Map<String, Object> d = map(dictionary.get(base));
        List<Object> parts = new ArrayList<>(), means = new ArrayList<>();
        for (Object p : list(d.get("parts"))) {
            List<Object> row = list(p);
            parts.add(map("part", row.get(0), "means", row.subList(1, row.size())));
            means.addAll(row.subList(1, row.size()));
        }
        Map<String, Object> symbol = map("ph_am", d.get("us"), "ph_en", d.get("uk"),
                "ph_am_mp3", "@/media/tts/" + base + "-us.mp3", "ph_en_mp3", "@/media/tts/" + base + "-uk.mp3", "parts", parts);
        return map("lang", "1", "word_result", map("simple_means", map("word_name", base, "from", "original",
                "word_means", means, "exchange", d.get("exchange"), "tags", d.get("tags"), "symbols", List.of(symbol))));
    }

    @SuppressWarnings("unchecked")
    static String firstMeaning(Map<String, Object> entry) {
        Map<String, Object> simple = (Map<String, Object>) ((Map<String, Object>) entry.get("word_result")).get("simple_means");
        return String.valueOf(list(simple.get("word_means")).get(0));
    }

    // ---------- media ----------

    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Half a second of silence: MPEG-1 layer III frames, 128 kbit/s, 44.1 kHz, mono, all-zero side info. */
    static byte[] silentMp3() {
        byte[] mp3 = new byte[20 * 417];
        for (int i = 0; i < mp3.length; i += 417) {
            mp3[i] = (byte) 0xFF;
            mp3[i + 1] = (byte) 0xFB;
            mp3[i + 2] = (byte) 0x90;
            mp3[i + 3] = (byte) 0xC0;
        }
        return mp3;
    }

    // ---------- plumbing ----------

    static Map<String, Object> ok(Object data) {
        return map("code", CODE_OK, "msg", "success", "data", data);
    }

    static List<Object> page(List<Object> all, Map<String, String> q, String sizeKey) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(q.getOrDefault(sizeKey, "10")));
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static String links(HttpExchange ex, String text) {
        return text.replace("\"@/", "\"http://" + ex.getRequestHeaders().getFirst("Host") + "/");
    }

    static void sendJson(HttpExchange ex, Object reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", links(ex, json(reply)).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    static Object load(String name) throws IOException {
        return Json.parse(Files.readString(dataDir.resolve(name)));
    }

    static String html(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static long num(Object n) {
        return ((Number) n).longValue();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o == null ? Map.of() : (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o == null ? List.of() : (List<Object>) o;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object v) {
        StringBuilder b = new StringBuilder();
        Json.write(b, v);
        return b.toString();
    }

    /** Just enough JSON: objects, arrays, strings, numbers, true/false/null. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        static Object parse(String s) {
            return new Json(s).value();
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    ws();
                    String k = str();
                    ws();
                    i++; // ':'
                    m.put(k, value());
                    ws();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    ws();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') return str();
            int start = i;
            while (i < s.length() && ",:]} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String w = s.substring(start, i);
            if (w.equals("true") || w.equals("false")) return Boolean.valueOf(w);
            if (w.equals("null")) return null;
            return w.matches("-?\\d+") ? (Object) Long.valueOf(w) : (Object) Double.valueOf(w);
        }

        String str() {
            StringBuilder b = new StringBuilder();
            i++;
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                c = s.charAt(i++);
                if (c == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
            }
            return b.toString();
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        static void write(StringBuilder b, Object v) {
            if (v instanceof Map<?, ?> m) {
                b.append('{');
                String sep = "";
                for (var e : m.entrySet()) {
                    b.append(sep);
                    sep = ",";
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List<?> l) {
                b.append('[');
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) b.append(',');
                    write(b, l.get(k));
                }
                b.append(']');
            } else if (v instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c == '\n') b.append("\\n");
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}
