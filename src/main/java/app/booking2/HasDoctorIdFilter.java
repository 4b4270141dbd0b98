/*
 * Same check as HasDoctorIdAppointmentFilter, applied to Doctor objects: only doctors whose id
 * NavigationKt.isNotNullOrEmpty accepts pass.
 */
package app.booking2;

import com.syrolio.webservice.entities.Doctor;

import app.lifecycle.NavigationKt;

public final class HasDoctorIdFilter implements io.reactivex.functions.Predicate {
    public static final HasDoctorIdFilter INSTANCE = new HasDoctorIdFilter();

    @Override
    public final boolean test(Object obj) {
        return NavigationKt.isNotNullOrEmpty(((Doctor) obj).getDoctorId());
    }
}
