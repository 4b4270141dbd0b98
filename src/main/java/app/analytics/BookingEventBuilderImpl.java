package app.analytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Call start first; every setter writes into the event it creates.
 */
public final class BookingEventBuilderImpl extends AnalyticsBase implements BookingEventFactory {
    /**
     * Each setter overwrites its own key, so the last call for a key wins.
     */
    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setChosenDatetime(String str) {
        // Values are not checked, so a null value leaves the key absent.
        this.event.putProperty("chosen_appointment_datetime", str);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setSearchedDate(String str) {
        this.event.putProperty("timeslot_date_searched", str);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setAppointmentType(String str) {
        this.event.putProperty("appointment_type", str);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setClinicianGender(String str) {
        this.event.putProperty("clinician_gender", str);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setSearchedMinute(String str) {
        this.event.putProperty("timeslot_minute_searched", str);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setSearchedHour(String str) {
        this.event.putProperty("timeslot_hour_searched", str);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setHealthConcern(String str) {
        this.event.putProperty("health_concern", str);
        return this;
    }

    /**
     * Calling start again discards every property set so far.
     */
    @Override // app.analytics.BookingEventBuilder
    public BookingEventFactory start(String str) {
        Intrinsics.checkParameterIsNotNull(str, "eventName");
        startEvent(str);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setLocation(String str) {
        this.event.putProperty("location", str);
        return this;
    }

    /**
     * Always writes the same fixed text, whatever the caller has done before.
     */
    @Override // app.analytics.BookingEventFactory
    public BookingEventBuilder setDefaultProperties() {
        return setStartedFromButton();
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setStartedFromButton() {
        this.event.putProperty("started_booking_from", "Clicked Book Appointment Button");
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setSelectedTimeslot(String str) {
        this.event.putProperty("selected_appointment_timeslot", str);
        return this;
    }

    @Override // app.analytics.BookingEventBuilder
    public BookingEventBuilder setWhoFor(String str) {
        this.event.putProperty("who_is_appointment_for", str);
        return this;
    }
}
