package app.analytics;

/**
 * Values are boxed, so callers may pass null.
 * HomepageEventBuilder implements this, and there each call logs one event.
 */
public interface PropertySetter {
    void setProperty(String str, Integer num);

    void setText(String str);
}
