/*
 * Builds dependent-slot events: counts become decimal strings under total_dependent_slots and
 * used_dependent_slots, and an optional age group becomes a text label. Two pairs of setters write
 * identical properties, so callers can use either name.
 */
package app.analytics;

import app.appointment.model.AgeGroup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DependentSlotsEventBuilder extends AnalyticsBase implements AnalyticsEventBuilder {
    @Override
    public AnalyticsEventBuilder setDependentSlotsWithAgeGroup(int totalSlots, int usedSlots, AgeGroup ageGroup) {
        Intrinsics.checkParameterIsNotNull(ageGroup, "ageGroup");
        // No range checks: negative counts or used above total are recorded as given, e.g. (2, 5)
        // stores "2" and "5".
        this.event.putProperty("total_dependent_slots", String.valueOf(totalSlots));
        this.event.putProperty("used_dependent_slots", String.valueOf(usedSlots));
        // The label is computed after both counts are written, so if it throws the counts stay on
        // the event.
        this.event.putProperty("age_group", ageGroupLabel(ageGroup));
        return this;
    }

    @Override
    public AnalyticsEventBuilder setDependentSlots(int totalSlots, int usedSlots) {
        this.event.putProperty("total_dependent_slots", String.valueOf(totalSlots));
        this.event.putProperty("used_dependent_slots", String.valueOf(usedSlots));
        return this;
    }

    @Override
    public AnalyticsEventBuilder start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }

    /**
     * Maps by declaration position: the first AgeGroup constant gives "under 18", the second "over
     * 18", and any later constant throws NoWhenBranchMatchedException. Reordering the enum swaps
     * the labels.
     */
    public final String ageGroupLabel(AgeGroup ageGroup) {
        int ordinal = ageGroup.ordinal();

        if (ordinal == 0) {
            return "under 18";
        }
        if (ordinal == 1) {
            return "over 18";
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public AnalyticsEventBuilder setDependentSlotsUsed(int totalSlots, int usedSlots) {
        this.event.putProperty("total_dependent_slots", String.valueOf(totalSlots));
        this.event.putProperty("used_dependent_slots", String.valueOf(usedSlots));
        return this;
    }

    @Override
    public AnalyticsEventBuilder setDependentSlotsForAgeGroup(int totalSlots, int usedSlots, AgeGroup ageGroup) {
        Intrinsics.checkParameterIsNotNull(ageGroup, "ageGroup");
        this.event.putProperty("total_dependent_slots", String.valueOf(totalSlots));
        this.event.putProperty("used_dependent_slots", String.valueOf(usedSlots));
        this.event.putProperty("age_group", ageGroupLabel(ageGroup));
        return this;
    }
}
