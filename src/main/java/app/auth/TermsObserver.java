/*
 * Receives the sign-up terms response for SignUpActivity and fills the two terms texts and the
 * privacy line. The loader dialog is released first in both callbacks, and an error also shows the
 * general server error. A response supplies server HTML for the terms views and the terms link
 * opened by OpenTermsAction; the clickable phrases are coloured colorBlueText.
 */
package app.auth;

import android.text.SpannableString;
import android.widget.TextView;

import com.syrolio.webservice.entities.DcaSignUpTermsAndConditions;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.network.callback.ResponseCallback;

public class TermsObserver implements ResponseCallback {
    public final SignUpActivity signUpActivity;

    @Override // app.network.callback.ResponseCallback
    public void onResponse(Object obj) {
        DcaSignUpTermsAndConditions dcaSignUpTermsAndConditions = (DcaSignUpTermsAndConditions) obj;
        this.signUpActivity.loaderManager.releaseDialog();
        // A null response leaves every text as laid out after the loader is released.
        if (dcaSignUpTermsAndConditions != null) {
            SignUpActivity signUpActivity = this.signUpActivity;
            TextView textView = (TextView) signUpActivity.findViewById(R.id.terms_text_one);
            TextView textView2 = (TextView) signUpActivity.findViewById(R.id.terms_text_two);
            // Server text is used only if both parts are non-empty; otherwise both views take the
            // bundled agreement strings.
            if (NavigationKt.isNotNullOrEmpty(dcaSignUpTermsAndConditions.getTermsAndConditions()) && NavigationKt.isNotNullOrEmpty(dcaSignUpTermsAndConditions.getUkJurisdiction())) {
                NavigationKt.setHtmlWithLinks(signUpActivity, textView, dcaSignUpTermsAndConditions.getTermsAndConditions());
                NavigationKt.setHtmlWithLinks(signUpActivity, textView2, dcaSignUpTermsAndConditions.getUkJurisdiction());
            } else {
                textView.setText(signUpActivity.getResources().getText(R.string.create_account_agreement_text_1));
                textView2.setText(signUpActivity.getResources().getText(R.string.create_account_agreement_text_2));
            }
            TextView textView3 = (TextView) signUpActivity.findViewById(R.id.information_protection_text_view);
            SpannableString spannableString = new SpannableString(signUpActivity.getString(R.string.create_account_your_information_privacy_policy));
            int color = signUpActivity.getResources().getColor(R.color.colorBlueText);
            // The terms phrase gets an OpenTermsAction bound to this response and the privacy
            // phrase a PrivacyPolicyClickListener, both in the same SpannableString on one view.
            NavigationKt.highlightText(signUpActivity, textView3, spannableString, color, signUpActivity.getString(R.string.create_account_terms_and_conditions), new OpenTermsAction(signUpActivity, dcaSignUpTermsAndConditions));
            NavigationKt.highlightText(signUpActivity, textView3, spannableString, signUpActivity.getResources().getColor(R.color.colorBlueText), signUpActivity.getString(R.string.create_account_privacy_policy), new PrivacyPolicyClickListener(signUpActivity));
            // Highlight colour 0 is transparent, so a tapped link shows no selection colour.
            textView3.setHighlightColor(0);
        }
    }

    @Override // app.network.callback.ResponseCallback
    public void onError(String str) {
        this.signUpActivity.loaderManager.releaseDialog();
        this.signUpActivity.showGeneralServerError();
    }

    public TermsObserver(SignUpActivity signUpActivity) {
        this.signUpActivity = signUpActivity;
    }
}
