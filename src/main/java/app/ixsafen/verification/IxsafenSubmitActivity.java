/*
 * A screen that submits the verification check as soon as it starts. It shows an overlay with a
 * loader and calls the verification service with the urgency flag from VerificationStore, retrying
 * through FlowableRetryFunction and handling the outcome on the main scheduler. On success it
 * either clears the session and restarts the main activity, or sets RESULT_OK; it then logs a
 * completion event and updates the layouts. On failure it shows an IxsafenErrorDialog. The
 * submitting flag blocks back presses while the request is in flight.
 */
package app.ixsafen.verification;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.lifecycle.NavigationKt;
import app.booking2.AmplitudeTracker;
import app.booking2.MarkerInterface;
import app.booking2.PatientSessionApi;
import app.booking2.VerificationStatusSource;
import app.ixsafen.dialog.IxsafenErrorDialog;
import app.network.rx.ViewCompletableObserver;
import app.network.rx.retry.FlowableRetryFunction;
import app.storage.preferences.verification.VerificationStore;
import app.analytics.ClockEvents;
import app.ui.appointment.text.MuseoTypefaceApplier;
import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.views.DcaLargeDarkLoaderView;
import com.perkbox.medical.R;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;

/**
 * Activity showing a loading spinner while the verification request is being submitted.
 */
@SuppressLint("Registered")
public class IxsafenSubmitActivity extends BaseActivity {
    public TextView subtitleView;

    public TextView titleView;

    public TextView statusView;

    public MuseoTypefaceApplier textViewHelper;

    public RelativeLayout successLayout;

    public RelativeLayout failureLayout;

    public DcaBlueButton submitButton;

    public RelativeLayout contentLayout;

    public FrameLayout overlayFrame;

    public DcaLargeDarkLoaderView loaderView;

    public PatientSessionApi patientSessionApi;

    public MarkerInterface verificationSource;

    public VerificationStore verificationStore;

    /**
     * When true, success clears the session and restarts the main activity instead of returning
     * RESULT_OK to the caller.
     */
    public boolean finishOnSuccess;

    public AmplitudeTracker amplitudeTracker;

    public ClockEvents clockEvents;

    /**
     * Set when sendVerificationRequest begins and cleared in onComplete or onError; onBackPressed
     * ignores presses while it is true.
     */
    public boolean submitting = false;

    public void sendVerificationRequest() {
        submitting = true;
        overlayFrame.setVisibility(View.VISIBLE);
        loaderView.requestLayout();
        loaderView.startLoadingAnimation();

        CompositeDisposable disposables = this.disposables;
        MarkerInterface source = verificationSource;
        boolean verified = verificationStore.isVerificationUrgent();
        VerificationStatusSource statusSource = (VerificationStatusSource) source;
        Completable request = statusSource.service.initiateVerificationCheck(verified)
                .retryWhen(new FlowableRetryFunction())
                .observeOn(statusSource.scheduler.getMainScheduler());
        // The anonymous observer takes this activity as its view and is added to disposables after
        // it subscribes.
        ViewCompletableObserver observer = new ViewCompletableObserver(this) {
            @Override
            public void beforeComplete() {
                if (finishOnSuccess) {
                    patientSessionApi.clearSession();
                    NavigationKt.restartMainActivity(IxsafenSubmitActivity.this, null);
                } else {
                    setResult(RESULT_OK);
                }

                amplitudeTracker.logEvent2(clockEvents.start("patient - verification - completed verification").build());

                contentLayout.setBackgroundResource(R.color.colorGreen);
                successLayout.setVisibility(View.VISIBLE);
                failureLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                overlayFrame.setVisibility(View.INVISIBLE);
                submitting = false;
                // The overlay is hidden and submitting is cleared before beforeComplete runs, so
                // back presses are accepted again by the time it navigates or sets the result.
                beforeComplete();
            }

            @Override
            public void onError(Throwable e) {
                overlayFrame.setVisibility(View.INVISIBLE);
                FragmentActivity activity = IxsafenSubmitActivity.this;
                Bundle bundle = new Bundle();
                IxsafenErrorDialog dialog = new IxsafenErrorDialog();
                dialog.setArguments(bundle);
                dialog.show(activity.getSupportFragmentManager(), "errorDialog");
                // Resetting submitting lets the user leave with the back button after the error
                // dialog appears.
                submitting = false;
            }
        };
        request.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request is outstanding, so the back button cannot leave the
        // screen mid-submission.
        if (!submitting) {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the activity returns to the foreground, so every return
        // sends a new verification request.
        sendVerificationRequest();
    }

}
