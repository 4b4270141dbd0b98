/*
 * Rx function that ignores its input. It returns a Single already holding a Pair of a Doctor,
 * built from the referral's doctor id and name, and the referral given at construction. Each apply
 * builds a new Doctor and a new Pair.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointmentDoctorReferral;
import com.syrolio.webservice.entities.DcaAppointmentSpecialistReferral;
import com.syrolio.webservice.entities.Doctor;

import androidx.core.util.Pair;

public final class ReferralDoctorMapper implements io.reactivex.functions.Function {
    /**
     * Declared as the specialist referral type but read as DcaAppointmentDoctorReferral in apply,
     * so the specialist type must be assignable to it.
     */
    public final DcaAppointmentSpecialistReferral referral;

    public ReferralDoctorMapper(DcaAppointmentSpecialistReferral appointmentDoctorReferral) {
        this.referral = appointmentDoctorReferral;
    }

    // Pairs a doctor built from the referral with the referral itself
    @Override
    public final Object apply(Object obj) {
        DcaAppointmentDoctorReferral appointmentDoctorReferral = this.referral;
        // Doctor.createFrom receives only the id and the name; no other doctor data is loaded
        // here.
        Doctor doctor = Doctor.createFrom(appointmentDoctorReferral.getDoctorId(), appointmentDoctorReferral.getDoctorName());
        Pair pair = new Pair<>(doctor, appointmentDoctorReferral);
        return new io.reactivex.internal.operators.single.SingleJust<>(pair);
    }
}
