/*
 * Handles a submitted verification address. It records the city and country on the activity's
 * user-profile updater, logs an analytics event, shows the loader, and asks the verification
 * service to begin the process with that address. The service's Single is observed on the main
 * scheduler and subscribed with an IxsafenStartObserver. That observer is then added to the
 * activity's CompositeDisposable.
 */
package app.ixsafen.verification;

import app.booking2.VerificationStatusSource;
import com.syrolio.activities.ixsafen.IxsafenVerificationActivity;
import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.syrolio.webservice.entities.DcaIxsafenUserData;
import com.syrolio.webservice.entities.DcaVerificationAddress;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public final class AddressSubmitConsumer implements Consumer {

    public final IxsafenVerificationActivity activity;

    public AddressSubmitConsumer(IxsafenVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object p1) {
        // This cast fails unless the stream only ever emits VerificationAddressResult values.
        EnterAddressFragment.VerificationAddressResult result = (EnterAddressFragment.VerificationAddressResult) p1;

        IxsafenVerificationActivity ca = activity;
        DcaVerificationAddress address = result.verificationAddress;
        ca.brazeUserUpdater.setHomeCity(result.verificationAddress.getCity());
        // The country comes from the result's verificationCode field, not from the address object.
        ca.brazeUserUpdater.setCountry(result.verificationCode);
        // The event is flagged as video-enabled when the verification store reports the
        // verification as urgent.
        ca.amplitudeTracker.logEvent2(ca.eventFactory.start("patient - verification - entered address").setVideoEnabled(ca.verificationStore.isVerificationUrgent()).build());
        ca.loaderManager.show(ca);
        CompositeDisposable disposables = ca.disposables;
        // This cast requires verificationSource to be a VerificationStatusSource, whose service
        // and scheduler fields are then read directly.
        VerificationStatusSource source = (VerificationStatusSource) ca.verificationSource;
        Single<DcaIxsafenUserData> single = source.service.beginVerificationProcess(address).observeOn(source.scheduler.getMainScheduler());
        // The activity is passed twice: once as the screen that launches the capture flow, and
        // once as the ErrorHandlingView given to the observer's base.
        IxsafenStartObserver observer = new IxsafenStartObserver(ca, ca);
        single.subscribe(observer);
        disposables.add(observer);
    }

}
