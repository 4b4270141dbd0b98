/*
 * LiveData observer that copies a boolean loading flag onto the add-card screen's loader: true
 * shows it, and any other value dismisses it.
 */
package app.booking;

import com.syrolio.activities.appointment.BookAppointmentAddCardActivity;
import com.syrolio.base.BaseActivity;

import app.lifecycle.NavigationKt;
import androidx.lifecycle.Observer;

public final class AddCardLoaderObserver implements Observer {
    public final BookAppointmentAddCardActivity activity;

    public AddCardLoaderObserver(BookAppointmentAddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        BaseActivity baseActivity = this.activity;
        Boolean b = (Boolean) o;
        // A null value counts as not loading, so it dismisses the loader rather than leaving it
        // up.
        if (NavigationKt.isNonNullAndTrue(b)) {
            baseActivity.showLoader();
        } else {
            baseActivity.dismissLoader();
        }
    }
}
