/*
 * Binds a referral consent answered "yes": shows the specialist name and consent text on an
 * affirmative background, fixes the switch on the left option and hides it, then shows the
 * explanatory text.
 */
package app.appointment.view;

import android.view.View;

import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;
import com.perkbox.medical.R;

import app.appointment.text.ConsentTextFormatter;
import app.lifecycle.NavigationKt;
import app.ui.adapters.ReferralConsentAdapter;
import referral.letter.view.ReferralConsentView;

public final class ConsentYesRenderer implements ReferralConsentAdapter.ConsentBinder {
    public final ConsentTextFormatter formatter;

    public ConsentYesRenderer(ConsentTextFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public final void bindConsent(DcaAppointmentReferralConsent item, ReferralConsentView view) {
        view.showConsent(item.getSpecialistReferralName(), formatter.formatConsentText(item.getInfoBoxText()));
        view.promptContentLayout.setBackground(view.getContext().getDrawable(R.drawable.rounded_rectangle_affirmative));
        // The left option is selected before the switch is hidden, so its state matches the answer
        // even though it is not shown.
        view.optionSwitch.selectLeft();
        view.optionSwitch.setVisibility(View.GONE);
        view.whyDoThisText.setVisibility(View.VISIBLE);

        // The consent info button is hidden only when a diagnostic order id is present; with a
        // null or empty id its visibility is left as it was.
        if (NavigationKt.isNotNullOrEmpty(item.getDiagnosticOrderId())) {
            view.openConsentInfoButton.setVisibility(View.GONE);
        }
    }
}
