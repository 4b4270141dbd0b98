/*
 * Builds pharmacy search events by storing pharmacies found, e-pharmacies found and postcode
 * length as decimal strings.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavigationHelperImpl extends AnalyticsBase implements FragmentNavigationHelper {
    /**
     * Arguments map in order to the three keys, e.g. (5, 2, 7) stores "5", "2" and "7"; start must
     * run first.
     */
    @Override
    public FragmentNavigationHelper setPharmacyCounts(int pharmaciesFound, int ePharmaciesFound, int postcodeLength) {
        this.event.putProperty("pharmacies_found ", String.valueOf(pharmaciesFound));
        this.event.putProperty("epharmacies_found ", String.valueOf(ePharmaciesFound));
        this.event.putProperty("postcode_length", String.valueOf(postcodeLength));
        return this;
    }

    @Override
    public FragmentNavigationHelper start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }
}
