/*
 * Binds one family member to a button, so a tap hands that member to the presenter's memberRelay.
 * Each under-18 button gets its own instance.
 */
package app.quavinor;

import android.view.View;

import com.syrolio.webservice.entities.DcaFamilyMember;

public final class PrivelixDocumentClickListener implements View.OnClickListener {
    public final FamilyMembersView presenter;
    public final DcaFamilyMember familyMember;

    public PrivelixDocumentClickListener(FamilyMembersView familyMembersView, DcaFamilyMember dcaFamilyMember) {
        this.presenter = familyMembersView;
        // The member is captured when the row is rendered, so a tap always sends the member shown
        // on that button.
        this.familyMember = dcaFamilyMember;
    }

    @Override
    public final void onClick(View view) {
        FamilyMembersView familyMembersView = this.presenter;
        DcaFamilyMember dcaFamilyMember = this.familyMember;
        familyMembersView.memberRelay.accept(dcaFamilyMember);
    }
}
