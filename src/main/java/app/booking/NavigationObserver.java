/*
 * LiveData observer that forwards each emitted NavDirections to the NavController of the
 * activity's nav_host_fragment. It navigates by action id and arguments, with no NavOptions.
 */
package app.booking;

import com.syrolio.activities.appointment.BookAppointmentActivity;
import com.perkbox.medical.R;

public final class NavigationObserver<T> implements androidx.lifecycle.Observer {
    public final BookAppointmentActivity activity;

    public NavigationObserver(BookAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Every emitted value must be a androidx.navigation.NavDirections; any other type fails with a ClassCastException.
        androidx.navigation.NavDirections command = (androidx.navigation.NavDirections) o;
        // The controller is looked up on each emission, so no reference to it is held between
        // calls.
        androidx.navigation.Navigation.findNavController(this.activity, R.id.nav_host_fragment).navigate(command.getActionId(), command.getArguments(), null);
    }
}
