/*
 * Stand-in for the vendor's server, for tests and tries: a small HTTP server (JDK
 * com.sun.net.httpserver, no Android classes) on 127.0.0.1 with a free port. It keeps every
 * request it receives, answers each path from the bytes or file it is given (a folder answers the
 * paths below it with its files), or with the status it is told; a POST to a path without an
 * answer gets 200 and an empty body, any other unknown path 404. Every answer can be delayed.
 * Point the core at it with System.setProperty(AppEnvironment.API_URL_PROPERTY, server.getUrl()).
 */
package localapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalApiServer implements AutoCloseable {

    /** One received request: method, path (without the query), query, headers and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(HttpExchange exchange, byte[] body) {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = exchange.getRequestURI().getQuery();
            this.headers = exchange.getRequestHeaders();
            this.body = body;
        }

        /** The first value of the header, or null. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Object> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private volatile long delayMillis;

    public LocalApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** The base URL, e.g. http://127.0.0.1:40123 */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers path with these bytes. */
    public LocalApiServer answer(String path, byte[] body) {
        answers.put(path, body);
        return this;
    }

    public LocalApiServer answer(String path, String body) {
        return answer(path, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers path with the file's bytes; for a folder, path + "/x" with its file x. */
    public LocalApiServer answer(String path, File file) {
        answers.put(path, file);
        return this;
    }

    /** Answers path with this status and no body, in place of any answer. */
    public LocalApiServer status(String path, int statusCode) {
        statuses.put(path, statusCode);
        return this;
    }

    /** Waits this long before each answer. */
    public LocalApiServer delay(long millis) {
        delayMillis = millis;
        return this;
    }

    /** Every request received so far, in order. */
    public List<Request> received() {
        return received;
    }

    /** The POSTs received at path so far, in order. */
    public List<Request> posted(String path) {
        List<Request> posts = new ArrayList<>();
        for (Request request : received) {
            if (request.method.equals("POST") && request.path.equals(path)) {
                posts.add(request);
            }
        }
        return posts;
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Request request = new Request(exchange, exchange.getRequestBody().readAllBytes());
            received.add(request);
            if (delayMillis > 0) {
                Thread.sleep(delayMillis);
            }
            Integer status = statuses.get(request.path);
            byte[] body = status == null ? find(request.path) : null;
            if (status == null) {
                status = body != null || request.method.equals("POST") ? 200 : 404;
            }
            if (body == null || body.length == 0) {
                exchange.sendResponseHeaders(status, -1);
            } else {
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private byte[] find(String path) throws IOException {
        for (String prefix = path; !prefix.isEmpty(); prefix = prefix.substring(0, Math.max(prefix.lastIndexOf('/'), 0))) {
            Object answer = answers.get(prefix);
            if (answer instanceof byte[] && prefix.equals(path)) {
                return (byte[]) answer;
            }
            if (answer instanceof File) {
                File file = new File((File) answer, path.substring(prefix.length()));
                return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            }
        }
        return null;
    }
}
