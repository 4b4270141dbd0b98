/*
 * Holds the MedicalHistoryService used for patient searches, plus MedicalHistoryParams, the value
 * object naming the appointment, the patient and the review states to request.
 * MedicalHistoryResultMapper reads both: the service to run searchPatients, and the params for the
 * patient id and state list. The params class compares, hashes and prints all three fields in
 * declaration order.
 */
package app.appointment.details;

import kotlin.jvm.internal.Intrinsics;

import app.appointment.model.ReviewState;
import app.booking2.MedicalHistoryService;

import java.util.List;
import app.common.util.helpers.ActivityLauncher;

public final class MedicalHistoryUseCase {
    public final MedicalHistoryService medicalHistoryManager;

    /**
     * The constructor rejects null for each field and stores the state list as passed, without
     * copying it.
     */
    public static final class MedicalHistoryParams {
        public final String appointmentId;
        public final String patientId;
        public final List<ReviewState> requestedStates;

        public MedicalHistoryParams(String appointmentId, String patientId, List<? extends ReviewState> requestedStates) {
            Intrinsics.checkParameterIsNotNull(appointmentId, "appointmentId");
            Intrinsics.checkParameterIsNotNull(patientId, "patientId");
            Intrinsics.checkParameterIsNotNull(requestedStates, "requestedStates");
            this.appointmentId = appointmentId;
            this.patientId = patientId;
            // The cast only changes the static element type; generics are erased, so nothing is
            // checked at runtime.
            this.requestedStates = (List<ReviewState>) requestedStates;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MedicalHistoryParams)) {
                return false;
            }
            MedicalHistoryParams medicalHistoryParams = (MedicalHistoryParams) obj;
            // Uses Intrinsics.areEqual, so list equality follows the list's own equals, which for
            // standard lists compares elements in order.
            if (!Intrinsics.areEqual(this.appointmentId, medicalHistoryParams.appointmentId) || !Intrinsics.areEqual(this.patientId, medicalHistoryParams.patientId) || !Intrinsics.areEqual(this.requestedStates, medicalHistoryParams.requestedStates)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.appointmentId;
            int i = 0;
            // With field hashes a, p and s the result is (a*31 + p)*31 + s, so swapping
            // appointmentId and patientId usually gives a different hash.
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String patient = this.patientId;
            int hashCode2 = (hashCode + (patient != null ? patient.hashCode() : 0)) * 31;
            List<ReviewState> list = this.requestedStates;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            StringBuilder builder = ActivityLauncher.O("Params(appointmentId=");
            builder.append(this.appointmentId);
            builder.append(", patientId=");
            builder.append(this.patientId);
            builder.append(", requestedStates=");
            // The states print through the list's own toString, after the two ids.
            builder.append(this.requestedStates);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * The service is required: a null argument fails at construction rather than at the first
     * search.
     */
    public MedicalHistoryUseCase(MedicalHistoryService medicalHistoryService) {
        Intrinsics.checkParameterIsNotNull(medicalHistoryService, "medicalHistoryManager");
        this.medicalHistoryManager = medicalHistoryService;
    }
}
