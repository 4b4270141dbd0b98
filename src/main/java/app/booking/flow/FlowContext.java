/*
 * Marker interface with no members; it bounds each flow's context type.
 */
package app.booking.flow;

public interface FlowContext {
}
