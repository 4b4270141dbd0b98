package app.analytics;

/**
 * The pharmacy event builder as the pharmacy list screen holds it.
 */
public interface PharmacyAnalytics extends PharmacyEventBuilder {
}
