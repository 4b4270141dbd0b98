/*
 * Base sign-up screen that holds the form fields, services and state shared by the sign-up steps.
 * On create it builds the QuaviNorViewModel and wires its four event streams to consumers. On each
 * start it shows the loader and loads the country list, and on destroy it cancels outstanding
 * requests. The continue button depends on the phone flag and both consent toggles, and back
 * presses open an exit dialog instead of leaving.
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
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.webservice.entities.ActivationCodeType;
import com.perkbox.medical.R;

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

@SuppressLint({"Registered"})
public class SignUpActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ExitSignUpDialog verificationDialog;
    public DcaGreyEditText nameField;
    public DcaGreyEditText emailField;
    public DcaGreyEditText confirmPasswordField;
    public DcaGreyEditText surnameField;
    public DcaGreyEditText accessCodeField;
    public DcaGreyPhonePicker phonePicker;
    public ToggleButton termsToggle;
    public ToggleButton privacyToggle;
    public DcaBlueBorderedTransparentButton secondaryButton;
    public DcaGreyEditText confirmEmailField;
    public DcaBottomButton continueButton;
    public String phoneNumber;
    public String countryCode;
    public AccountService presenter;
    public BrandPresenter analyticsAdapter;
    public SignUpSession loginTracker;
    public CountryRepositoryApi navigator;
    public SpannableTextHelper phoneValidator;
    public AmplitudeTracker eventTracker;
    public PlanSubmissionEvents termsCache;
    public ViewModelProvider.Factory viewModelFactory;
    public String activationCode;
    public String passwordValue;
    public String confirmPasswordValue;
    public String firstPinValue;
    public String password;
    public String patientId;
    public ActivationCodeType activationCodeType;
    public QuaviNorViewModel viewModel;
    // One of the three conditions updateContinueButton needs; the other two are the consent
    // toggles.
    public boolean phoneEntered;

    @Override
    public boolean shouldDisableLogout() {
        return true;
    }

    @Override
    public void onStart() {
        // Runs on every start, so the country list is requested again each time the screen returns
        // to the foreground, with the loader shown first.
        super.onStart();
        loaderManager.show(this);
        CountryListCallback countryListCallback = new CountryListCallback(this, this);
        navigator.loadCountries().subscribe(countryListCallback);
        // The callback is kept in disposables alongside the activity's other subscriptions.
        disposables.add(countryListCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before the observers below subscribe to its LiveData.
        viewModel = viewModelFactory.create(QuaviNorViewModel.class);
        // Each stream is observed with this activity as lifecycle owner, so no callbacks arrive
        // after it is destroyed. Submit, ready, loading and server-error events each go to their
        // own consumer.
        viewModel.eventsLiveData.observe(this, new ConsumerEventObserver<>(new SignUpSubmitConsumer(this)));
        viewModel.navigationLiveData.observe(this, new ConsumerEventObserver<>(new SignUpReadyConsumer(this)));
        viewModel.loadingEvents.observe(this, new ConsumerEventObserver<>(new LoaderVisibilityConsumer(this)));
        viewModel.refreshEvents.observe(this, new ConsumerEventObserver<>(new SignUpServerErrorConsumer(this)));
    }

    @Override
    public void onDestroy() {
        // Pending requests of both services are cancelled before the base teardown.
        presenter.cancelAll();
        ((BrandPresenter) analyticsAdapter).cancelAll();
        super.onDestroy();
    }

    public void trackSignUpCompleted(String str) {
        AmplitudeTracker amplitudeTracker = eventTracker;
        String actionType = "patient - sign up - completed sign up";
        // The event is built from the completed-sign-up action, with the given string as the
        // failed-signup value.
        amplitudeTracker.logEvent2(termsCache.start(actionType)
                .withFailedSignup(str)
                .build());
    }

    public final void updateContinueButton() {
        // All three must hold. For example, a phone entered with only the terms toggle on leaves
        // the button disabled.
        this.continueButton.setEnabled(this.phoneEntered &&
                this.termsToggle.isChecked() &&
                this.privacyToggle.isChecked());
    }

    public final void showFooterText() {
        final CharSequence charSequence = getText(R.string.one_time_access_code_footer_message);
        final String string = getString(R.string.one_time_access_code_clickable_tag);
        // The footer text view lives inside accessCodeField's layout, not the activity's root
        // layout.
        final TextView textView = accessCodeField.findViewById(R.id.footer_text_view);
        // ResendOtpAction is the action attached to the clickable tag in the footer text.
        phoneValidator.setClickableText(textView, charSequence, string, new ResendOtpAction(this));
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so pressing it opens the exit dialog rather than closing the
        // screen.
        showCancelDialog();
    }

    @Override
    public void subscribeToSignalREvents() {
    }

    public final void showCancelDialog() {
        // A new dialog is made on each call and replaces the earlier reference in
        // verificationDialog.
        verificationDialog = new ExitSignUpDialog(this);
        verificationDialog.endButton.setOnClickListener(new SignUpExitConfirmClickListener(this));
        verificationDialog.goBackButton.setOnClickListener(new SignUpCancelExitClickListener(this));
        verificationDialog.show();
    }
}
