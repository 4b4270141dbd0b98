/*
 * Swaps the upcoming section from its empty placeholder to the list by showing the upcoming
 * RecyclerView and hiding the no-upcoming item view.
 */
package app.appointments;

import android.view.View;

import appointment.item.EmptyItemView;
import com.perkbox.medical.R;

public final class NoAppointmentRunnable implements Runnable {
    public final AppointmentsFragment fragment;

    public NoAppointmentRunnable(AppointmentsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void run() {
        // requireView throws if the fragment has no view, so this must only run while the view
        // exists.
        EmptyItemView myView = fragment.requireView().findViewById(R.id.no_upcoming_appointment_item_view);
        fragment.upcomingRecyclerView.setVisibility(View.VISIBLE);
        myView.setVisibility(View.GONE);
    }
}
