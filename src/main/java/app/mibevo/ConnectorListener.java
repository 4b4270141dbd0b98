/*
 * Interface with no methods; ConnectorMarker implements it.
 */
package app.mibevo;

public interface ConnectorListener {

}
