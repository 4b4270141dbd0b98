/*
 * Answers two display questions for appointment rows: whether a secondary date label shows, and
 * whether an appointment can be joined right now. The dispatcher field is not used by these
 * methods. AppointmentClickListener reads it directly to build its status actions.
 */
package app.appointment.binding;

import android.content.Context;
import android.view.View;

import com.syrolio.webservice.entities.DcaAppointment;

import app.appointment.view.AppointmentActionDispatcher;
import app.booking2.DateUtils;
import app.lifecycle.NavigationKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AppointmentJoinHelper {

    public final Context context;
    public final AppointmentActionDispatcher actionRules;

    public AppointmentJoinHelper(Context context, AppointmentActionDispatcher actionRules) {
        this.context = context;
        this.actionRules = actionRules;
    }

    /**
     * Gives VISIBLE only when both strings are non-empty and differ. For example, equal strings
     * give GONE, and a null or empty value on either side also gives GONE.
     */
    public int getVisibilityFlag(String appointmentDateTime, String showingDateTime) {
        boolean visible = NavigationKt.isNotNullOrEmpty(showingDateTime) && NavigationKt.isNotNullOrEmpty(appointmentDateTime)
            && !showingDateTime.equals(appointmentDateTime);
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Determines if the current time is within an appointment's join window. Returns true
     * if appointment:<br>
     * 1) Is upcoming<br>
     * 2) Is joinable<br>
     * 3) Starts today, within the next 10 minutes of the specified dateTime
     *
     * @return true if it is within 10 minutes before an appointment's
     *         start time, otherwise false
     */
    public boolean isWithinJoinWindow(String dateTimeStr, DcaAppointment appointment) {
        // Non-upcoming, non-joinable or blank times return false without any parsing.
        boolean eligible = appointment.isUpcoming() && appointment.isJoinable() && !NavigationKt.isNullOrEmpty(dateTimeStr);
        if (eligible) {
            // An unparseable time gives null here and falls through to false.
            Date date = DateUtils.parseIsoDateTime(dateTimeStr);
            if (date != null) {
                // Both instants are formatted to second-precision UTC text and parsed back, so
                // their difference ignores milliseconds. The English locale keeps the month
                // abbreviation parseable on any device.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ssZ", Locale.ENGLISH);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String now = dateFormat.format(new Date());
                String appointmentDate = dateFormat.format(date);
                boolean joinable = false;
                try {
                    Date d1 = dateFormat.parse(now);
                    Date d2 = dateFormat.parse(appointmentDate);
                    // This is positive when the appointment is still ahead. For example, a start
                    // at 09:00:00 with now at 08:52:30 gives 450000 ms, within the 600000 ms
                    // limit. Now at 09:00:01 gives a negative difference and false.
                    long diffCurrentAppt = d2.getTime() - d1.getTime();
                    Calendar currentDate = Calendar.getInstance();
                    Calendar apptDate = Calendar.getInstance();
                    apptDate.setTime(date);
                    // "Today" is judged in the device's default time zone. A start at 00:05 seen
                    // at 23:58 the day before fails this test even though it is seven minutes
                    // away.
                    boolean isTodayDate = (currentDate.get(Calendar.YEAR) == apptDate.get(Calendar.YEAR)) && (currentDate.get(Calendar.DAY_OF_YEAR) == apptDate.get(Calendar.DAY_OF_YEAR));
                    if (isTodayDate && diffCurrentAppt >= 0 && diffCurrentAppt <= (10 * 60 * 1000)) {
                        joinable = true;
                    }
                } catch (ParseException e) {
                    // A failed re-parse of either formatted string counts as not joinable.
                    joinable = false;
                }
                return joinable;
            }
        }
        return false;
    }
}
