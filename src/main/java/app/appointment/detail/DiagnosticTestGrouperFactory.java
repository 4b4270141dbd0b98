package app.appointment.detail;

/**
 * Builds a new grouper per get, passing it one grouping from the provider.
 */
public final class DiagnosticTestGrouperFactory implements z.a.a {

    public final z.a.a<DiagnosticTestGrouping> groupingProvider;

    public DiagnosticTestGrouperFactory(
            z.a.a<DiagnosticTestGrouping> groupingProvider) {
        this.groupingProvider = groupingProvider;
    }

    @Override
    public Object get() {
        return new DiagnosticTestGrouper(
                groupingProvider.get()
        );
    }

}
