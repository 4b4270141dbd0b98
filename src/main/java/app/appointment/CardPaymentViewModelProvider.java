package app.appointment;

import app.booking2.PaymentRepository;
import app.appointment.detail.ReferralStateHolder;
import app.payment.PaymentGateway;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new CardPaymentViewModel on each get(); nothing is cached.
 */
public final class CardPaymentViewModelProvider implements z.a.a {
    public final z.a.a<CompositeDisposable> disposablesProvider;
    public final z.a.a<ReferralStateHolder> factoryProvider;
    public final z.a.a<PaymentRepository> paymentManagerProvider;
    public final z.a.a<PaymentGateway> paymentProcessorProvider;

    public CardPaymentViewModelProvider(z.a.a<PaymentRepository> paymentManagerProvider, z.a.a<PaymentGateway> paymentProcessorProvider, z.a.a<ReferralStateHolder> factoryProvider, z.a.a<CompositeDisposable> disposablesProvider) {
        this.paymentManagerProvider = paymentManagerProvider;
        this.paymentProcessorProvider = paymentProcessorProvider;
        this.factoryProvider = factoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        // The order must match the constructor: payment manager, payment processor, factory,
        // disposables.
        return new CardPaymentViewModel(this.paymentManagerProvider.get(), this.paymentProcessorProvider.get(), this.factoryProvider.get(), this.disposablesProvider.get());
    }
}
