/*
 * Starts adding a family member. It logs a start event carrying the dependent slot range, then
 * shows the age group dialog, which renderFamily must already have created.
 */
package app.quavinor;

import android.view.View;

public final class AddFamilyMemberClickListener implements View.OnClickListener {
    public final FamilyMembersView presenter;

    public AddFamilyMemberClickListener(FamilyMembersView familyMembersView) {
        this.presenter = familyMembersView;
    }

    @Override
    public final void onClick(View view) {
        FamilyMembersView familyMembersView = this.presenter;
        familyMembersView.analytics.logEvent2(familyMembersView.analyticsEventFactory.start("patient - add dependents - started add family member").setDependentSlots(familyMembersView.ageRangeMin, familyMembersView.ageRangeMax).build());
        // If renderFamily has not reached its end yet, dialog is null and this call throws.
        familyMembersView.dialog.show();
    }
}
