/*
 * Hides the confirmation fragment's large loader: it looks the loader view up again in the
 * fragment's view, stores it on the fragment, and then stops it.
 */
package app.prescriptions.ui;

import android.view.View;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryConfirmationFragment;
import com.syrolio.views.DcaLargeDarkLoaderView;
import com.perkbox.medical.R;

import app.functional.ValueConsumer;

public final class HideLoaderConsumer implements ValueConsumer {
    public final PrescriptionsDeliveryConfirmationFragment fragment;

    public HideLoaderConsumer(PrescriptionsDeliveryConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignored) {
        fragment.loaderView = (DcaLargeDarkLoaderView) fragment.requireView().findViewById(R.id.loader);
        // The loader is set gone and its image animation cleared only when it is visible, so a
        // repeated hide event does nothing.
        if (fragment.isAdded() && fragment.loaderView.getVisibility() == View.VISIBLE) {
            fragment.loaderView.setVisibility(View.GONE);
            fragment.loaderView.loaderImageView.clearAnimation();
        }
    }
}
