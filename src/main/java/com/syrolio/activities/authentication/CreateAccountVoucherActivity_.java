/*
 * Runs the voucher sign-up form. Launch extras supply an activation code, an external reference
 * and ActivationCodeInformation, and the activity finishes at once if the code or the information
 * is missing. Views are bound the AndroidAnnotations way: setContentView notifies viewInjector,
 * which calls onViewChanged. onViewChanged configures name, e-mail, password, birth-date, phone
 * and code fields, toggles and buttons, each with a listener holding this activity. It then starts
 * the terms download, logs a start event and requests offers. onActivityResult takes back a phone
 * number from one screen and restarts the main activity after another screen returns OK.
 */
package com.syrolio.activities.authentication;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.DcaGreyDatePicker;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.webservice.entities.ActivationCodeInformation;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.lifecycle.NavigationKt;
import app.booking2.AmplitudeTracker;
import app.booking2.BrandPresenter;
import app.booking2.FontLoader;
import app.booking2.ReferralListContract;
import app.booking2.SignUpTermsCallback;
import app.network.task.SignUpTermsTask;
import app.auth.DialogClickListener;
import app.auth.EmailTextChangeListener;
import app.auth.SignUpActivity2;
import app.auth.UpdateButtonClickListener;
import app.auth.ValidateClickListener;
import app.auth.OtpRequestOtpClickListener;
import app.auth.PhonePickerListener;
import app.auth.RegistrationTermsCallback;
import app.auth.SignUpSubmitClickListener;
import app.viewmodel.QuaviNorViewModel;
import app.viewmodel.ReloadAction;
import app.ui.appointment.text.ViewSpannableTextHelper;
import app.common.util.helpers.ActivityLauncher;

