package app.booking2;

import com.syrolio.webservice.entities.DcaInternationalDeliveryPrescriptionFeedback;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.syrolio.webservice.entities.DcaPostElectronicDeliveryOrder;
import com.syrolio.webservice.entities.DcaUKDeliveryPrescriptionFeedback;

import app.webservice.api.PrescriptionOrderApi;
import app.appointment.binding.SchedulerProvider;

import java.util.List;
import java.util.Objects;

/**
 * Every method hands its result to the main scheduler from SchedulerProvider before returning it.
 */
public class PrescriptionDeliveryService implements PharmacyService {
    public PrescriptionOrderApi api;
    public SchedulerProvider scheduler;

    public PrescriptionDeliveryService(PrescriptionOrderApi api, SchedulerProvider scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public y.b.b sendDeliveryOrder(DcaPostElectronicDeliveryOrder order) {
        return api.placeElectronicOrder(order).g(scheduler.getMainScheduler());
    }

    @Override
    public y.b.b submitInternationalFeedback(DcaInternationalDeliveryPrescriptionFeedback feedback) {
        return api.submitInternationalCollection(feedback).g(scheduler.getMainScheduler());
    }

    /**
     * Sends the same order type to the domestic collection endpoint rather than to
     * placeElectronicOrder.
     */
    @Override
    public y.b.b resendDeliveryOrder(DcaPostElectronicDeliveryOrder order) {
        return api.placeDomesticCollectionOrder(order).g(scheduler.getMainScheduler());
    }

    @Override
    public y.b.j<List<DcaPharmacy>> getPharmacies(String query) {
        y.b.j pharmacies = api.getPharmacies(query);
        PharmacySorter sorter = PharmacySorter.INSTANCE;
        // A null from the API fails here with NullPointerException rather than later in the chain;
        // the results pass through the shared PharmacySorter.
        Objects.requireNonNull(pharmacies);
        return new y.b.z.e.c.j<>(pharmacies, sorter).f(scheduler.getMainScheduler());
    }

    @Override
    public y.b.b submitUkFeedback(DcaUKDeliveryPrescriptionFeedback feedback) {
        return api.submitUkDelivery(feedback).g(scheduler.getMainScheduler());
    }
}
