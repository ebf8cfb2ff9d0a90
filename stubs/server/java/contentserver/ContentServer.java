package contentserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's content servers, which cannot be reached here: the news API
 * (http://api.newsportal.example/Tinngan.svc/), its backup host
 * (http://backup.newsportal.example:8080/Tinngan.svc/), the video host
 * (http://media.videoportal.example:8080/KeengWSRestful/) and the https CMS log host
 * (https://api.newsapp.example/News.svc/). It answers their endpoints from the sample content in
 * data/store.json and serves the small media files in media/.
 *
 * One port faces the clients as an HTTP proxy: plain requests (absolute URI, Host header) go to
 * the HTTP side, a CONNECT is tunnelled to the TLS side (certificate in tls/, made for the tests
 * and the start). The app keeps its host names; the JVM settings set by {@link #startForApp()}
 * (http(s).proxyHost/Port, javax.net.ssl.trustStore) send its requests here.
 *
 * On its own: mvn -q test-compile exec:java@content-server -Dcontentserver.port=8090
 */
public final class ContentServer {
    static final String PASSWORD = "contentserver";

    private static ContentServer running;

    private final File home;
    private final Store store;
    private final ServerSocket front;
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "content-server");
        t.setDaemon(true);
        return t;
    });
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    private ContentServer(File home, int port) throws Exception {
        this.home = home;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        front = new ServerSocket(port, 50, loopback);
        store = Store.load(new File(home, "data/store.json"), "http://127.0.0.1:" + front.getLocalPort());
        Api api = new Api(store, new File(home, "media"));

        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", api);
        http.setExecutor(pool);

        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tlsContext(new File(home, "tls/server.p12"))));
        https.createContext("/", api);
        https.setExecutor(pool);

        http.start();
        https.start();
        pool.execute(this::acceptLoop);
    }

    /** Runs the server on the given port (0: any free port) with the content under {@link #home()}. */
    public static ContentServer start(int port) throws Exception {
        return new ContentServer(home(), port);
    }

    /**
     * Starts the server once per JVM (on a free port) and points the app's hosts at it (on every
     * call): the JVM's proxy settings for http and https, and a trust store holding the server's
     * certificate.
     * Called by the tests and by the app's start before the app makes its first request. An HTTP
     * client takes the trust store when it is built, so a JVM whose app builds its clients first
     * (MvpApp.onCreate) gets javax.net.ssl.trustStore from its command line (pom.xml, surefire).
     */
    public static synchronized ContentServer startForApp() throws Exception {
        if (running == null) {
            running = start(0);
        }
        // again on every call: a test in between may have pointed the JVM's proxy elsewhere
        running.applyJvmSettings();
        return running;
    }

    /** Sets the JVM settings that send the app's requests (http and https) to this server. */
    public void applyJvmSettings() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("javax.net.ssl.trustStore", new File(home, "tls/trust.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** The folder holding data/, media/ and tls/: -Dcontentserver.home, else stubs/server. */
    public static File home() {
        return new File(System.getProperty("contentserver.home", "stubs/server")).getAbsoluteFile();
    }

    public int port() {
        return front.getLocalPort();
    }

    /** Base of the media URLs in the content, e.g. http://127.0.0.1:PORT. */
    public String baseUrl() {
        return store.base;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) close(s);
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
        synchronized (ContentServer.class) {
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8090;
        ContentServer server = start(port);
        File trust = new File(server.home, "tls/trust.p12");
        System.out.println("Content server on 127.0.0.1:" + server.port() + ", content from " + server.home);
        System.out.println("Media: " + server.baseUrl() + "/media/");
        System.out.println("Point a JVM at it: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + port
                + " -Djavax.net.ssl.trustStore=" + trust + " -Djavax.net.ssl.trustStorePassword=" + PASSWORD);
        System.out.println("Try: curl -x 127.0.0.1:" + port + " http://api.newsportal.example/Tinngan.svc/getCategory");
        Thread.currentThread().join();
    }

    private static SSLContext tlsContext(File keyStoreFile) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                open.add(client);
                pool.execute(() -> serve(client));
            } catch (IOException e) {
                return;
            } catch (RuntimeException e) {
                return; // pool shut down
            }
        }
    }

    /** Reads the request head: CONNECT opens a tunnel to the TLS side, anything else goes to the HTTP side. */
    private void serve(Socket client) {
        Socket upstream = null;
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            byte[] head = readHead(in);
            if (head.length == 0) return;
            String line = new String(head, StandardCharsets.ISO_8859_1);
            boolean connect = line.startsWith("CONNECT ");
            InetSocketAddress side = connect ? https.getAddress() : http.getAddress();
            upstream = new Socket(InetAddress.getLoopbackAddress(), side.getPort());
            open.add(upstream);
            OutputStream up = upstream.getOutputStream();
            if (connect) {
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                client.getOutputStream().flush();
            } else {
                up.write(head);
                up.flush();
            }
            Socket from = upstream;
            pool.execute(() -> copy(in, from));
            copy(upstream.getInputStream(), client);
        } catch (IOException | RuntimeException ignored) {
        } finally {
            close(client);
            if (upstream != null) close(upstream);
        }
    }

    /** The bytes up to and including the blank line that ends the request head. */
    private static byte[] readHead(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream head = new java.io.ByteArrayOutputStream();
        int matched = 0;
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            if (b == '\n' && (matched == 1 || matched == 3)) matched++;
            else if (b == '\r' && (matched == 0 || matched == 2)) matched++;
            else matched = b == '\r' ? 1 : 0;
            if (matched == 4 || head.size() > 65536) break;
        }
        return head.toByteArray();
    }

    private void copy(InputStream in, Socket to) {
        byte[] buf = new byte[16384];
        try {
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            close(to);
        }
    }

    private void close(Socket s) {
        open.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
