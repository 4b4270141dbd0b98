/*
 * Builds a new PastAppointmentActions on each get call by taking one value from each of six
 * injected providers and passing them to its constructor. The field names do not match what they
 * supply: referralProvider supplies the DiagnosticResultsManager, dataProvider the ImageLoader,
 * tagProvider the UserRepository, dcaProvider the AmplitudeTracker and filterProvider the
 * AnalyticsTracker.
 */
package app.appointment.detail;

import com.syrolio.activities.appointment.AppointmentDetailsPastActivity_;

import app.analytics.AnalyticsTracker;
import app.appointment.binding.ImageLoader;
import app.booking2.AmplitudeTracker;
import app.booking2.DiagnosticResultsManager;
import app.booking2.UserRepository;

public final class AppointmentDetailsFactory implements javax.inject.Provider {

    public final javax.inject.Provider<AppointmentDetailsPastActivity_> activityProvider;
    public final javax.inject.Provider<DiagnosticResultsManager> referralProvider;
    public final javax.inject.Provider<ImageLoader> dataProvider;
    public final javax.inject.Provider<UserRepository> tagProvider;
    public final javax.inject.Provider<AmplitudeTracker> dcaProvider;
    public final javax.inject.Provider<AnalyticsTracker> filterProvider;

    public AppointmentDetailsFactory(
            javax.inject.Provider<AppointmentDetailsPastActivity_> activityProvider,
            javax.inject.Provider<DiagnosticResultsManager> referralProvider,
            javax.inject.Provider<ImageLoader> dataProvider,
            javax.inject.Provider<UserRepository> tagProvider,
            javax.inject.Provider<AmplitudeTracker> dcaProvider,
            javax.inject.Provider<AnalyticsTracker> filterProvider) {
        this.activityProvider = activityProvider;
        this.referralProvider = referralProvider;
        this.dataProvider = dataProvider;
        this.tagProvider = tagProvider;
        this.dcaProvider = dcaProvider;
        this.filterProvider = filterProvider;
    }

    /**
     * Returns Object because the raw Provider type is implemented, so callers must cast the result
     * to PastAppointmentActions.
     */
    @Override
    public Object get() {
        // Argument order must match the PastAppointmentActions constructor, and whether instances
        // are shared between calls depends on how the six providers are scoped.
        return new PastAppointmentActions(
                activityProvider.get(),
                referralProvider.get(),
                dataProvider.get(),
                tagProvider.get(),
                dcaProvider.get(),
                filterProvider.get()
        );
    }

}
