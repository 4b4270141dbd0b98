/*
 * Shows the localized booked text in the item's status line, then reveals the status layout.
 */
package app.appointment.view;

import com.perkbox.medical.R;

import appointment.item.AppointmentItemView;

public final class SetBookedStatusAction implements AppointmentStatusTexts.StatusAction {
    public final AppointmentStatusTexts statusTexts;
    public final AppointmentItemView view;

    public SetBookedStatusAction(AppointmentStatusTexts statusTexts, AppointmentItemView view) {
        this.statusTexts = statusTexts;
        this.view = view;
    }

    @Override
    public final void perform() {
        view.setAppointmentStatus(statusTexts.context.getResources().getString(R.string.appt_booked_title));
        view.showStatusLayout();
    }
}
