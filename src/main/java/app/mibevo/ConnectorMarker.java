/*
 * Class with no members that implements the method-less ConnectorListener interface.
 */
package app.mibevo;

public class ConnectorMarker implements ConnectorListener {
}
