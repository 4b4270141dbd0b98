/*
 * Drives the voucher sign-up screen. onCreate builds the view model from the injected factory and
 * observes its five event streams, onStart loads the country list, and onDestroy cancels pending
 * presenter work. The submit button is enabled only when formReady is set, which
 * ButtonStateObserver does on a navigation event, and both consent toggles are checked. Back
 * presses open an exit confirmation dialog instead of closing the screen. Listener classes hold
 * this activity and read or write its public fields directly.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.lifecycle.ViewModelProvider;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.DcaGreyDatePicker;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.webservice.entities.ActivationCodeInformation;
import com.perkbox.medical.R;

import app.analytics.EventBuilder;
import app.analytics.PlanSubmissionEvents;
import app.appointment.detail.ConsumerEventObserver;
import app.booking2.AccountService;
import app.booking2.AmplitudeTracker;
import app.booking2.BrandPresenter;
import app.booking2.CountryRepositoryApi;
import app.booking2.ReferralListContract;
import app.booking2.SignUpSession;
import app.dialog.ExitSignUpDialog;
import app.ui.appointment.text.SpannableTextHelper;
import app.viewmodel.QuaviNorViewModel;

@SuppressLint("Registered")
public class SignUpActivity2 extends BaseActivity  {

    public static final int INITIAL_VALUE = 0;

    public AccountService presenter;
    public BrandPresenter referralList;
    public SignUpSession signUpSession;
    public CountryRepositoryApi countryRepository;
    public AmplitudeTracker analytics;
    public EventBuilder eventBuilder;
    public ViewModelProvider.Factory viewModelFactory;
    public SpannableTextHelper clickableTextHelper;

    public DcaGreyEditText firstNameField, surnameField, confirmEmailField, emailField;
    public DcaGreyEditText passwordField, confirmPasswordField, accessCodeField;
    public DcaGreyPhonePicker phonePicker;
    public DcaGreyDatePicker birthDatePicker;
    public ToggleButton termsToggle, privacyToggle;
    public DcaBlueBorderedTransparentButton secondaryButton;
    public DcaBottomButton submitButton;

    public String activationCode;
    public String externalReference;
    public String phoneEntered;
    public String countryCodeEntered;
    public PlanSubmissionEvents analyticsEvents;
    /**
     * Starts false and is only set true by ButtonStateObserver; together with the two toggles it
     * gates the submit button.
     */
    public boolean formReady;
    public String pendingText;
    public String sessionEmail;

    public ExitSignUpDialog exitDialog;
    public ActivationCodeInformation activationCodeInfo;
    public QuaviNorViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModelFactory must already be set at this point, right after super.onCreate, or this
        // call throws.
        viewModel = viewModelFactory.create(QuaviNorViewModel.class);
        // Each stream is wrapped in ConsumerEventObserver and bound to this activity's lifecycle,
        // so LiveData drops the observers when the activity is destroyed.
        viewModel.eventsLiveData.observe(this, new ConsumerEventObserver<>(new PaymentCheckConsumer(this)));
        viewModel.validationErrorsLiveData.observe(this, new ConsumerEventObserver<>(new ValidationErrorConsumer(this)));
        viewModel.navigationLiveData.observe(this, new ConsumerEventObserver<>(new ButtonStateObserver(this)));
        viewModel.loadingEvents.observe(this, new ConsumerEventObserver<>(new SignUpLoaderConsumer(this)));
        viewModel.refreshEvents.observe(this, new ConsumerEventObserver<>(new SignUpErrorConsumer(this)));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Subscribed in every onStart, so each return to the foreground reloads the countries; the
        // disposable goes into the base class's disposables.
        disposables.add(countryRepository.loadCountries()
                .subscribeWith(new SectionListObserver(this, this)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the presenter's outstanding work after the base teardown.
        presenter.cancelAll();
    }

    @Override
    public void subscribeToSignalREvents(){
    }

    public final void updateSubmitEnabled() {
        // Example: formReady true, terms checked and privacy unchecked gives false, so the button
        // stays disabled.
        boolean enabled = formReady && termsToggle.isChecked() && privacyToggle.isChecked();

        this.submitButton.setEnabled(enabled);
    }

    @Override
    public boolean shouldDisableLogout() {
        return true;
    }

    /**
     * The result string is attached as the failed-signup value of the completed sign-up event.
     */
    public void trackSignUpCompleted(String result) {
        analytics.logEvent2(analyticsEvents.start("patient - sign up - completed sign up")
                .withFailedSignup(result)
                .build());
    }

    /**
     * Called by EmailTextChangeListener after a field's footer is reset. The footer text view is
     * looked up inside accessCodeField, and the tagged span gets a ResendOtpClickListener.
     */
    public final void setupFooterLink() {
        // Applies a clickable footer to the access code form field
        CharSequence textToTransform = getText(R.string.one_time_access_code_footer_message);
        String linkText = getString(R.string.one_time_access_code_clickable_tag);
        TextView textView = accessCodeField.findViewById(R.id.footer_text_view);

        clickableTextHelper.setClickableText(textView, textToTransform, linkText,
                new ResendOtpClickListener(this));
    }

    public final void showExitDialog() {
        analytics.logEvent2(analyticsEvents.start("patient - sign up - clicked 'exit'").build());

        // A new dialog is created on every call and replaces the previous reference.
        exitDialog = new ExitSignUpDialog(this);
        exitDialog.endButton.setOnClickListener(new ConfirmExitClickListener(this));
        exitDialog.goBackButton.setOnClickListener(new DialogCancelClickListener(this));
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; leaving is left to the
        // exit dialog.
        showExitDialog();
    }
}
