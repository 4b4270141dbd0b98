/*
 * Contract for a selectable follow-up row that exposes a display start time and a doctor name.
 */
package app.specialist.review;

public interface FollowUpItem {
    void setSelected(boolean selected);
    boolean isSelected();

    String getStartTime();
    String getDoctorName();
}
