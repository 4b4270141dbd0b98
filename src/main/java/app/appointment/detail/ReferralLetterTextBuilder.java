/*
 * Fills the referral letter template with a doctor name and a formatted creation date and wraps
 * the result in a SpannableString with no spans; context and appContext hold the same reference.
 */
package app.appointment.detail;

import android.content.Context;
import android.text.SpannableString;

import com.perkbox.medical.R;

import app.booking2.DateUtils;

import java.util.Date;

public final class ReferralLetterTextBuilder {

    public Context context;

    public Context appContext;

    public ReferralLetterTextBuilder(Context context) {
        this.appContext = context;
        this.context = context;
    }

    public SpannableString buildReferralLetterText(String createdDate,
                                                   String doctorName) {

        final String referralLetterTextTemplate = context.getString(
                R.string.referral_letter_created_date_doctor);
        final String doctorTag = context.getString(R.string.referral_letter_doctor_tag);
        final String dateTag = context.getString(R.string.referral_letter_date_tag);

        final Date date = DateUtils.parseIsoDateTime(createdDate);
        final String formattedDate = DateUtils.formatWeekdayDate(date);
        // String.replace swaps every occurrence, doctor tag first, so a name containing the date
        // tag text is rewritten too; a null doctorName or formatted date makes replace throw
        // NullPointerException.
        final String createdLetterText = referralLetterTextTemplate.replace(doctorTag, doctorName)
                .replace(dateTag, formattedDate);

        return new SpannableString(createdLetterText);
    }
}
