/*
 * Receives the applicant data returned after an address submission and logs an entered-address
 * event through the user-profile updater. When both the applicant id and the token are non-empty,
 * it builds an IxsafenConfig from them and launches the Ixsafen capture flow for a result on the
 * verification screen. The ErrorHandlingView is handed to the SingleViewObserver base.
 */
package app.ixsafen.verification;

import app.lifecycle.NavigationKt;
import app.lifecycle.SessionLifecycleCallbacks;
import analytics.braze.BrazeUserUpdater;
import app.braze.event.BrazeEventBuilder;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;
import com.syrolio.activities.ixsafen.IxsafenVerificationActivity;
import com.syrolio.webservice.entities.DcaIxsafenUserData;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.IxsafenConfig;

/**
 * Starts the Ixsafen capture flow once the address submission returns applicant data.
 */
public class IxsafenStartObserver extends SingleViewObserver {

    public final IxsafenVerificationActivity activity;

    public IxsafenStartObserver(IxsafenVerificationActivity ca, ErrorHandlingView errorView) {
        super(errorView);
        activity = ca;
    }

    @Override
    public void onValue(Object t) {
        DcaIxsafenUserData userData = (DcaIxsafenUserData) t;

        IxsafenVerificationActivity screen = activity;
        BrazeUserUpdater service = screen.brazeUserUpdater;
        BrazeEventBuilder eventBuilder = screen.brazeEventBuilder;
        // The activity's shared event builder is renamed before its event is logged, so the name
        // is set again on every value received.
        eventBuilder.renameEvent("verification - entered address");
        service.logEvent(eventBuilder.event);

        final IxsafenVerificationActivity ca = activity;
        final DcaIxsafenUserData userData1 = userData;

        // If either the id or the token is null or empty, no config is built and the capture flow
        // is not started.
        if (NavigationKt.isNotNullOrEmpty(userData1.getApplicantId()) && NavigationKt.isNotNullOrEmpty(userData1.getToken())) {
            final IxsafenConfig config = IxsafenConfig.builder()
                    .withToken(userData1.getToken())
                    .withApplicant(userData1.getApplicantId())
                    .build();

            final Ixsafen api = ca.ixsafenSdk;
            // shouldCheckLogin is a static flag on SessionLifecycleCallbacks, so setting it to
            // false here affects every reader of it, not just this screen.
            SessionLifecycleCallbacks.shouldCheckLogin = false;
            // 146 is the request code of the Ixsafen capture flow
            api.startActivityForResult(ca, 146, config);
        }
    }

}
