package app.core.event;

import app.signalr2.Payload;

/**
 * The empty hub result: no value, no error and no message. Subscribers skip it.
 */
public final class EmptyPayload {
    public static final Payload<Object> INSTANCE = new Payload<>(null, null, null);

    private EmptyPayload() {
    }
}
