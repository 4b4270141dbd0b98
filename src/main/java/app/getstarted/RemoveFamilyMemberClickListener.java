package app.getstarted;

import android.view.View;

import app.widgets.ToggleCheckboxView;

/**
 * Stores the clicked "don't show again" toggle: checked means the verification dialog is not shown again.
 */
public final class RemoveFamilyMemberClickListener implements View.OnClickListener {
    public final FamilySubscriber handler;

    public RemoveFamilyMemberClickListener(FamilySubscriber handler) {
        this.handler = handler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FamilySubscriber familySubscriber = handler;
        // Only attach this to a ToggleCheckboxView; any other view makes the cast throw.
        ToggleCheckboxView checkbox = (ToggleCheckboxView) view;
        familySubscriber.fragment.verificationStore.setShouldShowVerificationDialog(!checkbox.isChecked());
    }
}
