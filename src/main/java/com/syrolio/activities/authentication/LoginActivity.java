/*
 * Runs the email and password login screen and what happens after a successful login. Field edits
 * enable the login button, whose clicks feed LoginSubmitObserver, and replies come back through
 * onServerError, onClientError, onResult and onDone. When the lock manager is supported, onResume
 * opens the lock screen. Its OK result, request 125, sets lockScreenShown and refreshes the token,
 * and onStop clears the flag so the next start locks again. proceedAfterLogin sends the user to
 * terms and conditions or to the booking load. The static handleAction picks the final step from
 * the action string.
 */
package com.syrolio.activities.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.syrolio.activities.partnerportal.TermsAndConditionsActivity_;
import com.syrolio.activities.signup.PaymentActivity_;
import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaBorderedLeftImgEditText;
import com.syrolio.customcontrols.DcaWhiteBtn;
import com.syrolio.webservice.entities.DcaTechnicalSupportInfo;
import com.perkbox.medical.R;

import app.auth.ForgotPasswordClickListener;
import app.auth.LoginTokenFunction;
import app.auth.HideKeyboardClickListener;
import app.auth.ShowMessageClickListener;
import app.auth.LoginPrefDialogObserver;
import app.auth.LoginCloseClickListener;
import app.auth.KeyboardHideClickListener;
import app.auth.TechnicalSupportObserver;
import app.auth.LoginFooterObserver;
import app.auth.LoginSubmitObserver;
import app.auth.VerificationStatusObserver;
import app.booking2.AppDependenciesImpl;
import app.booking2.FontLoader;
import app.booking2.ScreenPresenter;
import app.booking2.FingerprintGateway;
import app.booking2.AmplitudeTracker;
import app.booking2.MarkerInterface;
import app.booking2.AppUtils;
import app.lifecycle.NavigationKt;
import app.fingerprint.PinFlowStep;
import app.analytics.LoginEvents;
import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.EmptyEvent;
import app.core.patientmodels.cobranding.CobrandingSettings;
import app.appointment.detail.Event;
import app.appointment.detail.ServerResponseParser;
import app.patientapi.CustomProgressDialogManager;
import app.patientapi.AuthService;
import api.network.ApiConstants.ErrorCode;
import app.dialog.OpenUrlCallback;
import app.dialog.ForceUpgradeDialog;
import app.dialog.MessageOverlayDialog;
import app.dialog.SelectPlanDialog;
import app.storage.preferences.verification.VerificationStore;
import app.viewmodel.LoginViewModel;
import app.ui.appointment.text.SpannableTextHelper;
import app.ui.appointment.text.ViewSpannableTextHelper;
import app.booking.callback.BookingCallback;
import app.fingerprint.AuthMethod;
import net.quavotia.ApiException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

/***************************************************************************
 * <PRE>
 * <p>
 * This class allows the user to log in by entering the valid credentials
 * </PRE>
 ***************************************************************************
 */

public class LoginActivity extends BaseActivity implements DcaBorderedLeftImgEditText.DcaBorderedLeftImgEditTextListener, BookingCallback {


    /**
     * Disabled until both fields hold text, as checked in onValueChanged.
     */
    public DcaWhiteBtn loginButton;

    // View Model
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Also used by handleAction, which posts to its events and loginResult streams and reads its
     * securityManager.
     */
    public LoginViewModel loginViewModel;

    // Managers
    @Inject
    public VerificationStore userPreferences;
    @Inject
    public FingerprintGateway lockManager;
    @Inject
    public CustomProgressDialogManager loader;

    // Subscriptions
    public CompositeDisposable subscriptions;

    public LoginEvents coBrandingLoader;
    @Inject
    public ServerResponseParser sessionRepository;

    @Inject
    public ScreenPresenter loginFlow;

    @Inject
    public AuthService signalRClient;

