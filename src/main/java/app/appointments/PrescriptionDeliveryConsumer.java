/*
 * Receives a BundleHolder from the event bus and opens the prescription delivery home screen,
 * copying every extra from the holder's bundle into the intent. The screen is started from the
 * fragment's activity with request code 151. Because startActivityForResult is called on the
 * activity and not on the fragment, the result comes back through the activity's onActivityResult.
 */
package app.appointments;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.activities.prescriptionDelivery.PrescriptionDeliveryHomeActivity_;

import app.ui.adapters.PrescriptionListAdapter;

public final class PrescriptionDeliveryConsumer implements io.reactivex.functions.Consumer {
    public final PrescriptionsFragment fragment;

    public PrescriptionDeliveryConsumer(PrescriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        PrescriptionsFragment prescriptionsFragment = fragment;
        PrescriptionListAdapter.BundleHolder bundleHolder = (PrescriptionListAdapter.BundleHolder) obj;
        FragmentActivity requireActivity = prescriptionsFragment.requireActivity();
        Bundle bundle = bundleHolder.bundle;
        Intent intent = new Intent(requireActivity, PrescriptionDeliveryHomeActivity_.class);
        intent.putExtras(bundle);
        requireActivity.startActivityForResult(intent, 151);
    }
}
