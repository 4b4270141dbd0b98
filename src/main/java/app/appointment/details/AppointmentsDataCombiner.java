/*
 * Zip function for fetchAppointmentsData: it casts the three zipped values to the upcoming list,
 * the past list and the user, checks each for null and packs them into an AppointmentsData. It
 * holds no state, so the single INSTANCE is shared.
 */
package app.appointment.details;

import kotlin.jvm.internal.Intrinsics;

import com.syrolio.webservice.entities.DcaUser;

import java.util.List;

public final class AppointmentsDataCombiner<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public static final AppointmentsDataCombiner INSTANCE = new AppointmentsDataCombiner<>();

    @Override
    public Object apply(Object o, Object o1, Object o2) {
        // The casts depend on the zip source order; swapping two sources gives a
        // ClassCastException, which zip passes on as the Single's error.
        List upcomingAppointments = (List) o;
        List pastAppointments = (List) o1;
        DcaUser dcaUser = (DcaUser) o2;
        Intrinsics.checkParameterIsNotNull(upcomingAppointments, "t1");
        Intrinsics.checkParameterIsNotNull(pastAppointments, "t2");
        Intrinsics.checkParameterIsNotNull(dcaUser, "t3");
        return new AppointmentsSource.AppointmentsData(upcomingAppointments, pastAppointments, dcaUser);
    }
}
