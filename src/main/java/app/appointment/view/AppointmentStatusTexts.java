/*
 * Maps appointment booking statuses to the status label shown for them, and declares StatusAction,
 * the no-argument callback implemented by the status display actions. The Context is kept public
 * so those actions can read resources through it.
 */
package app.appointment.view;

import android.content.Context;

import com.syrolio.webservice.entities.DcaAppointmentBookStatus;
import com.perkbox.medical.R;

import java.util.EnumMap;
import java.util.Map;

public class AppointmentStatusTexts {
    public final Context context;
    public final Map<DcaAppointmentBookStatus, CharSequence> statusTexts;

    public AppointmentStatusTexts(Context context) {
        this.context = context;
        // An EnumMap keeps one entry per status constant, iterates in the enum's declaration
        // order, and does not accept null keys.
        statusTexts = new EnumMap<>(DcaAppointmentBookStatus.class);
        CharSequence bookedText = context.getText(R.string.appt_booked_title);
        CharSequence completeText = context.getText(R.string.appt_complete_title);
        // Each label is read once and shared by every status that uses it.
        CharSequence cancelledText = context.getText(R.string.appt_cancelled_title);

        // Statuses given "" have an explicit empty label rather than no entry, so get returns ""
        // for them instead of null.
        statusTexts.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_TENTATIVE, "");
        // Requested and triaged both map to the booked label; complete-notes, notes-published and
        // complete all map to the complete label.
        statusTexts.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_REQUESTED, bookedText);
        statusTexts.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_TRIAGED, bookedText);
        statusTexts.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_IN_PROGRESS, "");
        statusTexts.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_COMPLETE_NOTES, completeText);
        statusTexts.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_NOTES_PUBLISHED, completeText);
        statusTexts.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_COMPLETE, completeText);
        statusTexts.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_CANCELLED, cancelledText);
        statusTexts.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_DUE, "");
        statusTexts.put(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_RESCHEDULED, "");
    }

    /**
     * Implemented by the status actions in this package, each of which changes an
     * AppointmentItemView's status area when perform runs.
     */
    @FunctionalInterface
    public interface StatusAction {
        void perform();
    }
}
