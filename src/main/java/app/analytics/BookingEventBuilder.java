/*
 * Chainable builder contract for booking events: start opens the event and each setter records one
 * booking detail, such as searched date, hour and minute, chosen timeslot, location or who the
 * appointment is for.
 */
package app.analytics;

public interface BookingEventBuilder extends EventBuilder {
    BookingEventBuilder setAppointmentType(String appointmentType);

    BookingEventBuilder setChosenDatetime(String chosenDatetime);

    BookingEventBuilder setClinicianGender(String clinicianGender);

    BookingEventBuilder setHealthConcern(String healthConcern);

    BookingEventBuilder setLocation(String location);

    BookingEventBuilder setSearchedDate(String searchedDate);

    BookingEventBuilder setSearchedHour(String searchedHour);

    BookingEventBuilder setSearchedMinute(String searchedMinute);

    BookingEventBuilder setSelectedTimeslot(String selectedTimeslot);

    BookingEventBuilder setStartedFromButton();

    BookingEventBuilder setWhoFor(String whoFor);

    BookingEventBuilder start(String eventName);
}
