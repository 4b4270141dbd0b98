/*
 * Fulfilment screen model for delivering a prescription abroad. populate builds an international
 * feedback order from the contact number, prescription id and address. It fills the shared fields,
 * including an info text whose phone number is shown in a highlighted font. submit sends that
 * order through submitInternationalFeedback.
 */
package g.a.j1.prescriptions;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import app.analytics.AnalyticsEventFactory;
import app.booking2.AmplitudeTracker;
import app.booking2.CountryRepositoryApi;
import app.booking2.FontLoader;
import app.booking2.PharmacyService;
import app.appointment.detail.CustomTypefaceSpan;
import app.ui.appointment.text.SpannableTextHelper;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaContactNumber;
import com.syrolio.webservice.entities.DcaInternationalDeliveryPrescriptionFeedback;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.syrolio.webservice.entities.DcaPrescription;
import com.perkbox.medical.R;

public class InternationalDeliveryViewModel extends FulfilmentViewModel<DcaInternationalDeliveryPrescriptionFeedback> {
    public InternationalDeliveryViewModel(PharmacyService interactor, Context context, SpannableTextHelper applicationConfig, AmplitudeTracker tracker, AnalyticsEventFactory eventFactory) {
        super(interactor, context, applicationConfig, tracker, eventFactory);
    }

    @Override
    public io.reactivex.Completable submit(PharmacyService interactor) {
        return interactor.submitInternationalFeedback(order);
    }

    @Override
    public void populate(DcaAddress address, DcaPharmacy pharmacy, DcaPrescription prescription, CountryRepositoryApi countryRepository, DcaContactNumber contactNumber) {
        prescriptionName.setValue(prescription.getPrescriptionName());
        linkText.setValue(R.string.fulfilment_link_for_more_information);
        DcaInternationalDeliveryPrescriptionFeedback feedback = new DcaInternationalDeliveryPrescriptionFeedback();
        feedback.setContactNumber(contactNumber);
        feedback.setPrescriptionId(prescription.getPrescriptionId());
        feedback.setAddress(address);
        order = feedback;
        buttonText.setValue(R.string.prescription_review_order_international_delivery_button);
        typeTitle.setValue(R.string.fulfilment_international_collection_delivery_type);

        // The dialling code is looked up by the contact number's international code, but the
        // number comes from the address; e.g. code 44 and number 7700 900000 give "(+44) 7700
        // 900000".
        String phone = String.format("(+%s) %s", countryRepository.getPhoneCodeById(contactNumber.getInternationalCode()), address.getPhoneNumber());
        // The formatted phone is passed as the format argument of the info string resource.
        String info = context.getString(R.string.prescription_review_order_international_delivery_info, phone);

        // Show the phone number inside the info text in the highlighted font
        CustomTypefaceSpan span = new CustomTypefaceSpan("", FontLoader.loadFontByResource(R.string.font_text_highlighted));
        SpannableString highlighted = new SpannableString(info);
        // Finds where the phone landed in the info text; the resource must contain its
        // placeholder, or start is -1 and setSpan throws.
        int start = info.indexOf(phone);
        // The span covers exactly the phone characters, from start to start plus phone length, and
        // INCLUSIVE_INCLUSIVE extends the font to text inserted at either edge.
        highlighted.setSpan(span, start, phone.length() + start, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        infoText.setValue(highlighted);
        // The country name is looked up by the address's country id and handed to
        // getFullAddressWithCountry.
        addressText.setValue(address.getFullAddressWithCountry(countryRepository.getCountryNameById(address.getCountryId())));
        deliveryTitle.setValue(R.string.prescription_delivery_title_international);
        trackFulfilmentType("international");

        // Shows the primary and secondary areas and hides the tertiary one.
        primaryVisibility.setValue(View.VISIBLE);
        secondaryVisibility.setValue(View.VISIBLE);
        tertiaryVisibility.setValue(View.GONE);
    }
}
