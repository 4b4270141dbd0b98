/*
 * Makes the item's notes layout visible and changes nothing else in the status area.
 */
package app.appointment.view;

import android.view.View;

import appointment.item.AppointmentItemView;

public final class ShowLabelAction implements AppointmentStatusTexts.StatusAction {
    public final AppointmentStatusTexts statusTexts;
    public final AppointmentItemView view;

    public ShowLabelAction(AppointmentStatusTexts statusTexts, AppointmentItemView view) {
        this.statusTexts = statusTexts;
        this.view = view;
    }

    @Override
    public final void perform() {
        view.viewNotesLayout.setVisibility(View.VISIBLE);
    }
}
