/*
 * Callbacks a follow-up booking screen fires when follow-ups are booked, edited, removed, cleared
 * or retried, or when the follow-up list is empty.
 */
package app.appointment.book.listeners;

import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;

public interface FollowUpActions {
    void onFollowUpsEmpty();

    void onFollowUpBooked(DcaBookFollowUpAppointment followUp);

    void onFollowUpCleared();

    void onFollowUpRetry();

    void onFollowUpRemoved(DcaBookFollowUpAppointment followUp);

    void onFollowUpEdited(DcaBookFollowUpAppointment followUp);
}
