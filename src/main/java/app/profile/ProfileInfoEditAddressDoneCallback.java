/*
 * Completion observer for saving an edited address. The loader view goes to the base observer, and
 * on completion the address screen returns RESULT_OK with an empty intent and finishes.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;

import com.syrolio.activities.profile.ProfileInfoEditAddressActivity;

import app.loader.ErrorHandlingView;
import app.network.rx.ViewCompletableObserver;

public class ProfileInfoEditAddressDoneCallback extends ViewCompletableObserver {

    public final ProfileInfoEditAddressActivity activity;

    public ProfileInfoEditAddressDoneCallback(ProfileInfoEditAddressActivity activity, ErrorHandlingView loaderView) {
        super(loaderView);
        this.activity = activity;
    }

    @Override
    public void beforeComplete() {
        final Intent intent = new Intent();
        // The result is set before finish so that the calling activity receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
