/*
 * Prepares a referral consent adapter from one Context. It builds the letter text builder,
 * spannable text helper and consent renderer map with that context, and stores it for creating
 * item views.
 */
package app.ui.adapters;

import android.content.Context;

import app.appointment.detail.ReferralLetterTextBuilder;
import app.appointment.view.DefaultConsentRendererMap;
import app.ui.appointment.text.ViewSpannableTextHelper;

public final class DefaultReferralConsentAdapter extends ReferralConsentAdapter {

    public Context attachedContext;

    public DefaultReferralConsentAdapter(Context context) {
        this.attachedContext = context;
        referralTextBuilder = new ReferralLetterTextBuilder(context);
        textHelper = new ViewSpannableTextHelper(context);
        rendererMap = new DefaultConsentRendererMap(context);
        this.context = this.attachedContext;
    }
}
