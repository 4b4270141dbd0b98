/*
 * Builds the display title for an appointment addendum: two localized text parts around the
 * doctor's name, followed by the creation time. The time is parsed as an ISO timestamp and
 * reformatted with an AM/PM marker.
 */
package app.appointment.view;

import android.content.Context;

import com.syrolio.webservice.entities.DcaApptAddendum;
import com.perkbox.medical.R;

import app.booking2.DateUtils;
import app.lifecycle.NavigationKt;

import java.util.Date;

public final class AddendumTitleFormatter {
    public Context context;
    public Context appContext;

    public AddendumTitleFormatter(Context context) {
        this.context = context;
        this.appContext = context;
    }

    /**
     * Returns "" when DateUtils cannot parse the input and yields null, so a malformed timestamp
     * leaves the date part blank.
     */
    public final String formatDate(String isoDate) {
        Date date = DateUtils.parseIsoDateTimeZ(isoDate);
        return date != null ? DateUtils.formatWithAmPm(date) : "";
    }

    public final String addendumTitle(DcaApptAddendum addendum) {
        // A null or empty createdOn becomes a single space; that space follows the separator
        // space, so the title then ends in two spaces.
        String dateText = NavigationKt.isNotNullOrEmpty(addendum.getCreatedOn()) ? formatDate(addendum.getCreatedOn()) : " ";

        // Example: part one "Addendum by", doctor "Dr A", part two "on" and a parsed date give
        // "Addendum by Dr A on " followed by the formatted date.
        return appContext.getString(R.string.appt_det_past_addendum_title_text_part_one)
                + " "
                + addendum.getDoctorName()
                + " "
                + appContext.getResources().getString(R.string.appt_det_past_addendum_title_text_part_two)
                + " "
                + dateText;
    }
}
