/*
 * Click handler that closes the address edit screen: it hides the soft keyboard and then finishes
 * the held activity, in that order, and ignores which view was clicked.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileInfoEditAddressActivity;

public final class AddressBackClickListener implements View.OnClickListener {
    public final ProfileInfoEditAddressActivity activity;

    public AddressBackClickListener(ProfileInfoEditAddressActivity profileInfoEditAddressActivity) {
        this.activity = profileInfoEditAddressActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileInfoEditAddressActivity activity = this.activity;
        activity.hideKeyboard();
        activity.finish();
    }
}
