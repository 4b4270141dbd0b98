/*
 * State for entering a card: the card details in cardInformation, the payment repository and
 * gateway, and two LiveData pairs that the screen reads. PaymentStarter, TokenRequester,
 * CardSummaryFormatter and CardErrorHandler drive it. They read cardInformation and call the
 * gateway and repository, then post either a payment method id and masked summary to summaryData
 * or an Event to successData. cardInformation has to be assigned before that chain runs, because
 * each reader throws while it is null.
 */
package app.appointment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.booking2.PaymentRepository;
import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.loader.LoaderViewModel;
import g.a.patientmodels.CardInformation;
import app.payment.PaymentGateway;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Pair;
import kotlin.Unit;

public final class CardPaymentViewModel extends LoaderViewModel {
    public CardInformation cardInformation;
    public final CompositeDisposable disposables;
    public final PaymentRepository paymentManager;
    public final PaymentGateway paymentProcessor;
    /**
     * Same object as summaryData, typed read-only; the first string is the payment method id and
     * the second is the masked card summary.
     */
    public final LiveData<Pair<String, String>> summaryLiveData;
    public final MutableLiveData<Pair<String, String>> summaryData;
    public final LiveData<Event<Unit>> successLiveData;
    public final MutableLiveData<Event<Unit>> successData;

    public CardPaymentViewModel(PaymentRepository paymentManager, PaymentGateway paymentProcessor, ReferralStateHolder factory, CompositeDisposable disposables) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(paymentManager, "paymentManager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(paymentProcessor, "paymentProcessor");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        this.paymentManager = paymentManager;
        this.paymentProcessor = paymentProcessor;
        this.disposables = disposables;
        this.summaryData = new MutableLiveData<>();
        this.summaryLiveData = this.summaryData;
        MutableLiveData<Event<Unit>> mutableLiveData = new MutableLiveData<>();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mutableLiveData, "factory.create()");
        this.successData = mutableLiveData;
        MutableLiveData<Event<Unit>> successData2 = this.successData;
        this.successLiveData = successData2;
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }
}
