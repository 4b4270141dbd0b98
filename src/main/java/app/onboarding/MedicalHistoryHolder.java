/*
 * Wraps a MedicalHistoryService, checked non-null at construction, so it can be supplied as a
 * single injected dependency.
 */
package app.onboarding;

import app.booking2.MedicalHistoryService;

import kotlin.jvm.internal.Intrinsics;

public final class MedicalHistoryHolder {

    public final MedicalHistoryService medicalHistoryManager;

    public MedicalHistoryHolder(MedicalHistoryService medicalHistoryManager) {
        Intrinsics.checkParameterIsNotNull(medicalHistoryManager, "medicalHistoryManager");
        this.medicalHistoryManager = medicalHistoryManager;
    }
}
