/*
 * Utility class with one static attachListener method, which takes a ConnectionListener and has an
 * empty body.
 */
package app.mibevo;

public final class ConnectorUtils {


    public static void attachListener(final ConnectionListener l) {

    }
}
