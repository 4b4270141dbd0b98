/*
 * Handles the two sides of a referral consent switch. Each side records the choice on the consent
 * object, logs the decision with Amplitude, and opens the referral consent dialog with that same
 * object.
 */
package app.appointment.actions;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.NavigationKt;
import app.analytics.AnalyticsTracker;
import app.booking2.AmplitudeTracker;
import app.booking2.PatientSessionApi;
import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.webservice.entities.ConsentValue;
import com.syrolio.webservice.entities.DcaReferralType;
import com.syrolio.webservice.entities.DcaUpdateReferralConsent;

/**
 * Fields are read at click time, so reassigning the non-final ones after construction changes what
 * the next click sends.
 */
public class ReferralConsentSwitchListener implements DcaOptionSwitch.DcaOptionSwitchListener {
    public DcaUpdateReferralConsent consent;

    public FragmentActivity activity;

    public DcaReferralType referralType;

    public final boolean consentRequired;

    public PatientSessionApi postcodeProvider;

    public final AnalyticsTracker eventFactory;

    public final AmplitudeTracker tracker;

    public String postcode;

    public String referralSource;

    public ReferralConsentSwitchListener(FragmentActivity activity, DcaUpdateReferralConsent referralConsent, DcaReferralType referralType, boolean consentRequired, PatientSessionApi postcodeProvider, AmplitudeTracker tracker, AnalyticsTracker eventFactory, String postcode, String referralSource) {
        this.activity = activity;
        this.consent = referralConsent;
        this.referralType = referralType;
        this.consentRequired = consentRequired;
        this.postcodeProvider = postcodeProvider;
        this.tracker = tracker;
        this.eventFactory = eventFactory;
        this.postcode = postcode;
        this.referralSource = referralSource;
    }

    @Override
    public void onLeftClick() {
        // The left side means yes. The consent is set before the dialog opens, so the dialog
        // receives the updated object.
        consent.setConsent(ConsentValue.YES);
        tracker.logEvent2(eventFactory.start("patient - post appointment - selected consent decision")
            .setDecision("yes")
            .build());
        // The yes path passes the signed-in user's postcode from the session, together with the
        // stored postcode field.
        NavigationKt.showReferralConsentDialog(activity, consent, referralType, consentRequired, postcodeProvider.getUser().getPostcode(), postcode);
    }

    @Override
    public void onRightClick() {
        consent.setConsent(ConsentValue.NO);
        tracker.logEvent2(eventFactory.start("patient - post appointment - selected consent decision")
            .setDecision("no")
            .build());
        // The no path passes an empty string where the user's postcode went and the referral
        // source where the stored postcode went, so no session lookup happens on this side.
        NavigationKt.showReferralConsentDialog(activity, consent, referralType, consentRequired, "", referralSource);
    }
}
