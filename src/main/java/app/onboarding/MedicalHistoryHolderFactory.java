/*
 * Provider that builds a new MedicalHistoryHolder on each get, taking the MedicalHistoryService
 * from its provider at that moment. A null service fails the holder's constructor check.
 */
package app.onboarding;

import app.booking2.MedicalHistoryService;

import javax.inject.Provider;

public final class MedicalHistoryHolderFactory implements Provider<MedicalHistoryHolder> {

    public final Provider<MedicalHistoryService> medicalHistoryManagerProvider;

    public MedicalHistoryHolderFactory(Provider<MedicalHistoryService> medicalHistoryManagerProvider) {
        this.medicalHistoryManagerProvider = medicalHistoryManagerProvider;
    }

    @Override
    public MedicalHistoryHolder get() {
        return new MedicalHistoryHolder(this.medicalHistoryManagerProvider.get());
    }
}
