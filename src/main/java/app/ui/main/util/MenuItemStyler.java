/*
 * Forwards a menu item style value to the activity only when that activity is a MainActivity; any
 * other activity, or null, is ignored.
 */
package app.ui.main.util;

import android.app.Activity;

import com.syrolio.activities.MainActivity;

public final class MenuItemStyler {
    public final void applyMenuItemStyle(Activity activity, int i) {
        if (activity != null && (activity instanceof MainActivity)) {
            ((MainActivity) activity).setMenuItemStyle(i);
        }
    }
}
