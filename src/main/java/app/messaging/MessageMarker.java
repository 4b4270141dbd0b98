/*
 * Empty marker interface that has no methods to implement.
 */
package app.messaging;

public interface MessageMarker {
}
