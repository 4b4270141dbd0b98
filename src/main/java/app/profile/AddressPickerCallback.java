/*
 * Handles the country list loaded for the address edit screen. It fills the country picker with
 * names derived from the list, then, in edit mode, preselects the stored user's address fields and
 * country. The same list feeds both the picker names and the country index lookup, so their order
 * must agree for the preselected index to match the shown name.
 */
package app.profile;

import com.syrolio.activities.profile.ProfileInfoEditAddressActivity;
import com.syrolio.webservice.entities.DcaUser;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class AddressPickerCallback extends SingleViewObserver<List> {

    public final ProfileInfoEditAddressActivity activity;

    public AddressPickerCallback(ProfileInfoEditAddressActivity activity, ErrorHandlingView loaderView) {
        super(loaderView);
        this.activity = activity;
    }

    @Override
    public void onValue(List result) {
        ArrayList<String> countryNames;

        // Passes a copy of the raw result to countryNames; the original list is used again below
        // for the index lookup.
        countryNames = NavigationKt.countryNames(new ArrayList<>(result));

        activity.countryPicker.setPickerValues(countryNames);

        // preselect the user's current address when editing
        DcaUser dcaUser = activity.countryService.getUser();

        // Nothing is preselected when not editing or when no user is stored, and each field is set
        // only when its stored value is non-null.
        if (activity.editMode && dcaUser != null) {
            // preselect any fields in the address section
            if (dcaUser.getAddressLine1() != null) {
                activity.addressLine1Edit.setPreselectedValue(dcaUser.getAddressLine1());
            }

            if (dcaUser.getAddressLine2() != null) {
                activity.addressLine2Edit.setPreselectedValue(dcaUser.getAddressLine2());
            }

            if (dcaUser.getCity() != null) {
                activity.cityEdit.setPreselectedValue(dcaUser.getCity());
            }

            if (dcaUser.getPostcode() != null) {
                activity.postcodeEdit.setPreselectedValue(dcaUser.getPostcode());
            }

            // country may be null, in which case no pre-selection
            if (dcaUser.getCountryId() != null) {
                int selectedCountryIndex = activity.addressService.indexOfCountry(dcaUser.getCountryId(), result);

                // -1 means the user's country id was not found in the list, so the picker keeps
                // its default selection.
                if (selectedCountryIndex != -1) {
                    activity.countryPicker.setPreselectedValue(selectedCountryIndex);
                }
            }
        }
    }
}
