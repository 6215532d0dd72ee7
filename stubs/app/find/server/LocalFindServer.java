// Stand-in for the app's cloud server (not reachable here): a small HTTP server on this machine
// (127.0.0.1, ephemeral port) that answers the app's calls from the data a run or test gives it.
// The app reaches it through its own server-address setting (the domain_url.dat file that
// app.find.network.DomainUrlLoader reads); baseUrl() gives the value to write there.
package app.find.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalFindServer implements AutoCloseable {

    /** A call the app made: method, path with query, and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private static final class Answer {
        final int code;
        final byte[] body;

        Answer(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    public LocalFindServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address the app is pointed at; the "dev" segment marks it as a non-production host for DomainUrlLoader. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/dev/";
    }

    /** What the server answers to METHOD PATH (path without query), given by the run or test. */
    public void answer(String method, String path, int code, String body) {
        answers.put(method + " " + path, new Answer(code, body == null ? null : body.getBytes(StandardCharsets.UTF_8)));
    }

    /** The same with a binary body (a file the server hands out). */
    public void answer(String method, String path, int code, byte[] body) {
        answers.put(method + " " + path, new Answer(code, body));
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(new Request(method, query == null ? path : path + "?" + query, body));
        Answer answer = answers.get(method + " " + path);
        // A call nobody gave data for is answered as the server answers an unknown resource.
        int code = answer == null ? 404 : answer.code;
        byte[] out = answer == null || answer.body == null ? new byte[0] : answer.body;
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
