/*
 * Provider that builds a new SpecialistReviewPdfSaver on each get call, querying all four source
 * providers each time. The constructor takes the providers in the same order as the saver's
 * constructor takes its values, which differs from the field order here. get passes them in that
 * constructor order, with the context last.
 */
package app.appointment.details;

import android.content.Context;

import javax.inject.Provider;

import app.appointment.binding.SchedulerProvider;
import app.booking2.AppointmentService;
import app.booking2.DiagnosticResultsManager;

public final class SpecialistReviewPdfSaver_Factory implements Provider {
    public final Provider<Context> appContextProvider;
    public final Provider<AppointmentService> appointmentsManagerProvider;
    public final Provider<DiagnosticResultsManager> downloadPdfManagerProvider;
    public final Provider<SchedulerProvider> schedulerProviderSource;

    public SpecialistReviewPdfSaver_Factory(Provider<AppointmentService> appointmentsManagerProvider, Provider<DiagnosticResultsManager> downloadPdfManagerProvider, Provider<SchedulerProvider> schedulerProviderSource, Provider<Context> appContextProvider) {
        this.appointmentsManagerProvider = appointmentsManagerProvider;
        this.downloadPdfManagerProvider = downloadPdfManagerProvider;
        this.schedulerProviderSource = schedulerProviderSource;
        this.appContextProvider = appContextProvider;
    }

    public SpecialistReviewPdfSaver get() {
        // The saver throws from its constructor if any provider returns null.
        return new SpecialistReviewPdfSaver(this.appointmentsManagerProvider.get(), this.downloadPdfManagerProvider.get(), this.schedulerProviderSource.get(), this.appContextProvider.get());
    }
}
