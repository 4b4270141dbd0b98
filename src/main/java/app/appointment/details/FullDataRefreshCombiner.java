/*
 * Zip function for fetchFullDataRefresh, with the same casts, checks and result as
 * FullDataCombiner. Five inputs in the order upcoming, past, user, health review availability and
 * banner become one FullData. It is a separate stateless class, so its shared INSTANCE serves only
 * the refresh path.
 */
package app.appointment.details;

import kotlin.jvm.internal.Intrinsics;

import com.syrolio.webservice.entities.DcaHealthReviewAvailability;
import com.syrolio.webservice.entities.DcaUser;

import app.appointment.detail.ValueOptional;

import java.util.List;

public final class FullDataRefreshCombiner<T1, T2, T3, T4, T5, R> implements io.reactivex.functions.Function5 {
    public static final FullDataRefreshCombiner INSTANCE = new FullDataRefreshCombiner<>();

    @Override
    public Object apply(Object o, Object o1, Object o2, Object o3, Object o4) {
        List upcomingAppointments = (List) o;
        List pastAppointments = (List) o1;
        DcaUser dcaUser = (DcaUser) o2;
        DcaHealthReviewAvailability dcaHealthReviewAvailability = (DcaHealthReviewAvailability) o3;
        ValueOptional valueOptional = (ValueOptional) o4;
        // The names t1 to t5 only appear in the message of a failed null check; they do not affect
        // the order, which comes from the zip sources.
        Intrinsics.checkParameterIsNotNull(upcomingAppointments, "t1");
        Intrinsics.checkParameterIsNotNull(pastAppointments, "t2");
        Intrinsics.checkParameterIsNotNull(dcaUser, "t3");
        Intrinsics.checkParameterIsNotNull(dcaHealthReviewAvailability, "t4");
        Intrinsics.checkParameterIsNotNull(valueOptional, "t5");
        return new AppointmentsSource.FullData(upcomingAppointments, pastAppointments, dcaUser, dcaHealthReviewAvailability, valueOptional);
    }
}
