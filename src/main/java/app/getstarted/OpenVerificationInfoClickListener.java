/*
 * Opens VerificationInfoActivity from the verification dialog. It reaches the fragment's context
 * through the FamilySubscriber that built the dialog and holds no other state.
 */
package app.getstarted;

import android.view.View;

import com.syrolio.activities.VerificationInfoActivity;

import app.common.util.helpers.ActivityLauncher;

public final class OpenVerificationInfoClickListener implements View.OnClickListener {
    public final FamilySubscriber parent;

    public OpenVerificationInfoClickListener(FamilySubscriber parent) {
        this.parent = parent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FamilySubscriber familySubscriber = parent;
        ActivityLauncher.startActivity(familySubscriber.fragment.context, VerificationInfoActivity.class);
    }
}
