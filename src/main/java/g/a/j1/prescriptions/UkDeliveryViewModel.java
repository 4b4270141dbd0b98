/*
 * Fulfilment screen model for delivery to a UK address. populate builds a UK feedback order from a
 * contact number, the prescription id and the delivery address. It fills the shared fields and
 * logs the "delivery" type. submit sends that order through submitUkFeedback.
 */
package g.a.j1.prescriptions;

import android.content.Context;
import android.view.View;

import app.analytics.AnalyticsEventFactory;
import app.booking2.AmplitudeTracker;
import app.booking2.CountryRepositoryApi;
import app.booking2.PharmacyService;
import app.ui.appointment.text.SpannableTextHelper;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaContactNumber;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.syrolio.webservice.entities.DcaPrescription;
import com.syrolio.webservice.entities.DcaUKDeliveryPrescriptionFeedback;
import com.perkbox.medical.R;

public class UkDeliveryViewModel extends FulfilmentViewModel<DcaUKDeliveryPrescriptionFeedback> {
    public UkDeliveryViewModel(PharmacyService interactor, Context context, SpannableTextHelper applicationConfig, AmplitudeTracker tracker, AnalyticsEventFactory eventFactory) {
        super(interactor, context, applicationConfig, tracker, eventFactory);
    }

    @Override
    public io.reactivex.Completable submit(PharmacyService interactor) {
        return interactor.submitUkFeedback(order);
    }

    @Override
    public void populate(DcaAddress address, DcaPharmacy pharmacy, DcaPrescription prescription, CountryRepositoryApi countryRepository, DcaContactNumber contactNumber) {
        prescriptionName.setValue(prescription.getPrescriptionName());
        linkText.setValue(R.string.fulfilment_link_for_more_information);

        // Without a contact number, one is built from the address, using its phone number and
        // using its country id as the international code.
        if (contactNumber == null) {
            contactNumber = new DcaContactNumber();
            contactNumber.setPhoneNumber(address.getPhoneNumber());
            contactNumber.setInternationalCode(address.getCountryId());
        }

        // The contact number, prescription id and address go into the order unchanged; pharmacy is
        // not read by this populate.
        DcaUKDeliveryPrescriptionFeedback feedback = new DcaUKDeliveryPrescriptionFeedback();
        feedback.setContactNumber(contactNumber);
        feedback.setPrescriptionId(prescription.getPrescriptionId());
        feedback.setDeliveryAddress(address);
        order = feedback;
        buttonText.setValue(R.string.fulfilment_deliver_to_an_address_button_text);
        typeTitle.setValue(R.string.fulfilment_deliver_to_an_address_button_header);
        // Unlike the other two models, infoText gets the plain resource string with no
        // highlighting.
        infoText.setValue(context.getString(R.string.prescriptions_review_order_delivery_info));

        deliveryTitle.setValue(R.string.prescription_delivery_title);
        // The address line uses the country name looked up by the address's country id.
        addressText.setValue(address.getFullAddressWithCountry(countryRepository.getCountryNameById(address.getCountryId())));
        trackFulfilmentType("delivery");

        // Only the secondary area is visible for this type.
        primaryVisibility.setValue(View.GONE);
        secondaryVisibility.setValue(View.VISIBLE);
        tertiaryVisibility.setValue(View.GONE);
    }
}
