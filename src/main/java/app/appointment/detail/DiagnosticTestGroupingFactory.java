/*
 * Provider returning a new DiagnosticTestGrouping on every get call, with one shared factory
 * instance created on first use of SingletonHolder.
 */
package app.appointment.detail;

public final class DiagnosticTestGroupingFactory implements javax.inject.Provider {

    @Override
    public Object get() {
        return new DiagnosticTestGrouping();
    }

    public static final class SingletonHolder {
        public static final DiagnosticTestGroupingFactory INSTANCE = new DiagnosticTestGroupingFactory();
    }

}
