/*
 * Value consumer that finishes EditPreferredPostcodeActivity on any emitted value. The value
 * itself is never read, so a null emission also finishes the screen.
 */
package app.booking;

import com.syrolio.activities.appointment.EditPreferredPostcodeActivity;

import app.functional.ValueConsumer;

public final class FinishActivityConsumer implements ValueConsumer {
    public final EditPreferredPostcodeActivity activity;

    public FinishActivityConsumer(EditPreferredPostcodeActivity editPreferredPostcodeActivity) {
        this.activity = editPreferredPostcodeActivity;
    }

    @Override
    public final void accept(Object obj) {
        this.activity.finish();
    }
}
