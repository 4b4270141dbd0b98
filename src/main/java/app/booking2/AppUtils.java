package app.booking2;

/**
 * The app's static helpers under the name most screens use. Every helper lives in DateUtils, so
 * both names reach the same methods.
 */
public class AppUtils extends DateUtils {
}
