/*
 * Empty class with no fields or methods, built by its factory.
 */
package app.appointment.detail;

public class ReferralStateHolder {
}
