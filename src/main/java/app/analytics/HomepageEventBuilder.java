/*
 * Reports clicks on the mental-health homepage. Each method starts an event with a fixed name and
 * translates the app's option ids into reporting labels. It then passes the event straight to the
 * injected AmplitudeTracker through logEvent2, so neither method returns anything to chain.
 */
package app.analytics;

import app.booking2.AmplitudeTracker;

public final class HomepageEventBuilder extends AnalyticsBase implements PropertySetter {

	public final AmplitudeTracker amplitudeManager;

	public HomepageEventBuilder(AmplitudeTracker amplitudeManager) {
		this.amplitudeManager = amplitudeManager;
	}

	@Override
	public void setText(String clickedOption) {
		startEvent("patient - mh homepage - clicked overlay cta");
		// A null option still sends the event, just without "overlay_option". Ids not in the
		// chain, such as "survey", are passed through unchanged.
		if (clickedOption != null) {
			event.putProperty("overlay_option", clickedOption.equals("mood-tracking") ? "mood tracking (book)"
				: clickedOption.equals("get-it-of-your-chest") ? "kooth qwell" : clickedOption.equals("speak-how-you-feel") ? "book an appointment"
				: clickedOption.equals("support-mental-health") ? "koa foundations" : clickedOption.equals("goal-settings") ? "goal settings (book)"
				: clickedOption);
		}

		amplitudeManager.logEvent2(event);
	}

	@Override
	public void setProperty(String selecetdOption, Integer pagePosition) {
		startEvent("patient - mh homepage - clicked  cta");
		AnalyticsEvent analyticsEvent = event;
		// equals is called on selecetdOption with no null check, so the argument must be non-null.
		// Unmapped ids are sent as given.
		analyticsEvent.putProperty("option_selected", selecetdOption.equals("mood-tracking") ? "mood tracking"
			: selecetdOption.equals("goal-settings") ? "goal settings" : selecetdOption.equals("get-it-of-your-chest") ? "kooth qwell"
			: selecetdOption.equals("speak-how-you-feel") ? "book an appointment" : selecetdOption.equals("support-mental-health") ? "koa foundations"
			: selecetdOption.equals("survey") ? "survey" : selecetdOption);

		// Turns the zero-based position into a one-based one, so 0 is sent as "1". A null position
		// is sent as "-1".
		int positionToTrack = pagePosition != null ? pagePosition + 1 : -1;

		event.putProperty("page_position", String.valueOf(positionToTrack));

		amplitudeManager.logEvent2(event);
	}
}
