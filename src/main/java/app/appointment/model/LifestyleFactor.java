/*
 * Two lifestyle factors, each tagged with a fixed integer code, 0 or 1.
 */
package app.appointment.model;

public enum LifestyleFactor {
    Smoking(0),
    Alcohol(1);

    @SuppressWarnings("unused")
    private final int value;

    LifestyleFactor(int value) {
        this.value = value;
    }
}
