/*
 * Sends profile changes through ProfileCompletionApi and returns each one as a Completable
 * delivered on the main scheduler. Each update converts the API's completion into a Single of
 * TRUE, because compose with AuthService.authTransformer is applied to a Single; the result is
 * then turned back into a Completable. getCompletionStatus returns the API's Single unchanged
 * apart from moving it to the main scheduler, and it does not use the auth transformer.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaContact;
import com.syrolio.webservice.entities.DcaContactDetails;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

import app.appointment.binding.SchedulerProvider;
import app.patientapi.AuthService;
import app.webservice.api.ProfileCompletionApi;

import io.reactivex.Single;

public class ProfileUpdateRepository implements ProfileRepository2 {

    public final AuthService contactService;
    public final ProfileCompletionApi gpService;
    public final SchedulerProvider schedulers;

    public ProfileUpdateRepository(AuthService updateProfileService, ProfileCompletionApi api, SchedulerProvider schedulers) {
        this.contactService = updateProfileService;
        this.gpService = api;
        this.schedulers = schedulers;
    }

    @Override
    public io.reactivex.Completable updateGpDetails(DcaGpDetails body) {
        // toSingleDefault emits TRUE only when the update completes; an API error skips that value
        // and reaches the transformer as an error.
        Single single = gpService.updateGpDetails(body)
                .toSingleDefault(Boolean.TRUE).compose(contactService.authTransformer());
        // Wrapping drops the TRUE again, so subscribers see only completion or an error, on the
        // main thread.
        return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single)
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public io.reactivex.Completable updateContact(DcaContact body) {
        // Same Single-then-Completable round trip as updateGpDetails, for the emergency contact
        // request.
        Single single = gpService.addEmergencyContactDetails(body)
                .toSingleDefault(Boolean.TRUE).compose(contactService.authTransformer());
        return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single)
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public io.reactivex.Completable updateContactDetails(DcaContactDetails details) {
        // Same round trip again, for the contact details request.
        Single single = gpService.updateContactDetails(details)
                .toSingleDefault(Boolean.TRUE).compose(contactService.authTransformer());
        return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(single)
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public Single<DcaProfileCompletionStatus> getCompletionStatus() {
        return gpService.getProfileCompletionStatus()
                .observeOn(schedulers.getMainScheduler());
    }
}
