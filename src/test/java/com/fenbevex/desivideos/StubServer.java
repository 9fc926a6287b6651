/*
 * Runs an HTTP server on localhost port 8000 that answers each request by its path, whatever the
 * method: text put in answers comes first, then the file of that path under the stubs directory,
 * and otherwise a bodiless 404. A test creates it before the app fetches anything and calls stop
 * afterwards, because a second instance cannot bind the port while one is open.
 */
package com.fenbevex.desivideos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves stubs/ on localhost:8000, where the apidomain string and the youtubeExtractor.host
 * setting point, as the README's start does; a path put in answers is answered with that text.
 */
class StubServer {
    final Map<String, String> answers = new HashMap<>();
    private final HttpServer server;

    StubServer() throws IOException {
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 8000), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        // For example, with answers holding /feed.json, that text is served even when a file of
        // that path exists.
        if (answers.containsKey(path)) {
            body = answers.get(path).getBytes(StandardCharsets.UTF_8);
        } else if (Files.isRegularFile(Paths.get("stubs", path))) {
            body = Files.readAllBytes(Paths.get("stubs", path));
        } else {
            // A length of -1 means no body follows.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        // Sending the exact length lets the client read body.length bytes; closing the stream ends
        // the exchange.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    void stop() {
        server.stop(0);
    }
}
