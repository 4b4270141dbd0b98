/*
 * Chooses between two displays from a flag fixed at construction.
 */
package app.appointment.view;

import android.view.View;

import com.perkbox.medical.R;

import appointment.item.AppointmentItemView;

public final class ConditionalStatusAction implements AppointmentStatusTexts.StatusAction {
    public final AppointmentStatusTexts statusTexts;
    public final boolean visible;
    public final AppointmentItemView view;

    public ConditionalStatusAction(AppointmentStatusTexts statusTexts, boolean visible, AppointmentItemView view) {
        this.statusTexts = statusTexts;
        this.visible = visible;
        this.view = view;
    }

    @Override
    public final void perform() {
        // When true, the complete text is set and the status layout shown; when false, only the
        // notes layout is made visible and the status text is left unchanged.
        if (visible) {
            view.setAppointmentStatus(statusTexts.context.getResources().getString(R.string.appt_complete_title));
            view.showStatusLayout();
        } else {
            view.viewNotesLayout.setVisibility(View.VISIBLE);
        }
    }
}
