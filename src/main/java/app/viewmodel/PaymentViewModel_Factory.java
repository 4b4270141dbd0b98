package app.viewmodel;

import app.booking2.PaymentRepository;
import app.appointment.detail.ReferralStateHolder;
import app.payment.PaymentGateway;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Each get() builds a new PaymentViewModel and fetches a value from every provider; nothing is
 * cached between calls.
 */
public final class PaymentViewModel_Factory implements z.a.a {
    public final z.a.a<PaymentRepository> paymentManagerProvider;
    public final z.a.a<PaymentGateway> paymentProcessorProvider;
    public final z.a.a<ReferralStateHolder> factoryProvider;
    public final z.a.a<CompositeDisposable> disposablesProvider;

    public PaymentViewModel_Factory(z.a.a<PaymentRepository> paymentManagerProvider, z.a.a<PaymentGateway> paymentProcessorProvider, z.a.a<ReferralStateHolder> factoryProvider, z.a.a<CompositeDisposable> disposablesProvider) {
        this.paymentManagerProvider = paymentManagerProvider;
        this.paymentProcessorProvider = paymentProcessorProvider;
        this.factoryProvider = factoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the constructor: repository, gateway, referral state holder,
        // disposables.
        return new PaymentViewModel(paymentManagerProvider.get(),
                paymentProcessorProvider.get(),
                factoryProvider.get(),
                disposablesProvider.get());
    }
}
