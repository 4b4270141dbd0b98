/*
 * Action on the confirmation screen that opens the change-location flow for the booked
 * appointment, always passing the appointment's provisional id.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class ProvisionalBookingAction implements ActionListener {
    public final BookAppointmentConfirmationFragment fragment;
    public final String token;
    public final String reference;

    @Override
    public final void onAction() {
        BookAppointmentConfirmationFragment fragment = this.fragment;
        String token = this.token;
        String reference = this.reference;
        String provisionalId = fragment.appointment.getProvisionalId();
        // Token and reference are passed only as a pair. If either is null, both go as null and
        // the flag is false. Example: token "a" with a null reference takes the false branch.
        if (token != null && reference != null) {
            NavigationKt.openApptChangeLocation(fragment.getActivity(), fragment, true, token, reference, provisionalId);
        } else {
            NavigationKt.openApptChangeLocation(fragment.getActivity(), fragment, false, null, null, provisionalId);
        }
    }

    public ProvisionalBookingAction(BookAppointmentConfirmationFragment bookAppointmentConfirmationFragment, String str, String str2) {
        this.fragment = bookAppointmentConfirmationFragment;
        this.token = str;
        this.reference = str2;
    }
}
