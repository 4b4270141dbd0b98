/*
 * Opens the fixed patient identity verification page in the presenter's context when tapped.
 * renderFamily attaches it to the primary user card's info label.
 */
package app.quavinor;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class IdentityVerificationClickListener implements View.OnClickListener {
    public final FamilyMembersView presenter;

    public IdentityVerificationClickListener(FamilyMembersView familyMembersView) {
        this.presenter = familyMembersView;
    }

    @Override
    public final void onClick(View view) {
        NavigationKt.openUrl(this.presenter.context, "https://clinic.example/patient-identity-verification/");
    }
}
