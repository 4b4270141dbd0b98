/*
 * Fills the gender picker with names from the loaded gender list and preselects the user's gender
 * when it is non-empty; a null list changes nothing. Errors are left to SingleViewObserver with
 * the fragment as its view.
 */
package app.profile.contactdetails;

import com.syrolio.webservice.entities.DcaGender;
import com.syrolio.webservice.entities.DcaUser;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.ArrayList;

public class GenderCallback extends SingleViewObserver {

    public final ContactDetailsFragment fragment;
    public final DcaUser user;

    public GenderCallback(ContactDetailsFragment fragment, ErrorHandlingView view, DcaUser user) {
        super(view);
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onValue(Object value) {

        ArrayList<DcaGender> result = (ArrayList<DcaGender>) value;
        if (result != null) {
            ArrayList<DcaGender> list = result;
            fragment.genderPicker.setPickerValues(NavigationKt.genderNames(list));
            if (NavigationKt.isNotNullOrEmpty(user.getGenderName())) {
                fragment.genderPicker.setValue(user.getGenderName());
            }
        }
    }
}
