/*
 * Holder in which a null value means absent; callers check isPresent or read the field before
 * calling getValue, which throws on null.
 */
package app.appointment.detail;

import java.util.NoSuchElementException;

public class ValueOptional<T> {
    public final T value;

    public ValueOptional(T value) {
        this.value = value;
    }

    public T getValue() {
        T value = this.value;
        if (value != null) {
            return value;
        }
        throw new NoSuchElementException("No value present");
    }

    public boolean isPresent() {
        return this.value != null;
    }
}
