// Small replacement of the old SignalR 2.x Java client (microsoft.aspnet.signalr.client), written from its callers.
// It keeps the connection state, headers and hub proxies, writes hub invocations as SignalR 2.x JSON messages
// and dispatches received hub messages to the proxies. start() negotiates and connects the long-polling
// transport over HttpURLConnection, then polls on a background thread; invocations are POSTed to send in order,
// and stop() aborts the connection after them.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;

/**
 * Only long polling is built here, whereas the library's hub connection starts through a transport
 * chosen among WebSockets, server-sent events and long polling.
 */
public class HubConnection {
    private static final int CONNECT_TIMEOUT_MILLIS = 15000;
    /** Longer than the server holds a poll open (its ConnectionTimeout is 110 s). */
    private static final int READ_TIMEOUT_MILLIS = 120000;
    private static final long RECONNECT_DELAY_MILLIS = 2000;

    private final String url;
    private final String queryString;
    private final Logger logger;
    private final Gson gson = new Gson();
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, HubProxy> hubs = new HashMap<>();
    private final AtomicInteger invocationIds = new AtomicInteger();
    private volatile ConnectionState state = ConnectionState.Disconnected;
    private LongPolling transport;
    private ErrorCallback errorCallback;
    private Runnable onConnected;
    private Runnable onClosed;
    private Runnable onReconnected;

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String base = url.endsWith("/") ? url : url + "/";
        this.url = useDefaultUrl ? base + "signalr/" : base;
        this.queryString = queryString;
        this.logger = logger;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The library throws when a hub proxy is created while the connection is not disconnected;
     * this stub allows it, but a proxy added after start() is missing from the connection data the
     * running transport already negotiated with.
     */
    public synchronized HubProxy createHubProxy(String hubName) {
        String key = hubName.toLowerCase(Locale.US);
        HubProxy proxy = hubs.get(key);
        if (proxy == null) {
            proxy = new HubProxy(this, hubName);
            hubs.put(key, proxy);
        }
        return proxy;
    }

    /** The connection data of the SignalR 2.x protocol: the lower-cased names of the hubs. */
    private synchronized String getConnectionData() {
        JsonArray data = new JsonArray();
        for (String name : hubs.keySet()) {
            JsonObject hub = new JsonObject();
            hub.addProperty("name", name);
            data.add(hub);
        }
        return data.toString();
    }

