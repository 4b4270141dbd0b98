/*
 * RxJava predicate that passes only appointments whose doctor id NavigationKt.isNotNullOrEmpty
 * accepts; it holds no state, so the shared INSTANCE can be reused.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;

import app.lifecycle.NavigationKt;

public final class HasDoctorIdAppointmentFilter implements io.reactivex.functions.Predicate {
    public static final HasDoctorIdAppointmentFilter INSTANCE = new HasDoctorIdAppointmentFilter();

    @Override
    public final boolean test(Object obj) {
        return NavigationKt.isNotNullOrEmpty(((DcaAppointment) obj).getDoctorId());
    }
}
