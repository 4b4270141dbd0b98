/*
 * Fills the email and phone edit screen once its country data has loaded. Both phone pickers get
 * the same country name, phone code and country id lists from countryViewModel, with the activity
 * as their listener, and then the stored user's email and phone numbers are preselected. The
 * received list only gates this work: when it is null, nothing happens.
 */
package app.profile;

import com.syrolio.activities.profile.ProfileInfoEditEmailActivity;
import com.syrolio.webservice.entities.DcaUser;

import java.util.ArrayList;
import java.util.List;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class ProfileInfoEditEmailCallback extends SingleViewObserver<List> {

    public final ProfileInfoEditEmailActivity activity;

    public ProfileInfoEditEmailCallback(ProfileInfoEditEmailActivity activity, ErrorHandlingView loaderView) {
        super(loaderView);
        this.activity = activity;
    }

    @Override
    public void onValue(List result) {
        if (result != null) {
            ArrayList<String> countryNames = activity.countryViewModel.getCountryNames();
            ArrayList<String> countryCodes = activity.countryViewModel.getPhoneCodes();
            ArrayList<String> countryDialCodes = activity.countryViewModel.getCountryIds();

            activity.mobilePhonePicker.setPickerLists(countryNames, countryCodes, countryDialCodes, 0);

            activity.mobilePhonePicker.setListener(activity);

            activity.otherPhonePicker.setPickerLists(countryNames, countryCodes, countryDialCodes, 0);

            activity.otherPhonePicker.setListener(activity);

            // With no stored user the pickers keep their lists, but nothing is preselected.
            DcaUser dcaUser = activity.profileViewModel.getUser();

            if (dcaUser != null) {
                // set initial email and confirm email text
                if (dcaUser.getEmail() != null) {
                    // Both email fields start with the stored email, and pendingEmail is then read
                    // back from emailEditText trimmed, so surrounding spaces are dropped.
                    activity.emailEditText.setPreselectedValue(dcaUser.getEmail());
                    activity.confirmEmailEditText.setPreselectedValue(dcaUser.getEmail());

                    // cache the orig email
                    activity.pendingEmail = activity.emailEditText.getSelectedValue().trim();
                }

                // The mobile number is preselected only when both the prefix and the number exist,
                // and the picker row is found from the prefix id rather than the prefix text.
                if (dcaUser.getMobilePhonePrefix() != null && dcaUser.getMobilePhone() != null) {
                    int selectedItem = activity.mobilePhonePicker.indexOfCountryCode(dcaUser.getMobilePhonePrefixId());
                    activity.mobilePhonePicker.setPreselectedValues(selectedItem, dcaUser.getMobilePhone());
                }

                // The other number must also be non-empty, so an empty stored string leaves that
                // picker unset.
                if (dcaUser.getOtherPhonePrefix() != null && dcaUser.getOtherPhone() != null && dcaUser.getOtherPhone().length() > 0) {
                    int selectedItem = activity.otherPhonePicker.indexOfCountryCode(dcaUser.getOtherPhonePrefixId());
                    activity.otherPhonePicker.setPreselectedValues(selectedItem, dcaUser.getOtherPhone());
                }
            }
        }
    }
}
