/*
 * Declares an empty class with no members and no behaviour of its own.
 */
package app.appointment.binding;

public class NullPlaceholder {

}
