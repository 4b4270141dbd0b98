/*
 * Runs after the health concern value has been laid out. When the text fits on one line, it aligns
 * the value to the end of its row; values with several lines keep their gravity.
 */
package app.appointment.details.view;

import com.syrolio.customcontrols.ContentTextView;

public final class SingleLineGravityRunnable implements Runnable {
    public final AppointmentOverviewView overview;

    public SingleLineGravityRunnable(AppointmentOverviewView appointmentOverviewView) {
        this.overview = appointmentOverviewView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ContentTextView contentTextView;
        AppointmentOverviewView appointmentOverviewView = this.overview;
        contentTextView = appointmentOverviewView.healthConcernView;
        // A single-line value is aligned to the end of the row
        if (contentTextView.getLineCount() == 1) {
            appointmentOverviewView.healthConcernView.setGravity(8388613);
        }
    }
}
