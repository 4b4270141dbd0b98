package app.appointment.details;

import a0.m.c.h;

import com.syrolio.webservice.entities.DcaUser;

import java.util.List;

/**
 * Builds AppointmentsData from three values in the order upcoming, past, user; a source in another
 * position fails the casts.
 */
public final class AppointmentsDataCombiner<T1, T2, T3, R> implements y.b.y.e {
    public static final AppointmentsDataCombiner INSTANCE = new AppointmentsDataCombiner<>();

    @Override
    public Object a(Object o, Object o1, Object o2) {
        List upcomingAppointments = (List) o;
        List pastAppointments = (List) o1;
        DcaUser dcaUser = (DcaUser) o2;
        h.e(upcomingAppointments, "t1");
        h.e(pastAppointments, "t2");
        h.e(dcaUser, "t3");
        return new AppointmentsSource.AppointmentsData(upcomingAppointments, pastAppointments, dcaUser);
    }
}
