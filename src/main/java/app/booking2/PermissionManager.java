package app.booking2;

/**
 * Asks for the permissions a screen needs, explains them in a dialog and finishes the screen when
 * they stay refused.
 */
public interface PermissionManager {

    void requestPermissions();

    void onDialogDismissed();

    boolean allPermissionsGranted();

    void checkPermissions();

    void finishIfNotGranted();

    void openAppSettings();

    void dismissDialog();
}
