/*
 * Action handler that opens the privacy policy web page from the sign-up screen through
 * NavigationKt.openUrl; the address is fixed in code.
 */
package app.auth;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class PrivacyPolicyClickListener2 implements ActionListener {
    public final SignUpActivity2 activity;

    @Override
    public final void onAction() {
        NavigationKt.openUrl(this.activity, "https://telehealth-provider.example/privacy-policy/");
    }

    public PrivacyPolicyClickListener2(SignUpActivity2 activity) {
        this.activity = activity;
    }
}
