/*
 * Chainable builder contract that starts an event and records a pharmacy type.
 */
package app.analytics;

public interface PharmacyEventBuilder extends EventBuilder {
    PharmacyEventBuilder setPharmacyType(String str);

    PharmacyEventBuilder start(String eventName);
}
