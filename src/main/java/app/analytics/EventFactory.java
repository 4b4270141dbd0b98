/*
 * Chainable builder contract for consent, marketing, signposting, warning and post-appointment
 * survey events; start opens the event and each setter adds one or two properties to it.
 */
package app.analytics;

import com.syrolio.webservice.entities.ConsentValue;

public interface EventFactory extends EventBuilder {
    EventFactory setConsentType(ConsentValue consentValue);

    EventFactory setMarketingConsent(boolean consent);

    EventFactory setSignposting(String signpostingType, String appointmentId);

    EventFactory setSurveyAnswer(String surveyQuestion, int score);

    EventFactory setSurveyDocument(String document);

    EventFactory setWarningShown(boolean shown);

    EventFactory setWarningVisible(boolean visible);

    EventFactory start(String eventName);
}
