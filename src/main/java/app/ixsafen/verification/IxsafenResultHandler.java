/*
 * Receives the outcome of the Ixsafen capture SDK on behalf of IxsafenVerificationActivity. An
 * error shows the general server error. Completion opens VerificationSubmittedActivity_ and closes
 * the verification screen. A user exit leaves the screen as it is.
 */
package app.ixsafen.verification;

import android.content.Intent;
import com.syrolio.activities.ixsafen.IxsafenVerificationActivity;
import com.syrolio.activities.ixsafen.VerificationSubmittedActivity_;
import com.ixsafen.android.sdk.capture.ExitCode;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;
import com.ixsafen.api.client.data.Applicant;

public class IxsafenResultHandler implements Ixsafen.IxsafenResultListener {

    public final IxsafenVerificationActivity activity;

    public IxsafenResultHandler(IxsafenVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(IxsafenException exception, Applicant applicant) {
        activity.showGeneralServerError();
    }

    @Override
    public void userCompleted(Applicant applicant, Captures captures) {
        final IxsafenVerificationActivity screen = activity;

        // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the new screen,
        // so whatever that screen returns reaches the original caller of the verification screen.
        screen.startActivity((new Intent(screen, VerificationSubmittedActivity_.class)).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        screen.finish();
    }

    @Override
    public void userExited(ExitCode code, Applicant applicant) {
    }

}
