/*
 * Checked-change handler that writes the switch state straight into step one's booking as its
 * do-not-share-notes-with-GP flag, with no fragment in between.
 */
package app.book.steps;

import android.widget.CompoundButton;

import com.syrolio.views.book.DcaBookStepOneView;

public final class DoNotShareNotesSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DcaBookStepOneView view;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        view.bookAppointment.setDoNotShareNotesWithGp(isChecked);
    }

    public DoNotShareNotesSwitchListener(DcaBookStepOneView view) {
        this.view = view;
    }
}
