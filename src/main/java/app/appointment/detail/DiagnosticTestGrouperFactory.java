/*
 * Creates a new DiagnosticTestGrouper on each get call from the grouping its injected provider
 * supplies, returned as Object because the raw Provider type is implemented.
 */
package app.appointment.detail;

public final class DiagnosticTestGrouperFactory implements javax.inject.Provider {

    public final javax.inject.Provider<DiagnosticTestGrouping> groupingProvider;

    public DiagnosticTestGrouperFactory(
            javax.inject.Provider<DiagnosticTestGrouping> groupingProvider) {
        this.groupingProvider = groupingProvider;
    }

    @Override
    public Object get() {
        return new DiagnosticTestGrouper(
                groupingProvider.get()
        );
    }

}
