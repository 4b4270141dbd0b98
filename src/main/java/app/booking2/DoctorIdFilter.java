/*
 * Predicate that keeps the Doctor whose id equals doctorId exactly, with case counting. A null id
 * on the doctor throws.
 */
package app.booking2;

import com.syrolio.webservice.entities.Doctor;

public final class DoctorIdFilter implements io.reactivex.functions.Predicate {
    public final String doctorId;

    public DoctorIdFilter(String doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public final boolean test(Object doctor) {
        return ((Doctor) doctor).getDoctorId().equals(this.doctorId);
    }
}
