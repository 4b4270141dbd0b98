package app.lifecycle;

import com.syrolio.PrescriptionFulfilmentTypeFragment;

import v.r.p;

/**
 * Stores the received value as selectedPostcode, used for refetching pharmacies.
 */
public final class PharmacyNameObserver implements p {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void d(Object newData) {
        fulfilmentFragment.selectedPostcode = (String)newData;
    }

    public PharmacyNameObserver(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
