/*
 * Fills the inherited consent map with one binder for each of YES, NO and NO_CONSENT, all sharing
 * a single formatter built from the given Context.
 */
package app.appointment.view;

import android.content.Context;

import com.syrolio.webservice.entities.ConsentValue;

import app.appointment.text.ConsentTextFormatter;
import app.ui.adapters.ReferralConsentAdapter;

import java.util.HashMap;

public final class DefaultConsentRendererMap extends ConsentRendererMap {
    public Context context;

    public DefaultConsentRendererMap(Context context) {
        this.context = context;
        // The formatter is created first because each binder constructor takes it.
        consentText = new ConsentTextFormatter(context);
        consentRenderers = new HashMap<ConsentValue, ReferralConsentAdapter.ConsentBinder>();
        consentRenderers.put(ConsentValue.YES, new ConsentYesRenderer(consentText));
        consentRenderers.put(ConsentValue.NO, new ConsentNoRenderer(consentText));
        // Any other ConsentValue has no entry, so a lookup for it returns null from the HashMap.
        consentRenderers.put(ConsentValue.NO_CONSENT, new ConsentNoConsentRenderer(consentText));
    }
}
