package app.booking2;

/**
 * Adds no members to Cancellable; it only names a cancellable session type.
 */
public interface AppointmentSession extends Cancellable {}
