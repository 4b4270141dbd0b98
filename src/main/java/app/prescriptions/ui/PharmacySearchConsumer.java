/*
 * Shows the fragment's loader, then opens postcode search from the host activity with an empty
 * postcode and shouldOpenPharmacyListFragment set to true. The event value is ignored.
 */
package app.prescriptions.ui;

import android.os.Bundle;

import com.syrolio.activities.profile.PostcodeSearchActivity;

import app.lifecycle.NavigationKt;
import app.functional.ValueConsumer;

public final class PharmacySearchConsumer implements ValueConsumer {
    public final PrescriptionDetailsFragment fragment;

    public PharmacySearchConsumer(PrescriptionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignored) {
        fragment.loader.show(fragment.getContext());
        Bundle args = new Bundle();
        // The postcode key is always present but empty, so the search opens with no postcode
        // filled in.
        args.putString("postcode", "");
        args.putBoolean("shouldOpenPharmacyListFragment", true);
        NavigationKt.openPostcodeSearch(fragment.requireActivity(), null, args);
    }
}
