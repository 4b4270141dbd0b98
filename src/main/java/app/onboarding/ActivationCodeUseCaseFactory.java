/*
 * Provider that builds a new ActivationCodeUseCase on each get, taking the AccountService from its
 * provider at that moment rather than at construction.
 */
package app.onboarding;

import app.booking2.AccountService;

import javax.inject.Provider;

public final class ActivationCodeUseCaseFactory implements Provider<ActivationCodeUseCase> {

    public final Provider<AccountService> signUpManagerProvider;

    public ActivationCodeUseCaseFactory(Provider<AccountService> signUpManagerProvider) {
        this.signUpManagerProvider = signUpManagerProvider;
    }

    @Override
    public ActivationCodeUseCase get() {
        return new ActivationCodeUseCase(this.signUpManagerProvider.get());
    }
}
