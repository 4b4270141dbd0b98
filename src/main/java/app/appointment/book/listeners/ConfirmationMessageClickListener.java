/*
 * Opens the upload screen through NavigationKt.openUpload, passing a bundle that always hides the
 * assign-to option and carries the appointment's provisional id and patient id when they are
 * known.
 */
package app.appointment.book.listeners;

import android.os.Bundle;
import android.view.View;

import app.lifecycle.NavigationKt;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.webservice.entities.DcaBookAppointment;

public final class ConfirmationMessageClickListener implements View.OnClickListener {
    public final BookAppointmentConfirmationFragment fragment;

    public ConfirmationMessageClickListener(final BookAppointmentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final BookAppointmentConfirmationFragment $this$apply = fragment;
        final Bundle data = new Bundle();
        // This flag is always set, even when no appointment is available.
        data.putBoolean("hideAssignTo", true);

        final DcaBookAppointment it = $this$apply.appointment;
        // With a null appointment or null ids those keys are simply left out. For example, an
        // appointment with a patient id but no provisional id sends only "hideAssignTo" and
        // "patientId".
        if (it != null) {
            if (it.getProvisionalId() != null) {
                data.putString("apptId", $this$apply.appointment.getProvisionalId());
            }
            if ($this$apply.appointment.getPatientId() != null) {
                data.putString("patientId", $this$apply.appointment.getPatientId());
            }
        }

        NavigationKt.openUpload($this$apply.getActivity(), $this$apply, data);
    }
}
