/*
 * Stand-in for the app's backend (stubs/, see README): one HTTPS server on 127.0.0.1:443 for the
 * hosts that the code names (backend.example, links.example, cdn.example, media.example), which
 * the hosts file beside it maps to this machine. It computes its answers from data/.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    static final int PAGE = 10;
    static final int MOVIE_PAGE = 20;
    /** Device id to its last token, as update-device-token keeps them. */
    private static final Map<String, String> DEVICE_TOKENS = new ConcurrentHashMap<>();

    private static HttpsServer server;
    private static Path dir;
    private static List<Map<String, String>> videos;
    private static List<Map<String, String>> movies;

    public static synchronized void start(Path backendDir) throws Exception {
        if (server != null) {
            return;
        }
        dir = backendDir;
        videos = table("videos.tsv");
        movies = table("movies.tsv");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(dir.resolve("backend.p12").toFile())) {
            keyStore.load(in, "backend".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "backend".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        // Sets up the JDK's TLS classes now: once Robolectric has put Conscrypt first among the
        // security providers, they fail to set up (Conscrypt knows no binary-field curves).
        ssl.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", Backend::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static List<Map<String, String>> table(String name) throws IOException {
        List<String> lines = Files.readAllLines(dir.resolve("data").resolve(name));
        String[] columns = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t");
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], cells[i]);
            }
            rows.add(row);
        }
        return rows;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        try {
            if (path.startsWith("/vds/")) {
                media(exchange, path);
            } else if (path.startsWith("/movie/")) {
                movie(exchange, path.substring("/movie/".length()), params);
            } else if (path.endsWith("/update-device-token")) {
                DEVICE_TOKENS.put(params.getOrDefault("device_id", ""), params.getOrDefault("device_token", ""));
                json(exchange, 200, wrap(envelope("true", "Token updated", null, 1, null)));
            } else if (path.endsWith("/readyvideoList")) {
                json(exchange, 200, readyVideos(params));
            } else if (path.endsWith("/ffmpeg_videoList")) {
                json(exchange, 200, wrap(envelope("true", "Video list", videos.stream().map(Backend::item).collect(Collectors.toList()), 1, null)));
            } else if (path.endsWith("/videoList")) {
                json(exchange, 200, videoList(params));
            } else if (path.endsWith("/categoryList")) {
                json(exchange, 200, wrap(envelope("true", "Category list", categories(videos), 1, null)));
            } else if (path.endsWith("/languageList")) {
                List<Map<String, String>> languages = new ArrayList<>();
                for (String language : videos.stream().map(v -> v.get("language")).distinct().collect(Collectors.toList())) {
                    languages.add(Map.of("id", String.valueOf(languages.size() + 1), "name", language));
                }
                json(exchange, 200, wrap(envelope("true", "Language list", languages, 1, null)));
            } else {
                json(exchange, 404, Map.of("status_message", "Not found"));
            }
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** POST videoList: filtered by every non-empty field, paged by "page" or else by "offset". */
    private static Object videoList(Map<String, String> params) {
        List<Map<String, String>> found = videos.stream()
                .filter(matches(params, "category_id", "category_id"))
                .filter(matches(params, "language", "language"))
                .filter(matches(params, "category", "category"))
                .filter(contains(params, "tags", "tags"))
                .filter(contains(params, "search", "title"))
                .collect(Collectors.toList());
        return page(found, params, "Video list");
    }

    /** POST readyvideoList: ordered or filtered by filter_type, paged by offset. */
    private static Object readyVideos(Map<String, String> params) {
        List<Map<String, String>> found = videos.stream()
                .filter(matches(params, "language", "language"))
                .filter(contains(params, "search", "title"))
                .collect(Collectors.toList());
        String filter = params.getOrDefault("filter_type", "");
        if (filter.equals("new")) {
            found.sort(Comparator.comparing((Map<String, String> v) -> v.get("date")).reversed());
        } else if (filter.equals("old")) {
            found.sort(Comparator.comparing(v -> v.get("date")));
        } else if (filter.equals("trending")) {
            found.removeIf(v -> !v.get("trending").equals("1"));
        } else if (filter.equals("Portrait") || filter.equals("Landscape")) {
            found.removeIf(v -> !v.get("orientation").equals(filter));
        }
        return page(found, params, "Ready video list");
    }

    private static Predicate<Map<String, String>> matches(Map<String, String> params, String field, String column) {
        String wanted = params.getOrDefault(field, "");
        return v -> wanted.isEmpty() || v.get(column).equalsIgnoreCase(wanted);
    }

    private static Predicate<Map<String, String>> contains(Map<String, String> params, String field, String column) {
        String wanted = params.getOrDefault(field, "").toLowerCase();
        return v -> v.get(column).toLowerCase().contains(wanted);
    }

    private static Object page(List<Map<String, String>> found, Map<String, String> params, String message) {
        if (found.isEmpty()) {
            return wrap(envelope("false", "No videos found", null, 1, found));
        }
        String offset = params.getOrDefault("offset", "");
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page"))
                : (offset.isEmpty() ? 0 : Integer.parseInt(offset)) / PAGE + 1;
        int from = Math.min((page - 1) * PAGE, found.size());
        List<Map<String, Object>> items = found.subList(from, Math.min(from + PAGE, found.size()))
                .stream().map(Backend::item).collect(Collectors.toList());
        Map<String, Object> response = envelope("true", message, items, page, found);
        response.put("offset", String.valueOf(page * PAGE));
        response.put("category", categories(found));
        return wrap(response);
    }

    private static Map<String, Object> wrap(Map<String, Object> response) {
        return Map.of("response", List.of(response));
    }

    /** The first response object, under the names that ServiceCall reads. */
    private static Map<String, Object> envelope(String status, String message, List<?> list, int page, List<?> all) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("status", status);
        response.put("response_msg", message);
        if (all != null) {
            response.put("current_page", String.valueOf(page));
            response.put("page_count", String.valueOf((all.size() + PAGE - 1) / PAGE));
            response.put("total_count", String.valueOf(all.size()));
        }
        if (list != null) {
            response.put("list", list);
        }
        return response;
    }

    /** A video under models.Listt's field names. */
    private static Map<String, Object> item(Map<String, String> v) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("video_id", v.get("id"));
        item.put("title", v.get("title"));
        item.put("language", v.get("language"));
        item.put("category_id", v.get("category_id"));
        item.put("category", List.of(Map.of("id", v.get("category_id"), "name", v.get("category"))));
        item.put("tags", v.get("tags"));
        item.put("date", v.get("date"));
        item.put("type", v.get("orientation"));
        item.put("cover_img", v.get("cover"));
        item.put("video", v.get("video"));
        item.put("status", "1");
        return item;
    }

    private static List<Map<String, String>> categories(List<Map<String, String>> from) {
        Map<String, String> names = new LinkedHashMap<>();
        from.stream().sorted(Comparator.comparing(v -> Integer.parseInt(v.get("category_id"))))
                .forEach(v -> names.put(v.get("category_id"), v.get("category")));
        return names.entrySet().stream().map(e -> Map.of("id", e.getKey(), "name", e.getValue())).collect(Collectors.toList());
    }

    /** GET vds/N.mp4: the sample video for N in 1..300. */
    private static void media(HttpExchange exchange, String path) throws IOException {
        String name = path.substring("/vds/".length());
        int number = name.matches("\\d+\\.mp4") ? Integer.parseInt(name.substring(0, name.length() - 4)) : 0;
        if (number < 1 || number > 300) {
            json(exchange, 404, Map.of("status_message", "Not found"));
            return;
        }
        byte[] body = Files.readAllBytes(dir.resolve("data").resolve("sample.mp4"));
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        send(exchange, 200, body);
    }

    /** GET movie/top_rated and movie/{id}, which need an api_key. */
    private static void movie(HttpExchange exchange, String what, Map<String, String> params) throws IOException {
        // Any non-empty api_key is accepted here, whereas the movie API this imitates also answers
        // with this same 401 for a key it does not know, so a wrong key still gets data from this
        // stub.
        if (params.getOrDefault("api_key", "").isEmpty()) {
            json(exchange, 401, Map.of("status_message", "Invalid API key: You must be granted a valid key."));
            return;
        }
        // Each movie holds only id, title, overview, release_date and vote_average, whereas the
        // real movie API's list results also carry fields such as poster_path, vote_count and
        // genre_ids.
        List<Map<String, Object>> all = movies.stream().map(Backend::movie)
                .sorted(Comparator.comparing((Map<String, Object> m) -> (Double) m.get("vote_average")).reversed())
                .collect(Collectors.toList());
        if (what.equals("top_rated")) {
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            int from = Math.min((page - 1) * MOVIE_PAGE, all.size());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("page", page);
            body.put("results", all.subList(from, Math.min(from + MOVIE_PAGE, all.size())));
            body.put("total_pages", (all.size() + MOVIE_PAGE - 1) / MOVIE_PAGE);
            body.put("total_results", all.size());
            json(exchange, 200, body);
            return;
        }
        // A single movie comes back in the same five-field form as a list entry, whereas the real
        // details endpoint adds fields such as runtime and genres.
        for (Map<String, Object> movie : all) {
            if (String.valueOf(movie.get("id")).equals(what)) {
                json(exchange, 200, movie);
                return;
            }
        }
        json(exchange, 404, Map.of("status_message", "The resource you requested could not be found."));
    }

    private static Map<String, Object> movie(Map<String, String> m) {
        Map<String, Object> movie = new LinkedHashMap<>();
        movie.put("id", Integer.parseInt(m.get("id")));
        movie.put("title", m.get("title"));
        movie.put("overview", m.get("overview"));
        movie.put("release_date", m.get("release_date"));
        movie.put("vote_average", Double.parseDouble(m.get("vote_average")));
        return movie;
    }

    private static void json(HttpExchange exchange, int status, Object body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, status, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
