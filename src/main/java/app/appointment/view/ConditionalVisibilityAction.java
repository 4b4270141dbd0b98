/*
 * Reveals the item's join button only when the flag given at construction is true.
 */
package app.appointment.view;

import android.view.View;

import appointment.item.AppointmentItemView;

public final class ConditionalVisibilityAction implements AppointmentStatusTexts.StatusAction {
    public final AppointmentStatusTexts statusTexts;
    public final AppointmentItemView view;
    public final boolean visible;

    public ConditionalVisibilityAction(AppointmentStatusTexts statusTexts, AppointmentItemView view, boolean visible) {
        this.statusTexts = statusTexts;
        this.view = view;
        this.visible = visible;
    }

    @Override
    public final void perform() {
        // A false flag does nothing, so it does not hide a join button that is already visible.
        if (visible) {
            view.joinButton.setVisibility(View.VISIBLE);
        }
    }
}
