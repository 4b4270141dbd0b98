package app.dialog;

import android.os.AsyncTask;
import android.view.View;

import com.syrolio.webservice.entities.DcaUpdateReferralConsent;

import app.core.booking2.ConsentUpdater;
import app.booking2.ResponseForwarder;
import app.network.task.UpdateReferralConsentTask;

public final class ConfirmConsentClickListener implements View.OnClickListener {
    public final ReferralConsentDialog presenter;

    @Override
    public final void onClick(View view) {
        ReferralConsentDialog referralConsentDialog = this.presenter;
        // Logged before the request starts, so the tap is recorded even if the update later fails.
        referralConsentDialog.analytics.logEvent(referralConsentDialog.eventBuilder
                .action("patient - post appointment - confirmed consent decision")
                .label(referralConsentDialog.consent.getConsent())
                .build());
        // Each tap creates a new task and stores it in updater.task before it runs.
        ConsentUpdater updater = referralConsentDialog.pendingTask;
        DcaUpdateReferralConsent consent = referralConsentDialog.consent;
        // THREAD_POOL_EXECUTOR runs it in parallel instead of queuing behind other AsyncTasks on
        // the default serial executor.
        ReferralConsentCallback callback = new ReferralConsentCallback(referralConsentDialog);
        (updater.task = new UpdateReferralConsentTask(consent, new ResponseForwarder(updater, callback)))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public ConfirmConsentClickListener(ReferralConsentDialog referralConsentDialog) {
        this.presenter = referralConsentDialog;
    }
}
