/*
 * Handles the patient-info reply on booking step two and decides whether the option to keep notes
 * from the GP is offered. Both outcomes release the loading dialog first; an error changes nothing
 * else.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.webservice.entities.DcaGeneralPatientInfo;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.tags.ResponseCallback;

public class DoNotShareNotesCallback implements ResponseCallback {
    public final BookAppointmentStepTwoFragment fragment;

    public DoNotShareNotesCallback(BookAppointmentStepTwoFragment bookAppointmentStepTwoFragment) {
        this.fragment = bookAppointmentStepTwoFragment;
    }

    @Override
    public void onError(String str) {
        this.fragment.loader.releaseDialog();
    }

    @Override
    public void onResponse(Object o) {
        // The two later branches call getGpDetails() on this response without a null test, so they
        // rely on the reply carrying GP details.
        DcaGeneralPatientInfo dcaGeneralPatientInfo = (DcaGeneralPatientInfo) o;
        this.fragment.loader.releaseDialog();
        // When the do-not-share option is off for the user, the appointment flag is reset to false and the layout's
        // visibility is left as it is.
        if (this.fragment.patientSessionApi.isNotesSharingDisabled()) {
            this.fragment.bookAppointment.setDoNotShareNotesWithGp(Boolean.FALSE);
        }
        else if (NavigationKt.isNotNullOrEmpty(dcaGeneralPatientInfo.getGpDetails().getGpPractice())) {
            this.fragment.stepTwoView.findViewById(R.id.do_not_share_notes_layout).setVisibility(0);
        }
        else {
            this.fragment.stepTwoView.findViewById(R.id.do_not_share_notes_layout).setVisibility(8);
        }
    }
}
