/*
 * Handles confirming the chosen pharmacy. It writes the selection into the list fragment's
 * arguments bundle, navigates, logs an analytics event tagged with the pharmacy type, then marks
 * the pharmacy as previously selected and pushes it to the shared pharmacy view model. Pharmacies
 * that accept electronic prescriptions go straight to order review; others go to an info dialog
 * or, if no listed pharmacy accepts them, to review.
 */
package app.prescriptions;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.activities.pharmacies.PrescriptionPharmacyListFragment;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.perkbox.medical.R;

import app.prescription.delivery.PharmacyViewModel;

import java.util.Iterator;

public final class PharmacySelectClickListener implements View.OnClickListener {
    
    public final PrescriptionPharmacyListFragment fragment;

    public PharmacySelectClickListener(PrescriptionPharmacyListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        PrescriptionPharmacyListFragment fragment = this.fragment;
        // Needs a selected pharmacy; with selectedPharmacy null this throws NullPointerException.
        boolean acceptsElectronicPrescriptions = fragment.selectedPharmacy.acceptsElectronicPrescriptions();
        int reviewOrderAction = R.id.action_prescriptionPharmacyListFragment_to_prescriptionsReviewOrderFragment;
        if (!acceptsElectronicPrescriptions) {
            // requireArguments returns the fragment's own bundle, so these keys stay in its
            // arguments after navigation.
            Bundle bundle = fragment.requireArguments();
            bundle.putString("pharmacyName", fragment.selectedPharmacy.getTradingName());
            // Within this branch the value written is always false.
            bundle.putBoolean("faxPrescriptionKey", fragment.selectedPharmacy.acceptsElectronicPrescriptions());
            bundle.putSerializable("pharmacy", fragment.selectedPharmacy);
            // Offer the info dialog only if some listed pharmacy accepts electronic prescriptions
            Iterator<DcaPharmacy> iterator = fragment.pharmacies.iterator();
            // An empty list leaves this false. Example: pharmacies [A non-electronic, B
            // electronic] with A selected, the loop reaches B and the info dialog opens; with only
            // non-electronic pharmacies it goes straight to review.
            boolean anyAcceptsElectronic = false;
            while (iterator.hasNext()) {
                if (iterator.next().acceptsElectronicPrescriptions()) {
                    anyAcceptsElectronic = true;
                    break;
                }
            }
            int action = anyAcceptsElectronic ? R.id.action_prescriptionPharmacyListFragment_to_pharmacyInfoDialog : reviewOrderAction;
            NavHostFragment.findNavController(fragment).navigate(action, bundle, null);
            fragment.pharmacyCache.logEvent2(fragment.preferenceStore.start("patient - prescriptions - selected pharmacy").setPharmacyType("Not ePrescription").build());
        } else {
            Bundle bundle = fragment.requireArguments();
            bundle.putSerializable("pharmacy", fragment.selectedPharmacy);
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_prescriptionPharmacyListFragment_to_prescriptionsReviewOrderFragment, bundle, null);
            fragment.pharmacyCache.logEvent2(fragment.preferenceStore.start("patient - prescriptions - selected pharmacy").setPharmacyType("ePrescription").build());
        }
        fragment.selectedPharmacy.setPreviousSelected(true);
        PharmacyViewModel viewModel = fragment.viewModel4;
        DcaPharmacy pharmacy = fragment.selectedPharmacy;
        viewModel.pharmacyLiveData.setValue(pharmacy);
    }
}
