/*
 * Builds consent, signposting, warning and survey events; each setter turns its arguments into
 * string properties on the event opened by start. Booleans and scores use String.valueOf, so true
 * becomes "true" and a score of 4 becomes "4".
 */
package app.analytics;

import com.syrolio.webservice.entities.ConsentValue;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class EventFactoryImpl extends AnalyticsBase implements EventFactory {
    /**
     * Shares the shown_warning key with setWarningVisible, so whichever runs last decides the
     * stored value.
     */
    @Override // app.analytics.EventFactory
    public EventFactory setWarningShown(boolean shown) {
        this.event.putProperty("shown_warning", String.valueOf(shown));
        return this;
    }

    @Override // app.analytics.EventFactory
    public EventFactory setSignposting(String signpostingType, String appointmentId) {
        Intrinsics.checkParameterIsNotNull(signpostingType, "signpostingType");
        Intrinsics.checkParameterIsNotNull(appointmentId, "appointmentId");
        AnalyticsEvent event = this.event;
        // Both arguments have already been checked for null, and the appointment id is stored
        // before the type.
        event.putProperty("dca_appointment_id", appointmentId);
        AnalyticsEvent analyticsEvent = this.event;
        // Lowercasing with Locale.ROOT gives the same result on every device locale; "VIDEO"
        // always becomes "video" rather than gaining a dotless i under a Turkish locale.
        Locale locale = Locale.ROOT;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ROOT");
        String lowerCase = signpostingType.toLowerCase(locale);
        Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        analyticsEvent.putProperty("signposting_type", lowerCase);
        return this;
    }

    @Override // app.analytics.EventFactory
    public EventFactory setSurveyAnswer(String surveyQuestion, int score) {
        Intrinsics.checkParameterIsNotNull(surveyQuestion, "surveyQuestion");
        this.event.putProperty("survey_question", surveyQuestion);
        this.event.putProperty("survey_question_score", String.valueOf(score));
        return this;
    }

    @Override // app.analytics.EventFactory
    public EventFactory setMarketingConsent(boolean consent) {
        this.event.putProperty("provided_marketing_consent", String.valueOf(consent));
        return this;
    }

    @Override
    public EventFactory start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }

    @Override
    public EventFactory setSurveyDocument(String document) {
        Intrinsics.checkParameterIsNotNull(document, "document");
        // The whole document string goes under one descriptive key rather than a short snake-case
        // one.
        this.event.putProperty("patient - post appointment - answered survey question", document);
        return this;
    }

    @Override
    public EventFactory setWarningVisible(boolean visible) {
        this.event.putProperty("shown_warning", String.valueOf(visible));
        return this;
    }

    @Override
    public EventFactory setConsentType(ConsentValue consentType) {
        Intrinsics.checkParameterIsNotNull(consentType, "consentType");
        // Only YES maps to "yes"; every other ConsentValue constant maps to "no".
        this.event.putProperty("consent_type", consentType == ConsentValue.YES ? "yes" : "no");
        return this;
    }
}
