/*
 * Empty marker interface that declares no methods or constants.
 */
package app.booking2;

public interface AppointmentMarker {
}
