package app.appointment.details;

import kotlin.jvm.internal.Intrinsics;

import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.Doctor;

import java.util.List;

/**
 * Builds the first PastAppointmentUi: the referral doctor is null and both referral and
 * consent lists are kotlin.collections.EmptyList.INSTANCE until AppointmentDetailsMerger fills them. Inputs come in order
 * doctor, doctors, user, details, tests.
 */
public final class AppointmentDetailsCombiner<T1, T2, T3, T4, T5, R> implements io.reactivex.functions.Function5 {
    public static final AppointmentDetailsCombiner INSTANCE = new AppointmentDetailsCombiner<>();

    @Override
    public Object apply(Object o, Object o1, Object o2, Object o3, Object o4) {
        Doctor doctor = (Doctor) o;
        List doctors = (List) o1;
        DcaUser dcaUser = (DcaUser) o2;
        DcaAppointmentDetails dcaAppointmentDetails = (DcaAppointmentDetails) o3;
        List torbeVan = (List) o4;
        Intrinsics.checkParameterIsNotNull(doctor, "t1");
        Intrinsics.checkParameterIsNotNull(doctors, "t2");
        Intrinsics.checkParameterIsNotNull(dcaUser, "t3");
        Intrinsics.checkParameterIsNotNull(dcaAppointmentDetails, "t4");
        Intrinsics.checkParameterIsNotNull(torbeVan, "t5");
        // Fall back to the doctor from the appointment details when no doctor was found
        if (Intrinsics.areEqual(doctor, Doctor.Companion.emptyDoctor())) {
            doctor = dcaAppointmentDetails.getDoctorDetails().toDoctor();
        }
        return new PastAppointmentUi(doctor, null, doctors, kotlin.collections.EmptyList.INSTANCE, kotlin.collections.EmptyList.INSTANCE, dcaAppointmentDetails, dcaUser, torbeVan);
    }
}
