/*
 * Click handler set on the e-prescription button by PharmacySelectedObserver. Like
 * ChangePharmacyClickListener, it refetches pharmacies for the fragment's current
 * selectedPostcode.
 */
package app.lifecycle;

import android.view.View;

import com.syrolio.PrescriptionFulfilmentTypeFragment;

public final class EditPharmacyClickListener implements View.OnClickListener {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onClick(View view) {
        fulfilmentFragment.fetchPharmacies(fulfilmentFragment.selectedPostcode);
    }

    public EditPharmacyClickListener(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
