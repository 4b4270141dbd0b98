// Stand-in for the identity-check capture SDK (not served): the client that starts a capture flow and
// reads its result.
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Intent;

import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;
import com.ixsafen.api.client.data.Applicant;

public interface Ixsafen {

    void startActivityForResult(Activity activity, int requestCode, IxsafenConfig config);

    void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener);

    interface IxsafenResultListener {

        void userCompleted(Applicant applicant, Captures captures);

        void userExited(ExitCode exitCode, Applicant applicant);

        void onError(IxsafenException exception, Applicant applicant);
    }
}
