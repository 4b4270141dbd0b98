/*
 * Makes sure an activity holds the camera, microphone and phone-state permissions.
 * checkPermissions sorts each missing permission as either still requestable or changeable only in
 * system settings. It then shows an explanation dialog, requests directly with code 106, or shows
 * a settings dialog. FlagPreferences keeps one asked-before flag per permission:
 * requestPermissions sets it and checkPermissions reads it to recognise permanent denials.
 */
package app.booking2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.perkbox.medical.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.lifecycle.SessionLifecycleCallbacks;
import app.flags.FlagPreferences;
import app.dialog.AskPermissionDialog;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequester implements PermissionManager {

    /**
     * Every entry needs a case in permissionAskedKey, which throws for any permission it does not
     * know.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE};
    public final Activity activity;
    public final FlagPreferences preferences;
    public Dialog permissionDialog;

    /**
     * Both lists are rebuilt by checkPermissions and stay null until it has run.
     */
    public List<String> deniedPermissions;
    public List<String> permanentlyDeniedPermissions;

    public PermissionRequester(Activity activity, FlagPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void requestPermissions(){
        SessionLifecycleCallbacks.shouldCheckLogin = false;
        ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]), 106);

        for(String permission : deniedPermissions){
            String flag = permissionAskedKey(permission);
            preferences.setFlag(flag, true);
        }
    }

    @Override
    public void onDialogDismissed() {
        dismissDialog();
    }

    @Override
    public boolean allPermissionsGranted() {
        return Arrays.stream(REQUIRED_PERMISSIONS).allMatch(p -> ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void checkPermissions() {
        deniedPermissions = new ArrayList<>();
        permanentlyDeniedPermissions = new ArrayList<>();
        for (String permission : REQUIRED_PERMISSIONS) {
            boolean permissionAllowed = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!permissionAllowed) {
                // Asked before and no rationale to show: the user has to change it in the settings
                boolean alreadyAsked = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                        && Boolean.valueOf(preferences.getFlag(permissionAskedKey(permission)));
                // Example: on the first check there is no rationale and no flag, so the permission
                // goes to deniedPermissions. After one refusal the rationale is shown, so it is
                // still requestable. After a refusal with don't ask again the rationale is gone
                // and the flag is set, so it becomes permanent.
                if (alreadyAsked) {
                    permanentlyDeniedPermissions.add(permission);
                } else {
                    deniedPermissions.add(permission);
                }
            }
        }

        // Requestable permissions take priority: if both lists are filled, only this branch runs,
        // and the settings dialog waits for a later check.
        if (!deniedPermissions.isEmpty()) {
            boolean shouldExplain = false;
            for (String permission : deniedPermissions) {
                if (shouldExplain || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    shouldExplain = true;
                }
            }

            if (shouldExplain) {
                dismissDialog();
                final Activity activity = this.activity;
                // The message is the intro text, then the first label, then the and text plus a
                // label for each further permission, then the closing text. Two permissions give
                // intro, label, and, label, end, all joined by spaces.
                String message = this.activity.getResources().getString(R.string.mibevo_permission_msg) +
                        " " +
                        permissionLabel(deniedPermissions.get(0));

                for (int i = 1; i < deniedPermissions.size(); i++) {
                    message += " " +
                            this.activity.getResources().getString(R.string.mibevo_permission_msg_and) +
                            " " +
                            permissionLabel(deniedPermissions.get(i));
                }

                message += " " + this.activity.getResources().getString(R.string.mibevo_permission_end_msg);

                // The last argument is false here and true for the settings dialog below; it is
                // the only constructor argument besides the message that differs between the two.
                permissionDialog = new AskPermissionDialog(activity, this, message, false);
                permissionDialog.show();
                return;
            } else {
                requestPermissions();
                return;
            }
        }

        // Reached only when every missing permission is permanently denied. The message is built
        // the same way but starts with the settings text.
        if (!permanentlyDeniedPermissions.isEmpty()) {
            dismissDialog();
            final Activity activity = this.activity;
            String message = this.activity.getResources().getString(R.string.mibevo_permission_settings_msg) +
                    " " +
                    permissionLabel(permanentlyDeniedPermissions.get(0));

            for (int i = 1; i < permanentlyDeniedPermissions.size(); i++) {
                message += " " +
                        this.activity.getResources().getString(R.string.mibevo_permission_msg_and) +
                        " " +
                        permissionLabel(permanentlyDeniedPermissions.get(i));
            }

            message += " " + this.activity.getResources().getString(R.string.mibevo_permission_end_msg);

            permissionDialog = new AskPermissionDialog(activity, this, message, true);
            permissionDialog.show();
        }
    }

    @Override
    public void finishIfNotGranted() {
        // Closes the activity while any of the three required permissions is still missing.
        if (!allPermissionsGranted()) {
            activity.finish();
        }
    }

    @Override
    public void openAppSettings() {
        Activity activity = this.activity;
        SessionLifecycleCallbacks.shouldCheckLogin = false;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        activity.startActivityForResult(intent, 117);
    }

    @Override
    public final void dismissDialog() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    public final String permissionAskedKey(String permission) {
        // Maps a permission to its asked-before flag key. Besides the three required permissions
        // it handles body sensors and external storage writing, and it throws
        // InvalidParameterException for anything else.
        switch (permission) {
            case Manifest.permission.BODY_SENSORS:
                return "askedForBodySensorPermission";

            case Manifest.permission.READ_PHONE_STATE:
                return "askedForReadPhoneStatePermission";

            case Manifest.permission.CAMERA:
                return "askedForCameraPermission";

            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "askedForWriteStoragePermission";

            case Manifest.permission.RECORD_AUDIO:
                return "askedForMicPermission";

            default:
                throw new InvalidParameterException("permission has a value of " + permission);
        }
    }

    public final String permissionLabel(String permission) {
        // Returns the display label for a permission and falls back to the unknown-permission text
        // instead of throwing.
        switch (permission) {
            case Manifest.permission.CAMERA: {
                return activity.getResources().getString(R.string.mibevo_camera_permission);
            }

            case Manifest.permission.RECORD_AUDIO: {
                return activity.getResources().getString(R.string.mibevo_mic_permission);
            }

            case Manifest.permission.READ_PHONE_STATE: {
                return activity.getResources().getString(R.string.mibevo_read_phone_state_permission);
            }

            case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                return activity.getResources().getString(R.string.mibevo_external_storage_permission);
            }

            default: {
                return activity.getResources().getString(R.string.mibevo_unknown_permission);
            }
        }
    }

}
