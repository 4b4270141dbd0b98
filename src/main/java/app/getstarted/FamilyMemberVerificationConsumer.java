/*
 * Starts a verification lookup for one family member: it shows the fragment's loading dialog,
 * subscribes a FamilyMemberVerificationSubscriber to the fragment's verification source, and keeps
 * that subscription in the fragment's CompositeDisposable.
 */
package app.getstarted;

import com.syrolio.fragments.getstarted.GetStartedFragment;
import com.syrolio.webservice.entities.DcaFamilyMember;
import com.syrolio.webservice.entities.DcaGetVerification;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import app.functional.ValueConsumer;

public final class FamilyMemberVerificationConsumer implements ValueConsumer {
    public final GetStartedFragment fragment;

    public FamilyMemberVerificationConsumer(GetStartedFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.functional.ValueConsumer
    public final void accept(Object obj) {
        GetStartedFragment getStartedFragment = fragment;
        // The value must be a DcaFamilyMember; any other type fails here with ClassCastException
        // before the loader is shown.
        DcaFamilyMember dcaFamilyMember = (DcaFamilyMember) obj;
        getStartedFragment.loader.show(getStartedFragment.getContext());
        CompositeDisposable compositeDisposable = getStartedFragment.disposables;
        Single<DcaGetVerification> verificationObserver = getStartedFragment.verificationSource.getVerification();
        // The fragment is passed twice: once as the fragment to update and once as the
        // ErrorHandlingView that handles failures.
        FamilyMemberVerificationSubscriber familyMemberVerificationSubscriber = new FamilyMemberVerificationSubscriber(getStartedFragment, getStartedFragment, dcaFamilyMember);
        verificationObserver.subscribe(familyMemberVerificationSubscriber);
        compositeDisposable.add(familyMemberVerificationSubscriber);
    }
}
