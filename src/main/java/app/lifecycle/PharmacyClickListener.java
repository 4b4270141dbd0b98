/*
 * Click handler that opens the URL given as label, using the fulfilment fragment's context field
 * as the context.
 */
package app.lifecycle;

import android.view.View;

import com.syrolio.PrescriptionFulfilmentTypeFragment;

public final class PharmacyClickListener implements View.OnClickListener {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    public final String label;

    @Override
    public final void onClick(View view) {
        NavigationKt.openUrl(fulfilmentFragment.context, label);
    }

    public PharmacyClickListener(PrescriptionFulfilmentTypeFragment fulfilmentFragment, String label) {
        this.fulfilmentFragment = fulfilmentFragment;
        this.label = label;
    }
}
