/*
 * Postcode search listener whose constructor ignores the given pharmacy list fragment; the class
 * declares no members.
 */
package app.prescriptions;

import com.syrolio.PostcodeSearchFragment;
import com.syrolio.activities.pharmacies.PrescriptionPharmacyListFragment;

public class NoOpPostcodeListener implements PostcodeSearchFragment.SearchListener {

    public NoOpPostcodeListener(PrescriptionPharmacyListFragment fragment) {

    }
}
