/*
 * Opens a non-cancelable TermsAndConditionsDialog in the fragment's child fragment manager when
 * non-empty terms text arrives. Null or empty text and errors do nothing.
 */
package app.appointments;

import android.os.Bundle;

import app.dialog.TermsAndConditionsDialog;
import app.lifecycle.NavigationKt;
import app.ui.tags.ResponseCallback;

public class TermsListener implements ResponseCallback {

    public final AppointmentsFragment fragment;

    public TermsListener(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a String, or the cast throws.
        String body = (String) response;
        if (NavigationKt.isNotNullOrEmpty(body)) {
            TermsAndConditionsDialog dialog = new TermsAndConditionsDialog();
            Bundle args = new Bundle();
            args.putString("updatedTermsAndConditions", body);
            dialog.setArguments(args);
            dialog.setCancelable(false);
            // The tag lookup stops a second dialog from stacking if the response arrives again
            // while one is still attached.
            if (fragment.getChildFragmentManager().findFragmentByTag("updatedTermsAndConditionsDialog") == null)
                dialog.show(fragment.getChildFragmentManager(), "updatedTermsAndConditionsDialog");
        }
    }

    @Override
    public void onError(String error) {
    }
}
