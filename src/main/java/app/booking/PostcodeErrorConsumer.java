/*
 * Value consumer that shows the general server error on EditPreferredPostcodeActivity when the
 * emitted Boolean is true; a false value does nothing.
 */
package app.booking;

import com.syrolio.activities.appointment.EditPreferredPostcodeActivity;

import app.functional.ValueConsumer;

public final class PostcodeErrorConsumer implements ValueConsumer {
    public final EditPreferredPostcodeActivity activity;

    public PostcodeErrorConsumer(EditPreferredPostcodeActivity editPreferredPostcodeActivity) {
        this.activity = editPreferredPostcodeActivity;
    }

    @Override
    public final void accept(Object obj) {
        Boolean showError = (Boolean) obj;
        // Unboxing here requires a non-null Boolean emission.
        if (showError) {
            this.activity.showGeneralServerError();
        }
    }
}
