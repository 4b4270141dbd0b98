/*
 * Builds clock-related events. start names the event through the inherited startEvent. Each setter
 * then writes properties onto the inherited event and returns this, so calls can be chained.
 */
package app.analytics;

public final class ClockEventBuilder extends AnalyticsBase implements ClockEvents {

	@Override
	public ClockEvents setVideoEnabled(boolean is12HourClock) {
		// String.valueOf stores the flag under "12_hours" as "true" or "false".
		event.putProperty("12_hours", String.valueOf(is12HourClock));
		return this;
	}

	@Override
	public ClockEvents start(String eventName) {
		startEvent(eventName);
		return this;
	}

	@Override
	public ClockEvents setParticipants(boolean is12HourClock, int lengthOfCard) {
		// The card length is stored as decimal text, so 16 becomes "16".
		event.putProperty("card", String.valueOf(lengthOfCard));
		event.putProperty("12_hours", String.valueOf(is12HourClock));
		return this;
	}

	@Override
	public ClockEvents setVideoQuality(boolean is12HourClock, int lengthOfCard, boolean toVerification) {
		event.putProperty("12_hours", String.valueOf(is12HourClock));
		event.putProperty("card", String.valueOf(lengthOfCard));
		event.putProperty("to_verification", String.valueOf(toVerification));
		return this;
	}
}
