/*
 * Starts a JDK HttpServer on a free loopback port before the tests and stops it after them. The
 * echoed reply shows what getData and postData sent. A map body is URL-encoded as UTF-8 in
 * insertion order, and a string body is sent unchanged. A 500 status becomes
 * IllegalArgumentException, and a refused connection gives an empty string.
 */
package com.talvavan.common.http;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Sends requests to a server on 127.0.0.1 that echoes the method, Content-type and body.
 */
public class HttpRequestTest {

    private static HttpServer server;
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build url. Backlog
        // 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[1024];
                // Copies the request body until read returns no more bytes, so an empty GET body
                // echoes as an empty string.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // A missing Content-type header is concatenated as the text null, which is why a plain
            // GET echoes "GET|null|".
            byte[] reply = (exchange.getRequestMethod() + "|" + exchange.getRequestHeaders().getFirst("Content-type")
                    + "|" + body.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            // Only the path /fail answers 500, and every other path answers 200. The content
            // length is set to the reply's byte count.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void getAndPostReachTheServer() {
        assertEquals("GET|null|", HttpRequest.getData(url + "/"));

        // A LinkedHashMap keeps insertion order, so the expected body has name before age.
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("name", "\u5f20\u4e09");
        form.put("age", "30");
        String formType = "application/x-www-form-urlencoded;charset=UTF-8";
        // The non-ASCII value comes out as its UTF-8 bytes, each one percent-encoded.
        assertEquals("POST|" + formType + "|name=%E5%BC%A0%E4%B8%89&age=30", HttpRequest.postData(url + "/", form));
        // A string body is sent as given, so the %20 already in it is not encoded again.
        assertEquals("POST|" + formType + "|a=1&b=%20", HttpRequest.postData(url + "/", "a=1&b=%20"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void errorStatusReachesTheCaller() {
        // A 500 reply reaches the caller as IllegalArgumentException, not as an empty string.
        HttpRequest.getData(url + "/fail");
    }

    @Test
    public void unreachableServerGivesEmptyString() throws Exception {
        int port;
        // Binding and then closing a socket yields a port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }
        assertEquals("", HttpRequest.getData("http://127.0.0.1:" + port + "/"));
    }
}
