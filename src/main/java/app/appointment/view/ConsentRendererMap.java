package app.appointment.view;

import com.syrolio.webservice.entities.ConsentValue;

import app.appointment.text.ConsentTextFormatter;
import app.ui.adapters.ReferralConsentAdapter;

import java.util.Map;

/**
 * Base type holding the map from consent value to binder and the formatter the binders share; both
 * fields are assigned by subclasses.
 */
public class ConsentRendererMap {
    public Map<ConsentValue, ReferralConsentAdapter.ConsentBinder> consentRenderers;
    public ConsentTextFormatter consentText;
}
