/*
 * Dependency-injection provider for QuaviNorViewModel. It keeps one javax.inject.Provider per
 * constructor argument, and each get() reads all five and builds a new view model; nothing is
 * cached. The two use-case providers carry different parameter types, AccountCreateParams and
 * ActivationCodeParams, so swapping them in get() would not type-check.
 */
package app.viewmodel;

import app.appointment.detail.ReferralStateHolder;
import app.quavinor.QuaviNorContract;
import app.onboarding.UseCase;
import app.onboarding.ActivationCodeUseCase.ActivationCodeParams;
import app.onboarding.AccountCreateUseCase.AccountCreateParams;

import io.reactivex.disposables.CompositeDisposable;

public final class QuaviNorViewModel_Factory implements javax.inject.Provider {
    public final javax.inject.Provider<QuaviNorContract> quaviNorManagerProvider;
    public final javax.inject.Provider<UseCase<AccountCreateParams>> voucherAccountUseCaseProvider;
    public final javax.inject.Provider<UseCase<ActivationCodeParams>> leadOrOver18AccountUseCaseProvider;
    public final javax.inject.Provider<ReferralStateHolder> factoryProvider;
    public final javax.inject.Provider<CompositeDisposable> disposablesProvider;

    public QuaviNorViewModel_Factory(javax.inject.Provider<QuaviNorContract> quaviNorManagerProvider, javax.inject.Provider<UseCase<AccountCreateParams>> voucherAccountUseCaseProvider, javax.inject.Provider<UseCase<ActivationCodeParams>> leadOrOver18AccountUseCaseProvider, javax.inject.Provider<ReferralStateHolder> factoryProvider, javax.inject.Provider<CompositeDisposable> disposablesProvider) {
        this.quaviNorManagerProvider = quaviNorManagerProvider;
        this.voucherAccountUseCaseProvider = voucherAccountUseCaseProvider;
        this.leadOrOver18AccountUseCaseProvider = leadOrOver18AccountUseCaseProvider;
        this.factoryProvider = factoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        // Constructor order is contract, voucher use case, lead-or-over-18 use case,
        // ReferralStateHolder, then CompositeDisposable.
        return new QuaviNorViewModel(quaviNorManagerProvider.get(),
                voucherAccountUseCaseProvider.get(),
                leadOrOver18AccountUseCaseProvider.get(),
                factoryProvider.get(),
                disposablesProvider.get());
    }
}
