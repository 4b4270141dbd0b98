/*
 * Class with no members; ConnectorManager only stores an instance of it.
 */
package app.mibevo;

public class ConnectorFactory {
}
