/*
 * Maps a result id to a patient search. For each id it turns the requested review states into
 * their state strings and calls MedicalHistoryService.searchPatients with the patient id, that id
 * and the string list. The service comes from MedicalHistoryUseCase and the other inputs from the
 * MedicalHistoryParams given at construction.
 */
package app.appointment.details;

import kotlin.jvm.internal.Intrinsics;

import app.appointment.model.ReviewState;
import app.booking2.AppUtils;
import app.booking2.MedicalHistoryService;

import java.util.ArrayList;

public final class MedicalHistoryResultMapper<T, R> implements io.reactivex.functions.Function {
    public final MedicalHistoryUseCase medicalHistoryUseCase;
    public final MedicalHistoryUseCase.MedicalHistoryParams params;

    public MedicalHistoryResultMapper(MedicalHistoryUseCase medicalHistoryUseCase, MedicalHistoryUseCase.MedicalHistoryParams params) {
        this.medicalHistoryUseCase = medicalHistoryUseCase;
        this.params = params;
    }

    @Override
    public Object apply(Object o) {
        String str = (String) o;
        Intrinsics.checkParameterIsNotNull(str, "resultId");
        MedicalHistoryService medicalHistoryManager = this.medicalHistoryUseCase.medicalHistoryManager;
        String patientId = this.params.patientId;
        Iterable<ReviewState> iterable = this.params.requestedStates;
        // The initial capacity only affects allocation; the loop keeps the input order, so two
        // states give a two-string list in the same order.
        ArrayList<String> arrayList = new ArrayList<>(AppUtils.collectionSizeOrDefault(iterable, 10));
        for (ReviewState state : iterable) {
            arrayList.add(state.getState());
        }
        // Whatever searchPatients returns becomes the mapped value, so the output type follows
        // that service call.
        return medicalHistoryManager.searchPatients(patientId, str, arrayList);
    }
}
