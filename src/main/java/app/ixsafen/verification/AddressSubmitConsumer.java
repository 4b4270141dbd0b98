package app.ixsafen.verification;

import app.booking2.VerificationStatusSource;
import com.syrolio.activities.ixsafen.IxsafenVerificationActivity;
import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.syrolio.webservice.entities.DcaIxsafenUserData;
import com.syrolio.webservice.entities.DcaVerificationAddress;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import y.b.y.Consumer;

public final class AddressSubmitConsumer implements Consumer {

    public final IxsafenVerificationActivity activity;

    public AddressSubmitConsumer(IxsafenVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object p1) {
        // This cast fails unless the stream only ever emits AddressSubmitted values.
        EnterAddressFragment.AddressSubmitted result = (EnterAddressFragment.AddressSubmitted) p1;

        IxsafenVerificationActivity ca = activity;
        DcaVerificationAddress address = result.address;
        // User attributes and tracking are updated before the request is sent, so they change even
        // if the submission fails.
        ca.brazeUserUpdater.setCity(result.address.getCity());
        ca.brazeUserUpdater.setCountry(result.country);
        ca.amplitudeTracker.track(ca.eventFactory.createEvent("patient - verification - entered address").verified(ca.verificationStore.isVerified()).build());
        // The loader is shown here, and nothing in this method hides it.
        ca.loaderManager.show(ca);
        CompositeDisposable disposables = ca.disposables;
        VerificationStatusSource source = (VerificationStatusSource) ca.verificationSource;
        Single<DcaIxsafenUserData> single = source.verificationService.submitAddress(address).n(source.schedulerProvider.main());
        // The activity serves both as the target screen and as the ErrorHandlingView for failures.
        IxsafenStartObserver observer = new IxsafenStartObserver(ca, ca);
        single.b(observer);
        disposables.b(observer);
    }

}
