/*
 * Shows the confirmation fragment's large loader: it finds the loader view, stores it on the
 * fragment where the hide consumer also finds it, makes it visible and starts its animation.
 */
package app.prescriptions.ui;

import android.view.View;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryConfirmationFragment;
import com.syrolio.views.DcaLargeDarkLoaderView;
import com.perkbox.medical.R;

import app.functional.ValueConsumer;

public final class ShowLoaderConsumer implements ValueConsumer {
    public final PrescriptionsDeliveryConfirmationFragment fragment;

    public ShowLoaderConsumer(PrescriptionsDeliveryConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignored) {
        // requireView throws when the fragment has no view, so this event must only fire while the
        // view exists.
        fragment.loaderView = (DcaLargeDarkLoaderView) fragment.requireView().findViewById(R.id.loader);
        fragment.loaderView.setVisibility(View.VISIBLE);
        fragment.loaderView.startLoadingAnimation();
    }
}
