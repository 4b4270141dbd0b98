/*
 * Holds one hub result in three final fields. hasError looks only at error, so a payload with both
 * a value and an error counts as failed. equals and hashCode use all three parts through Objects,
 * so null parts match null parts and equal payloads hash alike.
 */
package app.signalr2;

import java.util.Objects;

/**
 * One hub result: the value, or the error and its message. Two payloads with equal parts are equal.
 */
public final class Payload<T> {
    public final T value;
    public final Throwable error;
    public final String message;

    public Payload(T value, Throwable error, String message) {
        this.value = value;
        this.error = error;
        this.message = message;
    }

    public final boolean hasError() {
        return error != null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test ignores the type parameter. Two payloads of different T with all
        // parts null are equal.
        if (!(other instanceof Payload)) {
            return false;
        }
        Payload<?> payload = (Payload<?>) other;
        return Objects.equals(value, payload.value) && Objects.equals(error, payload.error)
                && Objects.equals(message, payload.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, error, message);
    }

    @Override
    public String toString() {
        return "Payload(value=" + value + ", error=" + error + ", message=" + message + ")";
    }
}
