/*
 * Groups a UserProfileWrapper and a MedicalHistoryService, both checked non-null, so they can be
 * injected as one object. PatientHistoryMapper uses its medicalHistoryManager to search by patient
 * id.
 */
package app.onboarding;

import app.booking2.MedicalHistoryService;
import app.provider.wrappers.UserProfileWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class PatientHistoryDependencies {

    public final UserProfileWrapper userRepository;

    public final MedicalHistoryService medicalHistoryManager;

    public PatientHistoryDependencies(UserProfileWrapper userRepository, MedicalHistoryService medicalHistoryManager) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(medicalHistoryManager, "medicalHistoryManager");
        this.userRepository = userRepository;
        this.medicalHistoryManager = medicalHistoryManager;
    }
}
