package app.appointment.details;

import a0.m.c.h;

import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.Doctor;

import java.util.List;

/**
 * Builds the first PastAppointmentUiBinding: the referral doctor is null and both referral and
 * consent lists are a0.h.h.a_3 until AppointmentDetailsMerger fills them. Inputs come in order
 * doctor, doctors, user, details, tests.
 */
public final class AppointmentDetailsCombiner<T1, T2, T3, T4, T5, R> implements y.b.y.g_2 {
    public static final AppointmentDetailsCombiner INSTANCE = new AppointmentDetailsCombiner<>();

    @Override
    public Object a(Object o, Object o1, Object o2, Object o3, Object o4) {
        Doctor doctor = (Doctor) o;
        List doctors = (List) o1;
        DcaUser dcaUser = (DcaUser) o2;
        DcaAppointmentDetails dcaAppointmentDetails = (DcaAppointmentDetails) o3;
        List torbeVan = (List) o4;
        h.e(doctor, "t1");
        h.e(doctors, "t2");
        h.e(dcaUser, "t3");
        h.e(dcaAppointmentDetails, "t4");
        h.e(torbeVan, "t5");
        // Fall back to the doctor from the appointment details when no doctor was found
        if (h.a(doctor, Doctor.Companion.emptyDoctor())) {
            doctor = dcaAppointmentDetails.getDoctorDetails().toDoctor();
        }
        return new PastAppointmentUiBinding(doctor, null, doctors, a0.h.h.a_3, a0.h.h.a_3, dcaAppointmentDetails, dcaUser, torbeVan);
    }
}
