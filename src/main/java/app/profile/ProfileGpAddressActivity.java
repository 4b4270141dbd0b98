/*
 * Runs the GP address screen. The address view's lookup and manual-search callbacks open other
 * screens. The checkbox and the address decide both the details built for saving and whether save
 * shows. buildGpDetails turns the current inputs into a DcaGpDetails, and
 * updateSaveButtonVisibility compares them with the loaded gpDetails.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.lifecycle.NavigationKt;
import app.booking2.UserRepository;
import app.widgets.ToggleCheckboxView;
import com.syrolio.base.BaseActivity;
import com.syrolio.views.profile.GPAddressView;
import com.syrolio.webservice.entities.DcaGpDetails;

@SuppressLint("Registered")
public class ProfileGpAddressActivity extends BaseActivity implements GPAddressView.GPAddressListener {

    public GPAddressView addressView;
    public TextView gpPracticeText;
    public Button saveButton;
    public Button secondaryButton;
    public ToggleCheckboxView nhsRegistrationCheck;

    public boolean isEditMode;
    public String patientId;
    public DcaGpDetails gpDetails;
    public boolean hasExistingGp;
    /**
     * nacsCode starts empty and is copied into the details only when an address is saved.
     */
    public String nacsCode = "";

    public UserRepository presenter;

    public boolean editingFlag = false;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onLookUpClick() {
        NavigationKt.openEnterPrivateGp(this, null);
    }

    @Override
    public void onFindManuallyClick() {
        NavigationKt.openPostcodeSearch(this, null, null);
    }

    public final DcaGpDetails buildGpDetails() {
        DcaGpDetails details = new DcaGpDetails();
        details.setPatientId(patientId);

        boolean addressAvailable = NavigationKt.isNotNullOrEmpty(addressView.getGpAddress().trim())
                && addressView.addressButton.isSelected();

        // The condition reduces to: address available and box unchecked. Example: with the box
        // unchecked and a selected, non-blank address, that address is saved. A checked box always
        // saves no GP with an empty practice.
        if ((nhsRegistrationCheck.isChecked() || addressAvailable)
                && !nhsRegistrationCheck.isChecked()) {

            details.setGpPractice(addressView.getGpAddress());
            details.setDontHaveRegisteredGp(false);
            details.setGpPracticeNacsCode(nacsCode);
        } else {
            // No registered GP selected
            details.setDontHaveRegisteredGp(true);
            details.setGpPractice("");
        }
        return details;
    }

    public final boolean isGpDetailsChanged() {
        // True only when loaded details exist and their no-registered-GP flag differs from the
        // checkbox. With no loaded details it is false.
        if (gpDetails != null && gpDetails.getDontHaveRegisteredGp()
                != nhsRegistrationCheck.isChecked()) {
            return true;
        }
        return false;
    }

    public final void updateSaveButtonVisibility() {
        if (hasExistingGp) {
            // The stored practice is trimmed but the address is not. So stored "Main St " against
            // address "Main St" counts as unchanged, while stored "Main St" against "Main St "
            // counts as changed.
            boolean practiceChanged = gpDetails != null && gpDetails.getGpPractice() != null && !gpDetails.getGpPractice().trim().equals(addressView.getGpAddress());

            if (practiceChanged || isGpDetailsChanged()) {
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without an existing GP, any non-blank address shows save. Otherwise save shows only
            // when the box is checked and differs from the loaded flag.
            if (NavigationKt.isNotNullOrEmpty(addressView.getGpAddress().trim())) {
                saveButton.setVisibility(View.VISIBLE);
            } else if (nhsRegistrationCheck.isChecked() && isGpDetailsChanged()) {
                saveButton.setVisibility(View.VISIBLE);
            } else {
                saveButton.setVisibility(View.INVISIBLE);
            }
        }
    }

}
