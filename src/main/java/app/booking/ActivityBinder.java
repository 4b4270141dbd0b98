/*
 * Holds a PostApptNotesActivity as an ActivityHolder.Callback and overrides no methods of its own.
 */
package app.booking;

import app.appointment.detail.ActivityHolder;

public final class ActivityBinder implements ActivityHolder.Callback {
    public final PostApptNotesActivity activity;

    public ActivityBinder(PostApptNotesActivity activity) {
        this.activity = activity;
    }
}
