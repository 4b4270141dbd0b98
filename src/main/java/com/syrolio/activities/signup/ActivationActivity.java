/*
 * First signup step, in which the user types an activation code. onCreate builds the code field
 * and submit button, hands clicks to listener classes, and creates a CoBrandingViewModel whose
 * message, loading and success LiveData are observed by binders that receive this activity. It
 * then posts values based on the co-branding settings and any deep-link token into the view model.
 * navigateToNextStep opens the matching verification screen, and onServerError maps the first
 * server error code to a dialog. hasSubmittedCode records that a code led onward, so onStop can
 * reset the field and release the progress dialog.
 */
package com.syrolio.activities.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.webservice.entities.ActivationCodeInformation;
import com.syrolio.webservice.entities.ActivationCodeType;
import com.perkbox.medical.R;

import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.DefaultEvent;
import app.appointment.detail.ConsumerEventObserver;
import app.appointment.detail.Event;
import app.appointment.detail.ServerResponseParser;
import app.booking2.AccountService;
import app.booking2.AmplitudeTracker;
import app.booking2.FontLoader;
import app.dialog.CodeNotRecognisedDialog;
import api.network.ApiConstants;
import net.quavotia.ApiException;
import app.patientapi.CustomProgressDialogManager;
import app.analytics.PlanSubmissionEvents;
import app.signup.ActivationCloseClickListener;
import app.signup.ActivationCodeSubmitClickListener;
import app.signup.ActivationInfoButtonBinder;
import app.signup.PreselectedCodeObserver;
import app.signup.RequestReminderClickListener;
import app.signup.SignUpButtonBinder;
import app.viewmodel.CoBrandingViewModel;

import java.util.ArrayList;

public class ActivationActivity extends BaseActivity implements DcaGreyEditText.DcaEditTextListener {

    // Constants.
    public static final int DEFAULT_VALUE = 0;

    // View elements.

    // Buttons.
    public Button submitButton;

    // Grey edit text.
    public DcaGreyEditText activationCodeEditText;

    // Dependencies.
    public AccountService activationService;

    /**
     * Its dialog is released in onStop after a submission and before any error dialog is shown.
     */
    public CustomProgressDialogManager loaderHelper;

    /**
     * Turns a server error body into a list of error codes; only the first code is used.
     */
    public ServerResponseParser errorParser;

    /**
     * Renamed and logged through analyticsDispatcher each time a code leads to a verification
     * screen.
     */
    public DefaultEvent analyticsEvent;

    public BrazeUserUpdater analyticsDispatcher;

    /**
     * Must be set before onCreate, which uses it to create activationViewModel.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public CoBrandingViewModel activationViewModel;


    public AmplitudeTracker progressIndicator;

    public PlanSubmissionEvents brandingHelper;

    // Set once an activation code has been submitted.
    public boolean hasSubmittedCode = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activation);
        // Lets the layout draw behind the status bar, with stable insets, instead of using the
        // fullscreen window flag.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Setup top bar layout.
        ImageButton closeButton = (ImageButton) findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new ActivationCloseClickListener(this));

        // Activation code edit text view.
        activationCodeEditText = (DcaGreyEditText) findViewById(R.id.activation_code_edit_text);
        activationCodeEditText.setDcaEditTextContentDescription(getString(R.string.activation_screen_code_edit_text));
        activationCodeEditText.setHeaderText(getResources().getString(R.string.activation_enter_activation_code));
        activationCodeEditText.setEditTextHint(getResources().getString(R.string.activation_enter_activation_code_hint));
        // The visible-password variation with no suggestions keeps the keyboard from
        // autocorrecting the code while still showing what is typed.
        activationCodeEditText.setInputType(EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        activationCodeEditText.setListener(this);

        // Submit button.
        submitButton = (Button) findViewById(R.id.submit_button);
        FontLoader.applyFontToTextView(submitButton, R.string.font_text_highlighted);
        // Starts disabled; onValueChanged enables it once the field holds at least one character.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new ActivationCodeSubmitClickListener(this));

        // Activation code reminder text view.
        TextView activationCodeReminderTextView = (TextView) findViewById(R.id.code_reminder_text_view);
        activationCodeReminderTextView.setOnClickListener(new RequestReminderClickListener(this));

        //View Model
        activationViewModel = viewModelFactory.create(CoBrandingViewModel.class);
        // Each observer is wrapped in ConsumerEventObserver and bound to this activity's
        // lifecycle, so LiveData stops delivering to it once the activity is destroyed.
        activationViewModel.messageEventsLiveData.observe(this, new ConsumerEventObserver<>(new PreselectedCodeObserver(this)));
        activationViewModel.loadingEventsLiveData.observe(this, new ConsumerEventObserver<>(new ActivationInfoButtonBinder(this)));
        activationViewModel.successEventsLiveData.observe(this, new ConsumerEventObserver<>(new SignUpButtonBinder(this)));


        // Apply the co-branding settings and any sign up token from a deep link.
        String deepLinkToken = getIntent().getStringExtra("com.syrolio.DEEP_LINK_SIGN_UP_TOKEN");
        // postValue hands the value to the main thread later, so observers see these values after
        // onCreate returns. hideInfoButton true posts FALSE to isLoading; false posts TRUE.
        if (activationViewModel.coBrandingManager.settings.hideInfoButton) {
            activationViewModel.isLoading.postValue(new Event<>(Boolean.FALSE));
        } else {
            activationViewModel.isLoading.postValue(new Event<>(Boolean.TRUE));
        }
        // Posts the inverse of hideSignUpWithoutActivation to success: false posts TRUE, true
        // posts FALSE.
        if (!activationViewModel.coBrandingManager.settings.hideSignUpWithoutActivation) {
            activationViewModel.success.postValue(new Event<>(Boolean.TRUE));
        } else {
            activationViewModel.success.postValue(new Event<>(Boolean.FALSE));
        }
        // Only a non-null, non-blank token is posted, so a token made only of spaces is ignored.
        if (deepLinkToken != null && !kotlin.text.StringsKt.isBlank(deepLinkToken)) {
            activationViewModel.message.postValue(new Event<>(deepLinkToken));
        }


    }

    /**
     * Left empty, so this screen subscribes to no SignalR events.
     */
    @Override
    public void subscribeToSignalREvents() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only after a code has led onward. Clearing the field and releasing the dialog means
        // a return to this screen shows a fresh form, and resetting the flag makes this happen
        // once per submission.
        if (hasSubmittedCode) {
            activationCodeEditText.resetToDefault();
            loaderHelper.releaseDialog();
            hasSubmittedCode = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any activation requests still pending once the activity is destroyed.
        activationService.cancelAll();
    }

