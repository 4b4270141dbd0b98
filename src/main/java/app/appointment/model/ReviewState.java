/*
 * Review stages from UNKNOWN through RECEIVED and the two reviewed stages to PUBLISHED, each
 * holding a string that getState returns unchanged.
 */
package app.appointment.model;

public enum ReviewState {
    UNKNOWN("Unknown"),
    RECEIVED("Received"),
    ROUTINE_REVIEWED("RoutineReviewed"),
    SPECIALIST_REVIEWED("SpecialistReviewed"),
    PUBLISHED("Published");

    private final String state;

    ReviewState(String state) {
        this.state = state;
    }

    @SuppressWarnings("unused")
    public final String getState() {
        return state;
    }
}
