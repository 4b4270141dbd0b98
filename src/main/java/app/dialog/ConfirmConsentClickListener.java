/*
 * Handles the confirm tap in a ReferralConsentDialog: it logs an analytics event that carries the
 * chosen consent type, then starts an UpdateReferralConsentTask. The task's result goes through a
 * ResponseForwarder, which holds the dialog's pendingTask and a VerifyResponseCallback built for
 * this dialog.
 */
package app.dialog;

import android.os.AsyncTask;
import android.view.View;

import com.syrolio.webservice.entities.DcaUpdateReferralConsent;

import app.booking2.ScreenDependencies;
import app.booking2.ResponseForwarder;
import app.network.task.UpdateReferralConsentTask;

public final class ConfirmConsentClickListener implements View.OnClickListener {
    public final ReferralConsentDialog presenter;

    @Override
    public final void onClick(View view) {
        ReferralConsentDialog referralConsentDialog = this.presenter;
        // The event records the consent value as it is at tap time, before the update is sent.
        referralConsentDialog.analytics.logEvent2(referralConsentDialog.eventBuilder
                .start("patient - post appointment - confirmed consent decision")
                .setConsentType(referralConsentDialog.consent.getConsent())
                .build());
        // Each tap creates a new task and stores it in updater.configStore before it runs.
        ScreenDependencies updater = referralConsentDialog.pendingTask;
        DcaUpdateReferralConsent consent = referralConsentDialog.consent;
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the task in parallel instead of on
        // AsyncTask's serial default executor.
        VerifyResponseCallback callback = new VerifyResponseCallback(referralConsentDialog);
        (updater.configStore = new UpdateReferralConsentTask(consent, new ResponseForwarder(updater, callback)))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public ConfirmConsentClickListener(ReferralConsentDialog referralConsentDialog) {
        this.presenter = referralConsentDialog;
    }
}
