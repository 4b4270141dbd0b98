/*
 * Holds one context in two fields, which the constructor sets to the same object.
 */
package app.ui.appointment.text;

import android.content.Context;

public final class ContextHolder {

    public Context context;

    public Context appContext;

    public ContextHolder(Context context) {
        this.context = context;
        this.appContext = context;
    }

}
