/*
 * Marks an appointment item as cancelled: the title turns red, the tick is hidden, the cancelled
 * icon is shown and the status line carries the cancelled text. The status text is read from
 * resources through the Context held by the shared AppointmentStatusTexts.
 */
package app.appointment.view;

import android.view.View;

import com.perkbox.medical.R;

import appointment.item.AppointmentItemView;

public final class CancelledStatusAction implements AppointmentStatusTexts.StatusAction {
    public final AppointmentStatusTexts statusTexts;
    public final AppointmentItemView view;

    public CancelledStatusAction(AppointmentStatusTexts statusTexts, AppointmentItemView view) {
        this.statusTexts = statusTexts;
        this.view = view;
    }

    @Override
    public final void perform() {
        view.setAppointmentTitleColor(statusTexts.context.getResources().getColor(R.color.colorRed));
        view.tickView.setVisibility(View.GONE);
        view.cancelledIconView.setVisibility(View.VISIBLE);
        view.setAppointmentStatus(statusTexts.context.getResources().getString(R.string.appt_cancelled_title));
        // The status layout is shown after its text is set, so it never appears with the previous
        // status text.
        view.showStatusLayout();
    }
}
