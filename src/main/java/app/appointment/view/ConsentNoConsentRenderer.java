/*
 * Binds a referral consent that has no answer yet: shows the specialist name with the formatted
 * consent text, shows the content, and clears the option switch so neither option is selected.
 */
package app.appointment.view;

import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;

import app.appointment.text.ConsentTextFormatter;
import app.ui.adapters.ReferralConsentAdapter;
import referral.letter.view.ReferralConsentView;

public final class ConsentNoConsentRenderer implements ReferralConsentAdapter.ConsentBinder {
    public final ConsentTextFormatter formatter;

    public ConsentNoConsentRenderer(ConsentTextFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public final void bindConsent(DcaAppointmentReferralConsent item, ReferralConsentView view) {
        view.showConsent(item.getSpecialistReferralName(), formatter.formatConsentText(item.getInfoBoxText()));
        view.showContent();
        // Clearing the selection matters when a view is reused, since it may still hold the choice
        // from an earlier item.
        view.optionSwitch.clearSelection();
    }
}
