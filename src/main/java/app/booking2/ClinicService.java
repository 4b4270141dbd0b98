package app.booking2;

/**
 * Declares nothing beyond Cancellable. The type alone marks clinic services.
 */
public interface ClinicService extends Cancellable {}
