/*
 * RxJava function that, when a Unit arrives, saves the contact details from the parameters through
 * updateContactDetails on the interactor's profileCompletionManager and returns that call's
 * result. ContactDetailsUpdater emits Unit after writing into the same DcaContactDetails object
 * that this class sends.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ContactDetailsSaver<T, R> implements Function<Unit, Object> {

    public final ProfileUpdateInteractor interactor;

    public final ProfileUpdate.Parameters parameters;

    @Override
    public Object apply(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return interactor.profileCompletionManager.updateContactDetails(parameters.contactDetails);
    }

    public ContactDetailsSaver(ProfileUpdateInteractor interactor, ProfileUpdate.Parameters parameters) {
        this.interactor = interactor;
        this.parameters = parameters;
    }
}
