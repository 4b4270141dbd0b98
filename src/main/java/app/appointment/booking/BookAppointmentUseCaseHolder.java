package app.appointment.booking;

import a0.m.c.h;

import app.booking2.FollowUpService;

/**
 * bookAppointmentManager is public because BookAppointmentOnSubscribe calls it directly.
 */
public final class BookAppointmentUseCaseHolder {
    public final FollowUpService bookAppointmentManager;

    public BookAppointmentUseCaseHolder(FollowUpService followUpService) {
        h.e(followUpService, "bookAppointmentManager");
        this.bookAppointmentManager = followUpService;
    }
}
