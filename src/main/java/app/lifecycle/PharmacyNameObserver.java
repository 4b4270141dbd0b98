/*
 * Observer that copies each value it receives into the fulfilment fragment's selectedPostcode
 * field. The change and edit pharmacy listeners read that field when they refetch pharmacies.
 */
package app.lifecycle;

import com.syrolio.PrescriptionFulfilmentTypeFragment;

import androidx.lifecycle.Observer;

public final class PharmacyNameObserver implements Observer {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onChanged(Object newData) {
        // A non-String value throws ClassCastException here, while null is stored as is.
        fulfilmentFragment.selectedPostcode = (String)newData;
    }

    public PharmacyNameObserver(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
