// Small replacement of the old SignalR 2.x Java client (microsoft.aspnet.signalr.client), written from its callers.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import microsoft.aspnet.signalr.client.SignalRFuture;

/**
 * One hub of a connection. subscribe(handler) makes every public method of the handler an event,
 * named by the lower-cased method name, whose arguments Gson reads into the method's parameter types.
 */
public class HubProxy {
    private final HubConnection connection;
    private final String hubName;
    private final Gson gson = new Gson();
    private final Map<String, List<Subscription>> subscriptions = new HashMap<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public SignalRFuture<Void> invoke(String method, Object... args) {
        return connection.send(hubName, method, args);
    }

    public void subscribe(Object handler) {
        if (handler == null) {
            throw new IllegalArgumentException("handler cannot be null");
        }
        for (Method method : handler.getClass().getMethods()) {
            if (method.getDeclaringClass() == Object.class || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            String eventName = method.getName().toLowerCase(Locale.US);
            synchronized (subscriptions) {
                List<Subscription> list = subscriptions.get(eventName);
                if (list == null) {
                    list = new ArrayList<>();
                    subscriptions.put(eventName, list);
                }
                list.add(new Subscription(handler, method));
            }
        }
    }

    public void removeSubscription(String eventName) {
        if (eventName == null) {
            return;
        }
        synchronized (subscriptions) {
            subscriptions.remove(eventName.toLowerCase(Locale.US));
        }
    }

    void invokeEvent(String eventName, JsonElement[] args) throws InvocationTargetException, IllegalAccessException {
        List<Subscription> list;
        synchronized (subscriptions) {
            List<Subscription> found = subscriptions.get(eventName.toLowerCase(Locale.US));
            if (found == null) {
                return;
            }
            list = new ArrayList<>(found);
        }
        for (Subscription subscription : list) {
            Class<?>[] types = subscription.method.getParameterTypes();
            if (types.length != args.length) {
                continue;
            }
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                values[i] = gson.fromJson(args[i], types[i]);
            }
            subscription.method.invoke(subscription.handler, values);
        }
    }

    private static final class Subscription {
        final Object handler;
        final Method method;

        Subscription(Object handler, Method method) {
            this.handler = handler;
            this.method = method;
        }
    }
}
