package app.ui.controls;

/**
 * One row of a grey picker: the text it shows, whether it can be picked, and the message that
 * explains why a row cannot be picked (null for rows that can).
 */
public class ScrollHelper {
    public final String value;
    public final boolean enabled;
    public final String errorMessage;

    public ScrollHelper(String value, boolean enabled, String errorMessage) {
        this.value = value;
        this.enabled = enabled;
        this.errorMessage = errorMessage;
    }

    public String getValue() {
        return value;
    }
}
