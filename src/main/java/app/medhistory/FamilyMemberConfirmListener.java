/*
 * Click handler that returns the chosen family member to the caller. It puts the activity's
 * selected index into the result intent under familyMemberIndex and finishes with result -1, which
 * is Android's RESULT_OK.
 */
package app.medhistory;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.medhistory.SelectFamilyMemberActivity;

public final class FamilyMemberConfirmListener implements View.OnClickListener {
    public final SelectFamilyMemberActivity activity;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent();
        intent.putExtra("familyMemberIndex", this.activity.selectedMemberIndex);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    public FamilyMemberConfirmListener(SelectFamilyMemberActivity activity) {
        this.activity = activity;
    }
}
