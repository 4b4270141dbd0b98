/*
 * Receives the full list of medical history items for the edit screen and stores it as the
 * activity's allItems once the loader is dismissed; on error the loader is dismissed and the
 * general server error shown.
 */
package app.medhistory;

import com.syrolio.activities.medhistory.MedicalHistoryEditActivity;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;

import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public class MedicalHistoryItemsCallback implements ResponseCallback {

    public final MedicalHistoryEditActivity activity;

    public MedicalHistoryItemsCallback(MedicalHistoryEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        ArrayList<DcaMedicalHistoryItem> dcaItems = (ArrayList<DcaMedicalHistoryItem>) response;

        activity.loaderManager.releaseDialog();

        // A null list leaves any earlier allItems in place.
        if (dcaItems != null) {
            activity.allItems = dcaItems;
        }
    }

    @Override
    public void onError(String error) {

        activity.loaderManager.releaseDialog();

        activity.showGeneralServerError();
    }
}
