/*
 * Click handler for the GP details button; it opens the private GP editing screen from the form's
 * host activity, passing true and no extra data.
 */
package app.familymember.form;

import android.view.View;

import app.lifecycle.NavigationKt;

/**
 * Listener for GP details buttons.
 */
public final class GpDetailsButtonListener implements View.OnClickListener {
    public final FamilyMemberForm form;
    public GpDetailsButtonListener(FamilyMemberForm memberForm) {
        form = memberForm;
    }

    @Override
    public final void onClick(View v) {
        NavigationKt.openEditPrivateGp(form.host, true, null);
    }
}
