/*
 * Marks the sign-up form ready on any emitted value, ignoring the value itself, then recomputes
 * whether the submit button is enabled.
 */
package app.auth;

import app.functional.ValueConsumer;

public final class ButtonStateObserver implements ValueConsumer {

    public final SignUpActivity2 activity;

    @Override
    public final void accept(Object value) {
        SignUpActivity2 activity = this.activity;

        activity.formReady = true;
        activity.updateSubmitEnabled();
    }

    public ButtonStateObserver(SignUpActivity2 activity) {
        this.activity = activity;
    }
}
