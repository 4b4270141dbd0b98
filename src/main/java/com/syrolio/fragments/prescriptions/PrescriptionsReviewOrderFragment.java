/*
 * Shows the order review for a prescription and chooses from its arguments how the order will be
 * fulfilled. onCreate sets the process-wide data binding component and logs a displayed event, and
 * onCreateView inflates the layout with that component. onActivityCreated picks a fulfilment view
 * model, stores it in locationClient, populates it and wires four events to consumers. The chosen
 * path is also recorded on the view model as one of four selection strings.
 */
package com.syrolio.fragments.prescriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaContactNumber;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.syrolio.webservice.entities.DcaPrescription;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.analytics.AnalyticsEventFactory;
import app.analytics.FulfilmentEvents;
import app.booking2.AmplitudeTracker;
import app.arrange.databinding.ActionItemBaseBinding;
import app.appointment.detail.ConsumerEventObserver;
import app.event.bus.EventBus;
import g.a.j1.prescriptions.ElectronicPrescriptionViewModel;
import g.a.j1.prescriptions.FulfilmentViewModel;
import g.a.j1.prescriptions.InternationalDeliveryViewModel;
import g.a.j1.prescriptions.UkDeliveryViewModel;
import app.loader.BaseFragment;
import app.prescription.delivery.PrescriptionCollectionViewModel;
import app.prescriptions.ui.ButtonTextSetterFactory;
import app.prescriptions.ui.NavigateToGuaranteesConsumer;
import app.prescriptions.ui.NavigateToPharmacyListConsumer;
import app.prescriptions.ui.ReviewExitConsumer;
import app.prescriptions.ui.ReviewOrderClickListener;
import app.prescriptions.ui.ReviewOrderPrescriptionConsumer;

import androidx.databinding.DataBindingUtil;

public class PrescriptionsReviewOrderFragment extends BaseFragment {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ActionItemBaseBinding binding;

    public ViewModelProvider.Factory viewModelFactory;

    public PrescriptionCollectionViewModel viewModel;

    /**
     * Receives the displayed event built in onCreate.
     */
    public AmplitudeTracker pharmacyRepository;

    /**
     * Builds that event from its name string.
     */
    public AnalyticsEventFactory prescriptionRepository;

    public EventBus analyticsTracker;

    public FulfilmentEvents addressRepository;

    @Override
    public void bindViewModel() {
        PrescriptionCollectionViewModel viewModel = this.viewModelFactory.create(PrescriptionCollectionViewModel.class);
        this.viewModel = viewModel;
        super.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        PrescriptionCollectionViewModel viewModel = this.viewModel;
        // requireArguments throws when no bundle was given; each serialisable value is null when
        // its key is absent, and isUKDelivery is then false.
        Bundle arguments = requireArguments();
        DcaAddress address = (DcaAddress) arguments.getSerializable("address");
        DcaPrescription prescription = (DcaPrescription) arguments.getSerializable("prescription");
        DcaPharmacy pharmacy = (DcaPharmacy) arguments.getSerializable("pharmacy");
        DcaContactNumber contactNumber = (DcaContactNumber) arguments.getSerializable("contactNumber");
        Boolean isUkDelivery = arguments.getBoolean("isUKDelivery");
        // Without an address the order goes to the pharmacy, otherwise it is delivered
        if (NavigationKt.isNull(address)) {
            // This path needs a pharmacy; a null one throws NullPointerException here.
            if (pharmacy.acceptsElectronicPrescriptions()) {
                // Example: a pharmacy that accepts electronic prescriptions gives eprescription,
                // otherwise fax; the same flag is passed to the view model below.
                viewModel.selectedPharmacyId = "eprescription";
            } else {
                viewModel.selectedPharmacyId = "fax";
            }
            viewModel.locationClient = new ElectronicPrescriptionViewModel(viewModel.pharmacyRepository, viewModel.context,
                    viewModel.textFormatter, viewModel.preferences, viewModel.analytics, pharmacy.acceptsElectronicPrescriptions());
        } else {
            FulfilmentViewModel fulfilment;
            // A missing isUKDelivery key counts as international.
            if (!isUkDelivery) {
                viewModel.selectedPharmacyId = "international";
                fulfilment = new InternationalDeliveryViewModel(viewModel.pharmacyRepository, viewModel.context,
                        viewModel.textFormatter, viewModel.preferences, viewModel.analytics);
            } else {
                viewModel.selectedPharmacyId = "delivery";
                fulfilment = new UkDeliveryViewModel(viewModel.pharmacyRepository, viewModel.context,
                        viewModel.textFormatter, viewModel.preferences, viewModel.analytics);
            }
            viewModel.locationClient = fulfilment;
        }
        // All four values go to whichever fulfilment was chosen; on the pharmacy path address is
        // null, and on the delivery paths pharmacy is null if its key was absent.
        viewModel.locationClient.populate(address, pharmacy, prescription, viewModel.deliveryRepository, contactNumber);

       // binding is set in onCreateView, which runs before onActivityCreated.
       this.binding.header.setCloseButtonListener(new ReviewOrderClickListener(this.viewModel));

       // Observers follow the view lifecycle, so they are dropped when the view is destroyed.
       this.viewModel.loadEvent.observe(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new ReviewExitConsumer(this)));
       this.viewModel.showDialogEvent.observe(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new ReviewOrderPrescriptionConsumer(this)));
       this.viewModel.navigateBackEvent.observe(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new NavigateToPharmacyListConsumer(this)));
       this.viewModel.refreshEvent.observe(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new NavigateToGuaranteesConsumer(this)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets DataBindingUtil's static default component, which onCreateView passes to inflate;
        // it stays in effect for any binding inflated later in the process.
        DataBindingUtil.setDefaultComponent(ButtonTextSetterFactory.INSTANCE);

        this.pharmacyRepository.logEvent2(
                this.prescriptionRepository.start("patient - prescriptions - displayed 'review order'").build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int flags = ActionItemBaseBinding.defaultIndex;
        this.binding = (ActionItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_prescriptions_review_order, null, false, DataBindingUtil.getDefaultComponent());
        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());

        return this.binding.getRoot();
    }

    /**
     * The review screen's arguments, handed back to the hosting activity on the event bus once
     * the order is placed.
     */
    public static class ArgumentsHolder {
        public final Bundle bundle;

        public ArgumentsHolder(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}
