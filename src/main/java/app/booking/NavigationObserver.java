package app.booking;

import com.syrolio.activities.appointment.BookAppointmentActivity;
import com.perkbox.medical.R;

public final class NavigationObserver<T> implements v.r.p {
    public final BookAppointmentActivity activity;

    public NavigationObserver(BookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Object o) {
        // Every emitted value must be a v.w.l; any other type fails with a ClassCastException.
        v.w.l command = (v.w.l) o;
        v.v.a.c(this.activity, R.id.nav_host_fragment).f(command.a(), command.getArguments(), null);
    }
}
