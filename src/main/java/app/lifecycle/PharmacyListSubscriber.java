/*
 * Receives the pharmacy list fetched for a postcode (see PharmacySearchClickListener) and moves
 * the postcode search screen on to a pharmacy list. It publishes the postcode to the view model
 * and copies the list into the fragment's arguments. A shouldOpenPharmacyListFragment flag in
 * those arguments chooses between two navigation actions, and only the second path logs a
 * "searched postcode" analytics event with counts. Errors release the loader and show the
 * fragment's error state.
 */
package app.lifecycle;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.PostcodeSearchFragment;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.perkbox.medical.R;

import app.analytics.FragmentNavigationHelper;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.ArrayList;
import java.util.List;

public class PharmacyListSubscriber extends SingleViewObserver {

    public final PostcodeSearchFragment fragment;

    public PharmacyListSubscriber(PostcodeSearchFragment fragment, ErrorHandlingView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object value) {

        // The cast is unchecked: only the List type is checked at runtime, and an element that is
        // not a DcaPharmacy fails later, inside the loop.
        List<DcaPharmacy> pharmacyList = (List<DcaPharmacy>) value;

        // The search postcode, not a pharmacy name, is what is pushed into pharmacyNameData.
        fragment.viewModel2.pharmacyNameData.setValue(fragment.postcode);

        Bundle bundle = fragment.requireArguments();
        // The list is copied into an ArrayList so the bundle always holds a Serializable list,
        // whatever List type the service returned.
        bundle.putSerializable("pharmacyList", new ArrayList<>(pharmacyList));

        // getBoolean returns false when the key is missing, so a bundle without the flag takes the
        // analytics path.
        if(bundle.getBoolean("shouldOpenPharmacyListFragment")) {
            NavHostFragment.findNavController(fragment).navigate(R.id.appointmentDetailsAction_postcodeSearchFragment_to_prescriptionPharmacyListFragment, bundle, null);
        } else {
            FragmentNavigationHelper event = fragment.fragmentNavigationHelper.start("patient - prescriptions - searched postcode");

            // Count the pharmacies that accept ePrescriptions
            int electronicPrescriptionCount = 0;
            for (DcaPharmacy pharmacy : pharmacyList) {
                if (pharmacy.acceptsElectronicPrescriptions()) {
                    electronicPrescriptionCount++;
                }
            }

            // Example: for postcode "AB1 2CD" with 5 pharmacies, 3 of which accept
            // e-prescriptions, this logs setPharmacyCounts(5, 3, 7), where the last value is the
            // postcode length.
            fragment.amplitudeTracker.logEvent2(
                    event
                            .setPharmacyCounts(pharmacyList.size(), electronicPrescriptionCount, fragment.postcode.length())
                            .build()
            );

            NavHostFragment.findNavController(fragment).navigate(R.id.action_postcodeSearchFragment_to_prescriptionPharmacyListFragment, bundle, null);
        }
    }

    /**
     * Releases the loading dialog before showing the error, so the error is not left hidden behind
     * the loader.
     */
    @Override
    public void onError(Throwable e) {
        fragment.loader.releaseDialog();
        fragment.showError();
    }
}
