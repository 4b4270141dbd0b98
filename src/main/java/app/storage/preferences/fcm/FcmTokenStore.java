package app.storage.preferences.fcm;

/**
 * Marker interface for the fcm token store.
 */
public interface FcmTokenStore {

}
