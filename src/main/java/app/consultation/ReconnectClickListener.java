/*
 * Handles the try-again button of the reconnect dialog. If the consultation is not already
 * finishing, it restarts the consultation with the stored appointment; without an appointment, it
 * finishes the consultation, posts a failure toast and closes the screen.
 */
package app.consultation;

import android.view.View;

import app.appointment.detail.Event;
import com.syrolio.webservice.entities.DcaAppointment;
import com.perkbox.medical.R;

import consultation.hub.ConsultationViewModel;
import kotlin.Unit;

public final class ReconnectClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ConsultationViewModel viewModel = this.handler.activity.getViewModel();
        if (!viewModel.isFinishing.get()) {
            if (viewModel.appointment != null) {
                // Ends the current session before starting a new one; the appointment is read
                // again after endConsultation returns and is passed to startConsultation.
                viewModel.endConsultation();
                DcaAppointment appointment = viewModel.appointment;
                viewModel.startConsultation(appointment);
            } else {
                // No appointment to rejoin
                viewModel.markFinished();
                viewModel.toastEvent.postValue(new Event<>(R.string.mibevo_reconnect_fail_message));
                viewModel.closeEvent.postValue(new Event<>(Unit.INSTANCE));
            }
        }
    }

    public ReconnectClickListener(ShowSingleButtonDialogFunction handler) {
        this.handler = handler;
    }

    public final ShowSingleButtonDialogFunction handler;

}
