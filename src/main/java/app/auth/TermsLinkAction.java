/*
 * Opens the terms and conditions page for the sign-up screen when its link action fires. The URL
 * comes from the terms object captured at construction.
 */
package app.auth;

import com.syrolio.webservice.entities.DcaSignUpTermsAndConditions;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class TermsLinkAction implements ActionListener {
   public final SignUpActivity2 presenter;
   public final DcaSignUpTermsAndConditions terms;

   @Override
   public final void onAction() {
      SignUpActivity2 activity = this.presenter;
      DcaSignUpTermsAndConditions terms = this.terms;
      String tcUrl = terms.getTermsAndConditionsUrl();
      // A null or empty URL makes the action do nothing.
      if (NavigationKt.isNotNullOrEmpty(tcUrl)) {
         NavigationKt.openUrl(activity, tcUrl);
      }

   }

   public TermsLinkAction(SignUpActivity2 presenter, DcaSignUpTermsAndConditions terms) {
      this.presenter = presenter;
      this.terms = terms;
   }
}
