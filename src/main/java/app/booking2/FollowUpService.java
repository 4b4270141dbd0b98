/*
 * Follow-up booking calls that report through ResponseCallback. bookAppointmentChecked differs: it
 * takes its own NoNetworkListener on each call and answers only with a Boolean, not a booking
 * response.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAddApptNotesResponse;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaBookingResponse;

import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;

public interface FollowUpService extends Cancellable {

    void addFollowUpNotes(DcaBookFollowUpAppointment notes, ResponseCallback<DcaAddApptNotesResponse> callback);

    void bookAppointmentChecked(DcaBookAppointment request, ResponseCallback<Boolean> callback, NoNetworkListener errorHandler);

    void bookFollowUp(DcaBookFollowUpAppointment request, ResponseCallback<DcaBookingResponse> callback);

}
