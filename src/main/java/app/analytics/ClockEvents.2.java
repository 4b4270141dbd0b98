package app.analytics;

/**
 * Clock event properties; methods return this type, so calls can be chained.
 */
public interface ClockEvents extends EventBuilder {

	ClockEvents setVideoEnabled(boolean is12HourClock);

	ClockEvents start(String eventName);

	ClockEvents setParticipants(boolean is12HourClock, int lengthOfCard);

	ClockEvents setVideoQuality(boolean is12HourClock, int lengthOfCard, boolean toVerification);
}
