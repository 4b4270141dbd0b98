package app.analytics;

/**
 * Values are boxed, so callers may pass null.
 */
public interface PropertySetter {
    void setProperty(String str, Integer num);

    void setText(String str);
}
