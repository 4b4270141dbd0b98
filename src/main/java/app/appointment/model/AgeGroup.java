/*
 * Two age bands, each tagged with a fixed integer code, 0 or 1.
 */
package app.appointment.model;

public enum AgeGroup {
    Under18(0),
    Over18(1);

    @SuppressWarnings("unused")
    private final int value;

    AgeGroup(int value) {
        this.value = value;
    }
}
