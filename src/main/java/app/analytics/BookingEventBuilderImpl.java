/*
 * Builds booking events by writing each detail as one string property on the event that start
 * created. Setters other than start do no null checks, so a null argument leaves its key absent.
 * start returns the factory type, which lets callers chain setDefaultProperties right after it,
 * for example start(name).setDefaultProperties().setLocation(loc).
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class BookingEventBuilderImpl extends AnalyticsBase implements BookingEventFactory {
    /**
     * Like every setter here, this needs start to have run first, since the event field is null
     * until then.
     */
    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setChosenDatetime(String chosenDatetime) {
        this.event.putProperty("chosen_appointment_datetime", chosenDatetime);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setSearchedDate(String searchedDate) {
        this.event.putProperty("timeslot_date_searched", searchedDate);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setAppointmentType(String appointmentType) {
        this.event.putProperty("appointment_type", appointmentType);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setClinicianGender(String clinicianGender) {
        this.event.putProperty("clinician_gender", clinicianGender);
        return this;
    }

    /**
     * Searched date, hour and minute go to three separate keys, so a search is recorded in parts
     * rather than as one timestamp.
     */
    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setSearchedMinute(String searchedMinute) {
        this.event.putProperty("timeslot_minute_searched", searchedMinute);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setSearchedHour(String searchedHour) {
        this.event.putProperty("timeslot_hour_searched", searchedHour);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setHealthConcern(String healthConcern) {
        this.event.putProperty("health_concern", healthConcern);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventFactory start(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        startEvent(eventName);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setLocation(String location) {
        this.event.putProperty("location", location);
        return this;
    }

    /**
     * The only default property is the started-from marker; this writes exactly what
     * setStartedFromButton writes.
     */
    @Override // app.analytics.BookingEventFactory
    public BookingEventBuilder setDefaultProperties() {
        return setStartedFromButton();
    }

    /**
     * Writes a fixed text, so every event built through this path reports the book-appointment
     * button as its start point.
     */
    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setStartedFromButton() {
        this.event.putProperty("started_booking_from", "Clicked Book Appointment Button");
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setSelectedTimeslot(String selectedTimeslot) {
        this.event.putProperty("selected_appointment_timeslot", selectedTimeslot);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setWhoFor(String whoFor) {
        this.event.putProperty("who_is_appointment_for", whoFor);
        return this;
    }
}