@SuppressLint("Registered")
public final class CreateAccountVoucherActivity_ extends SignUpActivity2
	implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * One injector per instance. During onCreate it is also installed as the shared currentNotifier.
     */
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Unchecked cast to whatever type the caller assigns to. A mismatch surfaces as
     * ClassCastException at the use site, and an id not in the layout gives null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) (findViewById(id)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 144 with OK returns a country code and a number as extras. They are stored
        // in countryCodeEntered and phoneEntered, and the picker is preselected at the index that
        // indexOfCountryCode finds for the code. The access-code field is then enabled and the
        // request button disabled.
        if (requestCode == 144 && resultCode == RESULT_OK) {
            String countryCode = data.getStringExtra("mobilePhoneCountryCode");
            phoneEntered = data.getStringExtra("mobilePhoneNumber");

            countryCodeEntered = countryCode;
            int countryIndex = phonePicker.indexOfCountryCode(countryCode);
            phonePicker.setPreselectedValues(countryIndex, phoneEntered);

            accessCodeField.setEnabled(true);
            secondaryButton.setEnabled(false);
        }
        else if (requestCode == 145) {			
            if (resultCode == RESULT_OK) {
                Bundle bundle = new Bundle();
                bundle.putString("action", "actionGetStarted");			
                NavigationKt.restartMainActivity(this, bundle);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // currentNotifier is shared static state. This instance's injector is installed only while
        // super.onCreate runs, and the previous value is restored afterwards.
        OnViewChangedNotifier currentInjector = viewInjector;
        // The previous notifier returned here is restored right after super.onCreate.
        OnViewChangedNotifier previousIntector_ = OnViewChangedNotifier.replaceNotifier(currentInjector);
        clickableTextHelper = new ViewSpannableTextHelper(this);
        // loadExtras may call finish(). onCreate still continues through super.onCreate, but then
        // builds no form.
        loadExtras();
        supportRequestWindowFeature(1);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousIntector_);
        // When loadExtras has finished the activity, this return skips setContentView, so
        // onViewChanged never runs. onViewChanged dereferences activationCodeInfo for the submit
        // button text, so it must not run when that value is missing.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_create_account_voucher);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after inflation, so onViewChanged can find every view by id.
        viewInjector.notifyViewChanged(((org.androidannotations.api.view.HasViews) (this)));
    }

    /**
     * Only keys present in the bundle overwrite their fields, and absent keys leave earlier values
     * in place. Afterwards activationCode must be non-empty and activationCodeInfo non-null;
     * otherwise a general server error is shown and finish() is called, which onCreate detects
     * through isFinishing.
     */
    public final void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("activationCode")) {
                activationCode = extras_.getString("activationCode");
            }
            if (extras_.containsKey("com.syrolio.key.EXTERNAL_REFERENCE")) {
                externalReference = extras_.getString("com.syrolio.key.EXTERNAL_REFERENCE");
            }
            if (extras_.containsKey("activationInformationVerification")) {
                activationCodeInfo = (ActivationCodeInformation) extras_.getSerializable("activationInformationVerification");
            }
        }
        if (NavigationKt.isNullOrEmpty(activationCode) || activationCodeInfo == null) {
            showGeneralServerError();
            finish();
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // New extras are re-read here and can finish the activity, but the form is not rebuilt and
        // the isFinishing guard in onCreate does not apply.
        super.setIntent(intent);
        loadExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusBarPrimary));
        // Window styling comes first. The title uses the tab-title font resource, unlike the other
        // sign-up form.
        FontLoader.applyFontToTextView((TextView) findViewById(R.id.title_text_view), R.string.font_tab_title);
        ((ImageButton) findViewById(R.id.close_btn)).setOnClickListener(new DialogClickListener(this));
        (firstNameField = (DcaGreyEditText) findViewById(R.id.name_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_voucher_first_name_header));
        firstNameField.setEditTextHint(getResources().getString(R.string.create_account_voucher_first_name_hint));
        // Length caps on this form are 70 for each name field, 100 for each password field and 50
        // for the phone number.
        firstNameField.setMaxLength(70);
        firstNameField.setInputType(532481);
        firstNameField.hideFooter();
        firstNameField.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_name_edit_text));
        (surnameField = (DcaGreyEditText) findViewById(R.id.surname_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_voucher_surname_header));
        surnameField.setEditTextHint(getResources().getString(R.string.create_account_voucher_surname_hint));
        surnameField.setMaxLength(70);
        surnameField.setInputType(532481);
        surnameField.hideFooter();
        surnameField.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_surname_edit_text));
        (emailField = (DcaGreyEditText) findViewById(R.id.email_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_email));
        emailField.setEditTextHint(getResources().getString(R.string.create_account_voucher_email_hint));
        emailField.setFooterText(getResources().getString(R.string.create_account_email_footer));
        emailField.showFooter();
        // The e-mail and confirm-email fields share the same input type. The confirm field hides
        // its footer, so only the first field shows guidance.
        emailField.setInputType(524321);
        emailField.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_email_edit_text));
        (confirmEmailField = (DcaGreyEditText) findViewById(R.id.confirm_email_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_voucher_confirm_email_header));
        confirmEmailField.setEditTextHint(getResources().getString(R.string.create_account_voucher_confirm_email_hint));
        confirmEmailField.setInputType(524321);
        confirmEmailField.hideFooter();
        confirmEmailField.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_confirm_email_edit_text));
        (passwordField = (DcaGreyEditText) findViewById(R.id.password_edit_text)).setMaxLength(100);
        passwordField.setHeaderText(getResources().getString(R.string.create_account_password));
        passwordField.setEditTextHint(getResources().getString(R.string.create_account_password_hint));
        passwordField.setFooterText(getResources().getString(R.string.create_account_password_footer));
        passwordField.setInputType(524416);
        // Both password fields are marked as passwords so their text is masked. Only the first
        // shows a footer.
        passwordField.setIsPassword(true);
        passwordField.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_password_edit_text));
        (confirmPasswordField = (DcaGreyEditText) findViewById(R.id.confirm_password_edit_text)).setMaxLength(100);
        confirmPasswordField.setHeaderText(getResources().getString(R.string.create_account_confirm_password));
        confirmPasswordField.setEditTextHint(getResources().getString(R.string.create_account_confirm_password_hint));
        confirmPasswordField.setInputType(524416);
        confirmPasswordField.setIsPassword(true);
        confirmPasswordField.hideFooter();
        confirmPasswordField.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_confirm_password_edit_text));
        (birthDatePicker = (DcaGreyDatePicker) findViewById(R.id.date_picker))
                .setDatePickerContentDescription(getString(R.string.create_account_voucher_date_of_birth_picker));
        birthDatePicker.setHeaderText(getResources().getString(R.string.activity_add_family_member_date_of_birth_header));
        birthDatePicker.setEditTextHint(getResources().getString(R.string.activity_add_family_member_date_of_birth_hint));
        birthDatePicker.hideFooter();
        // The birth-date picker starts from the date parts 1, 1, 1990.
        birthDatePicker.setInitDateParts(1, 1, 1990);
        (phonePicker = (DcaGreyPhonePicker) findViewById(R.id.phone_picker)).setMaxLength(50);
        phonePicker.setHeaderText(null);
        phonePicker.setFooterText(getResources().getString(R.string.activity_complete_profile_mobile_footer_text));
        phonePicker.setHeaderText(getResources().getString(R.string.create_account_mobile_phone_header));
        phonePicker.setPhoneCodeHint(getResources().getString(R.string.create_account_mobile_phone_hint));
        phonePicker.setZeroLabelHint(getResources().getString(R.string.create_account_mobile_phone_zero_label));
        phonePicker.setPhoneEditTextHint(getResources().getString(R.string.create_account_mobile_phone_hint));
        phonePicker.setContentDescriptionForPhoneNumber(getString(R.string.create_account_voucher_phone_picker_edit_text));
        // Phone changes are reported to a PhonePickerListener that holds this activity.
        phonePicker.setListener(new PhonePickerListener(this));
        (secondaryButton = (DcaBlueBorderedTransparentButton) findViewById(R.id.request_otp_button))
                .setupDescription(getString(R.string.create_account_voucher_screen_request_otp_button));
        // The request-OTP and submit buttons both start disabled, and nothing in this method
        // enables them.
        secondaryButton.setEnabled(false);
        secondaryButton.setOnClickListener(new OtpRequestOtpClickListener(this));
        (accessCodeField = (DcaGreyEditText) findViewById(R.id.otp_edit_text))
                .setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_otp_edit_text));
        accessCodeField.setDcaEditTextFooterContentDescription(getString(R.string.create_voucher_screen_otp_try_again_link));
        // Text changes in the one-time-code field go to an EmailTextChangeListener for this
        // activity. The field has no header.
        accessCodeField.setListener(new EmailTextChangeListener(this));
        accessCodeField.hideHeader();
        (termsToggle = (ToggleButton) findViewById(R.id.accept_first_button))
                .setOnClickListener(new UpdateButtonClickListener(this));
        (privacyToggle = (ToggleButton) findViewById(R.id.accept_second_button))
                .setOnClickListener(new ValidateClickListener(this));
        (submitButton = (DcaBottomButton) findViewById(R.id.signup_complete_button))
                .setupDescription(getString(R.string.create_account_voucher_screen_signup_complete_button));
        submitButton.setEnabled(false);
        // The label follows the activation information: continue_to_payment when requiresPayment()
        // is true, otherwise complete_sign_up.
        submitButton.setupButtonText(getString(activationCodeInfo.requiresPayment() ? R.string.create_account_continue_to_payment
                : R.string.create_account_complete_sign_up));
        submitButton.setOnClickListener(new SignUpSubmitClickListener(this));
        // load the sign-up terms in the background
        String termsKey = coBrandingManager.settings.getTermsKey();
        String termsScope = coBrandingManager.settings.getTermsScope();
        // The loader is shown before the terms task starts. The result goes to a
        // SignUpTermsCallback wrapping the presenter and a RegistrationTermsCallback for this
        // activity.
        loaderManager.show(this);
        // The task is kept in brandPresenter.brandTask and run on AsyncTask.THREAD_POOL_EXECUTOR,
        // so it can run in parallel with other AsyncTasks.
        ReferralListContract presenter = referralList;
        RegistrationTermsCallback callback = new RegistrationTermsCallback(this);
        // referralList must really be a BrandPresenter, or this cast throws. The running task
        // is stored on the presenter in termsTask.
        BrandPresenter brandPresenter = (BrandPresenter) presenter;
        (brandPresenter.brandTask = new SignUpTermsTask(termsKey, termsScope, new SignUpTermsCallback(brandPresenter, callback)))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        AmplitudeTracker tracker = this.analytics;
        // Logs the start of the sign-up journey through ActivityLauncher, using analyticsEvents
        // and this activity's analytics tracker.
        ActivityLauncher.trackEvent(analyticsEvents, "patient - sign up - started b2c journey", tracker);
        QuaviNorViewModel viewModel = this.viewModel;
        // Offers are requested with a ReloadAction bound to the same view model instance.
        viewModel.quaviNorManager.showOffers(this, new ReloadAction(viewModel));
    }

	
    /**
     * This overload and the View-only one below mirror setContentView(int), so every way of
     * setting content triggers onViewChanged.
     */
    @Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
	    super.setContentView(view, params);
	    viewInjector.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
	    super.setContentView(view);
	    viewInjector.notifyViewChanged(this);
	}

}
