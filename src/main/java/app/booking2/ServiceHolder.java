/*
 * Global static slot for a ToastView; isUnset reports whether it is still null.
 */
package app.booking2;

import app.ui.controls.ToastView;

public class ServiceHolder {
    public static ToastView service = null;

    public static boolean isUnset() {
        return service == null;
    }
}
