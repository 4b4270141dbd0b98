/*
 * Click handler that reruns the fulfilment fragment's fetchPharmacies with whatever postcode its
 * selectedPostcode field holds at click time. PharmacySelectedObserver installs it on the continue
 * button.
 */
package app.lifecycle;

import android.view.View;

import com.syrolio.PrescriptionFulfilmentTypeFragment;

public final class ChangePharmacyClickListener implements View.OnClickListener {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onClick(View view) {
        fulfilmentFragment.fetchPharmacies(fulfilmentFragment.selectedPostcode);
    }

    public ChangePharmacyClickListener(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
