package app.analytics;

/**
 * The booking event builder with a step that sets the default properties of a booking started
 * from the book button.
 */
public interface BookingEventFactory extends BookingEventBuilder {
    @Override
    BookingEventFactory start(String eventName);

    BookingEventBuilder setDefaultProperties();
}
