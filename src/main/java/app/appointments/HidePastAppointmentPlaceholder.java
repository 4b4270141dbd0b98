/*
 * Swaps the past-appointments placeholder for the real list by showing the fragment's past
 * recycler view and hiding the empty item view. It calls requireView, which throws if the fragment
 * has no view when the runnable executes.
 */
package app.appointments;

import android.view.View;
import android.widget.RelativeLayout;

import com.perkbox.medical.R;

import appointment.item.EmptyItemView;

public final class HidePastAppointmentPlaceholder implements Runnable {
    public final AppointmentsFragment fragment;

    public HidePastAppointmentPlaceholder(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppointmentsFragment appointmentsFragment = fragment;
        RelativeLayout emptyItemView = (EmptyItemView) appointmentsFragment.requireView().findViewById(R.id.no_past_appointment_item_view);
        appointmentsFragment.pastRecyclerView.setVisibility(View.VISIBLE);
        emptyItemView.setVisibility(View.GONE);
    }
}
