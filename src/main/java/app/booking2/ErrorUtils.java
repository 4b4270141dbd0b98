package app.booking2;

/**
 * The error helpers (throwIfFatal and the others) under the name the SignalR code uses. They live
 * in DateUtils.
 */
public class ErrorUtils extends DateUtils {
}
