/*
 * Handles the terms-and-conditions response for the create-account screen. Both outcomes first
 * release the loader dialog; an error then shows the general server error, and a response fills
 * the terms and jurisdiction text views, either with the server's HTML or with built-in agreement
 * strings.
 */
package app.signup2;

import com.syrolio.webservice.entities.DcaTermsAndConditions;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.tags.ResponseCallback;

public class TermsResponseCallback implements ResponseCallback {

    public final CreateAccountActivity activity;

    public TermsResponseCallback(CreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage) {
        int loaderId = CreateAccountActivity.LOADER_ID;
        this.activity.loaderManager.releaseDialog();
        this.activity.showGeneralServerError();
    }

    @Override
    public void onResponse(Object response) {
        int loaderId = CreateAccountActivity.LOADER_ID;
        this.activity.loaderManager.releaseDialog();
        // A null response leaves the text views unchanged.
        if (response != null) {
            final DcaTermsAndConditions dcaTermsAndConditions = (DcaTermsAndConditions)response;
            // Both texts must be non-empty for the HTML path. Example: terms text present but
            // jurisdiction text empty falls through, and both views get the resource strings,
            // discarding the server's terms.
            if(NavigationKt.isNotNullOrEmpty(dcaTermsAndConditions.getTermsAndConditionsText()) && NavigationKt.isNotNullOrEmpty(dcaTermsAndConditions.getUkJurisdictionText())) {
                // Rendered as HTML with links, using the text formatter's context.
                NavigationKt.setHtmlWithLinks(this.activity.textFormatter.context, this.activity.termsTextView, dcaTermsAndConditions.getTermsAndConditionsText());
                NavigationKt.setHtmlWithLinks(this.activity.textFormatter.context, this.activity.jurisdictionTextView, dcaTermsAndConditions.getUkJurisdictionText());
                return;
            }
            this.activity.termsTextView.setText(this.activity.getResources().getText(R.string.create_account_agreement_text_1));
            this.activity.jurisdictionTextView.setText(this.activity.getResources().getText(R.string.create_account_agreement_text_2));
            return;
        }
    }
}