    public void error(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void connected(Runnable handler) {
        this.onConnected = handler;
    }

    public void closed(Runnable handler) {
        this.onClosed = handler;
    }

    public void reconnected(Runnable handler) {
        this.onReconnected = handler;
    }

    /** Connects in the background; the future finishes once the server has started the connection. */
    public synchronized SignalRFuture<Void> start() {
        SignalRFuture<Void> future = new SignalRFuture<>();
        if (state != ConnectionState.Disconnected) {
            future.setResult(null);
            return future;
        }
        state = ConnectionState.Connecting;
        transport = new LongPolling(getConnectionData(), future);
        log("Starting " + url + " with " + transport.connectionData, LogLevel.Information);
        Thread poller = new Thread(transport, "SignalR long polling");
        poller.setDaemon(true);
        poller.start();
        return future;
    }

    public void stop() {
        LongPolling stopped;
        synchronized (this) {
            if (state == ConnectionState.Disconnected) {
                return;
            }
            state = ConnectionState.Disconnected;
            stopped = transport;
            transport = null;
        }
        stopped.stop();
        log("Stopped", LogLevel.Information);
        run(onClosed);
    }

    private void onError(Throwable error) {
        log("Error: " + error, LogLevel.Critical);
        ErrorCallback callback = this.errorCallback;
        if (callback != null) {
            callback.onError(error);
        }
    }

    SignalRFuture<Void> send(String hubName, String method, Object[] args) {
        SignalRFuture<Void> future = new SignalRFuture<>();
        LongPolling current;
        synchronized (this) {
            current = transport;
        }
        if (state != ConnectionState.Connected || current == null) {
            future.triggerError(new IllegalStateException("The connection is not started: " + state));
            return future;
        }
        JsonObject message = new JsonObject();
        message.addProperty("H", hubName);
        message.addProperty("M", method);
        JsonArray arguments = new JsonArray();
        if (args != null) {
            for (Object arg : args) {
                arguments.add(gson.toJsonTree(arg));
            }
        }
        message.add("A", arguments);
        message.addProperty("I", Integer.toString(invocationIds.getAndIncrement()));
        current.send(message.toString(), future);
        return future;
    }

    /**
     * Hands a message received from the server to the hub proxies: a persistent-connection message
     * {"M":[{"H":hub,"M":method,"A":[args]}]} or a single hub message {"H":..,"M":..,"A":[..]}.
     */
    private void received(JsonObject object) {
        // Only the M array and single hub messages are handled here; the library also acts on
        // other fields of a frame, such as D, by which the server tells the client to disconnect.
        JsonElement messages = object.get("M");
        if (messages != null && messages.isJsonArray()) {
            for (JsonElement message : messages.getAsJsonArray()) {
                if (message.isJsonObject()) {
                    dispatch(message.getAsJsonObject());
                }
            }
        } else if (object.has("H")) {
            dispatch(object);
        }
    }

    private void dispatch(JsonObject message) {
        HubProxy proxy;
        synchronized (this) {
            proxy = hubs.get(message.get("H").getAsString().toLowerCase(Locale.US));
        }
        if (proxy == null) {
            return;
        }
        JsonArray args = message.has("A") && message.get("A").isJsonArray() ? message.getAsJsonArray("A") : new JsonArray();
        JsonElement[] values = new JsonElement[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = args.get(i);
        }
        try {
            proxy.invokeEvent(message.get("M").getAsString(), values);
        } catch (Exception e) {
            onError(e);
        }
    }

    private void log(String message, LogLevel level) {
        if (logger != null) {
            logger.log(message, level);
        }
    }

    private static void run(Runnable handler) {
        if (handler != null) {
            handler.run();
        }
    }

    /**
     * One started connection: negotiate, connect and start, then a loop of long polls (reconnecting after a
     * failed poll until the server's disconnect timeout), on its own thread. Sends and the final abort run in
     * order on a second thread.
     */
    private final class LongPolling implements Runnable {
        final String connectionData;
        private final SignalRFuture<Void> started;
        private final ExecutorService sends = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "SignalR send");
            thread.setDaemon(true);
            return thread;
        });
        private volatile boolean stopped;
        private volatile String connectionToken;
        private volatile HttpURLConnection polling;
        private String messageId;

        LongPolling(String connectionData, SignalRFuture<Void> started) {
            this.connectionData = connectionData;
            this.started = started;
        }

        @Override
        public void run() {
            long disconnectTimeoutMillis;
            try {
                JsonObject negotiation = request("GET", "negotiate", "clientProtocol=1.5&connectionData="
                        + encode(connectionData), null);
                connectionToken = negotiation.get("ConnectionToken").getAsString();
                disconnectTimeoutMillis = (long) (negotiation.get("DisconnectTimeout").getAsDouble() * 1000);
                received(poll("connect"));
                request("GET", "start", transportQuery(), null);
            } catch (IOException | RuntimeException e) {
                if (stopped) {
                    abort();
                } else {
                    started.triggerError(e);
                    onError(e);
                    stopIfCurrent();
                }
                return;
            }
            if (!changeState(ConnectionState.Connected)) {
                abort();
                return;
            }
            try {
                started.setResult(null);
                HubConnection.run(onConnected);
            } catch (RuntimeException e) {
                onError(e);
            }
            long failedAt = 0;
            while (!stopped) {
                try {
                    JsonObject frame = poll(failedAt == 0 ? "poll" : "reconnect");
                    if (failedAt != 0) {
                        if (!changeState(ConnectionState.Connected)) {
                            break;
                        }
                        failedAt = 0;
                        HubConnection.run(onReconnected);
                    }
                    if (!stopped) {
                        received(frame);
                    }
                } catch (IOException | RuntimeException e) {
                    if (stopped) {
                        break;
                    }
                    if (failedAt == 0) {
                        failedAt = System.currentTimeMillis();
                        changeState(ConnectionState.Reconnecting);
                        onError(e);
                    } else if (System.currentTimeMillis() - failedAt > disconnectTimeoutMillis) {
                        stopIfCurrent();
                        break;
                    }
                    try {
                        Thread.sleep(RECONNECT_DELAY_MILLIS);
                    } catch (InterruptedException interrupted) {
                        break;
                    }
                }
            }
        }

        /** Ends polling and aborts the connection on the server once the sends before it are done. */
        void stop() {
            stopped = true;
            HttpURLConnection current = polling;
            if (current != null) {
                current.disconnect();
            }
            sends.execute(this::abort);
            sends.shutdown();
        }

        void send(String message, SignalRFuture<Void> future) {
            try {
                sends.execute(() -> {
                    try {
                        JsonObject reply = request("POST", "send", transportQuery(), "data=" + encode(message));
                        if (reply.has("E")) {
                            throw new IOException(reply.get("E").getAsString());
                        }
                        future.setResult(null);
                    } catch (IOException | RuntimeException e) {
                        future.triggerError(e);
                        onError(e);
                    }
                });
            } catch (java.util.concurrent.RejectedExecutionException e) {
                future.triggerError(new IllegalStateException("The connection is stopped"));
            }
        }

        /** Sets the connection's state unless this transport was stopped. */
        private boolean changeState(ConnectionState newState) {
            synchronized (HubConnection.this) {
                if (stopped || transport != this) {
                    return false;
                }
                state = newState;
                return true;
            }
        }

        private void stopIfCurrent() {
            synchronized (HubConnection.this) {
                if (transport != this) {
                    return;
                }
            }
            HubConnection.this.stop();
        }

        private void abort() {
            if (connectionToken == null) {
                return;
            }
            try {
                request("POST", "abort", transportQuery(), "");
            } catch (IOException | RuntimeException e) {
                log("Abort failed: " + e, LogLevel.Verbose);
            }
        }

        private JsonObject poll(String action) throws IOException {
            JsonObject frame = request("GET", action, transportQuery()
                    + (messageId == null ? "" : "&messageId=" + encode(messageId)), null);
            if (frame.has("C")) {
                messageId = frame.get("C").getAsString();
            }
            return frame;
        }

        private String transportQuery() throws IOException {
            return "transport=longPolling&clientProtocol=1.5&connectionToken=" + encode(connectionToken)
                    + "&connectionData=" + encode(connectionData);
        }

        private JsonObject request(String method, String action, String query, String form) throws IOException {
            String address = url + action + "?" + query + (queryString == null || queryString.isEmpty() ? "" : "&" + queryString);
            HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
            boolean isPoll = form == null && !action.equals("negotiate") && !action.equals("start");
            try {
                http.setRequestMethod(method);
                http.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
                http.setReadTimeout(READ_TIMEOUT_MILLIS);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    http.setRequestProperty(header.getKey(), header.getValue());
                }
                if (isPoll) {
                    // Connected first, so that stop() can close it while it waits for the answer.
                    http.connect();
                    polling = http;
                    if (stopped) {
                        throw new IOException("The connection is stopped");
                    }
                }
                if (form != null) {
                    byte[] body = form.getBytes(StandardCharsets.UTF_8);
                    http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    http.setDoOutput(true);
                    try (OutputStream out = http.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = http.getResponseCode();
                String text = read(status < 400 ? http.getInputStream() : http.getErrorStream());
                if (status >= 300) {
                    throw new IOException(method + " " + action + ": HTTP " + status + " " + text);
                }
                JsonElement reply = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                return reply.isJsonObject() ? reply.getAsJsonObject() : new JsonObject();
            } finally {
                http.disconnect();
                if (isPoll) {
                    polling = null;
                }
            }
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
