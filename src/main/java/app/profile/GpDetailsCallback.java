/*
 * Fills the GP address screen from a general patient info response. It releases the loader, stores
 * the GP details on the activity, and picks the subtitle for editing or adding a GP. Outside edit
 * mode it shows the NHS registration check and fills the address view and NACS code; when no GP is
 * registered, it ticks that check and disables the address controls. The save button is then
 * hidden; on error the loader is released and the general server error is shown.
 */
package app.profile;

import android.view.View;

import com.syrolio.webservice.entities.DcaGeneralPatientInfo;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.perkbox.medical.R;

import app.network.callback.ResponseCallback;

/**
 * {@link ResponseCallback} to receive GP details
 */
public class GpDetailsCallback implements ResponseCallback {

    public final ProfileGpAddressActivity presenter;

    public GpDetailsCallback(ProfileGpAddressActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        DcaGeneralPatientInfo generalPatientInfo = (DcaGeneralPatientInfo) response;

        //DISMISS LOADER
        presenter.loaderManager.releaseDialog();

        // A null response changes nothing beyond releasing the loader.
        if (generalPatientInfo != null) {

            //EXTRACT DATA
            presenter.gpDetails = generalPatientInfo.getGpDetails();

            //ANYTHING RECEIVED?
            if (presenter.gpDetails != null) {

                //UPDATE TEXT DEPENDING ON PRESENCE OF DATA
                presenter.hasExistingGp = presenter.gpDetails.getGpPractice() != null
                        && !presenter.gpDetails.getDontHaveRegisteredGp()
                        && !presenter.isEditMode;

                //UPDATE SUBTITLE
                presenter.gpPracticeText.setText(presenter.getResources().getString(presenter
                        .hasExistingGp ? R.string.profile_edit_gp_edit_gp_subtitle : R.string.profile_edit_gp_add_gp_subtitle));
            }

            //PREPARE DATA FOR VIEWS
            DcaGpDetails noGpDetails = generalPatientInfo.getGpDetails();
            presenter.nhsRegistrationCheck.setVisibility(presenter.isEditMode ? View.GONE : View.VISIBLE);
            // editingFlag is set before the check is ticked, then the address is cleared and its
            // controls are disabled.
            if (noGpDetails != null && noGpDetails.getDontHaveRegisteredGp() && !presenter.isEditMode) {
                presenter.editingFlag = true;
                presenter.nhsRegistrationCheck.setChecked(true);
                presenter.addressView.setGpAddress("");
                presenter.addressView.setControlsEnabled(false);
            }

            DcaGpDetails practiceDetails = generalPatientInfo.getGpDetails();
            // This runs after the no-GP branch, so a practice string in the response refills the
            // address view that branch cleared.
            if (practiceDetails != null && !presenter.isEditMode) {
                String gpPractice = practiceDetails.getGpPractice();
                if (gpPractice != null) {
                    presenter.addressView.setGpAddress(gpPractice.trim());
                }
                String gpPracticeNacsCode = practiceDetails.getGpPracticeNacsCode();
                if (gpPracticeNacsCode != null) {
                    presenter.nacsCode = gpPracticeNacsCode.trim();
                }
            }

            //HIDE SUBMIT
            presenter.saveButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(String dcaError) {
        presenter.loaderManager.releaseDialog();
        presenter.showGeneralServerError();
    }
}
