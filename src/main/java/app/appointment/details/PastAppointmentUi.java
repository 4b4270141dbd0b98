/*
 * Immutable value object bundling what the past appointment screen shows: the appointment and GP
 * doctors, the doctor list, and doctor pairs with specialist referrals and with referral consents.
 * It also holds the appointment details, the user and a list of DiagnosticTest. Equality, hash and
 * string form cover all eight fields, so two instances built from equal parts compare equal and
 * hash alike.
 */
package app.appointment.details;

import androidx.core.util.Pair;

import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;
import com.syrolio.webservice.entities.DcaAppointmentSpecialistReferral;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.Doctor;

import java.util.List;

import app.diagnostics.DiagnosticTest;
import kotlin.jvm.internal.Intrinsics;

public final class PastAppointmentUi {
    public final Doctor appointmentDoctor;
    public final Doctor gpDoctor;
    public final List<Doctor> doctors;
    public final List<Pair<Doctor, DcaAppointmentSpecialistReferral>> doctorSpecialistPairs;
    public final List<Pair<Doctor, DcaAppointmentReferralConsent>> doctorConsentPairs;
    public final DcaAppointmentDetails appointmentDetails;
    public final DcaUser user;
    public final List<DiagnosticTest> torbeVan;

    /**
     * Only the two doctors may be null; every other argument throws at construction when null.
     */
    public PastAppointmentUi(Doctor appointmentDoctor, Doctor gpDoctor, List<Doctor> doctors, List<? extends Pair<Doctor, DcaAppointmentSpecialistReferral>> doctorSpecialistPair, List<? extends Pair<Doctor, DcaAppointmentReferralConsent>> doctorConsentPair, DcaAppointmentDetails appointmentDetails, DcaUser user, List<DiagnosticTest> torbeVan) {
        Intrinsics.checkNotNullParameter(doctors, "doctors");
        Intrinsics.checkNotNullParameter(doctorSpecialistPair, "doctorSpecialistPair");
        Intrinsics.checkNotNullParameter(doctorConsentPair, "doctorConsentPair");
        Intrinsics.checkNotNullParameter(appointmentDetails, "appointmentDetails");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(torbeVan, "torbeVan");
        this.appointmentDoctor = appointmentDoctor;
        this.gpDoctor = gpDoctor;
        this.doctors = doctors;
        // The casts only drop the wildcard type, and the same list objects are kept as passed in.
        this.doctorSpecialistPairs = (List<Pair<Doctor, DcaAppointmentSpecialistReferral>>) (List) doctorSpecialistPair;
        this.doctorConsentPairs = (List<Pair<Doctor, DcaAppointmentReferralConsent>>) (List) doctorConsentPair;
        this.appointmentDetails = appointmentDetails;
        this.user = user;
        this.torbeVan = torbeVan;
    }

    /**
     * Returns true at once for the same object, and otherwise compares field by field with
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof PastAppointmentUi && Intrinsics.areEqual(this.appointmentDoctor, ((PastAppointmentUi) obj).appointmentDoctor) && Intrinsics.areEqual(this.gpDoctor, ((PastAppointmentUi) obj).gpDoctor) && Intrinsics.areEqual(this.doctors, ((PastAppointmentUi) obj).doctors) && Intrinsics.areEqual(this.doctorSpecialistPairs, ((PastAppointmentUi) obj).doctorSpecialistPairs) && Intrinsics.areEqual(this.doctorConsentPairs, ((PastAppointmentUi) obj).doctorConsentPairs) && Intrinsics.areEqual(this.appointmentDetails, ((PastAppointmentUi) obj).appointmentDetails) && Intrinsics.areEqual(this.user, ((PastAppointmentUi) obj).user) && Intrinsics.areEqual(this.torbeVan, ((PastAppointmentUi) obj).torbeVan) ? true : false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in declaration order with multiplier 31, using 0 for a null doctor.
     * Example: with both doctors null, hashCode is 0 * 31 = 0, and the next step computes (0 + 0)
     * * 31 + doctors.hashCode() before multiplying by 31 again.
     */
    public int hashCode() {
        Doctor doctor = this.appointmentDoctor;
        int i = 0;
        int hashCode = (doctor == null ? 0 : doctor.hashCode()) * 31;
        Doctor gpDoctor = this.gpDoctor;
        int hashCode2 = (((hashCode + (gpDoctor == null ? 0 : gpDoctor.hashCode())) * 31 + this.doctors.hashCode()) * 31 + this.doctorSpecialistPairs.hashCode()) * 31;
        List<Pair<Doctor, DcaAppointmentReferralConsent>> list = this.doctorConsentPairs;
        if (list != null) {
            i = list.hashCode();
        }
        return (((hashCode2 + i) * 31 + this.appointmentDetails.hashCode()) * 31 + this.user.hashCode()) * 31 + this.torbeVan.hashCode();
    }

    /**
     * Lists each field as name=value in declaration order; the list fields print through their own
     * toString.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("PastAppointmentUiBinding(appointmentDoctor=");
        builder.append(this.appointmentDoctor);
        builder.append(", gpDoctor=");
        builder.append(this.gpDoctor);
        builder.append(", doctors=");
        builder.append(this.doctors);
        builder.append(", doctorSpecialistPair=");
        builder.append(this.doctorSpecialistPairs);
        builder.append(", doctorConsentPair=");
        builder.append(this.doctorConsentPairs);
        builder.append(", appointmentDetails=");
        builder.append(this.appointmentDetails);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", torbeVan=");
        builder.append(this.torbeVan);
        builder.append(')');
        return builder.toString();
    }
}
