/*
 * Receives the result of one verification request and forwards the updated verification status to
 * the fragment's family members view, paired with the family member the request was started for.
 */
package app.getstarted;

import com.syrolio.fragments.getstarted.GetStartedFragment;
import com.syrolio.webservice.entities.DcaFamilyMember;
import com.syrolio.webservice.entities.DcaGetVerification;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class FamilyMemberVerificationSubscriber extends SingleViewObserver<DcaGetVerification> {
    public final GetStartedFragment fragment;

    /**
     * Captured at construction so the result is applied to the member whose check was requested.
     */
    public final DcaFamilyMember member;

    public FamilyMemberVerificationSubscriber(GetStartedFragment fragment, ErrorHandlingView errorHandlingView, DcaFamilyMember member) {
        super(errorHandlingView);
        this.fragment = fragment;
        this.member = member;
    }

    @Override // app.network.rx.SingleViewObserver
    public void onValue(DcaGetVerification verification) {
        this.fragment.familyMembersView.handleVerificationStatus(verification.getUpdatedVerificationStatus(), this.member);
    }
}
