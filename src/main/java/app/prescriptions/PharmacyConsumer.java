/*
 * Reacts to each pharmacy emitted to it: shows the list header's confirm button when a pharmacy is
 * present, hides it otherwise, and stores the value as the fragment's selection.
 */
package app.prescriptions;

import android.view.View;

import com.syrolio.activities.pharmacies.PrescriptionPharmacyListFragment;
import com.syrolio.webservice.entities.DcaPharmacy;

import app.lifecycle.NavigationKt;

import io.reactivex.functions.Consumer;

public final class PharmacyConsumer implements Consumer {
    public final PrescriptionPharmacyListFragment fragment;

    public PharmacyConsumer(PrescriptionPharmacyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        PrescriptionPharmacyListFragment fragment = this.fragment;
        // A null value casts without error, but any non-null value that is not a DcaPharmacy
        // throws ClassCastException.
        DcaPharmacy pharmacy = (DcaPharmacy) value;
        if (NavigationKt.isNotNull(pharmacy)) {
            fragment.header.showPositiveButton();
        } else {
            // INVISIBLE keeps the button's layout space, so the header does not shift.
            fragment.header.positiveButton.setVisibility(View.INVISIBLE);
        }
        // A null is stored too, clearing any earlier selection.
        fragment.selectedPharmacy = pharmacy;
    }
}
