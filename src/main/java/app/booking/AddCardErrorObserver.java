/*
 * LiveData observer for the add-card screen that shows the general server error whenever the
 * observed flag is true.
 */
package app.booking;

import com.syrolio.activities.appointment.BookAppointmentAddCardActivity;
import com.syrolio.base.BaseActivity;

import app.lifecycle.NavigationKt;
import androidx.lifecycle.Observer;

public final class AddCardErrorObserver implements Observer {
    public final BookAppointmentAddCardActivity activity;

    public AddCardErrorObserver(BookAppointmentAddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        BaseActivity baseActivity = this.activity;
        Boolean b = (Boolean) o;
        // Null and false both do nothing, so a later false never hides an error that is already
        // shown.
        if (NavigationKt.isNonNullAndTrue(b)) {
            baseActivity.showGeneralServerError();
        }
    }
}
