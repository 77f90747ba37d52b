/*
 * Stand-in for the app's REST backend and chat server (the real ones can't be had here).
 *
 * Serves every request from a JSON file named after its method and path in a data folder:
 *   GET /api/member  ->  <data>/GET/api/member.json
 * (the query string is not part of the name). Where there is no such file it answers 404.
 * Each request is logged (method, path with query, body size) to standard output.
 * It listens on loopback only.
 *
 *   java stubs/backend/standin/BackendStandIn.java <data folder> [port]     (port 0 or none: a free one)
 *
 * The start command and tests start it in-process with BackendStandIn.start(dataDir, port).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BackendStandIn {
    private final HttpServer server;
    private final Path data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private BackendStandIn(Path data, int port) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendStandIn start(Path data, int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn(data, port);
        standIn.server.start();
        return standIn;
    }

    /** Base URL to give the app, e.g. http://127.0.0.1:40123 */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** Every request so far, as "METHOD /path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String line = method + " " + path + (query == null ? "" : "?" + query);
        requests.add(line);
        System.out.println("[backend] " + line + (body.length > 0 ? " (" + body.length + " bytes)" : ""));

        Path file = data.resolve(method + path + ".json").normalize();
        int status;
        byte[] answer;
        if (file.startsWith(data) && Files.isRegularFile(file)) {
            status = 200;
            answer = Files.readAllBytes(file);
        } else {
            status = 404;
            answer = ("{\"message\":\"no " + method + path + ".json in the data folder\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java stubs/backend/standin/BackendStandIn.java <data folder> [port]");
            System.exit(2);
        }
        BackendStandIn standIn = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("[backend] serving " + standIn.data + " at " + standIn.url());
    }
}
