/*
 * Click handler that, for a consent with a non-empty referral id, asks for storage permission
 * through the presenter's downloadPdfManager. It passes a SetReferralIdAction that later starts
 * the referral approval download for that id.
 */
package app.appointment.detail;

import android.view.View;

import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;

import app.lifecycle.NavigationKt;

public final class ReferralConsentClickListener implements View.OnClickListener {
    public final PastAppointmentActions.ActivityHost activityHost;
    public final DcaAppointmentReferralConsent consent;
    public final PastAppointmentActions presenter;
    public final int requestCode;

    public ReferralConsentClickListener(PastAppointmentActions pastAppointmentPresenter, DcaAppointmentReferralConsent dcaAppointmentReferralConsent, PastAppointmentActions.ActivityHost activityHost, int requestCode) {
        this.presenter = pastAppointmentPresenter;
        this.consent = dcaAppointmentReferralConsent;
        this.activityHost = activityHost;
        this.requestCode = requestCode;
    }

    public final void onClick(View view) {
        PastAppointmentActions presenter = this.presenter;
        DcaAppointmentReferralConsent consent = this.consent;
        // A null consent, or one whose referral id fails isNotNullOrEmpty, makes the click do
        // nothing.
        if (consent != null && NavigationKt.isNotNullOrEmpty(consent.getReferralId())) {
            String referralId = consent.getReferralId();
            // The activity passed here is null if the weak reference has been cleared; requestCode
            // comes from whoever built this listener.
            presenter.downloadPdfManager.requestStoragePermission(presenter.activity.get(), new SetReferralIdAction(this.activityHost, referralId), referralId, this.requestCode);
        }
    }
}
