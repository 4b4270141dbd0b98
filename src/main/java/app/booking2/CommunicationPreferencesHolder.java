package app.booking2;

/**
 * Holds the fetch and update tasks of the communication preferences, so a screen can cancel them.
 */
public interface CommunicationPreferencesHolder {
}
