/*
 * Runs the DataManager's API calls against a local HttpServer that the JVM's HTTP proxy properties
 * route plain-HTTP requests to, whatever host the app names. setUp starts the server and sets
 * those properties before fetching the DataManager, and tearDown clears them and stops the server,
 * so the order matters. The handler runs on the server's threads. It appends one line per request
 * to a shared list that the tests then read by index, and it answers two exact calls with JSON and
 * every other request with a 500.
 */
package com.sellania.tinnganradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.androidnetworking.error.ANError;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.data.api.request.NewsRequest;
import com.sellania.tinnganradio.data.api.request.RegisterDeviceRequest;
import com.sellania.tinnganradio.data.api.response.NewsResponse;
import com.sellania.tinnganradio.data.api.response.NormalResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

/**
 * The API calls of the app's DataManager, through the networking stand-in, against a local server
 * that the JVM's proxy settings put in place of the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkingTest {

    /**
     * Bound to port 0, so the actual port is only known after creation and is read back from
     * getAddress in setUp.
     */
    private HttpServer server;
    /**
     * Written by the server's handler threads and read by the test thread, hence a copy-on-write
     * list; entries keep arrival order, so index 0 is the first request the test made.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at the root sends every path to handle, so unknown calls still get an
        // answer (the 500 branch) instead of a server-side 404.
        server.createContext("/", this::handle);
        server.start();
        // Going through a proxy, the client puts the absolute URI in the request line, which is
        // why the recorded lines start with the method and a full http URL rather than a bare
        // path.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // An empty list exempts no host from the proxy, so every host the app calls goes to the
        // local server.
        System.setProperty("http.nonProxyHosts", "");
        // Fetched only after the proxy properties are set, so the networking used by the
        // DataManager runs with them in effect.
        dataManager = TestApp.start().getComponent().getDataManager();
    }

    @After
    public void tearDown() {
        // Clearing the properties keeps later tests in the same JVM from sending requests to a
        // server that has stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        server.stop(0);
    }

    /**
     * Records the request, then picks status and body by exact path; the body is read first
     * because the registration branch checks its form fields.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        // The line format is method, URI, "api_key=" plus the header's first value (the text
        // "null" when the header is absent), then the raw body; the tests match prefixes and
        // substrings of it.
        seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " api_key="
                + exchange.getRequestHeaders().getFirst("api_key") + " " + body);
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer;
        // Only this exact path succeeds: its segments are the four values of the test's
        // NewsRequest, in order, so any change in how the request builds its path falls through to
        // the 500 branch.
        if (path.equals("/Tinngan.svc/getCateList/5/2/20/1600000000")) {
            answer = "{\"data\":[{\"ID\":7,\"Cid\":5,\"Title\":\"Tin moi\",\"Timestamp\":1600000100}]}";
        } else if (path.equals("/Tinngan.svc/setRegistration") && body.contains("regId=token-1")) {
            answer = "{\"data\":{\"code\":1,\"message\":\"ok\"}}";
        } else {
            // Every other call, including the settings call the error test makes, gets a 500 with
            // a JSON message that the test finds again in the error body.
            status = 500;
            answer = "{\"message\":\"no such call\"}";
        }
        // The length passed to sendResponseHeaders must be the UTF-8 byte count, not the string
        // length, or the declared and written sizes would disagree.
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        // Closing the exchange ends the response; without it the client would keep waiting for the
        // body to finish.
        exchange.close();
    }

    @Test
    public void getWithHeaderAndPostWithFormFieldsParseIntoTheirResponses() {
        // blockingFirst waits for the first emission of the asynchronous call, so the request has
        // been recorded by the time the assertions on seen run.
        NewsResponse news = dataManager.getNewsByCategory(new NewsRequest(5, 2, 20, 1600000000L)).blockingFirst();
        assertEquals(1, news.getData().size());
        assertEquals(7, news.getData().get(0).getID());
        assertEquals("Tin moi", news.getData().get(0).getTitle());
        assertEquals(1600000100L, news.getData().get(0).getTimeStamp());
        // The recorded line is passed as the assertion message, so a failure shows what actually
        // arrived, header and body included.
        assertTrue(seen.get(0), seen.get(0).startsWith(
                "GET http://api.newsportal.example/Tinngan.svc/getCateList/5/2/20/1600000000 api_key=tinnganradio"));

        NormalResponse registered = dataManager.registerDevice(
                new RegisterDeviceRequest("dev-1", "uuid-1", "token-1", 0, "0912345678", "5245")).blockingFirst();
        assertEquals(1, registered.getData().getCode());
        assertTrue(seen.get(1), seen.get(1).startsWith("POST http://api.newsportal.example/Tinngan.svc/setRegistration"));
        // The last two constructor arguments arrive as the msisdn and version form fields of the
        // POST body.
        assertTrue(seen.get(1), seen.get(1).contains("msisdn=0912345678"));
        assertTrue(seen.get(1), seen.get(1).contains("version=5245"));
    }

    @Test
    public void anHttpErrorArrivesAsANErrorWithItsCode() {
        // The settings call has no match in the handler, so it takes the 500 branch.
        TestObserver<?> observer = dataManager.getSetting().test();
        // The call completes on another thread; this waits up to ten seconds for either completion
        // or an error before the assertions read the observer.
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        observer.assertError(ANError.class);
        // assertError has already checked the type, so the cast of the first error cannot fail
        // here.
        ANError error = (ANError) observer.errors().get(0);
        assertEquals(500, error.getErrorCode());
        assertEquals("responseFromServerError", error.getErrorDetail());
        assertTrue(error.getErrorBody().contains("no such call"));
    }

    /**
     * Drains the stream in 4096-byte chunks and decodes the result as UTF-8; the loop stops on -1
     * at end of stream, and an empty body gives an empty string.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
