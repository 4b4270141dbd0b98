package app.braze;

import app.analytics.AnalyticsEvent;

/**
 * Logs an event to the CRM (Braze).
 */
public interface BrazeTracker {
    void logEvent(AnalyticsEvent event);
}
