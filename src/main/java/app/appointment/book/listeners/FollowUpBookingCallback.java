/*
 * Handles the server's reply to booking a follow-up appointment from step two. On success it tells
 * the fragment's follow-up actions that this appointment is gone, then logs the built booking
 * analytics event. On a failure that carries validation errors, it marks the symptoms field,
 * toasts the first error with no field name and scrolls to the symptoms input. Other failures show
 * the fragment's generic error when the fragment has a context.
 */
package app.appointment.book.listeners;

import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.views.book.DcaBookStepTwoView;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public class FollowUpBookingCallback implements ResponseCallback {
    /**
     * The follow-up appointment that was booked; it is handed to onFollowUpRemoved when the
     * booking succeeds.
     */
    public final DcaBookFollowUpAppointment appointment;
    public final BookAppointmentStepTwoFragment fragment;

    public FollowUpBookingCallback(BookAppointmentStepTwoFragment bookAppointmentStepTwoFragment, DcaBookFollowUpAppointment dcaBookFollowUpAppointment) {
        this.fragment = bookAppointmentStepTwoFragment;
        this.appointment = dcaBookFollowUpAppointment;
    }

    @Override
    public void onError(String str) {
        // When the fragment has no context, an error reply does nothing at all.
        if (this.fragment.context != null) {
            this.fragment.loader.releaseDialog();
            this.fragment.showError();
        }
    }

    @Override
    public void onResponse(Object o) {
        DcaBookingResponse dcaBookingResponse = (DcaBookingResponse) o;
        // A null reply is ignored entirely, and the loading dialog is not released on that path.
        if (dcaBookingResponse != null) {
            this.fragment.loader.releaseDialog();
            if (dcaBookingResponse.isSuccess()) {
                // Without follow-up actions, a success only releases the dialog and logs no event.
                if (this.fragment.followUpActions != null) {
                    this.fragment.followUpActions.onFollowUpRemoved(this.appointment);
                    // The booked-appointment event is logged only after the follow-up has been
                    // removed.
                    this.fragment.amplitudeTracker.logEvent2(this.fragment.bookingAnalytics.build());
                    return;
                }
                return;
            } else if (dcaBookingResponse.getErrors() != null && this.fragment.context != null && this.fragment.isAdded() && !this.fragment.isDetached()) {
                DcaBookStepTwoView stepTwoView = this.fragment.stepTwoView;
                ArrayList<DcaValidationError> errors = dcaBookingResponse.getErrors();
                if (errors != null) {
                    for (DcaValidationError error : errors) {
                        // The match ignores case, so "Symptoms" or "SYMPTOMS" also land on the
                        // symptoms input. The loop then goes on to look at later errors.
                        if ("symptoms".equalsIgnoreCase(error.getFieldName())) {
                            stepTwoView.symptomsEditText.setError(error.getErrorMessage());
                            continue;
                        }
                        // Errors tied to any other named field are skipped and never shown.
                        if (error.getFieldName() != null && error.getFieldName().length() > 0) {
                            continue;
                        }
                        // Only the first error without a field is shown.
                        Toast.makeText(stepTwoView.getContext(), error.getErrorMessage(), 0).show();
                        break;
                    }
                }
                // getTop is relative to the direct parent only, so the symptoms input's offset in
                // the scroll content is built by adding each nested layout's top. Example: tops of
                // 10, 20, 30 and 40 for the four layouts plus 5 for the edit text give scrollTo(0,
                // 105).
                ScrollView scrollView = this.fragment.scrollView;
                ViewGroup contentLayout = (ViewGroup) stepTwoView.findViewById(R.id.content_layout);
                ViewGroup sectionsContentLayout = (ViewGroup) stepTwoView.findViewById(R.id.sections_content_layout);
                ViewGroup sectionsLayout = (ViewGroup) stepTwoView.findViewById(R.id.sections_layout);
                ViewGroup symptomsSectionLayout = (ViewGroup) stepTwoView.findViewById(R.id.symptoms_section_layout);
                int contentTop = contentLayout.getTop();
                int sectionsContentTop = sectionsContentLayout.getTop() + contentTop;
                int sectionsTop = sectionsLayout.getTop() + sectionsContentTop;
                // Scrolls only when the symptoms section is enabled.
                if (stepTwoView.symptomsSection.isEnabled()) {
                    int symptomsSectionTop = symptomsSectionLayout.getTop() + sectionsTop;
                    scrollView.scrollTo(0, stepTwoView.symptomsEditText.getTop() + symptomsSectionTop);
                }
                return;
            }
            // Reached when a failed booking has no errors list, or when errors exist but the
            // fragment cannot show them.
            if (this.fragment.context != null) {
                this.fragment.showError();
            }
        }
    }
}
