package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own servers (remote config, weather, news, holidays, feedback, update
 * check, ...): one small local HTTP server that computes each reply from the request and from the
 * sample data under stubs/server/data. It listens on 127.0.0.1 and also serves as the JVM's HTTP
 * proxy, so that the setting made by {@link #startForApp()} (the system properties http.proxyHost
 * and http.proxyPort, plus app.server for code that asks for a base URL) sends the app's plain-HTTP
 * requests here without any change to the code's hosts. Unset, the code's own hosts stay.
 * For https it is the JVM's https proxy too (https.proxyHost/https.proxyPort): a CONNECT on that
 * port is answered and its bytes are relayed to a local https server, which ends TLS with a
 * certificate made at start for {@link #TLS_HOSTS} (trusted through javax.net.ssl.trustStore) and
 * hands the decrypted requests to the same routes.
 */
public class StubServer {

    /** Computes a reply to one request; returns null when the path is not its own. */
    public interface Route {
        Reply answer(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String host, String path, Map<String, String> query, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        public String param(String name, String def) {
            String v = query.get(name);
            return v == null ? def : v;
        }
    }

    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(String json) {
            return new Reply(200, "application/json; charset=utf-8", json);
        }
    }

    /** The hosts the app reaches over https; the certificate names each of them. */
    static final String[] TLS_HOSTS = {"www.app-service.example", "www.vendor.example", "www.app-vendor.example",
            "www.app-docs.example", "www.weatherapp.example", "www.app-site.example"};
    static final String STORE_PASS = "stubserver";
    /** Made once per JVM: its default SSL context keeps the first trust store it has read. */
    private static Path keyStore;

    private final HttpServer server;
    private final HttpsServer tls;
    private final ServerSocket tunnel;
    private final Routes routes;

    public StubServer(Path dataDir) throws IOException {
        routes = new Routes(dataDir);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        tls.createContext("/", this::handle);
        tls.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptTunnels, "stub-server-connect");
        accept.setDaemon(true);
        accept.start();
    }

    /** A PKCS12 file with a self-signed key for TLS_HOSTS, made by the JDK's keytool. */
    static synchronized Path keyStore() throws IOException {
        if (keyStore == null) {
            Path file = Files.createTempFile("stub-server", ".p12");
            Files.delete(file);
            Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=stub.server", "-ext", "SAN=dns:" + String.join(",dns:", TLS_HOSTS),
                    "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", STORE_PASS, "-keypass", STORE_PASS)
                    .redirectErrorStream(true).start();
            String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
            try {
                if (p.waitFor() != 0) throw new IOException("keytool: " + out);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            file.toFile().deleteOnExit();
            keyStore = file;
        }
        return keyStore;
    }

    private static SSLContext sslContext() throws IOException {
        try (InputStream in = Files.newInputStream(keyStore())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, STORE_PASS.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASS.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            return ssl;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                Thread t = new Thread(() -> relay(client), "stub-server-tunnel");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads "CONNECT host:port" and its headers, answers 200, then relays both ways to the https server. */
    private void relay(Socket client) {
        try {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) throw new IOException("closed");
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                client.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            Socket upstream = new Socket("127.0.0.1", tls.getAddress().getPort());
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            Thread back = new Thread(() -> pipe(upstream, client), "stub-server-tunnel");
            back.setDaemon(true);
            back.start();
            pipe(client, upstream);
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Copies until one side ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        }
        try {
            from.close();
            to.close();
        } catch (IOException ignored) {
        }
    }

    /** Starts the server over stubs/server/data and points the JVM's HTTP and HTTPS traffic at it. */
    public static StubServer startForApp() throws IOException {
        StubServer s = new StubServer(Paths.get(System.getProperty("stub.data", "stubs/server/data")));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(s.tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", keyStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("app.server", "http://127.0.0.1:" + s.port());
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        tls.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        // The trust store setting stays: the JVM's default SSL context may already have read it.
        System.clearProperty("app.server");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> query = parseQuery(uri.getRawQuery());
            if (ex.getRequestMethod().equals("POST") && String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"))
                    .startsWith("application/x-www-form-urlencoded")) {
                query.putAll(parseQuery(body));
            }
            Request request = new Request(ex.getRequestMethod(), host, uri.getPath(), query, body);
            Reply reply = routes.answer(request);
            if (reply == null) reply = new Reply(404, "text/plain", "no such page: " + uri.getPath());
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception e) {
            byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, msg.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(msg);
            }
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static String readData(Path dir, String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }
}
