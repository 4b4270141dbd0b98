/*
 * Dependency-injection provider for PaymentViewModel. Each get() pulls a value from each of the
 * four providers and passes them in constructor order: repository, gateway, ReferralStateHolder,
 * then CompositeDisposable. Nothing is cached, so every call yields a new view model. If
 * disposablesProvider hands out a shared CompositeDisposable, onCleared in one instance clears the
 * subscriptions of the others.
 */
package app.viewmodel;

import app.booking2.PaymentRepository;
import app.appointment.detail.ReferralStateHolder;
import app.payment.PaymentGateway;

import io.reactivex.disposables.CompositeDisposable;

public final class PaymentViewModel_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<PaymentRepository> paymentManagerProvider;
    public final javax.inject.Provider<PaymentGateway> paymentProcessorProvider;
    public final javax.inject.Provider<ReferralStateHolder> factoryProvider;
    public final javax.inject.Provider<CompositeDisposable> disposablesProvider;

    public PaymentViewModel_Factory(javax.inject.Provider<PaymentRepository> paymentManagerProvider, javax.inject.Provider<PaymentGateway> paymentProcessorProvider, javax.inject.Provider<ReferralStateHolder> factoryProvider, javax.inject.Provider<CompositeDisposable> disposablesProvider) {
        this.paymentManagerProvider = paymentManagerProvider;
        this.paymentProcessorProvider = paymentProcessorProvider;
        this.factoryProvider = factoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        return new PaymentViewModel(paymentManagerProvider.get(),
                paymentProcessorProvider.get(),
                factoryProvider.get(),
                disposablesProvider.get());
    }
}
