/*
 * Contract for sending and resending delivery orders, listing pharmacies and submitting feedback.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaInternationalDeliveryPrescriptionFeedback;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.syrolio.webservice.entities.DcaPostElectronicDeliveryOrder;
import com.syrolio.webservice.entities.DcaUKDeliveryPrescriptionFeedback;

import java.util.List;

/**
 * Delivery order, pharmacy and feedback calls. Every call returns io.reactivex.Completable except getPharmacies,
 * which returns io.reactivex.Maybe carrying the pharmacy list.
 */
public interface PharmacyService {
    io.reactivex.Completable sendDeliveryOrder(DcaPostElectronicDeliveryOrder dcaPostElectronicDeliveryOrder);

    /**
     * Takes a country code. An empty Maybe is a valid result and is distinct from an error.
     */
    io.reactivex.Maybe<List<DcaPharmacy>> getPharmacies(String countryCode);

    /**
     * Takes the same order type as sendDeliveryOrder.
     */
    io.reactivex.Completable resendDeliveryOrder(DcaPostElectronicDeliveryOrder dcaPostElectronicDeliveryOrder);

    /**
     * International and UK feedback go through separate calls, each with its own request type.
     */
    io.reactivex.Completable submitInternationalFeedback(DcaInternationalDeliveryPrescriptionFeedback feedback);

    io.reactivex.Completable submitUkFeedback(DcaUKDeliveryPrescriptionFeedback dcaPrescriptionRequest);
}
