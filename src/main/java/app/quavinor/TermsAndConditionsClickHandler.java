/*
 * Opens a page through the host activity when the action fires. It uses the host's customerId
 * string when that is non-null, otherwise the fixed terms and conditions address.
 */
package app.quavinor;

import android.app.Activity;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class TermsAndConditionsClickHandler implements ActionListener {
    public final QuaviNorScreen host;

    public TermsAndConditionsClickHandler(QuaviNorScreen quaviNorScreen) {
        this.host = quaviNorScreen;
    }

    @Override
    public final void onAction() {
        QuaviNorScreen quaviNorScreen = this.host;
        Activity activity = quaviNorScreen.activity;
        String str = quaviNorScreen.customerId;
        if (str == null) {
            str = "https://clinic.example/terms-and-conditions/";
        }
        // The host's activity must be set before the action fires.
        NavigationKt.openUrl(activity, str);
    }
}
