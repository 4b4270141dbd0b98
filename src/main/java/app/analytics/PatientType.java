package app.analytics;

/**
 * The user type sent to the analytics and CRM services; this app's users are patients.
 */
public enum PatientType {
    PATIENT
}