    /**
     * Any non-empty value enables submit, including one made only of spaces; clearing the field
     * disables it again.
     */
    @Override
    public void onValueChanged(DcaGreyEditText control, String newValue) {
        // Enable/disable submit button.
        submitButton.setEnabled(newValue.length() >= 1);
    }

    @Override
    public void onServerError(String errorMessage) {
        // Uses the first parsed error code. An empty list, a parse failure or any other exception
        // falls back to the general server error.
        try {
            ArrayList<ApiConstants.ErrorCode> errorCodeList = (ArrayList<ApiConstants.ErrorCode>) errorParser.parseErrors(errorMessage);
            ApiConstants.ErrorCode errorCode = errorCodeList.get(0);
            handleActivationError(errorCode);
        } catch (Exception e) {
            showGeneralServerError();
        }
    }

    /**
     * hasSubmittedCode is set before the switch, so it is set even when the code type matches no
     * case.
     */
    public void navigateToNextStep(ActivationCodeInformation activationCodeInformation, boolean requiresDateOfBirth) {
        hasSubmittedCode = true;
        // Branches on the position of the code type in ActivationCodeType.
        switch (activationCodeInformation.getCodeType().ordinal()) {
            // Ordinal 2 opens the voucher verification screen, passing the typed code and the
            // whole ActivationCodeInformation.
            case 2:
                String voucherSubmittedCode = activationCodeEditText.getSelectedValue();
                Intent verificationActivityIntent = new Intent(this, ActivationVerificationVoucherActivity.class);
                verificationActivityIntent.putExtra("activationCode", voucherSubmittedCode);
                verificationActivityIntent.putExtra("activationInformationVerification", activationCodeInformation);
                startActivity(verificationActivityIntent);
                // The same event name is logged on both branches, after the next screen has been
                // started.
                analyticsEvent.renameEvent("sign up - submitted activation code");
                analyticsDispatcher.logEvent(analyticsEvent.event);
                break;
            // Ordinals 1 and 3 open the date-of-birth verification screen, passing the code, its
            // type and requiresDateOfBirth. Any other ordinal, including 0, opens nothing.
            case 1:
            case 3:
                String submittedCode = activationCodeEditText.getSelectedValue();
                ActivationCodeType activationCodeType = activationCodeInformation.getCodeType();
                Intent verificationActivityIntent1 = new Intent(this, ActivationVerificationActivity.class);
                verificationActivityIntent1.putExtra("activationCode", submittedCode);
                verificationActivityIntent1.putExtra("activationCodeVerification", activationCodeType);
                verificationActivityIntent1.putExtra("requiresDateOfBirth", requiresDateOfBirth);
                startActivity(verificationActivityIntent1);
                analyticsEvent.renameEvent("sign up - submitted activation code");
                analyticsDispatcher.logEvent(analyticsEvent.event);
                break;
        }
    }

    /**
     * Three known codes each get a titled dialog using the message stored on that error code;
     * every other code shows the general server error.
     */
    public final void handleActivationError(ApiConstants.ErrorCode errorCode) {
        switch (errorCode) {
            case ACTIVATION_CODE_NOT_RECOGNISED:
                showErrorDialog(R.string.activation_code_not_recognised_title, ApiConstants.ErrorCode.ACTIVATION_CODE_NOT_RECOGNISED.getMessage());
                break;
            case ACTIVATION_CODE_ALREADY_USED:
                showErrorDialog(R.string.activation_code_already_used_title, ApiConstants.ErrorCode.ACTIVATION_CODE_ALREADY_USED.getMessage());
                break;
            case LEAD_LOCKED_DOB_TOO_MANY_TIMES:
                showErrorDialog(R.string.activation_code_max_incorrect_dob_title, ApiConstants.ErrorCode.LEAD_LOCKED_DOB_TOO_MANY_TIMES.getMessage());
                break;
            default:
                showGeneralServerError();
                break;
        }
    }

    /**
     * Clears the code field and releases the progress dialog before the dialog appears, so the
     * user can type a new code.
     */
    public final void showErrorDialog(int title, int message) {
        activationCodeEditText.resetToDefault();
        loaderHelper.releaseDialog();
        (new CodeNotRecognisedDialog(this, title, message)).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the fade-in and slide-down animations for the back navigation.
        overridePendingTransition(R.anim.welcome_fade_in, R.anim.login_slide_down);
    }

    @Override
    public boolean shouldDisableLogout() {
        return true;
    }
}
