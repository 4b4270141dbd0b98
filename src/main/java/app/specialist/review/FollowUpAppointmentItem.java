/*
 * Adapts a DcaFollowUpAppointment to FollowUpItem. It keeps its own selection flag, which starts
 * as false, and reads the time and doctor name from the wrapped appointment on each call.
 */
package app.specialist.review;

import com.syrolio.webservice.entities.DcaFollowUpAppointment;

import app.booking2.AppUtils;

public class FollowUpAppointmentItem implements FollowUpItem {
    public boolean selected = false;
    public DcaFollowUpAppointment appointment;

    /**
     * There is no null check here; a null appointment fails only later, when a getter dereferences
     * it.
     */
    public FollowUpAppointmentItem(DcaFollowUpAppointment appointment) {
        this.appointment = appointment;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public String getStartTime() {
        // Formats the appointment's original start time through AppUtils on every call; the result
        // is not cached.
        return AppUtils.formatDateTimeStr(this.appointment.getOriginalStartTime());
    }

    @Override
    public String getDoctorName() {
        return this.appointment.getDoctorName();
    }
}
