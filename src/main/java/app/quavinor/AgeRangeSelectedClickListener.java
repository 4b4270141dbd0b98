/*
 * Handles the confirm tap in the age group dialog. It closes the dialog, reports the picked age
 * group to the family listener, then logs that same choice with the slot range.
 */
package app.quavinor;

import android.view.View;

import app.analytics.AnalyticsEventBuilder;
import app.appointment.model.AgeGroup;
import app.booking2.AmplitudeTracker;
import app.dialog.AgeGroupDialog;

import java.util.Objects;

public final class AgeRangeSelectedClickListener implements View.OnClickListener {
    public final FamilyMembersView presenter;

    public AgeRangeSelectedClickListener(FamilyMembersView familyMembersView) {
        this.presenter = familyMembersView;
    }

    @Override
    public final void onClick(View view) {
        FamilyMembersView familyMembersView = this.presenter;
        // The picker is read after dismissing. This works because the dialog object still holds
        // its picker and value.
        if (familyMembersView.dialog.isShowing()) {
            familyMembersView.dialog.dismiss();
        }
        FamilyMembersView.FamilyMembersListener familyMembersListener = familyMembersView.listener;
        AgeGroupDialog ageGroupDialog = familyMembersView.dialog;
        Objects.requireNonNull(ageGroupDialog);
        // The picker value is used as an index into AgeGroup.values(), so the picker's range must
        // stay within the enum's size. The first argument is always 0.
        familyMembersListener.onAgeRangeSelected(0, AgeGroup.values()[ageGroupDialog.agePicker.getValue()]);
        AmplitudeTracker amplitudeTracker = familyMembersView.analytics;
        AnalyticsEventBuilder start = familyMembersView.analyticsEventFactory.start("patient - add dependents - chose age range");
        int i = familyMembersView.ageRangeMin;
        int i2 = familyMembersView.ageRangeMax;
        AgeGroupDialog ageGroupDialog2 = familyMembersView.dialog;
        // Each requireNonNull throws if renderFamily never created the dialog.
        Objects.requireNonNull(ageGroupDialog2);
        amplitudeTracker.logEvent2(start.setDependentSlotsWithAgeGroup(i, i2, AgeGroup.values()[ageGroupDialog2.agePicker.getValue()]).build());
    }
}
