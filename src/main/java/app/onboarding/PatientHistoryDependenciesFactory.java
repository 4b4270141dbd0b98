/*
 * Provider that constructs a new PatientHistoryDependencies on each get, resolving the user
 * repository and the medical history service from their providers at call time rather than once.
 * If either provider returns null, the dependencies constructor rejects it.
 */
package app.onboarding;

import app.booking2.MedicalHistoryService;
import app.provider.wrappers.UserProfileWrapper;

import javax.inject.Provider;

public final class PatientHistoryDependenciesFactory implements Provider<PatientHistoryDependencies> {

    public final Provider<UserProfileWrapper> userRepositoryProvider;

    public final Provider<MedicalHistoryService> medicalHistoryManagerProvider;

    public PatientHistoryDependenciesFactory(Provider<UserProfileWrapper> userRepositoryProvider, Provider<MedicalHistoryService> medicalHistoryManagerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.medicalHistoryManagerProvider = medicalHistoryManagerProvider;
    }

    @Override
    public PatientHistoryDependencies get() {
        return new PatientHistoryDependencies(this.userRepositoryProvider.get(), this.medicalHistoryManagerProvider.get());
    }
}
