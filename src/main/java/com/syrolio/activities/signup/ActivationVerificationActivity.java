/*
 * Second activation step, reached with the code, its type and a date-of-birth flag in the intent
 * extras. onCreate shows the plan name and a logo web view, then either shows the continue button
 * or sets up a date picker. A selected date sends the code and the formatted date to
 * activationService.verifyDateOfBirth with a DateOfBirthVerificationCallback. The session id
 * string is loaded as the logo URL; when it is null, the bundled logo is shown instead.
 * showFallbackLogo is static and takes the activity, so it can be called from outside the
 * instance.
 */
package com.syrolio.activities.signup;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyDatePicker;
import com.syrolio.webservice.entities.ActivationCodeType;
import com.perkbox.medical.R;

import app.booking2.AccountService;
import app.booking2.DateUtils;
import app.signup.DateOfBirthVerificationCallback;
import app.signup.ResendDateOfBirthClickListener;
import app.signup.VerificationCloseClickListener;
import app.signup.VerificationWebViewClient;

public class ActivationVerificationActivity extends BaseActivity implements DcaGreyDatePicker.DcaGreyDatePickerListener {

    // Constants.
    public static final int DEFAULT_VALUE = 0;

    // Layout views.

    public WebView logoWebView;
    public ImageView dcaLogo;
    public DcaGreyDatePicker datePicker;

    // Text views.
    public TextView titleTextView;

    // Dependencies.
    public AccountService activationService;

    // Navigation data values.
    public String activationCode;
    public ActivationCodeType codeType;
    public boolean requiresDateOfBirth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_activation_date_of_birth);

        // Read the activation code details from the navigation data.
        Bundle navigationData = getIntent().getExtras();
        // Without extras, activationCode and codeType stay null and requiresDateOfBirth stays
        // false, so the screen takes the continue-button path.
        if (navigationData != null) {
            activationCode = navigationData.getString("activationCode");
            codeType = (ActivationCodeType) navigationData.getSerializable("activationCodeVerification");
            // Defaults to false when the extra is missing.
            requiresDateOfBirth = navigationData.getBoolean("requiresDateOfBirth", false);
        }

        // Setup top bar layout.
        titleTextView = (TextView) findViewById(R.id.title_text_view);
        TextView welcomeTextView = (TextView) findViewById(R.id.welcome_text_view);
        welcomeTextView.setText(activationService.getDefaultPlanName(this));
        logoWebView = (WebView) findViewById(R.id.logo_webview);
        dcaLogo = (ImageView) findViewById(R.id.dca_logo);
        // Overview mode with a wide viewport scales the loaded page to fit the web view's width.
        logoWebView.getSettings().setLoadWithOverviewMode(true);
        logoWebView.getSettings().setUseWideViewPort(true);
        if (activationService.getSessionId() != null) {
            logoWebView.loadUrl(activationService.getSessionId());
        } else {
            showFallbackLogo(this);
        }
        // The client is attached after loadUrl and is given this activity.
        logoWebView.setWebViewClient(new VerificationWebViewClient(this));
        Button closeButton = (Button) findViewById(R.id.cancel_button);
        closeButton.setOnClickListener(new VerificationCloseClickListener(this));

        // When no date of birth is needed, the continue button is shown and its listener handles
        // the next step.
        if (!requiresDateOfBirth) {
            Button nextButton = (Button) findViewById(R.id.continue_button);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(new ResendDateOfBirthClickListener(this));
        }

        datePicker = (DcaGreyDatePicker) findViewById(R.id.birthdate_picker);

        // With no date of birth required, the picker and its label are removed from the layout;
        // otherwise the picker is configured and this activity listens for its selection.
        if (!requiresDateOfBirth) {
            datePicker.setVisibility(View.GONE);
            findViewById(R.id.verify_label_text_view).setVisibility(View.GONE);
        } else {
            datePicker.setHeaderText(getResources().getString(R.string.signup_birthdate_header));
            datePicker.setFooterText(null);
            datePicker.setEditTextHint(getResources().getString(R.string.signup_birthdate_hint));
            datePicker.setOkButtonText(getResources().getString(R.string.btn_verify));
            // Limits selection to dates at least eighteen years back; the picker then opens on the
            // parts 1, 1 and 1990.
            datePicker.setMaxDateEighteenYearsAgo();
            datePicker.setInitDateParts(1, 1, 1990);
            datePicker.setListener(this);
            datePicker.setDatePickerContentDescription(getString(R.string.activation_verification_screen_birthdate_edit_text));
        }
    }

    /**
     * Shows the bundled logo and removes the placeholder from the layout.
     */
    public static void showFallbackLogo(ActivationVerificationActivity activity) {
        // Show the bundled logo in place of the web logo.
        activity.dcaLogo.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.logo_placeholder).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any verification requests still pending once the activity is destroyed.
        activationService.cancelAll();
    }

    @Override
    public boolean shouldDisableLogout() {
        return true;
    }

    @Override
    public void subscribeToSignalREvents() {

    }

    @Override
    public void onDateSelected(DcaGreyDatePicker control, long selectedDate) {

        // Formats the control's selected date string with DateUtils rather than using the
        // selectedDate millis, then shows the loader. The callback receives the same formatted
        // date that was sent.
        String dateOfBirth = DateUtils.formatDayFromString(control.getSelectedDate());
        loaderManager.show(this);
        activationService.verifyDateOfBirth(activationCode, dateOfBirth, new DateOfBirthVerificationCallback(this, dateOfBirth));
    }

    @Override
    public void onBackPressed() {
        // Plays the fade-in and slide-down animations for the back navigation.
        super.onBackPressed();
        overridePendingTransition(R.anim.welcome_fade_in, R.anim.login_slide_down);
    }

}
