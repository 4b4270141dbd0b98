/*
 * Shows the item's status layout with empty text and hides the tick; the body matches
 * ClearStatusAction line for line.
 */
package app.appointment.view;

import android.view.View;

import appointment.item.AppointmentItemView;

public final class ClearStatusNotesAction implements AppointmentStatusTexts.StatusAction {
    public final AppointmentStatusTexts statusTexts;
    public final AppointmentItemView view;

    public ClearStatusNotesAction(AppointmentStatusTexts statusTexts, AppointmentItemView view) {
        this.statusTexts = statusTexts;
        this.view = view;
    }

    @Override
    public final void perform() {
        view.showStatusLayout();
        view.setAppointmentStatus("");
        view.tickView.setVisibility(View.GONE);
    }
}
