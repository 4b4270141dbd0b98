/*
 * Fulfilment screen model for sending an electronic prescription to a chosen pharmacy. The
 * collection flag picks both the service call that submits the order and the info text that is
 * shown. populate fills the shared LiveData fields from the pharmacy and prescription and builds
 * the order from their ids. submit then sends that order, so populate must run first or a null
 * order is passed on.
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
import com.syrolio.webservice.entities.DcaPostElectronicDeliveryOrder;
import com.syrolio.webservice.entities.DcaPrescription;
import com.perkbox.medical.R;

public class ElectronicPrescriptionViewModel extends FulfilmentViewModel<DcaPostElectronicDeliveryOrder> {
    /**
     * Public and non-final, so its value is read afresh on each submit and populate call.
     */
    public boolean collection;

    public ElectronicPrescriptionViewModel(PharmacyService interactor, Context context, SpannableTextHelper applicationConfig,
                                            AmplitudeTracker tracker, AnalyticsEventFactory eventFactory,
                                            Boolean collection) {
        super(interactor, context, applicationConfig, tracker, eventFactory);
        // Assigning the Boolean to the primitive field unboxes it, so a null argument throws
        // NullPointerException here.
        this.collection = collection;
    }

    @Override
    public io.reactivex.Completable submit(PharmacyService interactor) {
        io.reactivex.Completable result;
        // Both branches send the same order built by populate; only the service method differs.
        if (collection) {
            result = interactor.sendDeliveryOrder(order);
        } else {
            result = interactor.resendDeliveryOrder(order);
        }
        return result;
    }

    @Override
    public void populate(DcaAddress address, DcaPharmacy pharmacy, DcaPrescription prescription, CountryRepositoryApi countryRepository, DcaContactNumber contactNumber) {
        prescriptionName.setValue(prescription.getPrescriptionName());
        linkText.setValue(R.string.fulfilment_link_for_more_information);
        // The order carries only the pharmacy id and the prescription id, with no address or
        // contact number.
        DcaPostElectronicDeliveryOrder feedback = new DcaPostElectronicDeliveryOrder();
        feedback.setPharmacyId(pharmacy.getId());
        feedback.setPrescriptionId(prescription.getPrescriptionId());
        order = feedback;
        buttonText.setValue(R.string.fulfilment_ePrescription_button_header);
        // Joins trading name, address and postcode with commas, e.g. "Chemist, High Street, X1".
        pharmacyAddress.setValue(String.format("%s, %s, %s", pharmacy.getTradingName(), pharmacy.getAddress(), pharmacy.getPostcode()));
        deliveryTitle.setValue(R.string.prescriptions_review_order_click_and_collect_delivery);
        if (collection) {
            infoText.setValue(context.getString(R.string.prescriptions_review_order_click_and_collect_info));
        } else {
            // Without collection, infoText gets whatever highlightFont returns for the fax text
            // and the please-wait text instead of a plain string.
            String fax = context.getString(R.string.prescriptions_review_order_click_and_collect_info_fax);
            String wait = context.getString(R.string.prescriptions_review_order_click_and_collect_info_fax_please_wait);
            infoText.setValue(applicationConfig.highlightFont(fax, wait));
        }
        typeTitle.setValue(R.string.fulfilment_ePrescription_type_title);
        // The tracked type is "collection" whatever the flag's value.
        trackFulfilmentType("collection");

        // This type's visibility pattern is visible, gone, visible; the two delivery models use
        // other patterns.
        primaryVisibility.setValue(View.VISIBLE);
        secondaryVisibility.setValue(View.GONE);
        tertiaryVisibility.setValue(View.VISIBLE);
    }
}
