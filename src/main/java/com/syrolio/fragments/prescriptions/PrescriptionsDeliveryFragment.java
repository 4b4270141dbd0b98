/*
 * Shows the delivery options for a prescription and sets its texts according to whether delivery
 * is to the UK. It turns the view model's two static subjects into LiveData and observes those,
 * along with its LiveData fields and events, on the view lifecycle, so these observers are added
 * again each time the view is created. The defaults, the current-user load and the address
 * listener are set up only once per fragment instance, guarded by isFirstLoad. Addresses come back
 * as EnterAddressFragment.AddressResult events.
 */
package com.syrolio.fragments.prescriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.perkbox.medical.R;

import app.arrange.databinding.ViewBindingBase;
import app.appointment.detail.ConsumerEventObserver;
import app.loader.BaseFragment;
import app.prescription.delivery.AddressSelectedObserver;
import app.prescription.delivery.PrescriptionDeliveryViewModel;
import app.prescription.delivery.EnterAddressErrorObserver;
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
import io.reactivex.internal.functions.Functions;

import androidx.databinding.DataBindingUtil;

import io.reactivex.BackpressureStrategy;

public class PrescriptionsDeliveryFragment extends BaseFragment {

    /**
     * Kept in a field so onActivityCreated can reach the header after onCreateView has set it.
     */
    public ViewBindingBase binding;

    public ViewModelProvider.Factory viewModelFactory;

    public PrescriptionDeliveryViewModel viewModel;

    /**
     * Cleared at the end of the first onActivityCreated, so later view creations on the same
     * instance skip the setup that would reset the view model.
     */
    public boolean isFirstLoad = true;

    @Override
    public void bindViewModel() {
        PrescriptionDeliveryViewModel viewModel = this.viewModelFactory.create(PrescriptionDeliveryViewModel.class);
        this.viewModel = viewModel;
        super.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // refreshSignal is static, so every view model instance shares it; distinctUntilChanged
        // drops a value equal to the previous one.
        io.reactivex.subjects.Subject<Object> buttonTextSubject = PrescriptionDeliveryViewModel.refreshSignal;
        Observable<Object> buttonTextObservable = buttonTextSubject.distinctUntilChanged();
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
        // LATEST keeps only the newest item when the LiveData side falls behind.
        Flowable buttonTextFlowable = buttonTextObservable.toFlowable(strategy);
        LiveDataReactiveStreams.fromPublisher(buttonTextFlowable).observe(this.getViewLifecycleOwner(), new TextObserver(this));
        this.viewModel.canSubmit.observe(this.getViewLifecycleOwner(), new EnabledStateObserver(this));
        this.viewModel.canContinue.observe(this.getViewLifecycleOwner(), new SelectedStateObserver(this));
        // addressSignal has no distinctUntilChanged, so repeated values still reach
        // CheckedStateObserver.
        io.reactivex.subjects.Subject<Boolean> checkedSubject = PrescriptionDeliveryViewModel.addressSignal;
        Flowable checkedFlowable = checkedSubject.toFlowable(strategy);
        LiveDataReactiveStreams.fromPublisher(checkedFlowable).observe(this.getViewLifecycleOwner(), new CheckedStateObserver(this));

        this.binding.header.setCloseButtonListener(new PharmacyClickListener(this.viewModel));

        this.viewModel.navigationEvent.observe(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new NavigateToAddressConsumer(this)));
        this.viewModel.bundleEvent.observe(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new NavigateToReviewOrderConsumer(this)));
        this.viewModel.alertEvent.observe(this.getViewLifecycleOwner(), new ConsumerEventObserver<>(new ExitConsumer(this)));

        PrescriptionDeliveryViewModel viewModel = this.viewModel;
        boolean isFirstLoad = this.isFirstLoad;
        // requireArguments throws when no bundle was given; getBoolean returns false for a missing
        // key, so a bundle without isUKDelivery takes the international branch.
        boolean isUkDelivery = (viewModel.arguments = requireArguments()).getBoolean("isUKDelivery");
        if (isFirstLoad) {
            // Only the UK branch resets the view model and loads the current user; only the
            // international branch sets the button text through refreshSignal.
            if (isUkDelivery) {
                viewModel.reset();
                viewModel.headerText.setValue(R.string.prescription_delivery_header);
                viewModel.headerIcon.setValue(R.drawable.ico_home_section);
                viewModel.titleText.setValue(R.string.prescription_delivery_title);
                viewModel.checkboxText.setValue(R.string.prescriptions_delivery_ordered_checkbox_overseas);
                viewModel.noteText.setValue(R.string.prescriptions_delivery_note);
                // ukDelivery and addressSignal get the same value, TRUE here and FALSE in the
                // other branch.
                MutableLiveData<Boolean> ukDelivery = viewModel.ukDelivery;
                Boolean value = Boolean.TRUE;
                ukDelivery.setValue(value);
                checkedSubject.onNext(value);
                viewModel.disposables.add(viewModel.prescriptionService.fetchCurrentUser()
                        .subscribe(new UserAddressObserver(viewModel), new EnterAddressErrorObserver(viewModel)));
            } else {
                viewModel.internationalDelivery = true;
                Boolean value = Boolean.FALSE;
                checkedSubject.onNext(value);
                viewModel.headerText.setValue(R.string.prescription_international_delivery_header);
                viewModel.headerIcon.setValue(R.drawable.ico_location);
                viewModel.checkboxText.setValue(R.string.prescriptions_delivery_ordered_checkbox_overseas);
                viewModel.titleText.setValue(R.string.prescription_international_delivery_title);
                viewModel.noteText.setValue(R.string.prescriptions_international_delivery_note);
                buttonTextSubject.onNext(R.string.prescriptions_delivery_delivery_address_button);
                viewModel.ukDelivery.setValue(value);
            }
        }
        // Like the defaults above, this address listener is added only on the first view creation;
        // it is held by the view model's disposables.
        if (isFirstLoad) {
            // Errors go to RxJava's ON_ERROR_MISSING handler, which reports them to RxJavaPlugins
            // as OnErrorNotImplementedException.
            viewModel.disposables.add(viewModel.stringProvider.listen(EnterAddressFragment.AddressResult.class)
                    .subscribe(new AddressSelectedObserver(viewModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }

        this.isFirstLoad = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int flags = ViewBindingBase.UNSET_FLAG;
        // Inflated without a parent; bindViewModel must already have set the view model for
        // setViewModel to bind it.
        this.binding = (ViewBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_prescriptions_delivery, null, false, DataBindingUtil.getDefaultComponent());
        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(this.getViewLifecycleOwner());

        return this.binding.getRoot();
    }
}
