/*
 * Chainable builder contract for dependent-slot events; start must run before the slot setters,
 * which record total and used counts and, in two variants, an age group.
 */
package app.analytics;

import app.appointment.model.AgeGroup;

public interface AnalyticsEventBuilder extends EventBuilder {
    AnalyticsEventBuilder setDependentSlots(int totalSlots, int usedSlots);

    AnalyticsEventBuilder setDependentSlotsForAgeGroup(int totalSlots, int usedSlots, AgeGroup ageGroup);

    AnalyticsEventBuilder setDependentSlotsUsed(int totalSlots, int usedSlots);

    AnalyticsEventBuilder setDependentSlotsWithAgeGroup(int totalSlots, int usedSlots, AgeGroup ageGroup);

    AnalyticsEventBuilder start(String eventName);
}
