package com.syrolio.fragments.prescriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.perkbox.medical.R;

import app.arrange.databinding.ViewBindingBase;
import app.appointment.detail.ConsumerEventObserver;
import app.loader.BaseFragment;
import app.prescription.delivery.AddressSelectedObserver;
import app.prescription.delivery.PrescriptionDeliveryViewModel;
import app.core.prescription.delivery.UserAddressErrorObserver;
import app.prescription.delivery.UserAddressObserver;
import app.prescriptions.ui.CheckedStateObserver;
import app.prescriptions.ui.EnabledStateObserver;
import app.prescriptions.ui.ExitConsumer;
import app.prescriptions.ui.NavigateToAddressConsumer;
import app.prescriptions.ui.NavigateToReviewOrderConsumer;
import app.prescriptions.ui.PharmacyClickListener;
import app.prescriptions.ui.SelectedStateObserver;
import app.prescriptions.ui.TextObserver;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import v.m.e;

import y.b.a;

/**
 * Delivery choice screen. The "isUKDelivery" argument selects either UK home delivery or
 * international delivery set-up.
 */
public class PrescriptionsDeliveryFragment extends BaseFragment {

    public ViewBindingBase binding;

    public ViewModelProvider.Factory viewModelFactory;

    public PrescriptionDeliveryViewModel viewModel;

    /**
     * Cleared at the end of the first onActivityCreated. The defaults are therefore applied once
     * per fragment instance, not again when the view is recreated.
     */
    public boolean isFirstLoad = true;

    @Override
    public void bindViewModel() {
        PrescriptionDeliveryViewModel viewModel = this.viewModelFactory.create(PrescriptionDeliveryViewModel.class);
        this.viewModel = viewModel;
        this.baseViewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // buttonTextSubject and checkedSubject are static fields of PrescriptionDeliveryViewModel,
        // so values pushed into them are shared by every instance.
        y.b.d0.d<Object> buttonTextSubject = PrescriptionDeliveryViewModel.buttonTextSubject;
        Observable<Object> buttonTextObservable = buttonTextSubject.e();
        a strategy = a.LATEST;
        Flowable buttonTextFlowable = buttonTextObservable.D(strategy);
        new v.r.m<>(buttonTextFlowable).f(this.getViewLifecycleOwner(), new TextObserver(this));
        this.viewModel.enabledState.f(this.getViewLifecycleOwner(), new EnabledStateObserver(this));
        this.viewModel.selectedState.f(this.getViewLifecycleOwner(), new SelectedStateObserver(this));
        y.b.d0.d<Boolean> checkedSubject = PrescriptionDeliveryViewModel.checkedSubject;
        Flowable checkedFlowable = checkedSubject.D(strategy);
        new v.r.m<>(checkedFlowable).f(this.getViewLifecycleOwner(), new CheckedStateObserver(this));

        this.binding.header.setCloseButtonListener(new PharmacyClickListener(this.viewModel));

        this.viewModel.navigationEvent.f(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new NavigateToAddressConsumer(this)));
        this.viewModel.bundleEvent.f(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new NavigateToReviewOrderConsumer(this)));
        this.viewModel.alertEvent.f(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new ExitConsumer(this)));

        PrescriptionDeliveryViewModel viewModel = this.viewModel;
        boolean isFirstLoad = this.isFirstLoad;
        // The arguments are stored on the view model. A missing "isUKDelivery" key reads as false
        // and selects the international set-up.
        boolean isUkDelivery = (viewModel.arguments = requireArguments()).getBoolean("isUKDelivery");
        if (isFirstLoad) {
            if (isUkDelivery) {
                // Only the UK branch resets the view model before applying its texts.
                viewModel.reset();
                viewModel.headerText.l(R.string.prescription_delivery_header);
                viewModel.headerIcon.l(R.drawable.ico_home_section);
                viewModel.titleText.l(R.string.prescription_delivery_title);
                // The UK branch uses the same checkbox text as the international branch.
                viewModel.checkboxText.l(R.string.prescriptions_delivery_ordered_checkbox_overseas);
                viewModel.noteText.l(R.string.prescriptions_delivery_note);
                MutableLiveData<Boolean> ukDelivery = viewModel.ukDelivery;
                Boolean value = Boolean.TRUE;
                ukDelivery.l(value);
                // The checked value is pushed both here and through the static subject.
                checkedSubject.b(value);
                viewModel.disposables.b(viewModel.userRepository.getHomeAddress()
                        .r(new UserAddressObserver(viewModel), new UserAddressErrorObserver(viewModel)));
            } else {
                // Only this branch marks the view model as international and sets the button text
                // directly.
                viewModel.isInternational = true;
                Boolean value = Boolean.FALSE;
                checkedSubject.b(value);
                viewModel.headerText.l(R.string.prescription_international_delivery_header);
                viewModel.headerIcon.l(R.drawable.ico_location);
                viewModel.checkboxText.l(R.string.prescriptions_delivery_ordered_checkbox_overseas);
                viewModel.titleText.l(R.string.prescription_international_delivery_title);
                viewModel.noteText.l(R.string.prescriptions_international_delivery_note);
                buttonTextSubject.b(R.string.prescriptions_delivery_delivery_address_button);
                viewModel.ukDelivery.l(value);
            }
        }
        // Unlike the defaults above, this address listener is added on every view creation, not
        // only the first.
        viewModel.disposables.b(viewModel.eventBus.listen(EnterAddressFragment.AddressResult.class)
                .v(new AddressSelectedObserver(viewModel), y.b.z.b.a.e, y.b.z.b.a.c, y.b.z.b.a.d));

        // Cleared only after all the set-up above, so the first pass still sees true.
        this.isFirstLoad = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int flags = ViewBindingBase.DEFAULT_FLAGS;
        this.binding = (ViewBindingBase) ViewDataBinding.g(inflater, R.layout.fragment_prescriptions_delivery, null, false, e.b);
        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());

        return this.binding.f;
    }
}
