/*
 * Handles the list of appointments that can take a follow-up on booking step two. Every reply
 * first releases the loader, resets the follow-up part of the view and sets the booking's
 * follow-up flag to false. It then either hides the follow-up layout or shows a button for one
 * eligible appointment and keeps a copy of the list on the fragment.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.views.book.DcaBookStepTwoView;
import com.syrolio.webservice.entities.DcaAppointmentsForFollowUp;
import com.syrolio.webservice.entities.DcaFollowUpAppointment;

import app.ui.tags.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class FollowUpResultCallback implements ResponseCallback {
    public final BookAppointmentStepTwoFragment fragment;

    public FollowUpResultCallback(BookAppointmentStepTwoFragment bookAppointmentStepTwoFragment) {
        this.fragment = bookAppointmentStepTwoFragment;
    }

    @Override
    public void onError(String str) {
        this.fragment.loader.releaseDialog();
        if (this.fragment.context != null) {
            this.fragment.showError();
        }
    }

    @Override
    public void onResponse(Object o) {
        DcaAppointmentsForFollowUp dcaAppointmentsForFollowUp = (DcaAppointmentsForFollowUp) o;
        this.fragment.loader.releaseDialog();
        this.fragment.stepTwoView.resetFollowUp();
        this.fragment.bookAppointment.setFollowUpAppointment(Boolean.valueOf(false));
        // A null reply, or one with no eligible appointments, also clears the stored list as well
        // as hiding the layout.
        if (dcaAppointmentsForFollowUp == null || !dcaAppointmentsForFollowUp.getHasEligibleFollowUpAppointments()) {
            this.fragment.followUpAppointments = null;
            this.fragment.stepTwoView.followUpLayout.setVisibility(8);
            return;
        }
        List<DcaFollowUpAppointment> eligibleFollowUpAppointments = dcaAppointmentsForFollowUp.getEligibleFollowUpAppointments();
        // A result of -1 falls back to the first appointment but leaves follow-up disabled.
        // Example: a match at index 2 tags the button with 2 and enables follow-up; no match tags
        // it with 0 and keeps it disabled.
        int findIndex = this.fragment.appointmentNavigation.indexOfAppointment(eligibleFollowUpAppointments);
        boolean z = findIndex != -1;
        if (!z) {
            findIndex = 0;
        }
        String formatFollowUp = this.fragment.appointmentService.getFollowUpLink((DcaFollowUpAppointment) eligibleFollowUpAppointments.get(findIndex));
        DcaBookStepTwoView dcaBookStepTwoView = this.fragment.stepTwoView;
        // The tag records which index of the list stored below is on display.
        dcaBookStepTwoView.appointmentsButton.setTag(Integer.valueOf(findIndex));
        dcaBookStepTwoView.appointmentsButton.setText(formatFollowUp);
        this.fragment.stepTwoView.followUpLayout.setVisibility(0);
        // A new ArrayList is stored, so the fragment holds its own list object rather than the
        // reply's.
        this.fragment.followUpAppointments = new ArrayList(eligibleFollowUpAppointments);
        this.fragment.stepTwoView.setFollowupEnabled(z);
    }
}
