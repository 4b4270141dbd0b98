/*
 * Handles the first prescription load. A non-null result is stored on the fragment and, if the
 * fragment is added, rendered through refreshItems. The fade-in, whose end shows the prescriptions
 * tooltip, plays only when no data was stored before. The loader is hidden after success, after a
 * null result and after an error alike.
 */
package app.appointments;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.syrolio.webservice.entities.DcaPrescriptionData;
import com.perkbox.medical.R;

import app.network.callback.ResponseCallback;

public class PrescriptionsLoadCallback implements ResponseCallback {
    public final PrescriptionsFragment fragment;

    public PrescriptionsLoadCallback(PrescriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        DcaPrescriptionData dcaPrescriptionData = (DcaPrescriptionData) obj;
        if (dcaPrescriptionData != null) {
            // Captured before the assignment, because afterwards prescriptionData is never null.
            // For example, the first response makes this true and later ones make it false.
            boolean z = fragment.prescriptionData == null;
            fragment.prescriptionData = dcaPrescriptionData;
            if (fragment.isAdded()) {
                fragment.refreshItems();
                if (z) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.tabs_fade_in);
                    loadAnimation.setAnimationListener(new PrescriptionsTooltipAnimationListener(this));
                    fragment.listView.startAnimation(loadAnimation);
                }
            }
        }
        int i = PrescriptionsFragment.DEFAULT_POSITION;
        fragment.hideLoader();
    }

    @Override
    public void onError(String str) {
        fragment.showError();
        fragment.hideLoader();
    }
}
