/*
 * Holds the FollowUpService that BookAppointmentOnSubscribe calls to book; the constructor's
 * Kotlin null check means the field is never null.
 */
package app.appointment.booking;

import kotlin.jvm.internal.Intrinsics;

import app.booking2.FollowUpService;

public final class BookAppointmentUseCaseHolder {
    public final FollowUpService bookAppointmentManager;

    public BookAppointmentUseCaseHolder(FollowUpService followUpService) {
        Intrinsics.checkParameterIsNotNull(followUpService, "bookAppointmentManager");
        this.bookAppointmentManager = followUpService;
    }
}
