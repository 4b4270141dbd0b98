/*
 * Shows the prescription delivery confirmation by building its view model, binding it to the
 * layout and wiring three view model events to screen actions. onActivityCreated starts the
 * current-user load. When a prescription argument is present it also loads that prescription's
 * appointment details; otherwise it sets the empty visibility value.
 */
package com.syrolio.fragments.prescriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.syrolio.views.DcaLargeDarkLoaderView;
import com.syrolio.webservice.entities.DcaPrescription;
import com.perkbox.medical.R;

import app.arrange.databinding.PrescriptionBaseBinding;
import app.appointment.detail.ConsumerEventObserver;
import app.appointment.detail.Event;
import app.loader.BaseFragment;
import app.prescription.delivery.AppointmentDetailsObserver;
import app.prescription.delivery.AppointmentErrorObserver;
import app.prescription.delivery.PrescriptionOrderViewModel;
import app.prescription.delivery.EmailConfirmationObserver;
import app.prescription.delivery.BookingErrorObserver;
import app.prescriptions.ui.HideLoaderConsumer;
import app.prescriptions.ui.LaunchBundleConsumer;
import app.prescriptions.ui.ShowLoaderConsumer;

public class PrescriptionsDeliveryConfirmationFragment extends BaseFragment {

    public DcaLargeDarkLoaderView loaderView;

    public ViewModelProvider.Factory viewModelFactory;

    public PrescriptionOrderViewModel viewModel;

    @Override
    public void bindViewModel() {
        // onCreateView and onActivityCreated both read this.viewModel, so this must run before
        // them; the same instance is also stored in the base class's field.
        PrescriptionOrderViewModel viewModel = this.viewModelFactory.create(PrescriptionOrderViewModel.class);
        this.viewModel = viewModel;
        super.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observers use the view lifecycle owner, so they stop with the view rather than with the
        // fragment.
        this.viewModel.bundleEvent.observe(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new LaunchBundleConsumer(this)));

        this.viewModel.navigationEvent.observe(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new ShowLoaderConsumer(this)));

        this.viewModel.alertEvent.observe(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new HideLoaderConsumer(this)));

        PrescriptionOrderViewModel viewModel = this.viewModel;
        Bundle arguments = getArguments();
        viewModel.disposables.add(viewModel.repository.fetchCurrentUser()
                .subscribe(new EmailConfirmationObserver(viewModel), new BookingErrorObserver(viewModel)));
        Integer emptyStatus = 0;
        if (arguments != null) {
            // navigationEvent is observed above by ShowLoaderConsumer, so this posts a show-loader
            // event before the appointment load starts.
            viewModel.navigationEvent.setValue(new Event<>(new Object()));
            DcaPrescription prescription = (DcaPrescription) arguments.getSerializable("prescription");
            // A bundle without a prescription falls back to the same empty visibility value as no
            // bundle at all.
            if (prescription == null) {
                viewModel.visibility.setValue(emptyStatus);
            } else {
                // Loads details for the prescription's appointment; the success observer also
                // receives the prescription and the whole bundle.
                viewModel.disposables.add(viewModel.preferences.getAppointmentDetails(prescription.getAppointmentId())
                        .subscribe(new AppointmentDetailsObserver(viewModel, prescription, arguments), new AppointmentErrorObserver(viewModel)));
            }
        } else {
            viewModel.visibility.setValue(emptyStatus);
        }
        // Runs in every case, after the loads have been started.
        viewModel.showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int flags = PrescriptionBaseBinding.defaultIndex;
        PrescriptionBaseBinding binding = (PrescriptionBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_prescriptions_delivery_confirmation, null, false,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
        binding.setViewModel(this.viewModel);
        // The lifecycle owner lets LiveData used in the layout's bindings update the views.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        return binding.getRoot();
    }
}
