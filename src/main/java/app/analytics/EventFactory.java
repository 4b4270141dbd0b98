package app.analytics;

import com.syrolio.webservice.entities.ConsentValue;

/**
 * Builders that must be started with start before any setter is used.
 */
public interface EventFactory extends EventBuilder {
    EventFactory setConsentType(ConsentValue consentValue);

    EventFactory setMarketingConsent(boolean z2);

    EventFactory setSignposting(String str, String str2);

    EventFactory setSurveyAnswer(String str, int i);

    EventFactory setSurveyDocument(String str);

    EventFactory setWarningShown(boolean z2);

    EventFactory setWarningVisible(boolean z2);

    EventFactory start(String str);
}