    // Text holders
    public String email = null;
    /**
     * email and password are both re-read from their fields on every edit in onValueChanged.
     */
    public String password = null;
    public SpannableTextHelper fingerprintHelper;
    /**
     * From the "appointmentId" extra. handleAction forwards it to the main screen for the join and
     * view actions.
     */
    public String appointmentId;
    /**
     * Starts empty and is replaced by the "action" extra when extras exist, which may make it
     * null. A cancelled activity result turns "actionReopen" into "actionLogin".
     */
    public String action = "";

    //Managers
    @Inject
    public AmplitudeTracker pushManager;

    // Analytics
    @Inject
    public BrazeUserUpdater analytics;
    @Inject
    public EmptyEvent analyticsEvent;
    @Inject
    public MarkerInterface sessionStore;

    // Biometrics
    public boolean lockScreenShown;

    /**
     * Nothing to do on this screen for either override.
     */
    @Override
    public void navigateToLoginScreen() {
    }

    @Override
    public void subscribeToSignalREvents() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when the keyboard shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_login);

        // Leave fullscreen mode and lay the content out behind the system bars
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Advanced Spans
        fingerprintHelper = new ViewSpannableTextHelper(this);
        // Subscriptions
        subscriptions = new CompositeDisposable();

        // Setup Listeners
        ViewGroup loginLayout = findViewById(R.id.login_layout);
        // Taps on the background and on the fields container both go to keyboard-hiding listeners.
        loginLayout.setOnClickListener(new HideKeyboardClickListener(this));

        ViewGroup loginFieldsLayout = findViewById(R.id.fields_layout);
        loginFieldsLayout.setOnClickListener(new KeyboardHideClickListener(this));

        loginButton = findViewById(R.id.login_btn);
        loginButton.setLoginButtonContentDescription(getString(R.string.login_screen_login_btn));
        loginButton.setupBtnText(getResources().getString(R.string.login_btn));
        // Starts disabled, because both fields are empty when the screen opens.
        loginButton.setEnabled(false);

        DcaBorderedLeftImgEditText emailEditText = findViewById(R.id.email_edit_text);
        emailEditText.setHeaderText(getResources().getString(R.string.login_email_header));
        emailEditText.setEditTextHint(getResources().getString(R.string.login_email_hint));
        emailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailEditText.setLeftDrawable(R.drawable.ico_email);
        emailEditText.setListener(this);
        emailEditText.setEditTextContentDescription(getString(R.string.login_screen_email_edit_text));

        DcaBorderedLeftImgEditText passwordEditText = findViewById(R.id.password_edit_text);
        passwordEditText.setHeaderText(getResources().getString(R.string.login_password_header));
        passwordEditText.setEditTextHint(getResources().getString(R.string.login_password_hint));
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEditText.setLeftDrawable(R.drawable.ico_lock_open);
        passwordEditText.setIsPassword(true);
        passwordEditText.setListener(this);
        passwordEditText.setEditTextContentDescription(getString(R.string.login_screen_password_edit_text));

        TextView forgotPasswordHintTextView = findViewById(R.id.forgot_password_text_view);
        forgotPasswordHintTextView.setOnClickListener(new ForgotPasswordClickListener(this));

        ImageButton closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new LoginCloseClickListener(this));

        TextView noAccountTextView = findViewById(R.id.sign_up_text_view);
        // Builds "<no-account phrase> <sign-up phrase>". Each part then gets its own font, regular
        // then highlighted, by matching that substring inside the span.
        String text = getResources().getString(R.string.login_no_account_text_view) + " " + getResources().getString(R.string.login_sign_up_text_view);
        SpannableString spannableString = new SpannableString(text);
        FontLoader.applyFontToSpan(spannableString, getResources().getString(R.string.login_no_account_text_view), R.string.font_text_regular);
        FontLoader.applyFontToSpan(spannableString, getResources().getString(R.string.login_sign_up_text_view), R.string.font_text_highlighted);

        noAccountTextView.setText(spannableString);
        noAccountTextView.setOnClickListener(new ShowMessageClickListener(this));

        // ViewModel
        loginViewModel = viewModelFactory.create(LoginViewModel.class);
        // Both observers receive this activity and act on the values handleAction posts to the
        // view model.
        loginViewModel.loginResultLiveData.observe(this, new LoginPrefDialogObserver(this));
        loginViewModel.eventsLiveData.observe(this, new LoginFooterObserver(this));

        // Without extras, appointmentId stays null and action stays the empty string.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appointmentId = (String) bundle.get("appointmentId");
            action = (String) bundle.get("action");
        }
    }

    @Override
    public void onServerError(String rawBody) {
        // Maps the raw body to an ErrorCode and shows the matching dialog. Any exception while
        // parsing or handling falls back to the generic server error.
        try {
            handleLoginError(sessionRepository.parseErrorCode(rawBody));
        } catch (Exception exception) {
            showGeneralServerError();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // The loader is shown before the technical-support request, and its observer is tracked in
        // disposables.
        loader.show(this);
        Observable<DcaTechnicalSupportInfo> technicalSupportObservable = loginManager.getTechnicalSupportInfo();
        TechnicalSupportObserver technicalSupportObserver = new TechnicalSupportObserver(this, this);
        technicalSupportObservable.subscribe(technicalSupportObserver);
        disposables.add(technicalSupportObserver);

        // Every click on the login button goes to LoginSubmitObserver. The click subscription is
        // tracked in disposables alongside the support request.
        disposables.add(AppUtils.clicksObservable(loginButton).subscribe(new LoginSubmitObserver(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // While a PIN or fingerprint is set, the lock screen opens on every resume after a start. The only
        // exception is the resume right after it returned OK, because request 125 sets lockScreenShown.
        if (lockManager.isSupported() && !lockScreenShown)
            NavigationKt.openLockScreen(this, PinFlowStep.LOCK_SCREEN);
    }

    @Override
    public void onStop() {
        // Cleared before super so the next start asks for the PIN again.
        lockScreenShown = false;
        super.onStop();
    }

    @Override
    public void dismissLoader() {
       loader.releaseDialog();
    }

    /**
     * Ignores which field changed and re-reads both, so the button state matches the current pair.
     * Example: email filled and password empty gives disabled, and typing one password character
     * enables it.
     */
    @Override
    public void onValueChanged(DcaBorderedLeftImgEditText dcaBorderedLeftImgEditText, String str) {

        email = ((DcaBorderedLeftImgEditText) findViewById(R.id.email_edit_text)).getSelectedValue();
        password = ((DcaBorderedLeftImgEditText) findViewById(R.id.password_edit_text)).getSelectedValue();

        loginButton.setEnabled(NavigationKt.isNotNullOrEmpty(email) && NavigationKt.isNotNullOrEmpty(password));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the keyboard for any touch that reaches the activity, then keeps the default
        // handling and return value.
        hideKeyboard();
        return super.onTouchEvent(event);
    }

    @Override
    public void onClientError(String rawBody) {
        // Compares the body, ignoring case, against three string resources. The doctor-login text
        // shows an overlay, the payment text opens the payment screen with request 145, and the
        // select-plan text shows the plan dialog; any other body is ignored.
        if (rawBody.equalsIgnoreCase(getString(R.string.doctor_attempts_to_login))) {
            String title = getResources().getString(R.string.doctor_attempts_to_login_title);
            String message = getResources().getString(R.string.doctor_attempts_to_login_message);
            new MessageOverlayDialog(this, title, message);
        } else if (rawBody.equalsIgnoreCase(getString(R.string.sign_up_payment))) {
            startActivityForResult(new Intent(this, PaymentActivity_.class), 145);
        } else if (rawBody.equalsIgnoreCase(getString(R.string.dialog_select_plan_title))) {
            new SelectPlanDialog(this);
        }
    }

    @Override
    public void onResult(AuthMethod method) {
        // Ordinal 0 enables fingerprint through lockManager and continues at once. Ordinal 1 opens
        // the lock screen at the first choose-PIN step. Other ordinals do nothing.
        switch (method.ordinal()) {
            case 0:
                lockManager.enableFingerprint();
                proceedAfterLogin();
                break;
            case 1:
                NavigationKt.openLockScreen(this, PinFlowStep.CHOOSE_PIN_STEP1);
                break;
        }
    }

    /* ** **  Helper Methods ** ** */
    public final void handleLoginError(ErrorCode errorCode) {
        // Ordinals 2, 3 and 4 show the wrong-credentials, forced-upgrade and account-locked
        // dialogs, and anything else shows the generic server error. Every path then logs a
        // "failed login" event.
        switch (errorCode.ordinal()) {
            case 2:
                int errorMessageId = ErrorCode.WRONG_LOGIN_CREDENTIALS.getMessage();
                String title = getResources().getString(R.string.login_wrong_credentials_error_message_title);
                String message = getResources().getString(errorMessageId);
                new MessageOverlayDialog(this, title, message);
                break;
            case 3:

                String buttonText = getResources().getString(R.string.login_update_app_dialog_btn);
                new ForceUpgradeDialog(this, buttonText);
                break;
            case 4:
                String lockedTitle = getResources().getString(R.string.login_account_locked_error_message_text_title);
                // The dialog is built first so that its message text and message view are
                // available for the links added below.
                MessageOverlayDialog lockedDialog = new MessageOverlayDialog(this, lockedTitle, getString(ErrorCode.ACCOUNT_LOCKED.getMessage()));
                // Link the reset password and support texts inside the message
                ArrayList<Pair<String, Integer>> spans = new ArrayList<>();
                spans.add(new Pair<>("https://member.portal.example/Account/ForgotYourPassword", R.string.login_reset_password_span));
                spans.add(new Pair<>("https://portal.example/contact-us/", R.string.login_contact_patient_support_span));
                SpannableString spannableMessage = new SpannableString(lockedDialog.message);
                for (Pair<String, Integer> span : spans) {
                    // Each pair holds a link target and the string resource of the phrase to
                    // highlight. Entries with a null part are skipped, since unboxing a null
                    // second would throw. Each phrase is coloured with the primary colour and gets
                    // an OpenUrlCallback bound to the dialog and its link.
                    if (span.first != null && span.second != null) {
                        String url = span.first;
                        int spanTextId = span.second;
                        OpenUrlCallback openUrlCallback = new OpenUrlCallback(lockedDialog, url);
                        NavigationKt.highlightText(lockedDialog.getContext(), lockedDialog.messageView, spannableMessage,
                                ContextCompat.getColor(lockedDialog.getContext(), R.color.colorPrimary),
                                lockedDialog.getContext().getString(spanTextId), openUrlCallback);
                    }
                }
                break;
            default:
                showGeneralServerError();
                break;
        }
        // The injected event object is renamed and reused for every failure before it is logged.
        analyticsEvent.renameEvent("failed login");
        analytics.logEvent(analyticsEvent.event);
    }

    @Override
    public void onDone() {
        // Completion continues exactly as a successful login does.
        proceedAfterLogin();
    }

    public final void proceedAfterLogin() {
        // Clears this screen's subscriptions and shows the loader before branching.
        subscriptions.clear();
        loader.show(this);
        // The cast requires loginFlow.dependencies to be an AppDependenciesImpl, and any other
        // type throws ClassCastException.
        if (!((AppDependenciesImpl) loginFlow.dependencies).authService.hasAcceptedTermsAndConditions()) {
            Intent intent = new Intent(this, TermsAndConditionsActivity_.class);
            // NEW_TASK with CLEAR_TASK starts terms and conditions in a fresh task, removing this
            // screen and everything under it. loginFlow's disposables are then cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            loginFlow.disposables.clear();
        } else {
            // Otherwise loginFlow loads bookings with this activity as the callback that receives
            // the result.
            loginFlow.subscribeToBookings(this);
        }
    }

    /**
     * With a null or empty action, the only effect is releasing the loader.
     */
    public static void handleAction(LoginActivity activity, String action) {
        if (NavigationKt.isNotNullOrEmpty(action)) {
            switch (action) {
                case "actionReopen":
                    // actionReopen returns OK to the caller and closes this screen.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;

                case "actionLogin":
                    LoginViewModel loginViewModel = activity.loginViewModel;
                    // For actionLogin, a locked state posts an event. Otherwise fingerprint is
                    // offered when available, or else PIN setup is offered when no key alias
                    // exists, and retry is enabled in either case. When fingerprint is unavailable
                    // and an alias exists, nothing is posted.
                    if (loginViewModel.securityManager.isLocked()) {
                        loginViewModel.events.postValue(new Event<>(Unit.INSTANCE));
                    } else {
                        if (loginViewModel.securityManager.isFingerprintAvailable()) {
                            loginViewModel.loginResult.postValue(new Event<>(AuthMethod.FINGERPRINT));
                        } else if (loginViewModel.securityManager.getAlias() == null) {
                            loginViewModel.loginResult.postValue(new Event<>(AuthMethod.PIN));
                        }
                        loginViewModel.securityManager.setRetryEnabled(true);
                    }
                    break;

                case "actionJoin":
                case "actionView":
                    // Join and view need an appointment id. With one, the main screen restarts
                    // carrying the id and action; without one, nothing happens.
                    if (activity.appointmentId != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("appointmentId", activity.appointmentId);
                        bundle.putString("action", action);
                        NavigationKt.restartMainActivity(activity, bundle);
                        activity.subscriptions.clear();
                    }
                    break;
            }
        } else
            activity.loader.releaseDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 122 continues the login and 145 restarts the main screen. For 125,
        // lockScreenShown is set so the following onResume does not reopen the lock screen, and the
        // token is refreshed.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 122:
                    proceedAfterLogin();
                    break;
                case 125:
                    lockScreenShown = true;
                    loader.show(this);
                    CompositeDisposable composite = this.subscriptions;
                    // The refreshed token passes through LoginTokenFunction before
                    // VerificationStatusObserver receives the result.
                    Single tokenEmitter = signalRClient.fetchRefreshedToken().flatMap(new LoginTokenFunction(this));
                    VerificationStatusObserver verificationStatusObserver = new VerificationStatusObserver(this, this);
                    tokenEmitter.subscribe(verificationStatusObserver);
                    // Tracked in subscriptions, so proceedAfterLogin clears it and onDestroy
                    // disposes it.
                    composite.add(verificationStatusObserver);
                    break;
                case 145:
                    NavigationKt.restartMainActivity(this, null);
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if ("actionReopen".equals(action)) {
                action = "actionLogin";
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, the container disposes anything added later straight away, so no work
        // from this screen outlives it.
        subscriptions.dispose();
        subscriptions.clear();
    }

    @Override
    public void onBackPressed() {
        CobrandingSettings coBrandingConfig = coBrandingManager.settings;
        // When co-branding hides the welcome screen, back opens the device home screen and leaves
        // this activity in place. With no settings or the flag off, the normal back handling runs.
        if (coBrandingConfig != null && coBrandingConfig.hideWelcomeScreen) {
            // Open the Home Screen
            Intent openHomeScreenIntent = new Intent(Intent.ACTION_MAIN);
            openHomeScreenIntent.addCategory(Intent.CATEGORY_HOME);
            openHomeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(openHomeScreenIntent);
        } else {
            super.onBackPressed();
        }
    }
}
