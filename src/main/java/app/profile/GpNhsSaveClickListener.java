/*
 * Validates the NHS number field. On success it shows the loader and calls verifyLogin with the
 * patient id and the field's value, and NhsDetailsCallback handles the answer.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileGPDetailsEditNhsActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.perkbox.medical.R;

public final class GpNhsSaveClickListener implements View.OnClickListener {

    public final ProfileGPDetailsEditNhsActivity activity;

    public GpNhsSaveClickListener(ProfileGPDetailsEditNhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ProfileGPDetailsEditNhsActivity activity = this.activity;
        activity.hideKeyboard();
        String selectedValue = activity.nhsNumberEditText.getSelectedValue();
        boolean isValid = true;
        if (selectedValue != null && selectedValue.length() > 0) {
            DcaGreyEditText nhsNumberEditText = activity.nhsNumberEditText;
            String errorMessage = activity.getResources().getString(R.string.profile_edit_gp_nhs_ch_limit_error_message);
            // Example: "485 777 3456" becomes "4857773456", length 10, and passes. "485 777"
            // becomes length 6, so the limit error message is set on the field.
            String nhsNumber = nhsNumberEditText.getSelectedValue().replace(" ", "");
            // An NHS number has exactly 10 digits once spaces are removed
            if (nhsNumber == null || nhsNumber.length() != 10) {
                nhsNumberEditText.setError(errorMessage);
                isValid = false;
            }
        } else if (selectedValue == null || selectedValue.length() != 0) {
            isValid = false;
        }
        // The value sent is the field as typed, spaces included. Invalid input goes to
        // scrollToFirstError.
        if (isValid) {
            activity.loaderManager.show(activity);
            activity.userRepository.verifyLogin(activity.patientId, activity.nhsNumberEditText.getSelectedValue(),
                    new NhsDetailsCallback(activity));
        } else {
            activity.scrollToFirstError();
        }
    }
}
