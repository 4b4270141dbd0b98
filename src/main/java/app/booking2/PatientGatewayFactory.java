/*
 * Provider that builds a new PrescriptionDeliveryService on every get(), from the current
 * PrescriptionOrderApi and SchedulerProvider. It returns Object, so callers cast the result, and
 * nothing is kept between calls.
 */
package app.booking2;

import app.webservice.api.PrescriptionOrderApi;
import app.appointment.binding.SchedulerProvider;

public final class PatientGatewayFactory implements javax.inject.Provider {
    public final javax.inject.Provider<PrescriptionOrderApi> patientServiceProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

    public PatientGatewayFactory(javax.inject.Provider<PrescriptionOrderApi> patientServiceProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider) {
        this.patientServiceProvider = patientServiceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        return new PrescriptionDeliveryService(patientServiceProvider.get(), schedulerProvider.get());
    }
}
