// Stand-in for the identity-check capture SDK (not served). There is no camera or capture screen here:
// the flow it starts ends at once, finished with no captures (OK) or left by the user; the identity
// check itself stays with the server, so no identity is ever verified through it.
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixsafen.android.sdk.capture.ui.IxsafenActivity;
import com.ixsafen.android.sdk.capture.upload.Captures;
import com.ixsafen.api.client.data.Applicant;

public final class IxsafenFactory implements Ixsafen {

    public static final String EXTRA_TOKEN = "ixsafen_token";
    public static final String EXTRA_APPLICANT_ID = "ixsafen_applicant_id";

    private final Context context;

    private IxsafenFactory(Context context) {
        this.context = context;
    }

    public static IxsafenFactory create(Context context) {
        return new IxsafenFactory(context.getApplicationContext());
    }

    @Override
    public void startActivityForResult(Activity activity, int requestCode, IxsafenConfig config) {
        Intent intent = new Intent(activity, IxsafenActivity.class)
                .putExtra(EXTRA_TOKEN, config.getToken())
                .putExtra(EXTRA_APPLICANT_ID, config.getApplicantId());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener) {
        String applicantId = data != null ? data.getStringExtra(EXTRA_APPLICANT_ID) : null;
        if (resultCode == Activity.RESULT_OK) {
            listener.userCompleted(new Applicant(applicantId), new Captures());
        } else {
            listener.userExited(ExitCode.USER_LEFT_ACTIVITY, new Applicant(applicantId));
        }
    }
}
