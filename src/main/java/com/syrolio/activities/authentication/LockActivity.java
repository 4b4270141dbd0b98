/*
 * Runs a four-digit PIN pad whose behaviour depends on the PinFlowStep passed in the "pinMode"
 * extra. Each digit button appends to pinEntered and lights one circle per digit. On the fourth
 * digit, a PinChangeRunner is posted to run after 100 ms. The view model's three LiveData streams
 * drive the title and fingerprint UI through observer classes that each receive this activity. The
 * injected FingerprintAuthenticator's callback field points at this activity between onResume and
 * onPause, and a successful fingerprint runs LockDismissRunner.
 */
package com.syrolio.activities.authentication;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.auth.FingerprintDialogUpdater;
import app.auth.LockCloseClickListener;
import app.auth.LockDismissRunner;
import app.auth.LockFingerprintLayoutObserver;
import app.auth.LockFingerprintObserver;
import app.auth.LockTextObserver;
import app.auth.PinChangeRunner;
import app.auth.PinDeleteClickListener;
import app.booking2.SignUpSession;
import app.signalr.NotificationHubManager;
import app.viewmodel.PinViewModel;
import app.fingerprint.FingerprintAuthenticator;
import app.fingerprint.PinFlowStep;
import app.appointment.detail.Event;
import app.appointment.binding.PhotoUtils;

import javax.inject.Inject;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject;

/**
 * Acts as the click listener for all ten digit buttons and as the AuthCallback the authenticator
 * reports success to.
 */
public class LockActivity extends BaseActivity implements View.OnClickListener, FingerprintAuthenticator.AuthCallback {

    // View Model
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public PinViewModel lockViewModel;

    @Inject
    public NotificationHubManager pinStore;

    /**
     * Digits typed so far. Its length (0 to 4) selects which circle onClick lights, and
     * clearPinEntry resets it to empty.
     */
    public String pinEntered = "";
    public String pinBuffer = "";
    public String pinHint = "";
    public String pinStatus = "";
    public String pinMessage = "";
    public String pinTitle = "";

    public Button numberOneButton;
    public Button numberTwoButton;
    public Button numberThreeButton;
    public Button numberFourButton;
    public Button numberFiveButton;
    public Button numberSixButton;
    public Button numberSevenButton;
    public Button numberEightButton;
    public Button numberNineButton;
    public Button numberZeroButton;
    public TextView titleTextView;
    public View circleView1;
    public View circleView2;
    public View circleView3;
    public View circleView4;
    public LinearLayout keyboardLayout;
    public LinearLayout logoLayout;
    public ViewGroup pinLayout;
    public ImageButton closeButton;
    public TextView cancelTextView;
    public RelativeLayout smallCirclesLayout;
    /**
     * Read from the "pinMode" extra. onCreate switches on its ordinal to pick the title or
     * fingerprint state.
     */
    public PinFlowStep lockStep;
    /**
     * Label of cancelTextView: it shows deleteText once the first digit is typed and cancelText
     * again after the fourth.
     */
    public String cancelText;
    public String deleteText;
    public String storedPin;

    /**
     * Created on the thread that builds the activity. Delaying the PIN check through it by 100 ms
     * lets the fourth circle show as selected before the check runs.
     */
    public final Handler uiHandler = new Handler();

    /**
     * Counts failed attempts for this activity instance only, and onPinAttemptFailed finishes the
     * screen when it reaches 2.
     */
    public int failedAttempts = 0;

    // Fingerprint
    @Inject
    public FingerprintAuthenticator fingerprintManager;
    @Inject
    public SignUpSession fingerprintSensor;
    /**
     * Fingerprint dialog. onPause, onResume and showErrorDialog test it for null before use.
     */
    public Dialog dialog;
    /**
     * CryptoObject handed to authenticate again in onResume while the dialog is still showing.
     */
    public CryptoObject fingerprintPrompt;
    public boolean fingerprintAllowed;
    public String fingerprintButtonText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden, since input comes from the on-screen digit buttons, and
        // pans rather than resizes if it appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_lock);

        closeButton = findViewById(R.id.close_btn);
        logoLayout = findViewById(R.id.logo_layout);
        titleTextView = findViewById(R.id.title_text_view);
        keyboardLayout = findViewById(R.id.keyboard_layout);

        lockViewModel = viewModelFactory.create(PinViewModel.class);

