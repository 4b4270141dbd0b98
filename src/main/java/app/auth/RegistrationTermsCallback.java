/*
 * Receives the sign-up terms response for SignUpActivity2 and fills the terms texts and the
 * privacy line. The loader dialog is released first on both success and error, and an error also
 * shows the general server error. With a response, the two terms views get the server HTML with
 * links, and the privacy text gets clickable terms and privacy-policy phrases.
 */
package app.auth;

import android.text.SpannableString;
import android.widget.TextView;

import com.syrolio.webservice.entities.DcaSignUpTermsAndConditions;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.network.callback.ResponseCallback;
import app.ui.appointment.text.SpannableTextHelper;

public class RegistrationTermsCallback implements ResponseCallback {

    public final SignUpActivity2 viewModel;

    public RegistrationTermsCallback(SignUpActivity2 signUpActivity2) {
        this.viewModel = signUpActivity2;
    }

    @Override
    public void onResponse(Object obj) {
        DcaSignUpTermsAndConditions dcaSignUpTermsAndConditions = (DcaSignUpTermsAndConditions) obj;
        viewModel.loaderManager.releaseDialog();
        // A null response releases the loader but leaves every text as laid out.
        if (dcaSignUpTermsAndConditions != null) {
            TextView textView = (TextView) viewModel.findViewById(R.id.terms_text_one);
            TextView textView2 = (TextView) viewModel.findViewById(R.id.terms_text_two);
            // Both server texts must be non-empty. If either is missing, both views fall back to
            // the bundled strings, so the two views never mix sources.
            if (NavigationKt.isNotNullOrEmpty(dcaSignUpTermsAndConditions.getTermsAndConditions()) && NavigationKt.isNotNullOrEmpty(dcaSignUpTermsAndConditions.getUkJurisdiction())) {
                NavigationKt.setHtmlWithLinks(viewModel.clickableTextHelper.context, textView, dcaSignUpTermsAndConditions.getTermsAndConditions());
                NavigationKt.setHtmlWithLinks(viewModel.clickableTextHelper.context, textView2, dcaSignUpTermsAndConditions.getUkJurisdiction());
            } else {
                textView.setText(viewModel.getResources().getText(R.string.create_account_agreement_text_1));
                textView2.setText(viewModel.getResources().getText(R.string.create_account_agreement_text_2));
            }
            TextView textView3 = (TextView) viewModel.findViewById(R.id.information_protection_text_view);
            SpannableString spannableString = new SpannableString(viewModel.getString(R.string.create_account_your_information_privacy_policy));
            SpannableTextHelper spannableTextHelper = viewModel.clickableTextHelper;
            int color = viewModel.getResources().getColor(R.color.colorPrimary);
            String string = viewModel.getString(R.string.create_account_terms_and_conditions);
            // Both highlight calls get the same SpannableString and text view, each marking one
            // phrase in colorPrimary with its own action.
            NavigationKt.highlightText(spannableTextHelper.context, textView3, spannableString, color, string, new TermsLinkAction(viewModel, dcaSignUpTermsAndConditions));
            NavigationKt.highlightText(viewModel.clickableTextHelper.context, textView3, spannableString, viewModel.getResources().getColor(R.color.colorPrimary), viewModel.getString(R.string.create_account_privacy_policy), new PrivacyPolicyClickListener2(viewModel));
            // A highlight colour of 0 is fully transparent, so tapping a link leaves no coloured
            // selection behind.
            textView3.setHighlightColor(0);
        }
    }

    @Override
    public void onError(String str) {
        viewModel.loaderManager.releaseDialog();
        viewModel.showGeneralServerError();
    }
}
