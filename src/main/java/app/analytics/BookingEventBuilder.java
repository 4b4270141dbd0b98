package app.analytics;

/**
 * Every setter returns the builder; start must come first.
 */
public interface BookingEventBuilder extends EventBuilder {
    BookingEventBuilder setAppointmentType(String str);

    BookingEventBuilder setChosenDatetime(String str);

    BookingEventBuilder setClinicianGender(String str);

    BookingEventBuilder setHealthConcern(String str);

    BookingEventBuilder setLocation(String str);

    BookingEventBuilder setSearchedDate(String str);

    BookingEventBuilder setSearchedHour(String str);

    BookingEventBuilder setSearchedMinute(String str);

    BookingEventBuilder setSelectedTimeslot(String str);

    BookingEventBuilder setStartedFromButton();

    BookingEventBuilder setWhoFor(String str);

    BookingEventBuilder start(String str);
}
