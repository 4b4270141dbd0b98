/*
 * Reacts to a chosen family member on the plan details screen by showing the loader and starting a
 * verification request. The activity's verificationSource supplies a Single whose result goes to a
 * FamilyVerificationObserver built for that member. The observer is added to the activity's
 * disposables so it is disposed along with the screen's other subscriptions.
 */
package app.profile;

import com.syrolio.webservice.entities.DcaFamilyMember;
import com.syrolio.webservice.entities.DcaGetVerification;

import app.functional.ValueConsumer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class FamilyMemberConsumer implements ValueConsumer {
    public final PlanDetailsActivity activity;

    public FamilyMemberConsumer(PlanDetailsActivity planDetailsActivity) {
        this.activity = planDetailsActivity;
    }

    @Override
    public final void accept(Object obj) {
        PlanDetailsActivity planDetailsActivity = this.activity;
        // Values other than DcaFamilyMember fail this cast with a ClassCastException.
        DcaFamilyMember dcaFamilyMember = (DcaFamilyMember) obj;
        planDetailsActivity.loaderManager.show(planDetailsActivity);
        CompositeDisposable compositeDisposable = planDetailsActivity.disposables;
        Single<DcaGetVerification> verification = planDetailsActivity.verificationSource.getVerification();
        FamilyVerificationObserver observer = new FamilyVerificationObserver(planDetailsActivity, planDetailsActivity, dcaFamilyMember);
        verification.subscribe(observer);
        compositeDisposable.add(observer);
    }
}
