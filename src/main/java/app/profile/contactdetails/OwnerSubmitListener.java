/*
 * Click handler that calls EmergencyContactFragment.saveContact; the clicked view is ignored, so
 * every view it is set on triggers the same save.
 */
package app.profile.contactdetails;

import android.view.View;

/** Saves the emergency contact on click. */
public final class OwnerSubmitListener implements View.OnClickListener {

    public OwnerSubmitListener(EmergencyContactFragment owner) {
        this.owner = owner;
    }

    public final EmergencyContactFragment owner;

    @Override
    public final void onClick(View view) {
        owner.saveContact();
    }
}
