// Stand-in for the outside cross-promotion service that Activity_Exit asks for "more apps".
// It is not part of the app: it runs on 127.0.0.1 port 80, and the hosts file beside it
// (passed as -Djdk.net.hosts.file=stubs/moreapps/hosts) points the service's host name here.
// POST /moreapps/api/apps.php answers with apps.json; GET /moreapps/icons/<file> serves icons/.
// Paths are relative to the project root. Start: see main().
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class MoreAppsServer {
    static final String DIR = "stubs/moreapps";
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/moreapps/api/apps.php", ex -> {
            try (InputStream in = ex.getRequestBody()) {
                in.readAllBytes();
            }
            send(ex, "POST".equals(ex.getRequestMethod()) ? new File(DIR, "apps.json") : null, "application/json");
        });
        server.createContext("/moreapps/icons/", ex -> {
            String name = new File(ex.getRequestURI().getPath()).getName();
            send(ex, new File(DIR + "/icons", name), "image/png");
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void send(HttpExchange ex, File file, String type) throws IOException {
        byte[] body = file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        ex.getResponseHeaders().set("Content-Type", body != null ? type : "text/plain");
        if (body == null) {
            body = "not found".getBytes();
            ex.sendResponseHeaders(404, body.length);
        } else {
            ex.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // From the project root, after the build:
    // java -cp target/classes moreapps.MoreAppsServer
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("More-apps stand-in on http://127.0.0.1:80/moreapps/api/apps.php");
    }
}
