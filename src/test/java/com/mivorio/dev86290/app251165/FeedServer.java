package com.mivorio.dev86290.app251165;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Serves feeds and images from this machine (127.0.0.1, a free port) for the tests. */
final class FeedServer implements AutoCloseable {
    /**
     * A concurrent map, because the handler reads it on server threads while the test thread adds
     * files.
     */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer server;

    FeedServer() throws IOException {
        // Port 0 lets the system choose a free port; url reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        files.put("/icon.png", Files.readAllBytes(Paths.get("src/main/res/drawable/icon_feed.png")));
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Serves the text with every "BASE" replaced by this server's address. */
    void put(String path, String text) {
        files.put(path, text.replace("BASE", url("")).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }
}
