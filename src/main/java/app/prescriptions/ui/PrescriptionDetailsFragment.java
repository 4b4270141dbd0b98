/*
 * Fills the prescription details screen from the fragment's arguments. bindViewModel creates the
 * details view model from the injected factory, and onCreateView binds the layout to that model.
 * onActivityCreated then reads the prescription, address, pharmacy and UK-delivery flag from the
 * arguments. It builds the medication, header and validity texts, chooses how delivery is shown
 * and subscribes to the current user. View model events then drive contact-us, opening a
 * downloaded file and postcode search through small consumer classes.
 */
package app.prescriptions.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaMedication;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.syrolio.webservice.entities.DcaPrescription;
import com.syrolio.webservice.entities.Prescription;
import com.perkbox.medical.R;

import app.appointment.detail.ConsumerEventObserver;
import app.arrange.databinding.ArrangeMessageLayoutBinding;
import app.booking2.DateUtils;
import app.loader.BaseFragment;
import app.prescription.delivery.AddressObserver;
import app.prescription.delivery.PharmacyErrorObserver;
import app.prescription.delivery.PrescriptionDetailsViewModel;

import java.util.Date;
import java.util.List;

public class PrescriptionDetailsFragment extends BaseFragment {

    /**
     * Typed handle on the view model. bindViewModel also stores it in the base class's viewModel
     * field, and onCreateView hands it to the binding.
     */
    public PrescriptionDetailsViewModel detailsViewModel;
    /**
     * Must be assigned before bindViewModel runs, because create is called on it directly.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set in onCreateView and null until the view has been created.
     */
    public ArrangeMessageLayoutBinding binding;

