/*
 * Handles the reply to an offers-preferences save on the QuaviNor screen, in the same shape as the
 * reset callback. The loader dialog is released first on every reply. On a non-null, successful
 * result the pending offers changes are reset and the updated-preferences toast is shown; failures
 * and error messages only release the dialog.
 */
package app.profile;

import com.syrolio.activities.profile.QuaviNorController;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.ui.tags.ResponseCallback;

public class QuaviNorSaveCallback implements ResponseCallback<DcaResponseResult> {

    public final QuaviNorController controller;

    public QuaviNorSaveCallback(QuaviNorController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(DcaResponseResult result) {
        controller.activity.loaderManager.releaseDialog();

        if (result != null) {
            if (result.isSuccess()) {
                controller.activity.dialogHelper.resetOffersChanges();

                AppUtils.createToastView(controller.activity, AppUtils.getRootView2(controller.activity), controller.activity.getResources().getString(R.string.toast_updated_contact_preferences), controller.activity.isInFullScreen());
            }
        }
    }

    @Override
    public void onError(String message) {
        controller.activity.loaderManager.releaseDialog();
    }
}
