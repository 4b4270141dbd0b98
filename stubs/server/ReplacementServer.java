/*
 * Replacement backend: stands in for the app's HTTPS API hosts (under .example) and its SignalR 2.x hub,
 * which can't be had. One host-agnostic HTTPS server on this machine answers every call that the app makes
 * from in-memory state (Api) and reference data (reference-data.json beside this file); the hub is Hub.
 * Paths match ignoring case, a doubled slash, a trailing slash, the host and a leading /api.
 * It seeds no valid activation code, voucher, plan or payment: only a test's own call adds one (the
 * methods marked "test-only" on Api). The doctor's side (moving an appointment on, publishing notes) is
 * likewise a method that a test calls.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.jetty.http.UriCompliance;
import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.util.thread.QueuedThreadPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ReplacementServer {

    /** Every host name that the app's code calls. The setting maps them all to this machine. */
    public static final List<String> HOSTS = Arrays.asList("api.telehealth.example", "auth.telehealth.example",
            "login.service.example", "api.clinic.example", "auth.clinic.example", "api.clinic-app.example",
            "api.clinic-service.example", "diagnosticresults.clinic-service.example",
            "prescriptions.clinic-service.example", "lab-reports.example", "portal.service.example",
            "member.clinic.example");

    private static final char[] STORE_PASSWORD = "changeit".toCharArray();

    public final Api api;
    public final Hub hub;
    private final Server server;
    private final File folder;

    private ReplacementServer(File folder, int port) throws Exception {
        this.folder = folder;
        hub = new Hub();
        api = new Api(hub);
        KeyStore keys = keyStore();
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, STORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        // Jetty takes each request target as the app sends it (a leading "//" too, which the JDK's server refuses).
        QueuedThreadPool threads = new QueuedThreadPool(200);
        threads.setName("replacement-server");
        threads.setDaemon(true);
        server = new Server(threads);
        SslContextFactory.Server tls = new SslContextFactory.Server();
        tls.setSslContext(ssl);
        HttpConfiguration config = new HttpConfiguration();
        config.setUriCompliance(UriCompliance.LEGACY);
        ServerConnector connector = new ServerConnector(server, new SslConnectionFactory(tls, "http/1.1"),
                new HttpConnectionFactory(config));
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        server.setHandler(new Handler.Abstract() {
            @Override
            public boolean handle(org.eclipse.jetty.server.Request request, org.eclipse.jetty.server.Response response,
                    Callback callback) {
                ReplacementServer.this.handle(request, response, callback);
                return true;
            }
        });
        server.start();
        StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n");
        for (String host : HOSTS) {
            hosts.append("127.0.0.1 ").append(host).append('\n');
        }
        Files.write(hostsFile().toPath(), hosts.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Starts the server on 127.0.0.1 at the port of the system property replacement.server.port (443 by
     * default, the port of the app's https URLs), with its files (key store, hosts file) in folder.
     */
    public static ReplacementServer start(File folder) throws Exception {
        folder.mkdirs();
        return new ReplacementServer(folder, Integer.getInteger("replacement.server.port", 443));
    }

    public void stop() {
        hub.close();
        try {
            server.stop();
        } catch (Exception ignored) {
            // the JVM is ending
        }
    }

    /** A hosts file (for the JVM's jdk.net.hosts.file) that points every host of the app at this machine. */
    public File hostsFile() {
        return new File(folder, "hosts");
    }

    /** The PKCS12 key store holding the server's certificate: the trust store of the app under test. */
    public File keyStoreFile() {
        return new File(folder, "server.p12");
    }

    /** The server key's pin in OkHttp's form, sha256/ and the base64 SHA-256 of its SubjectPublicKeyInfo. */
    public String pin() throws Exception {
        Certificate certificate = keyStore().getCertificate("server");
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(certificate.getPublicKey().getEncoded());
        return "sha256/" + Base64.getEncoder().encodeToString(hash);
    }

    private KeyStore keyStore() throws Exception {
        File file = keyStoreFile();
        if (!file.exists()) {
            StringBuilder names = new StringBuilder("SAN=");
            for (String host : HOSTS) {
                names.append(names.length() > 4 ? "," : "").append("dns:").append(host);
            }
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + HOSTS.get(0), "-ext", names.toString(),
                    "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(STORE_PASSWORD))
                    .redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed: " + output);
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, STORE_PASSWORD);
        }
        return store;
    }

    private void handle(org.eclipse.jetty.server.Request exchange, org.eclipse.jetty.server.Response out,
            Callback callback) {
        try {
            byte[] body = Content.Source.asInputStream(exchange).readAllBytes();
            String rawPath = exchange.getHttpURI().getPath().replaceAll("/{2,}", "/");
            String path = rawPath.toLowerCase().replaceAll("/$", "");
            Map<String, List<String>> query = parseQuery(exchange.getHttpURI().getQuery());
            String contentType = exchange.getHeaders().get("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> query.computeIfAbsent(k, x -> v));
            }
            Request request = new Request(exchange.getMethod(), path, rawPath, query, body, contentType,
                    exchange.getHeaders().get("Authorization"));
            Response response = path.startsWith("/signalr") ? hub.handle(request, api)
                    : path.startsWith("/assets/") ? Response.bytes("image/jpeg", new byte[64 * 1024])
                    : api.handle(request);
            out.setStatus(response.status);
            out.getHeaders().put("Content-Type", response.contentType);
            out.write(true, ByteBuffer.wrap(response.body), callback);
        } catch (Exception e) {
            byte[] message = ("{\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            out.setStatus(500);
            out.write(true, ByteBuffer.wrap(message), callback);
        }
    }

    static Map<String, List<String>> parseQuery(String query) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return result;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            result.computeIfAbsent(key.toLowerCase(), k -> new java.util.ArrayList<>()).add(value);
        }
        return result;
    }

    /** One request as the handlers see it: the path is lower-cased, without a doubled or trailing slash. */
    static final class Request {
        final String method;
        final String path;
        final String rawPath;
        final Map<String, List<String>> query;
        final byte[] body;
        final String contentType;
        final String authorization;

        Request(String method, String path, String rawPath, Map<String, List<String>> query, byte[] body,
                String contentType, String authorization) {
            this.method = method;
            this.path = path;
            this.rawPath = rawPath;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
            this.authorization = authorization;
        }

        String param(String name) {
            List<String> values = query.get(name.toLowerCase());
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        JsonObject json() {
            JsonElement element = body.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        JsonElement jsonElement() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        /** The parts of a multipart body by name: text parts as strings, file parts as bytes. */
        Map<String, byte[]> multipart() {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            if (contentType == null || !contentType.contains("boundary=")) {
                return parts;
            }
            byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headersStart = start + boundary.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, boundary, headersStart);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2)));
                    int fileAt = headers.indexOf("filename=\"");
                    if (fileAt >= 0) {
                        parts.put(name + ".filename", headers.substring(fileAt + 10, headers.indexOf('"', fileAt + 10))
                                .getBytes(StandardCharsets.UTF_8));
                    }
                }
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** A response: always 200 with a body on success, as the app's HttpHelper path needs. */
    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        private Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, JsonElement body) {
            return new Response(status, "application/json; charset=utf-8",
                    body.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Response ok(JsonElement body) {
            return json(200, body);
        }

        static Response bytes(String contentType, byte[] body) {
            return new Response(200, contentType, body);
        }

        /** A validation failure as the app parses it: modelState, field name to a list of error codes. */
        static Response invalid(String field, int code) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", String.valueOf(code));
            com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
            errors.add(error);
            JsonObject modelState = new JsonObject();
            modelState.add(field, errors);
            JsonObject body = new JsonObject();
            body.addProperty("message", "The request is invalid.");
            body.add("modelState", modelState);
            return json(400, body);
        }

        static Response status(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            return json(status, body);
        }
    }
}
