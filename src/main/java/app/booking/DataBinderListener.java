/*
 * Holds a PostApptNotesActivity as the PastAppointmentActions.ActivityHost and overrides no
 * interface methods of its own.
 */
package app.booking;

import app.appointment.detail.PastAppointmentActions;

public final class DataBinderListener implements PastAppointmentActions.ActivityHost {
    public final PostApptNotesActivity activity;

    public DataBinderListener(PostApptNotesActivity postApptNotesActivity) {
        this.activity = postApptNotesActivity;
    }
}
