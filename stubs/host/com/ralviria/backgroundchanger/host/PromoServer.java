// Stand-in for the maker's promo server: serves the app's promo paths and their pictures from a
// data folder (stubs/promo), on 127.0.0.1 only. "{base}" in a JSON file becomes this server's url().
package com.ralviria.backgroundchanger.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PromoServer {
    private final HttpServer server;
    private final File dataDir;

    private PromoServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    // Port 0 takes a free port.
    public static PromoServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final PromoServer promo = new PromoServer(server, dataDir);
        server.createContext("/", promo::serve);
        server.start();
        return promo;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        File file = new File(dataDir, path);
        boolean found = !path.contains("..") && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes(StandardCharsets.UTF_8);
        String type = "text/plain";
        if (found) {
            if (path.endsWith(".png")) {
                type = "image/png";
            } else if (path.endsWith(".html")) {
                type = "text/html";
            } else {
                type = "application/json";
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", url())
                        .getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
