/*
 * Kinds of failure a Result can carry in its error field.
 */
package app.order.result;

public enum ResultError {
    GENERAL_ERROR,
    NO_HL7_ITEMS
}
