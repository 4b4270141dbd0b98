/*
 * Keeps ProgressDialogManager's show counting but builds a LargeLoaderDialog instead of the
 * default light loader; ProgressDialogManagerProvider hands out this type.
 */
package app.patientapi;

import android.app.ProgressDialog;
import android.content.Context;

import app.widgets.LargeLoaderDialog;

public class CustomProgressDialogManager extends ProgressDialogManager {

    public CustomProgressDialogManager() {
        super();
    }

    @Override
    public ProgressDialog createDialog(Context context) {
        return new LargeLoaderDialog(context);
    }
}
