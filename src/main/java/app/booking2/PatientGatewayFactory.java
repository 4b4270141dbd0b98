package app.booking2;

import app.webservice.api.PrescriptionOrderApi;
import app.appointment.binding.SchedulerProvider;

public final class PatientGatewayFactory implements z.a.a {
    public final z.a.a<PrescriptionOrderApi> patientServiceProvider;
    public final z.a.a<SchedulerProvider> schedulerProvider;

    public PatientGatewayFactory(z.a.a<PrescriptionOrderApi> patientServiceProvider, z.a.a<SchedulerProvider> schedulerProvider) {
        this.patientServiceProvider = patientServiceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // Builds a new PrescriptionDeliveryService on each call, with both dependencies taken from
        // their providers at that moment.
        return new PrescriptionDeliveryService(patientServiceProvider.get(), schedulerProvider.get());
    }
}
