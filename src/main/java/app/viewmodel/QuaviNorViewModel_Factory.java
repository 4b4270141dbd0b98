package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;
import app.quavinor.QuaviNorContract;
import app.onboarding.UseCase;
import app.onboarding.ActivationCodeParams;
import app.onboarding.AccountCreateParams;

import io.reactivex.disposables.CompositeDisposable;

/**
 * get() builds a new view model on every call; nothing is cached, and every dependency is fetched
 * again.
 */
public final class QuaviNorViewModel_Factory implements z.a.a {
    public final z.a.a<QuaviNorContract> quaviNorManagerProvider;
    public final z.a.a<UseCase<AccountCreateParams>> voucherAccountUseCaseProvider;
    public final z.a.a<UseCase<ActivationCodeParams>> leadOrOver18AccountUseCaseProvider;
    public final z.a.a<ReferralStateHolder> factoryProvider;
    public final z.a.a<CompositeDisposable> disposablesProvider;

    public QuaviNorViewModel_Factory(z.a.a<QuaviNorContract> quaviNorManagerProvider, z.a.a<UseCase<AccountCreateParams>> voucherAccountUseCaseProvider, z.a.a<UseCase<ActivationCodeParams>> leadOrOver18AccountUseCaseProvider, z.a.a<ReferralStateHolder> factoryProvider, z.a.a<CompositeDisposable> disposablesProvider) {
        this.quaviNorManagerProvider = quaviNorManagerProvider;
        this.voucherAccountUseCaseProvider = voucherAccountUseCaseProvider;
        this.leadOrOver18AccountUseCaseProvider = leadOrOver18AccountUseCaseProvider;
        this.factoryProvider = factoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        // Provider order must match the constructor: contract, voucher use case, lead or over-18
        // use case, referral state holder, disposables.
        return new QuaviNorViewModel(quaviNorManagerProvider.get(),
                voucherAccountUseCaseProvider.get(),
                leadOrOver18AccountUseCaseProvider.get(),
                factoryProvider.get(),
                disposablesProvider.get());
    }
}
