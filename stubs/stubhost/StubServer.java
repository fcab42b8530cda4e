/*
 * Stand-in for the hosts that the app and its feed name (the feed host, the image hosts), which
 * cannot be reached here: a small HTTP server on this machine that serves the files under stubs/
 * by path, 200 with the file and 404 otherwise. start() points those hosts at it without changing
 * a URL: plain http goes to it as the proxy, and an https URL is opened as http to the same host
 * and path.
 */
package stubhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.file.Files;

public final class StubServer {

    private static final File ROOT = new File("stubs");
    private static final String PORT_PROPERTY = "stubserver.port";

    /** Starts the server once per JVM, points every named host at it and returns its port. */
    public static synchronized int start() throws IOException {
        String port = System.getProperty(PORT_PROPERTY);
        if (port == null) {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    File file = new File(ROOT, exchange.getRequestURI().getPath());
                    if (file.isFile()) {
                        byte[] body = Files.readAllBytes(file.toPath());
                        exchange.sendResponseHeaders(200, body.length);
                        exchange.getResponseBody().write(body);
                    } else {
                        exchange.sendResponseHeaders(404, -1);
                    }
                    exchange.close();
                }
            });
            server.start();
            port = Integer.toString(server.getAddress().getPort());
            System.setProperty("http.proxyHost", loopback.getHostAddress());
            System.setProperty("http.proxyPort", port);
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    if (!"https".equals(protocol)) {
                        return null;
                    }
                    return new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL url) throws IOException {
                            return new URL("http", url.getHost(), url.getFile()).openConnection();
                        }
                    };
                }
            });
            System.setProperty(PORT_PROPERTY, port);
        }
        return Integer.parseInt(port);
    }
}
