/*
 * Provider that builds a new AccountCreateUseCase on each get, taking the AccountService from its
 * provider at that moment rather than at construction.
 */
package app.onboarding;

import app.booking2.AccountService;

import javax.inject.Provider;

public final class AccountCreateUseCaseFactory implements Provider<AccountCreateUseCase> {

    public final Provider<AccountService> signUpManagerProvider;

    public AccountCreateUseCaseFactory(Provider<AccountService> signUpManagerProvider) {
        this.signUpManagerProvider = signUpManagerProvider;
    }

    @Override
    public AccountCreateUseCase get() {
        return new AccountCreateUseCase(this.signUpManagerProvider.get());
    }
}
