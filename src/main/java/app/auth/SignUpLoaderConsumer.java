/*
 * Maps a Boolean loading flag to the SignUpActivity2 loader: true shows it, false dismisses it. A
 * null or non-Boolean value throws when it is cast or unboxed.
 */
package app.auth;

import app.functional.ValueConsumer;

public final class SignUpLoaderConsumer implements ValueConsumer {
    public final SignUpActivity2 signUpActivity;

    @Override // app.functional.ValueConsumer
    public final void accept(Object obj) {
        SignUpActivity2 signUpActivity2 = this.signUpActivity;
        if (((Boolean) obj).booleanValue()) {
            signUpActivity2.showLoader();
        } else {
            signUpActivity2.dismissLoader();
        }
    }

    public SignUpLoaderConsumer(SignUpActivity2 signUpActivity2) {
        this.signUpActivity = signUpActivity2;
    }
}
