/*
 * RxJava function that maps a patient id to the result of searchPatientsByIds on the medical
 * history service, passing the list of types fixed at construction.
 */
package app.onboarding;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PatientHistoryMapper<T, R> implements Function<String, Object> {

    public final PatientHistoryDependencies repository;

    /**
     * A raw list, passed through unchanged to every search.
     */
    public final List types;

    @Override
    public Object apply(String patientId) {
        Intrinsics.checkParameterIsNotNull(patientId, "patientId");
        return repository.medicalHistoryManager.searchPatientsByIds(patientId, this.types);
    }

    public PatientHistoryMapper(PatientHistoryDependencies repository, List types) {
        this.repository = repository;
        this.types = types;
    }
}
