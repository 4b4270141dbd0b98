/*
 * Click handler that closes the family member picker by finishing it without setting a result, so
 * the caller receives Android's default cancelled result.
 */
package app.medhistory;

import android.view.View;

import com.syrolio.activities.medhistory.SelectFamilyMemberActivity;

public final class FamilyMemberCancelListener implements View.OnClickListener {
    public final SelectFamilyMemberActivity activity;

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public FamilyMemberCancelListener(SelectFamilyMemberActivity activity) {
        this.activity = activity;
    }
}
