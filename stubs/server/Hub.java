/*
 * Replacement of the app's realtime hub (classic ASP.NET SignalR 2.x, long-polling transport) at
 * /signalr on the replacement server. It pushes sendNotification (NotificationHub) and sendTime
 * (ConsultationHub) to the connected app, and receives JoinRoom, PatientJoined and PatientJoinedWaitingRoom.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Serves SignalR 2.x long-polling endpoints from in-memory connections. Negotiate creates a
 * connection, keyed by a random token, for the authenticated account. Poll waits up to POLL_MILLIS
 * for queued messages. Send passes three hub methods to Api. sendToAccount and sendToRoom queue
 * outgoing calls that later polls collect.
 */
public final class Hub {

    /** How long a poll waits for a message before it answers empty. */
    private static final long POLL_MILLIS = Long.getLong("replacement.server.pollMillis", 20000);

    /** One client connection: its account, the hubs it named and its rooms, and what waits to be sent. */
    static final class Connection {
        final String id = UUID.randomUUID().toString();
        final String token = UUID.randomUUID().toString();
        final Api.Account account;
        final List<String> hubs = new ArrayList<>();
        final List<String> rooms = new ArrayList<>();
        final BlockingQueue<JsonObject> messages = new LinkedBlockingQueue<>();
        long messageId;

        Connection(Api.Account account) {
            this.account = account;
        }
    }

    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    ReplacementServer.Response handle(ReplacementServer.Request request, Api api) {
        String action = request.path.substring("/signalr".length());
        if (action.equals("/negotiate")) {
            Api.Account account = api.account(request);
            if (account == null) {
                return ReplacementServer.Response.status(401, "Authorization has been denied for this request.");
            }
            Connection connection = new Connection(account);
            String data = request.param("connectionData");
            if (data != null) {
                for (JsonElement hub : JsonParser.parseString(data).getAsJsonArray()) {
                    connection.hubs.add(hub.getAsJsonObject().get("name").getAsString().toLowerCase());
                }
            }
            connections.put(connection.token, connection);
            JsonObject body = new JsonObject();
            body.addProperty("Url", "/signalr");
            body.addProperty("ConnectionToken", connection.token);
            body.addProperty("ConnectionId", connection.id);
            body.addProperty("KeepAliveTimeout", 20.0);
            body.addProperty("DisconnectTimeout", 30.0);
            body.addProperty("ConnectionTimeout", 110.0);
            body.addProperty("TryWebSockets", false);
            body.addProperty("ProtocolVersion", "1.5");
            body.addProperty("TransportConnectTimeout", 5.0);
            body.addProperty("LongPollDelay", 0.0);
            return ReplacementServer.Response.ok(body);
        }
        Connection connection = connections.get(String.valueOf(request.param("connectionToken")));
        if (connection == null) {
            return ReplacementServer.Response.status(400, "Unrecognized user identity or connection token.");
        }
        switch (action) {
            case "/connect":
            case "/reconnect":
                return ReplacementServer.Response.ok(frame(connection, new JsonArray(), true));
            case "/start":
                JsonObject started = new JsonObject();
                started.addProperty("Response", "started");
                return ReplacementServer.Response.ok(started);
            case "/poll":
                return ReplacementServer.Response.ok(frame(connection, poll(connection), false));
            case "/send":
                return ReplacementServer.Response.ok(invoke(connection, JsonParser.parseString(request.param("data"))
                        .getAsJsonObject(), api));
            case "/abort":
                connections.remove(connection.token);
                return ReplacementServer.Response.ok(new JsonObject());
            default:
                return ReplacementServer.Response.status(404, "No such hub action: " + action);
        }
    }

    private JsonArray poll(Connection connection) {
        JsonArray messages = new JsonArray();
        try {
            JsonObject first = connection.messages.poll(POLL_MILLIS, TimeUnit.MILLISECONDS);
            if (first != null) {
                messages.add(first);
                for (JsonObject next; (next = connection.messages.poll()) != null; ) {
                    messages.add(next);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return messages;
    }

    private static JsonObject frame(Connection connection, JsonArray messages, boolean initialize) {
        JsonObject frame = new JsonObject();
        frame.addProperty("C", "d-" + connection.id + "," + (connection.messageId += messages.size()));
        if (initialize) {
            frame.addProperty("S", 1);
        }
        frame.add("M", messages);
        return frame;
    }

    private JsonObject invoke(Connection connection, JsonObject call, Api api) {
        // The hub name H is read but never matched. Any method other than the three returns only
        // the invocation id, whereas SignalR answers an unknown hub method with an error.
        String hub = call.get("H").getAsString();
        String method = call.get("M").getAsString();
        JsonArray args = call.has("A") ? call.getAsJsonArray("A") : new JsonArray();
        String appointmentId = args.size() > 0 ? args.get(0).getAsString() : null;
        if (method.equalsIgnoreCase("JoinRoom")) {
            connection.rooms.add(appointmentId);
            api.consultationTime(appointmentId);
        } else if (method.equalsIgnoreCase("PatientJoined")) {
            api.patientJoined(connection.account, appointmentId, false);
        } else if (method.equalsIgnoreCase("PatientJoinedWaitingRoom")) {
            api.patientJoined(connection.account, appointmentId, true);
        }
        JsonObject result = new JsonObject();
        result.add("I", call.get("I"));
        return result;
    }

    /** Sends a hub method call to every connection of the account that named hub. */
    void sendToAccount(Api.Account account, String hub, String method, JsonElement... args) {
        for (Connection connection : connections.values()) {
            if (connection.account == account && connection.hubs.contains(hub.toLowerCase())) {
                connection.messages.add(message(hub, method, args));
            }
        }
    }

    /** Sends a hub method call to every connection that joined the room. */
    void sendToRoom(String room, String hub, String method, JsonElement... args) {
        for (Connection connection : connections.values()) {
            // Rooms are matched across every hub of a connection, whereas SignalR groups belong to
            // a single hub.
            if (connection.rooms.contains(room)) {
                connection.messages.add(message(hub, method, args));
            }
        }
    }

    /** Whether a connection of the account is open on the named hub. */
    public boolean connected(String email, String hub) {
        for (Connection connection : connections.values()) {
            if (connection.account.email.equalsIgnoreCase(email) && connection.hubs.contains(hub.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject message(String hub, String method, JsonElement... args) {
        JsonObject message = new JsonObject();
        message.addProperty("H", hub);
        message.addProperty("M", method);
        JsonArray array = new JsonArray();
        for (JsonElement arg : args) {
            array.add(arg);
        }
        message.add("A", array);
        return message;
    }

    void close() {
        connections.clear();
    }
}
