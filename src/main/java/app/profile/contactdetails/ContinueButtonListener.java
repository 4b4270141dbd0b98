/*
 * Click handler bound to a GpDetailsFragment; each click reads the owner's context7,
 * nhsGpPractices and selectedNhsGpIndex at that moment and passes them with the owner to
 * NavigationKt.openChooseNhs.
 */
package app.profile.contactdetails;

import android.view.View;

import app.lifecycle.NavigationKt;

/** Opens the NHS GP chooser on click. */
public final class ContinueButtonListener implements View.OnClickListener {

    public ContinueButtonListener(GpDetailsFragment owner) {
        this.owner = owner;
    }

    public final GpDetailsFragment owner;

    @Override
    public final void onClick(View view) {
        NavigationKt.openChooseNhs(owner.context7, owner, owner.nhsGpPractices, owner.selectedNhsGpIndex);
    }
}
