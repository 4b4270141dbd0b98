package app.analytics;

/**
 * HomepageEventBuilder implements this, and there each call logs one event.
 */
public interface PropertySetter {
	void setText(String text);

	void setProperty(String option, Integer index);
}
