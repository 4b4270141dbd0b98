/*
 * Shows a full-screen activation voucher screen. onCreate first wires the three event streams of
 * an ActivationCodeViewModel to consumers. It then passes the activation data from the launching
 * intent to that view model and sets up the continue and cancel buttons, the welcome text and the
 * logo. When the account service has a session id, the logo comes from a WebView; otherwise a
 * bundled logo replaces the placeholder, and showDcaLogo performs the same swap from outside.
 * Pending account-service work is cancelled when the activity is destroyed.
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

import androidx.lifecycle.ViewModelProvider;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.ActivationCodeInformation;
import com.perkbox.medical.R;

import app.appointment.detail.ConsumerEventObserver;
import app.appointment.detail.Event;
import app.booking2.AccountService;
import app.booking2.FontLoader;
import app.signup.ActivationCloseClickListener2;
import app.signup.ActivationSubmitClickListener;
import app.signup.EnabledConsumer;
import app.signup.ExternalReferenceConsumer;
import app.signup.VoucherNavigationAction;
import app.signup.VoucherWebViewClient;
import app.viewmodel.ActivationCodeViewModel;

import kotlin.text.StringsKt;

public class ActivationVerificationVoucherActivity extends BaseActivity {
    /**
     * onCreate reads this for the plan name and the session id, and onDestroy uses it, so it must
     * be non-null before onCreate runs.
     */
    public AccountService accountManager;
    /**
     * onCreate uses this directly to build the view model, so it must also be set before onCreate.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public ActivationCodeViewModel verificationViewModel;

    /**
     * Taken from the "activationCode" extra, and stays null when the intent carries no extras.
     */
    public String activationCode;
    public Button continueButton;
    /**
     * Assigned in onCreate; showDcaLogo dereferences it, so that helper only works after onCreate
     * has run.
     */
    public ImageView dcaLogo;

    @Override public void onBackPressed() { super.onBackPressed(); overridePendingTransition(R.anim.welcome_fade_in, R.anim.login_slide_down); }

    @Override
    public void subscribeToSignalREvents() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature is requested before super.onCreate and before setContentView, because
        // window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_activation_verification_voucher);


        // The observers are attached before the extras are read, so a message posted below is
        // delivered to ExternalReferenceConsumer once the activity is active.
        verificationViewModel = viewModelFactory.create(ActivationCodeViewModel.class);
        verificationViewModel.messageEvents.observe(this, new ConsumerEventObserver<>(new ExternalReferenceConsumer(this)));
        verificationViewModel.enabledEvents.observe(this, new ConsumerEventObserver<>(new EnabledConsumer(this)));
        verificationViewModel.resultEvents.observe(this, new ConsumerEventObserver<>(new VoucherNavigationAction(this)));

        // When there are no extras, neither the information nor onMissingActivationInformation is
        // touched, and activationCode stays null.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            activationCode = extras.getString("activationCode");
            ActivationCodeViewModel viewModel = verificationViewModel;
            ActivationCodeInformation information = (ActivationCodeInformation) extras.getSerializable("activationInformationVerification");
            if (information != null) {
                // The view model's activationCode field holds the whole information object, not
                // the code string kept by this activity.
                viewModel.activationCode = information;
                String externalSourceSystemName = information.getExternalSourceSystemName();
                // only a non-blank source system name is published
                if (externalSourceSystemName != null && !StringsKt.isBlank(externalSourceSystemName)) {
                    viewModel.messageEvents.postValue(new Event<>(externalSourceSystemName));
                }
            } else {
                // Reached when extras exist but the "activationInformationVerification" entry is
                // absent or null.
                viewModel.onMissingActivationInformation();
            }
        }

        continueButton = (Button) findViewById(R.id.continue_button);
        FontLoader.applyFontToTextView(continueButton, R.string.font_text_highlighted);
        continueButton.setOnClickListener(new ActivationSubmitClickListener(this));

        Button closeButton = (Button) findViewById(R.id.cancel_button);
        FontLoader.applyFontToTextView(closeButton, R.string.font_text_highlighted);
        closeButton.setOnClickListener(new ActivationCloseClickListener2(this));

        TextView welcomeTextView = (TextView) findViewById(R.id.welcome_text_view);
        welcomeTextView.setText(accountManager.getDefaultPlanName(this));

        WebView webViewLogo = (WebView) findViewById(R.id.logo_webview);
        dcaLogo = findViewById(R.id.dca_logo);

        // A non-null session id is handed to the WebView as the URL to load; a null one swaps in
        // the bundled logo at once.
        if (null != accountManager.getSessionId()) {
            String sessionId = accountManager.getSessionId();
            webViewLogo.loadUrl(sessionId);
        }
        else
        {
            dcaLogo.setVisibility(View.VISIBLE);
            findViewById(R.id.logo_placeholder).setVisibility(View.GONE);
        }

        webViewLogo.setWebViewClient(new VoucherWebViewClient(this));
    }

    /**
     * Repeats the else-branch swap: it shows the bundled logo and removes the placeholder.
     */
    public static void showDcaLogo(ActivationVerificationVoucherActivity activity) {
        activity.dcaLogo.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.logo_placeholder).setVisibility(View.GONE);
    }

    @Override
    public boolean shouldDisableLogout() {
        // Logout stays disabled for the whole lifetime of this screen.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown, so no account-service request outlives the screen.
        accountManager.cancelAll();
    }
}
