/*
 * Click listener tied to the address edit activity given at construction; each click only asks
 * that activity to hide the soft keyboard, leaves the screen open and ignores the clicked view.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileInfoEditAddressActivity;

/**
 * Hides the keyboard.
 */
public final class AddressKeyboardClickListener implements View.OnClickListener {
    public final ProfileInfoEditAddressActivity activity;

    public AddressKeyboardClickListener(ProfileInfoEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.hideKeyboard();
    }
}
