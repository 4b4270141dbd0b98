/*
 * Turns a loaded DcaMedicalHistory into the edit screen's starting selection. The loader is
 * dismissed, the list matching the activity's historyType is copied into selectedItems, with
 * current medication rebuilt as DcaMedicalHistoryItem entries, and the items are drawn. A
 * MedicalHistoryLayoutListener is then registered so they are drawn once more after layout; errors
 * dismiss the loader and show the general server error.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;
import com.syrolio.webservice.entities.DcaCurrentMedication;
import com.syrolio.webservice.entities.DcaMedicalHistory;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.perkbox.medical.R;

import app.booking2.DateUtils;
import app.medhistory.sections.HistoryCategory;
import app.ui.tags.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MedicalHistoryLoadCallback implements ResponseCallback {

    public final MedicalHistoryEditActivity activity;

    public MedicalHistoryLoadCallback(MedicalHistoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        DcaMedicalHistory medicalHistory = (DcaMedicalHistory) response;

        activity.loaderManager.releaseDialog();

        // With no historyType, selectedItems keeps what it held, yet the items are still rendered
        // below.
        if (activity.historyType != null) {
            // Cases follow the HistoryCategory ordinal; an ordinal outside 0 to 4 leaves
            // selectedItems unchanged. Each list is copied into a new ArrayList, so edits on
            // screen change the copy rather than the response's list.
            switch (activity.historyType.ordinal()) {
                case 0:
                    // current medical conditions
                    activity.selectedItems = new ArrayList<>(medicalHistory.getCurrentMedicalConditions());
                    break;
                case 1:
                    // past medical conditions
                    activity.selectedItems = new ArrayList<>(medicalHistory.getPastMedicalConditions());
                    break;
                case 2:
                    // current medication, mapped to history items
                    List<DcaCurrentMedication> currentMedication = medicalHistory.getCurrentMedication();
                    List<DcaMedicalHistoryItem> items = new ArrayList<>();
                    for (DcaCurrentMedication medication : currentMedication) {
                        DcaMedicalHistoryItem item = new DcaMedicalHistoryItem();
                        // Only medications with a formulation and a prescription date get a
                        // formulation date, formatted by DateUtils; the rest keep a new item's
                        // default.
                        if (medication.getFormulation() != null
                                && medication.getFormulation().getPrescriptionDate() != null) {
                            item.setFormulationDate(DateUtils.formatDateString(medication.getFormulation().getPrescriptionDate()));
                        }
                        item.setName(medication.getName());
                        item.setId(medication.getId());
                        item.setAddedBy(medication.getAddedBy());
                        items.add(item);
                    }
                    activity.selectedItems = new ArrayList<>(items);
                    break;
                case 3:
                    // allergies
                    activity.selectedItems = new ArrayList<>(medicalHistory.getAllergies());
                    break;
                case 4:
                    // family history
                    activity.selectedItems = new ArrayList<>(medicalHistory.getFamilyHistory());
                    break;
            }
        }

        if (activity.historyType == HistoryCategory.PAST_CONDITIONS) {
            activity.findViewById(R.id.search_layout).setVisibility(View.GONE);
        }

        // Drawn now with the current measured width, which can still be zero before the first
        // layout pass; the listener added next redraws once layout has run.
        activity.renderItems(activity.itemsLayout.getMeasuredWidth());
        activity.itemsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new MedicalHistoryLayoutListener(activity));
    }

    @Override
    public void onError(String error) {

        activity.loaderManager.releaseDialog();

        activity.showGeneralServerError();
    }
}
