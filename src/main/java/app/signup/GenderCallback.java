/*
 * Receives a gender list and fills the add-dependant form's gender picker with the names. A null
 * list leaves the picker unchanged.
 */
package app.signup;

import java.util.ArrayList;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;
import app.lifecycle.NavigationKt;

public class GenderCallback extends SingleViewObserver {
    public final AddDependantActivity activity;

    public GenderCallback(AddDependantActivity addDependantActivity, ErrorHandlingView handlingView) {
        super(handlingView);
        this.activity = addDependantActivity;
    }

    @Override
    public void onValue(Object o) {
        ArrayList genderList = (ArrayList) o;
        if (genderList != null) {
            activity.familyMemberForm.setGenderPickerValues(NavigationKt.genderNames(genderList));
        }
    }
}
