/*
 * Fills the add-dependant form's title picker with the names from a title list, skipping null
 * entries and entries without a name. The loader dialog is released first in both paths. A null
 * list leaves the picker untouched, and an error shows the general server error.
 */
package app.signup;

import com.syrolio.webservice.entities.DcaTitle;

import app.familymember.form.FamilyMemberForm;
import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public class TitleCallback implements ResponseCallback {
    public final AddDependantActivity activity;

    public TitleCallback(AddDependantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        ArrayList dcaTitles = (ArrayList) o;
        activity.loaderManager.releaseDialog();
        if (dcaTitles != null) {
            FamilyMemberForm titlePickerValuesListener = activity.familyMemberForm;
            ArrayList<String> titleStringList = new ArrayList<>();
            for (DcaTitle title : (ArrayList<DcaTitle>) dcaTitles) {
                if (title != null && title.getTitleName() != null) {
                    titleStringList.add(title.getTitleName());
                }
            }
            titlePickerValuesListener.setTitlePickerValues(titleStringList);
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.loaderManager.releaseDialog();
        activity.showGeneralServerError();
    }
}
