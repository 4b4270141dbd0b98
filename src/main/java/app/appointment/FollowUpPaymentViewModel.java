/*
 * Drives payment for a follow-up appointment. startPayment copies the appointment id and an
 * optional payment intent id into the shared Payment object and sends it through the repository's
 * updatePaymentIntent. It hands the result to FollowUpPaymentHandler or FollowUpFailureHandler.
 * paymentController wraps a listener: a successful card action calls startPayment again with the
 * returned id and no fragment, while a failure or a still-required action posts to failureData.
 * The screen observes successLiveData, cancelLiveData and visibilityData, and followUpAppointment
 * must be set first.
 */
package app.appointment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.booking2.PaymentRepository;
import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.loader.LoaderViewModel;
import app.payment.PaymentGateway;
import app.payment.PaymentResultCallback;

import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.Payment;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

public final class FollowUpPaymentViewModel extends LoaderViewModel {
    /**
     * Must be assigned before startPayment or getFollowUpAppointment; both throw while it is null.
     */
    public DcaBookFollowUpAppointment followUpAppointment;
    public final CompositeDisposable disposables;
    public final MutableLiveData<Event<Unit>> failureData;
    public final LiveData<Event<Unit>> cancelLiveData;
    /**
     * One Payment instance reused by every startPayment call, each of which overwrites its
     * appointment id and payment intent id before sending it.
     */
    public final Payment payment;
    public final PaymentResultCallback paymentController;
    public final PaymentRepository paymentManager;
    public final PaymentGateway paymentProcessor;
    public final MutableLiveData<Event<Unit>> successData;
    public final LiveData<Event<Unit>> successLiveData;
    public final MutableLiveData<DcaUser> userData;
    /**
     * Same object as the inherited isLoading.
     */
    public final LiveData<Boolean> visibilityData = isLoading;

    public FollowUpPaymentViewModel(PaymentRepository paymentManager, PaymentGateway paymentProcessor, ReferralStateHolder factory, CompositeDisposable disposables) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(paymentManager, "paymentManager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(paymentProcessor, "paymentProcessor");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        this.paymentManager = paymentManager;
        this.paymentProcessor = paymentProcessor;
        this.disposables = disposables;
        this.userData = new MutableLiveData<>();
        MutableLiveData<Event<Unit>> mutableLiveData = new MutableLiveData<>();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mutableLiveData, "factory.create()");
        this.successData = mutableLiveData;
        MutableLiveData<Event<Unit>> successData2 = this.successData;
        this.successLiveData = successData2;
        MutableLiveData<Event<Unit>> mutableLiveData2 = new MutableLiveData<>();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mutableLiveData2, "factory.create()");
        this.failureData = mutableLiveData2;
        // cancelLiveData is failureData itself; onFailure and onRequiresAction both post to it, so
        // observers cannot tell them apart.
        this.cancelLiveData = this.failureData;
        this.payment = new Payment();
        // The listener posts with postValue, so its callbacks may run off the main thread.
        this.paymentController = new PaymentResultCallback(new PaymentResultCallback.PaymentResultListener() {
            @Override
            public void onFailure() {
                FollowUpPaymentViewModel.this.failureData.postValue(new Event<>(Unit.INSTANCE));
            }

            @Override
            public void onRequiresAction() {
                FollowUpPaymentViewModel.this.failureData.postValue(new Event<>(Unit.INSTANCE));
            }

            @Override
            public void onSucceeded(String str) {
                FollowUpPaymentViewModel.this.showLoading();
                // Defaults 1 drops the fragment and keeps str as the intent id, so if the updated
                // intent still requires action, FollowUpPaymentHandler calls showRefreshing
                // instead of authenticating again.
                FollowUpPaymentViewModel.startPayment(FollowUpPaymentViewModel.this, null, str, 1);
            }
        });
    }

    /**
     * Returns followUpAppointment, throwing if it has not been set.
     */
    public final DcaBookFollowUpAppointment getFollowUpAppointment() {
        DcaBookFollowUpAppointment dcaBookFollowUpAppointment = this.followUpAppointment;
        if (dcaBookFollowUpAppointment != null) {
            return dcaBookFollowUpAppointment;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("followUpAppointment");
        throw null;
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }

    // Bit 1 of defaults resets the fragment, bit 2 the payment intent id, to null.
    public static void startPayment(FollowUpPaymentViewModel viewModel, Fragment fragment, String str, int defaults) {
        // E.g. defaults 1 (from onSucceeded) nulls the fragment only, 3 nulls both, and 0 keeps
        // both arguments.
        if ((defaults & 1) != 0) {
            fragment = null;
        }
        if ((defaults & 2) != 0) {
            str = null;
        }
        Payment payment2 = viewModel.payment;
        // Reads the field directly instead of through getFollowUpAppointment, but still throws
        // when it is null.
        DcaBookAppointment dcaBookAppointment = viewModel.followUpAppointment;
        if (dcaBookAppointment != null) {
            payment2.setAppointmentId(dcaBookAppointment.getAppointmentId());
            // str may be null, through bit 2 or a null argument, and is passed on as is.
            viewModel.payment.setPaymentIntentId(str);
            // The subscription joins disposables, so onCleared disposes it and neither handler
            // runs on a cleared view model.
            viewModel.disposables.add(viewModel.paymentManager.updatePaymentIntent(viewModel.payment).subscribe(new FollowUpPaymentHandler<>(viewModel, fragment), new FollowUpFailureHandler<>(viewModel)));
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("followUpAppointment");
        throw null;
    }
}
