/*
 * Chainable builder contract that starts an event and records three pharmacy search counts.
 */
package app.analytics;

public interface FragmentNavigationHelper extends EventBuilder {
    FragmentNavigationHelper setPharmacyCounts(int i, int i2, int i3);

    FragmentNavigationHelper start(String eventName);
}
