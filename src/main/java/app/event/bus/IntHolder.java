package app.event.bus;

/**
 * Immutable wrapper for a single int value, fixed at construction.
 */
public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
