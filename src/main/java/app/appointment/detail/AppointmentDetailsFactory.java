package app.appointment.detail;

import com.syrolio.activities.appointment.AppointmentDetailsPastActivity_;

import app.analytics.AnalyticsTracker;
import app.appointment.binding.ImageLoader;
import app.booking2.AmplitudeTracker;
import app.booking2.DiagnosticResultsManager;
import app.booking2.PatientSessionApi;

/**
 * Provider that builds a new PastAppointmentActions on every get call, taking one value from each
 * of the six injected providers.
 */
public final class AppointmentDetailsFactory implements z.a.a {

    public final z.a.a<AppointmentDetailsPastActivity_> activityProvider;
    public final z.a.a<DiagnosticResultsManager> referralProvider;
    public final z.a.a<ImageLoader> dataProvider;
    public final z.a.a<PatientSessionApi> tagProvider;
    public final z.a.a<AmplitudeTracker> dcaProvider;
    public final z.a.a<AnalyticsTracker> filterProvider;

    public AppointmentDetailsFactory(
            z.a.a<AppointmentDetailsPastActivity_> activityProvider,
            z.a.a<DiagnosticResultsManager> referralProvider,
            z.a.a<ImageLoader> dataProvider,
            z.a.a<PatientSessionApi> tagProvider,
            z.a.a<AmplitudeTracker> dcaProvider,
            z.a.a<AnalyticsTracker> filterProvider) {
        this.activityProvider = activityProvider;
        this.referralProvider = referralProvider;
        this.dataProvider = dataProvider;
        this.tagProvider = tagProvider;
        this.dcaProvider = dcaProvider;
        this.filterProvider = filterProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the PastAppointmentActions constructor; swapping two providers
        // of the same type would compile but pass the wrong value.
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