    @Override
    public void bindViewModel() {
        detailsViewModel = viewModelFactory.create(PrescriptionDetailsViewModel.class);
        viewModel = detailsViewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PrescriptionDetailsViewModel model = detailsViewModel;
        // requireArguments throws if the fragment was created without arguments. A missing key
        // gives null for the serializables and false for isUKDelivery.
        Bundle bundle = requireArguments();
        model.prescription = (DcaPrescription) bundle.getSerializable("prescription");
        DcaAddress address = (DcaAddress) bundle.getSerializable("address");
        DcaPharmacy pharmacy = (DcaPharmacy) bundle.getSerializable("pharmacy");
        boolean isUKDelivery = bundle.getBoolean("isUKDelivery");
        // State is reset before anything below writes to the model, and refreshState runs only
        // after all of that work, including the user subscription.
        model.resetState();
        Prescription prescription = model.prescription;
        // With no prescription argument, every text and delivery choice is skipped, but the user
        // fetch and the event observers below still run.
        if (prescription != null) {
            List<DcaMedication> medications = prescription.getPrescriptionMedications();
            // The download button shows only when there is at least one medication; a null or
            // empty list hides it.
            if (medications != null && !medications.isEmpty()) {
                model.downloadButtonVisibility.setValue(View.VISIBLE);
                // One comma-separated line per medication, separated by blank lines
                StringBuilder builder = new StringBuilder();
                for (int index = 0; index < medications.size(); index++) {
                    DcaMedication medication = medications.get(index);
                    // Each medication's non-empty fields are joined in a fixed order: name,
                    // formulation, route, dose, frequency, quantity/duration. For example, route
                    // "oral", dose "75mg" and frequency "daily" with no name give "oral, 75mg,
                    // daily".
                    StringBuilder line = new StringBuilder();
                    if (medication.getMedication() != null && !medication.getMedication().equals("")) {
                        line.append(medication.getMedication());
                    }
                    // Separators go only between non-empty fields. A medication
                    // with only the name "Aspirin" gives "Aspirin".
                    if (medication.getFormulation() != null && !medication.getFormulation().equals("")) {
                        if (line.length() > 0) {
                            line.append(", ");
                        }
                        line.append(medication.getFormulation());
                    }
                    if (medication.getRoute() != null && !medication.getRoute().equals("")) {
                        if (line.length() > 0) {
                            line.append(", ");
                        }
                        line.append(medication.getRoute());
                    }
                    if (medication.getDose() != null && !medication.getDose().equals("")) {
                        if (line.length() > 0) {
                            line.append(", ");
                        }
                        line.append(medication.getDose());
                    }
                    if (medication.getFrequency() != null && !medication.getFrequency().equals("")) {
                        if (line.length() > 0) {
                            line.append(", ");
                        }
                        line.append(medication.getFrequency());
                    }
                    if (medication.getQuantityDuration() != null && !medication.getQuantityDuration().equals("")) {
                        if (line.length() > 0) {
                            line.append(", ");
                        }
                        line.append(medication.getQuantityDuration());
                    }
                    builder.append(line.toString());
                    // The separator goes only between entries, so two medications give "A\n\nB"
                    // with nothing trailing. A medication whose fields are all empty still adds an
                    // empty entry and its separator.
                    if (index < medications.size() - 1) {
                        builder.append("\n\n");
                    }
                }
                // The StringBuilder itself is stored as the LiveData value rather than a String.
                model.deliveryOptionText.setValue(builder);
            } else {
                model.downloadButtonVisibility.setValue(View.GONE);
            }
            String patientFullName = model.prescription.getPatientFullName();
            String prescriptionName = model.prescription.getPrescriptionName();
            String issuedDate = model.prescription.getIssuedDate();
            String expireDate = model.prescription.getePrescriptionExpireDate();
            model.headerText.setValue("");
            // The header is the name, the "for" string, the patient, the "issued" string and the
            // issue date, each followed by one space. A null part is dropped but its space stays,
            // so the text always ends in a space.
            StringBuilder builder = new StringBuilder();
            if (prescriptionName != null) {
                builder.append(prescriptionName);
            }
            builder.append(" ");
            builder.append(model.context.getResources().getString(R.string.appt_det_past_e_prescriptions_for));
            builder.append(" ");
            if (patientFullName != null) {
                builder.append(patientFullName);
            }
            builder.append(" ");
            builder.append(model.context.getResources().getString(R.string.appt_det_past_e_prescriptions_issued));
            builder.append(" ");
            if (issuedDate != null) {
                // A null issue date adds nothing; a date that parseIsoDate cannot read shows "-".
                Date date = DateUtils.parseIsoDate(issuedDate);
                builder.append(date == null ? "-" : DateUtils.formatShortDate(date.getTime()));
            }
            builder.append(" ");
            // A null expiry date leaves expiredMessage untouched. An unparseable one shows "-".
            if (expireDate != null) {
                MutableLiveData<CharSequence> validText = model.expiredMessage;
                Resources resources = model.context.getResources();
                Date date = DateUtils.parseIsoDate(expireDate);
                // The formatted expiry date, or "-", fills the placeholder of the "valid" string
                // resource.
                validText.setValue(resources.getString(R.string.appt_det_past_e_prescriptions_valid,
                        date != null ? DateUtils.formatShortDate(date.getTime()) : "-"));
            }
            model.headerText.setValue(builder);
            // Off-label medications make the expiredMessage area visible and put the off-label
            // licence text into infoText.
            if (model.prescription.isContainsOffLabelMedications()) {
                model.expiredMessageVisibility.setValue(View.VISIBLE);
                model.infoText.setValue(model.context.getResources().getString(R.string.appt_det_past_license_off_text));
            }
            // A declared prescription type decides the delivery view; without one, the arguments
            // decide it.
            if (model.prescription.getPrescriptionType() != null) {
                DcaPrescription current = model.prescription;
                // Delivery option follows the declaration order of the prescription type
                switch (current.getPrescriptionType().ordinal()) {
                    case 0:
                        model.showPrivateDeliveryInfo();
                        break;
                    case 1:
                        // Types 1 and 2 both show the requested pharmacy's formatted address, but
                        // only type 1 also passes the expired flag and expiry date.
                        model.showPrescriptionDetails(model.formatPharmacyAddress(current.getRequestedPharmacy()),
                                current.isEPrescriptionExpired(), current.getePrescriptionExpireDate());
                        break;
                    case 2:
                        model.showFaxDelivery(model.formatPharmacyAddress(current.getRequestedPharmacy()));
                        break;
                    case 3:
                        model.showCountryInfo(current.getCountryPrescriptionType());
                        break;
                    default:
                        break;
                }
            } else {
                DcaPrescription current = model.prescription;
                // The pharmacy is used only when no address was passed. An address, or a missing
                // pharmacy, falls through to the UK flag.
                if (address == null && pharmacy != null) {
                    if (pharmacy.acceptsElectronicPrescriptions()) {
                        // Pharmacies that accept electronic prescriptions are shown with name,
                        // address and postcode. Others go to fax delivery with name and address
                        // only.
                        model.showPrescriptionDetails(String.format("%s, %s, %s", pharmacy.getTradingName(),
                                pharmacy.getAddress(), pharmacy.getPostcode()), current.isEPrescriptionExpired(),
                                current.getePrescriptionExpireDate());
                    } else {
                        model.showFaxDelivery(String.format("%s, %s", pharmacy.getTradingName(),
                                pharmacy.getAddress()));
                    }
                } else if (isUKDelivery) {
                    model.showPrivateDeliveryInfo();
                } else {
                    model.showCountryInfo(current.getCountryPrescriptionType());
                }
            }
        }
        // Runs whether or not a prescription was passed. The result goes to AddressObserver with
        // the UK flag and address, and errors go to PharmacyErrorObserver. The subscription is
        // kept in the model's disposables.
        model.disposables.add(model.prescriptionService.fetchCurrentUser().subscribe(new AddressObserver(model, isUKDelivery, address),
                new PharmacyErrorObserver(model)));
        model.refreshState();
        // These observers are tied to the view lifecycle, which exists here because
        // onActivityCreated follows onCreateView, so they stop when the view is destroyed.
        detailsViewModel.navigationEvent.observe(getViewLifecycleOwner(),
                new ConsumerEventObserver<>(new ContactUsConsumer(this)));
        detailsViewModel.downloadedFile.observe(getViewLifecycleOwner(),
                new ConsumerEventObserver<>(new OpenFileConsumer(this)));
        detailsViewModel.alertEvent.observe(getViewLifecycleOwner(),
                new ConsumerEventObserver<>(new PharmacySearchConsumer(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and is not attached; the fragment framework
        // attaches the returned root.
        binding = (ArrangeMessageLayoutBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_prescription_details,
                null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
        // detailsViewModel must already have been set by bindViewModel, otherwise the layout is
        // bound to null.
        binding.setViewModel(detailsViewModel);
        // The view lifecycle owner lets LiveData expressions in the layout update while the view
        // exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
