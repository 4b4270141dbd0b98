/*
 * Sends the user to the app's store page from a StoreRatingDialog, then dismisses the dialog.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.lifecycle.SessionLifecycleCallbacks;

public final class OpenPlayStoreClickListener implements View.OnClickListener {
    public final StoreRatingDialog target;

    @Override
    public final void onClick(View v) {
        StoreRatingDialog dialog = this.target;
        // isAdded guards startActivity and dismiss, which need the fragment to be attached; a tap
        // after the fragment detaches does nothing.
        if (dialog.isAdded()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.medical&hl=en"));
            // Setting the package sends the intent to the Play Store app rather than letting a
            // browser open the link.
            intent.setPackage("com.android.vending");
            // Clears the static shouldCheckLogin flag in SessionLifecycleCallbacks before another
            // app is started.
            SessionLifecycleCallbacks.shouldCheckLogin = false;
            dialog.startActivity(intent);
            dialog.dismiss();
        }
    }

    public OpenPlayStoreClickListener(StoreRatingDialog target) {
        this.target = target;
    }
}
