/*
 * Receives the result of a verification check for one family member. It hands the updated
 * verification status, together with that member, to the plan screen's family section. Failures go
 * to the base observer's error view.
 */
package app.profile;

import com.syrolio.webservice.entities.DcaFamilyMember;
import com.syrolio.webservice.entities.DcaGetVerification;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class FamilyVerificationObserver extends SingleViewObserver {
    public final DcaFamilyMember member;
    public final PlanDetailsActivity planActivity;

    public FamilyVerificationObserver(
            PlanDetailsActivity activity,
            ErrorHandlingView view,
            DcaFamilyMember member) {
        super(view);
        this.planActivity = activity;
        this.member = member;
    }

    @Override
    public void onValue(Object value) {
        DcaGetVerification verification = (DcaGetVerification) value;
        planActivity
                .familySection
                .handleVerificationStatus(verification.getUpdatedVerificationStatus(), member);
    }
}
