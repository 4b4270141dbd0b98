package app.analytics;

import app.appointment.model.AgeGroup;

/**
 * Implementations must call start before any slot setter.
 */
public interface AnalyticsEventBuilder extends EventBuilder {
    AnalyticsEventBuilder setDependentSlots(int i, int i2);

    AnalyticsEventBuilder setDependentSlotsForAgeGroup(int i, int i2, AgeGroup ageGroup);

    AnalyticsEventBuilder setDependentSlotsUsed(int i, int i2);

    AnalyticsEventBuilder setDependentSlotsWithAgeGroup(int i, int i2, AgeGroup ageGroup);

    AnalyticsEventBuilder start(String str);
}
