package app.getstarted;

import android.view.View;

import app.widgets.ToggleCheckboxView;

/**
 * Forwards the checkbox state to the fragment's dialog callback when it is clicked.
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
        familySubscriber.fragment.dialogCallback.remove(checkbox.isChecked());
    }
}
