/*
 * Mutable holder for a label plus selected and enabled flags.
 */
package app.appointment.detail;

public class AppointmentFlags {
    public String label;
    public boolean isSelected;
    public boolean isEnabled;
}
