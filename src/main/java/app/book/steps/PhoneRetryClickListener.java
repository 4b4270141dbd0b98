/*
 * Restores the user's saved phone number and country code into the step-one phone picker when
 * tapped.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaUser;

/** Refills the phone picker with the user's stored phone details */
public final class PhoneRetryClickListener implements View.OnClickListener {
    public final DcaBookStepOneView view;
    public final DcaUser user;

    public PhoneRetryClickListener(final DcaBookStepOneView view, final DcaUser user) {
        this.view = view;
        this.user = user;
    }

    @Override
    public final void onClick(final View __) {
        final DcaBookStepOneView view = this.view;
        final DcaUser user = this.user;
        // Nothing happens unless the user, the phone prefix and the phone number are all non-null;
        // the picker index is then found from the prefix id.
        if (user != null && user.getMobilePhonePrefix() != null && user.getMobilePhone() != null) {
            final int index = view.phonePicker.indexOfCountryCode(user.getMobilePhonePrefixId());
            view.phonePicker.setPreselectedValues(index, user.getMobilePhone());
        }
    }
}