        // lockStep stays null when the intent carries no extras, and the value is cast straight to
        // PinFlowStep.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lockStep = (PinFlowStep) bundle.get("pinMode");
        }

        // Lays the content out behind the status bar, and the STABLE flag keeps insets fixed as
        // bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        pinLayout = findViewById(R.id.pin_layout);

        closeButton.setOnClickListener(new LockCloseClickListener(this));

        smallCirclesLayout = findViewById(R.id.small_circles_layout);
        circleView1 = findViewById(R.id.circle_view_1);
        circleView2 = findViewById(R.id.circle_view_2);
        circleView3 = findViewById(R.id.circle_view_3);
        circleView4 = findViewById(R.id.circle_view_4);

        cancelText = getResources().getString(R.string.pin_activity_cancel);
        deleteText = getResources().getString(R.string.pin_activity_delete);

        cancelTextView = findViewById(R.id.cancel_text_view);
        // The cancel/delete label is handled by PinDeleteClickListener, which gets this activity.
        cancelTextView.setOnClickListener(new PinDeleteClickListener(this));

        numberOneButton = findViewById(R.id.number_one_btn);
        // The tag holds the digit as an Integer. onClick casts it back to int and appends it, so
        // every view using this listener needs an Integer tag.
        numberOneButton.setTag(1);
        numberOneButton.setOnClickListener(this);

        numberTwoButton = findViewById(R.id.number_two_btn);
        numberTwoButton.setTag(2);
        numberTwoButton.setOnClickListener(this);

        numberThreeButton = findViewById(R.id.number_three_btn);
        numberThreeButton.setTag(3);
        numberThreeButton.setOnClickListener(this);

        numberFourButton = findViewById(R.id.number_four_btn);
        numberFourButton.setTag(4);
        numberFourButton.setOnClickListener(this);

        numberFiveButton = findViewById(R.id.number_five_btn);
        numberFiveButton.setTag(5);
        numberFiveButton.setOnClickListener(this);

        numberSixButton = findViewById(R.id.number_six_btn);
        numberSixButton.setTag(6);
        numberSixButton.setOnClickListener(this);

        numberSevenButton = findViewById(R.id.number_seven_btn);
        numberSevenButton.setTag(7);
        numberSevenButton.setOnClickListener(this);

        numberEightButton = findViewById(R.id.number_eight_btn);
        numberEightButton.setTag(8);
        numberEightButton.setOnClickListener(this);

        numberNineButton = findViewById(R.id.number_nine_btn);
        numberNineButton.setTag(9);
        numberNineButton.setOnClickListener(this);

        numberZeroButton = findViewById(R.id.number_zero_btn);
        numberZeroButton.setTag(0);
        numberZeroButton.setOnClickListener(this);

        lockViewModel = viewModelFactory.create(PinViewModel.class);
        // Each observer receives this activity. They are registered before the switch below, which
        // posts values to the view model.
        lockViewModel.errorMessageLiveData.observe(this, new LockTextObserver(this));
        lockViewModel.pinResultLiveData.observe(this, new LockFingerprintObserver(this));
        lockViewModel.pinValidationLiveData.observe(this, new LockFingerprintLayoutObserver(this));

        // Show the title or lock options for the current step
        switch (lockStep.ordinal()) {
            // Ordinals 0 to 5 only choose a title string resource for the change-PIN, new-PIN or
            // disable-PIN steps.
            case 0:
                lockViewModel.showErrorMessage(R.string.pin_activity_title_change_pin1);
                break;
            case 1:
                lockViewModel.showErrorMessage(R.string.pin_activity_title_change_pin2);
                break;
            case 2:
                lockViewModel.showErrorMessage(R.string.pin_activity_title_change_pin3);
                break;
            case 3:
                lockViewModel.showErrorMessage(R.string.pin_activity_title_new_pin1);
                break;
            case 4:
                lockViewModel.showErrorMessage(R.string.pin_activity_title_new_pin2);
                break;
            case 5:
                lockViewModel.showErrorMessage(R.string.pin_activity_title_disable_pin);
                break;
            // Ordinal 6 posts to pinResult whether a key alias exists, and posts true to
            // pinValidation only when security is enabled. postValue hands the value to the main
            // thread later, so observers react after onCreate has returned.
            case 6:
                if (lockViewModel.securityManager.getAlias() != null) {
                    lockViewModel.pinResult.postValue(new Event<>(Boolean.TRUE));
                } else {
                    lockViewModel.pinResult.postValue(new Event<>(Boolean.FALSE));
                }
                if (lockViewModel.securityManager.isEnabled()) {
                    lockViewModel.pinValidation.postValue(new Event<>(Boolean.TRUE));
                }
                break;
            default:
                break;
        }

    }

    /**
     * The body is empty and super is not called, so the back button cannot leave the lock screen.
     */
    @Override
    public void onBackPressed() {
        // Intercept back button
    }

    /**
     * Neither redirect to login nor event subscription is done on this screen.
     */
    @Override
    public void navigateToLoginScreen() {
    }

    @Override
    public void subscribeToSignalREvents() {
    }

    /**
     * Clears the typed digits and unselects all four circles, and leaves the cancel/delete label
     * as it is.
     */
    public final void clearPinEntry() {
        pinEntered = "";

        circleView1.setSelected(false);
        circleView2.setSelected(false);
        circleView3.setSelected(false);
        circleView4.setSelected(false);
    }

    /**
     * Shakes the circles and then counts the failure. Example: a first wrong PIN gives
     * failedAttempts 1 and the entry is cleared for a retry; a second gives 2, so the keyboard
     * layout is disabled and the activity finishes.
     */
    public final void onPinAttemptFailed() {
        shakeCircles();

        failedAttempts += 1;
        if (failedAttempts == 2) {
            pinLayout.findViewById(R.id.keyboard_layout).setEnabled(false);

            finish();
        } else {
            clearPinEntry();
        }
    }

    /**
     * Appends the tapped digit and lights the circle matching the new length. Example: tapping 7
     * then 3 gives "73", length 2, so circle 2 is selected. Lengths above 4 fall to default and
     * change no view.
     */
    @Override
    public void onClick(View view) {

        int number = (int) view.getTag();
        pinEntered = pinEntered + number;

        switch (pinEntered.length()) {

            case 1:
                circleView1.setSelected(true);
                cancelTextView.setText(deleteText);
                break;

            case 2:
                circleView2.setSelected(true);
                break;

            case 3:
                circleView3.setSelected(true);
                break;

            case 4:
                circleView4.setSelected(true);
                cancelTextView.setText(cancelText);
                // The PIN check runs in PinChangeRunner on uiHandler 100 ms later, not inline in
                // the click.
                uiHandler.postDelayed(new PinChangeRunner(this), 100);
                break;

            default:
                break;
        }
    }

    public final void shakeCircles() {

        // Loads the shake animation and plays it on the whole circle row.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        smallCirclesLayout.startAnimation(animation);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While the dialog is showing, listening is cancelled only if a CryptoObject is held;
        // otherwise it is cancelled whenever the authenticator exists.
        if (dialog != null && dialog.isShowing()) {
            if (fingerprintPrompt != null) {
                FingerprintAuthenticator fingerprintAuthenticator = fingerprintManager;
                if (fingerprintAuthenticator != null) {
                    // Stop listening for fingerprints
                    androidx.core.os.CancellationSignal cancellationSignal = fingerprintAuthenticator.cancellationHolder;
                    if (cancellationSignal != null) {
                        // The signal is flagged, cancelled and then cleared, so a second pause
                        // finds null and skips the cancel.
                        fingerprintAuthenticator.cancelled = true;
                        cancellationSignal.cancel();
                        fingerprintAuthenticator.cancellationHolder = null;
                    }
                    // Dropping the callback stops the authenticator from referencing this paused
                    // activity, and onResume sets it again.
                    fingerprintAuthenticator.callback = null;
                }
            }
        } else {
            FingerprintAuthenticator fingerprintAuthenticator = fingerprintManager;
            if (fingerprintAuthenticator != null) {
                // Stop listening for fingerprints
                androidx.core.os.CancellationSignal cancellationSignal = fingerprintAuthenticator.cancellationHolder;
                if (cancellationSignal != null) {
                    fingerprintAuthenticator.cancelled = true;
                    cancellationSignal.cancel();
                    fingerprintAuthenticator.cancellationHolder = null;
                }
                fingerprintAuthenticator.callback = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity as the callback on every resume. Authentication restarts only if
        // the dialog is still showing and a CryptoObject was kept.
        fingerprintManager.callback = this;
        if (dialog != null && dialog.isShowing()) {
            if (fingerprintPrompt != null) {
                FingerprintAuthenticator fingerprintAuthenticator = fingerprintManager;
                if (fingerprintAuthenticator != null)
                    fingerprintAuthenticator.authenticate(fingerprintPrompt);
            }
        }
    }

    /**
     * Puts the fingerprint dialog into a failure state: red message text and the
     * failed-fingerprint icon. It then runs FingerprintDialogUpdater with formId on the icon after
     * 1600 ms. Does nothing when no dialog exists.
     */
    public void showErrorDialog(int formId, String string) {
        if (dialog != null) {
            TextView textView = dialog.findViewById(R.id.message_text_view);
            textView.setTextColor(ContextCompat.getColor(this, R.color.colorNegative));
            // Example: "Too many tries. Try later" becomes "Too many tries. \nTry later.", with a
            // break after each ". " and a final period added when missing.
            string = string.replace(". ", ". \n");
            string = (!string.endsWith(".") ? string + "." : string);
            textView.setText(string);
            ImageView imageView = dialog.findViewById(R.id.icon_img_view);
            PhotoUtils.setDrawableResource(this, imageView, R.drawable.ico_fingerprint_failed);
            imageView.postDelayed(new FingerprintDialogUpdater(this, formId, imageView, textView), 1600);
        }
    }

    @Override
    public void onAuthenticated() {
        // Runs LockDismissRunner immediately on the calling thread rather than posting it.
        new LockDismissRunner(this).run();
    }
}
