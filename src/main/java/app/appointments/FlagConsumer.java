/*
 * Observer that puts the fragment into its error state when the emitted Boolean is true.
 */
package app.appointments;

import app.lifecycle.NavigationKt;
import androidx.lifecycle.Observer;
import app.loader.BaseFragment;

public final class FlagConsumer implements Observer {
    public final AppointmentsFragment fragment;

    public FlagConsumer(AppointmentsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseFragment target = this.fragment;
        Boolean flag = (Boolean) obj;
        // A null or false value does nothing.
        if (NavigationKt.isNonNullAndTrue(flag)) {
            target.showError();
        }
    }
}
