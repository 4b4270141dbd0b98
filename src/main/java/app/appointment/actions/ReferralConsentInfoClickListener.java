/*
 * Opens the referral consent information screen for a given consent when a view is clicked.
 */
package app.appointment.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.appointment.ReferralConsentInfoActivity_;
import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;

public class ReferralConsentInfoClickListener implements View.OnClickListener {
    public Context context;

    public DcaAppointmentReferralConsent referralConsent;

    public ReferralConsentInfoClickListener(Context context, DcaAppointmentReferralConsent referralConsent) {
        this.context = context;
        this.referralConsent = referralConsent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, ReferralConsentInfoActivity_.class);

        // The consent is passed under the "referralConsent" key, so the receiving screen must read
        // that same key.
        intent.putExtra("referralConsent", referralConsent);
        context.startActivity(intent);
    }
}
