/*
 * Prescription delivery and pharmacy service that forwards each call to PrescriptionOrderApi and
 * delivers the result on the main scheduler. Some method names differ from the API calls they use:
 * resendDeliveryOrder places a domestic collection order, and submitUkFeedback submits a UK
 * delivery.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaInternationalDeliveryPrescriptionFeedback;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.syrolio.webservice.entities.DcaPostElectronicDeliveryOrder;
import com.syrolio.webservice.entities.DcaUKDeliveryPrescriptionFeedback;

import app.webservice.api.PrescriptionOrderApi;
import app.appointment.binding.SchedulerProvider;

import java.util.List;
import java.util.Objects;

public class PrescriptionDeliveryService implements PharmacyService {
    public PrescriptionOrderApi api;
    public SchedulerProvider scheduler;

    public PrescriptionDeliveryService(PrescriptionOrderApi api, SchedulerProvider scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public io.reactivex.Completable sendDeliveryOrder(DcaPostElectronicDeliveryOrder order) {
        // observeOn changes only the thread on which completion and errors arrive. The request
        // itself runs wherever the API's Completable subscribes.
        return api.placeElectronicOrder(order).observeOn(scheduler.getMainScheduler());
    }

    @Override
    public io.reactivex.Completable submitInternationalFeedback(DcaInternationalDeliveryPrescriptionFeedback feedback) {
        return api.submitInternationalCollection(feedback).observeOn(scheduler.getMainScheduler());
    }

    @Override
    public io.reactivex.Completable resendDeliveryOrder(DcaPostElectronicDeliveryOrder order) {
        return api.placeDomesticCollectionOrder(order).observeOn(scheduler.getMainScheduler());
    }

    @Override
    public io.reactivex.Maybe<List<DcaPharmacy>> getPharmacies(String query) {
        io.reactivex.Maybe pharmacies = api.getPharmacies(query);
        PharmacySorter sorter = PharmacySorter.instance;
        // requireNonNull fails straight away if the API returns null instead of a Maybe.
        Objects.requireNonNull(pharmacies);
        // MaybeFlatten passes the list to PharmacySorter.instance and emits whatever the Maybe it
        // returns emits. An empty source stays empty.
        return new io.reactivex.internal.operators.maybe.MaybeFlatten<>(pharmacies, sorter).observeOn(scheduler.getMainScheduler());
    }

    @Override
    public io.reactivex.Completable submitUkFeedback(DcaUKDeliveryPrescriptionFeedback feedback) {
        return api.submitUkDelivery(feedback).observeOn(scheduler.getMainScheduler());
    }
}
