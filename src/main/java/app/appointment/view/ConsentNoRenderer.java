/*
 * Binds a referral consent answered "no": shows the specialist name and consent text, shows the
 * content, selects the right-hand option and disables that toggle.
 */
package app.appointment.view;

import android.view.View;

import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;
import com.perkbox.medical.R;

import app.appointment.text.ConsentTextFormatter;
import app.ui.adapters.ReferralConsentAdapter;
import referral.letter.view.ReferralConsentView;

public final class ConsentNoRenderer implements ReferralConsentAdapter.ConsentBinder {
    public final ConsentTextFormatter formatter;

    public ConsentNoRenderer(ConsentTextFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public final void bindConsent(DcaAppointmentReferralConsent item, ReferralConsentView view) {
        view.showConsent(item.getSpecialistReferralName(), formatter.formatConsentText(item.getInfoBoxText()));
        view.showContent();

        view.optionSwitch.selectRight();
        // The switch layout must contain a view with id toggle_button_right, since the result is
        // used without a null check.
        View rightToggle = view.optionSwitch.findViewById(R.id.toggle_button_right);
        // Only the right toggle is disabled; the left one keeps its enabled state.
        rightToggle.setEnabled(false);
    }
}
