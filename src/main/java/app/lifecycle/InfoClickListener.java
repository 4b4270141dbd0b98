/*
 * Info button handler that shows the app's generic dialog on the fulfilment fragment's activity.
 * requireActivity throws if the fragment is detached.
 */
package app.lifecycle;

import android.view.View;

import com.syrolio.PrescriptionFulfilmentTypeFragment;

public final class InfoClickListener implements View.OnClickListener {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onClick(View view) {
        NavigationKt.showGenericDialog(fulfilmentFragment.requireActivity());
    }

    public InfoClickListener(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
