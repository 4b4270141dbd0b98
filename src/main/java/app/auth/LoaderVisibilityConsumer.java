/*
 * Maps a Boolean loading flag to the sign-up loader: true shows it, false dismisses it. The value
 * is cast and unboxed, so a null or non-Boolean value throws instead of changing the loader.
 */
package app.auth;

import app.functional.ValueConsumer;

public final class LoaderVisibilityConsumer implements ValueConsumer {
    public final SignUpActivity signUpActivity;

    @Override // app.functional.ValueConsumer
    public final void accept(Object obj) {
        SignUpActivity signUpActivity = this.signUpActivity;
        if (((Boolean) obj).booleanValue()) {
            signUpActivity.showLoader();
        } else {
            signUpActivity.dismissLoader();
        }
    }

    public LoaderVisibilityConsumer(SignUpActivity signUpActivity) {
        this.signUpActivity = signUpActivity;
    }
}
