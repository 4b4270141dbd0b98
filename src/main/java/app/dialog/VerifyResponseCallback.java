/*
 * Callback for a ReferralConsentDialog request. A successful DcaResponseResult closes the dialog,
 * while an unsuccessful result or an error shows the server error toast.
 */
package app.dialog;

import com.syrolio.webservice.entities.DcaResponseResult;

import app.booking2.AppUtils;
import app.ui.tags.ResponseCallback;

public class VerifyResponseCallback implements ResponseCallback {
  public final ReferralConsentDialog dialog;

  public VerifyResponseCallback(ReferralConsentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onResponse(Object response) {
    if (((DcaResponseResult) response).isSuccess()) {
      ReferralConsentDialog dialog = this.dialog;
      // The flag is set before dismiss() so it is already true while dismissal runs; the failure
      // paths leave it unchanged.
      dialog.notifyDismissListener = true;
      dialog.dismiss();
    } else {
      AppUtils.showServerErrorToast(this.dialog.context);
    }
  }

  @Override
  public void onError(String errorMessage) {
    AppUtils.showServerErrorToast(this.dialog.context);
  }
}
