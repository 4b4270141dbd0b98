/*
 * Click handler that calls GpDetailsFragment.submitGpDetails; the clicked view is ignored, so
 * every view it is set on triggers the same submit.
 */
package app.profile.contactdetails;

import android.view.View;

/** Submits the GP details on click. */
public final class ProfileSubmitListener implements View.OnClickListener {

    public final GpDetailsFragment owner;

    public ProfileSubmitListener(GpDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.submitGpDetails();
    }
}
