package app.booking2;

import com.syrolio.webservice.entities.DcaInternationalDeliveryPrescriptionFeedback;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.syrolio.webservice.entities.DcaPostElectronicDeliveryOrder;
import com.syrolio.webservice.entities.DcaUKDeliveryPrescriptionFeedback;

import java.util.List;

/**
 * Delivery order, pharmacy and feedback calls. Every call returns y.b.b except getPharmacies,
 * which returns y.b.j carrying the pharmacy list.
 */
public interface PharmacyService {
    y.b.b sendDeliveryOrder(DcaPostElectronicDeliveryOrder dcaPostElectronicDeliveryOrder);

    y.b.j<List<DcaPharmacy>> getPharmacies(String countryCode);

    /**
     * Takes the same order type as sendDeliveryOrder.
     */
    y.b.b resendDeliveryOrder(DcaPostElectronicDeliveryOrder dcaPostElectronicDeliveryOrder);

    y.b.b submitInternationalFeedback(DcaInternationalDeliveryPrescriptionFeedback feedback);

    y.b.b submitUkFeedback(DcaUKDeliveryPrescriptionFeedback dcaPrescriptionRequest);
}
