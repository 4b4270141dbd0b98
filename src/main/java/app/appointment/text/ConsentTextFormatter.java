/*
 * Builds the past-referral consent text from a string resource held by the wrapped Context.
 */
package app.appointment.text;

import android.content.Context;

import com.perkbox.medical.R;

public final class ConsentTextFormatter {
    public final Context appContext;

    public ConsentTextFormatter(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Passes infoBoxText as the format argument that Context.getString substitutes into the
     * resource.
     */
    public final String formatConsentText(String infoBoxText) {
        return appContext.getString(R.string.appt_det_past_referral_consent_text_html, infoBoxText);
    }
}
