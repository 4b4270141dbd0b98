/*
 * Observer for the legacy booking request, with errors routed to the given ErrorHandlingView.
 * Navigation after the request comes from the doFinally action on the same Single, not from this
 * observer.
 */
package app.booking;

import com.syrolio.activities.appointment.LegacyBookAppointmentActivity;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class BookAppointmentObserver extends SingleViewObserver {
    public BookAppointmentObserver(LegacyBookAppointmentActivity legacyBookAppointmentActivity, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
    }

    @Override // app.network.rx.SingleViewObserver
    public void onValue(Object obj) {
        NavigationKt.isNonNullAndTrue((Boolean) obj);
    }
}
