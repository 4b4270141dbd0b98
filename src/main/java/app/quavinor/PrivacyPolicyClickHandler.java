/*
 * Opens the fixed privacy policy page through the host screen's activity when the action fires.
 * The host's activity must be set by then.
 */
package app.quavinor;

import android.app.Activity;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class PrivacyPolicyClickHandler implements ActionListener {
    public final QuaviNorScreen host;

    public PrivacyPolicyClickHandler(QuaviNorScreen quaviNorScreen) {
        this.host = quaviNorScreen;
    }

    @Override
    public final void onAction() {
        QuaviNorScreen quaviNorScreen = this.host;
        Activity activity = quaviNorScreen.activity;
        NavigationKt.openUrl(activity, "https://clinic.example/privacy-policy/");
    }
}
