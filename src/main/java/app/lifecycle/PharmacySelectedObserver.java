/*
 * Observer that applies a newly chosen pharmacy to the fulfilment screen. It stores the pharmacy
 * and marks the e-prescription option selected. It enables continue with
 * ChangePharmacyClickListener, fills the inner pharmacy button with the pharmacy's text, shows an
 * edit icon, and makes the option itself refetch pharmacies through EditPharmacyClickListener.
 */
package app.lifecycle;

import android.view.View;

import com.syrolio.PrescriptionFulfilmentTypeFragment;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.perkbox.medical.R;

import androidx.lifecycle.Observer;

public final class PharmacySelectedObserver implements Observer {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onChanged(Object newData) {
        // A value that is not a DcaPharmacy throws ClassCastException. A null value passes the
        // cast but fails on the first getter call below.
        DcaPharmacy pharmacy = (DcaPharmacy)newData;

        fulfilmentFragment.selectedPharmacy = pharmacy;

        fulfilmentFragment.ePrescriptionButton.setSelected(true);
        fulfilmentFragment.continueButton.setEnabled(true);

        fulfilmentFragment.continueButton.setOnClickListener(new ChangePharmacyClickListener(fulfilmentFragment));

        // Example: trading name "Northside Chemist" and address "1 High St" give the header
        // "Northside Chemist, 1 High St" and the body "Collect from any Northside Chemist store
        // using an ePrescription".
        fulfilmentFragment.ePrescriptionButton.getSelectedPharmacyInnerButton().setButtonHeader(String.format("%s, %s", pharmacy.getTradingName(), pharmacy.getAddress()));
        fulfilmentFragment.ePrescriptionButton.getSelectedPharmacyInnerButton().setButtonBody(String.format("Collect from any %s store using an ePrescription", pharmacy.getTradingName()));

        // The outer body is cleared so that only the inner pharmacy button's text describes the
        // choice.
        fulfilmentFragment.ePrescriptionButton.setButtonBody("");
        fulfilmentFragment.ePrescriptionButton.getSelectedPharmacyInnerButton().setVisibility(View.VISIBLE);
        // Places the edit icon at the end (right) of the header. Zeros leave the other three sides
        // without a drawable.
        fulfilmentFragment.ePrescriptionButton.getButtonHeader().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_edit_white, 0);

        // From now on, tapping the option refetches pharmacies instead of its earlier handler.
        fulfilmentFragment.ePrescriptionButton.setOnClickListener(new EditPharmacyClickListener(fulfilmentFragment));
    }

    public PharmacySelectedObserver(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
