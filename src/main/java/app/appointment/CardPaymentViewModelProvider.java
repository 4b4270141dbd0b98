/*
 * Injection provider for CardPaymentViewModel: each get call takes one instance from each of the
 * four wrapped providers and passes them to the constructor.
 */
package app.appointment;

import app.booking2.PaymentRepository;
import app.appointment.detail.ReferralStateHolder;
import app.payment.PaymentGateway;

import io.reactivex.disposables.CompositeDisposable;

public final class CardPaymentViewModelProvider implements javax.inject.Provider {
    public final javax.inject.Provider<CompositeDisposable> disposablesProvider;
    public final javax.inject.Provider<ReferralStateHolder> factoryProvider;
    public final javax.inject.Provider<PaymentRepository> paymentManagerProvider;
    public final javax.inject.Provider<PaymentGateway> paymentProcessorProvider;

    public CardPaymentViewModelProvider(javax.inject.Provider<PaymentRepository> paymentManagerProvider, javax.inject.Provider<PaymentGateway> paymentProcessorProvider, javax.inject.Provider<ReferralStateHolder> factoryProvider, javax.inject.Provider<CompositeDisposable> disposablesProvider) {
        this.paymentManagerProvider = paymentManagerProvider;
        this.paymentProcessorProvider = paymentProcessorProvider;
        this.factoryProvider = factoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        // Argument order (repository, gateway, state holder, composite disposable) must match the
        // CardPaymentViewModel constructor, which throws if any provider returns null.
        return new CardPaymentViewModel(this.paymentManagerProvider.get(), this.paymentProcessorProvider.get(), this.factoryProvider.get(), this.disposablesProvider.get());
    }
}
