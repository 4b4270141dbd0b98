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

import e0.a.a.c.c;

import app.lifecycle.NavigationKt;
import app.booking2.AmplitudeTracker;
import app.booking2.BrandPresenter;
import app.booking2.FontLoader;
import app.booking2.ReferralListContract;
import app.booking2.SignUpTermsCallback;
import app.network.task.SignUpTermsTask;
import app.core.ui.auth.CreateAccountVoucherActivity;
import app.auth.OtpRequestOtpClickListener;
import app.core.ui.auth.OtpValidationListener;
import app.auth.PhonePickerListener;
import app.auth.RegistrationTermsCallback;
import app.auth.SignUpSubmitClickListener;
import app.core.ui.auth.VoucherFirstTermsToggleClickListener;
import app.core.ui.auth.VoucherSecondTermsToggleClickListener;
import app.core.ui.auth.VoucherSignUpExitClickListener;
import app.viewmodel.QuaviNorViewModel;
import app.viewmodel.ReloadAction;
import app.ui.appointment.text.ViewSpannableTextHelper;
import app.tools.outline.support.ActivityLauncher;

/**
 * The Registered lint check is suppressed for this class.
 */
@SuppressLint("Registered")
public final class CreateAccountVoucherActivity_ extends CreateAccountVoucherActivity
	implements e0.a.a.c.a, e0.a.a.c.b
{

    /**
     * One injector per instance. During onCreate it is also installed as the shared c.b.
     */
    public final c viewInjector = new c();

    @Override
    public <T extends View> T n(int id) {
        // Unchecked cast: the caller's expected type must match the view at that id, or a
        // ClassCastException is thrown where the result is assigned.
        return ((T) (findViewById(id)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result here must carry a non-null intent, because both phone extras are
        // read from it with no null check.
        if (requestCode == 144 && resultCode == RESULT_OK) {
            String countryCode = data.getStringExtra("mobilePhoneCountryCode");
            phoneNumberInput = data.getStringExtra("mobilePhoneNumber");

            countryCodeInput = countryCode;
            // The picker is preselected by index, so the returned country code is first looked up
            // among its entries.
            int countryIndex = phonePicker.indexOfCountryCode(countryCode);
            phonePicker.setPreselectedValues(countryIndex, phoneNumberInput);

            // Once a phone number is applied, the access code field is enabled and the request
            // button is disabled.
            accessCodeField.setEnabled(true);
            requestOtpButton.setEnabled(false);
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
        // c.b is shared static state. This instance's injector is installed only while
        // super.onCreate runs, and the previous value is restored afterwards.
        c currentInjector = viewInjector;
        c previousIntector_ = c.b;
        c.b = currentInjector;
        // The helper is created before the extras are loaded and before super.onCreate.
        clickableTextHelper = new ViewSpannableTextHelper(this);
        // loadExtras may call finish(). onCreate still continues past it.
        loadExtras();
        supportRequestWindowFeature(1);
        c.b(this);
        super.onCreate(savedInstanceState);
        c.b = previousIntector_;
        setContentView(R.layout.activity_create_account_voucher);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.a(((e0.a.a.c.a) (this)));
    }

    /**
     * "activationCode" and "activationInformationVerification" are both required.
     * EXTERNAL_REFERENCE is optional and is never checked.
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
        // This check also runs when there are no extras at all. A missing code or missing
        // information shows a server error and finishes the activity.
        if (NavigationKt.isNullOrEmpty(activationCode) || activationCodeInfo == null) {
            showGeneralServerError();
            finish();
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // A replacement intent goes through the same extras loading and the same validation.
        super.setIntent(intent);
        loadExtras();
    }

    @Override
    public void w(e0.a.a.c.a finder) {
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusBarPrimary));
        FontLoader.applyFontToTextView((TextView) findViewById(R.id.title_text_view), R.string.font_tab_title);
        ((ImageButton) findViewById(R.id.close_btn)).setOnClickListener(new VoucherSignUpExitClickListener(this));
        (nameEditText = (DcaGreyEditText) findViewById(R.id.name_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_voucher_first_name_header));
        nameEditText.setEditTextHint(getResources().getString(R.string.create_account_voucher_first_name_hint));
        // First name and surname are each capped at 70 characters.
        nameEditText.setMaxLength(70);
        nameEditText.setInputType(532480);
        nameEditText.hideFooter();
        nameEditText.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_name_edit_text));
        (surnameEditText = (DcaGreyEditText) findViewById(R.id.surname_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_voucher_surname_header));
        surnameEditText.setEditTextHint(getResources().getString(R.string.create_account_voucher_surname_hint));
        surnameEditText.setMaxLength(70);
        surnameEditText.setInputType(532480);
        surnameEditText.hideFooter();
        surnameEditText.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_surname_edit_text));
        (emailEditText = (DcaGreyEditText) findViewById(R.id.email_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_email));
        emailEditText.setEditTextHint(getResources().getString(R.string.create_account_voucher_email_hint));
        emailEditText.setFooterText(getResources().getString(R.string.create_account_email_footer));
        emailEditText.enableFooter();
        emailEditText.setInputType(524320);
        emailEditText.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_email_edit_text));
        (confirmEmailEditText = (DcaGreyEditText) findViewById(R.id.confirm_email_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_voucher_confirm_email_header));
        confirmEmailEditText.setEditTextHint(getResources().getString(R.string.create_account_voucher_confirm_email_hint));
        confirmEmailEditText.setInputType(524320);
        confirmEmailEditText.hideFooter();
        confirmEmailEditText.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_confirm_email_edit_text));
        (passwordEditText = (DcaGreyEditText) findViewById(R.id.password_edit_text)).setMaxLength(100);
        passwordEditText.setHeaderText(getResources().getString(R.string.create_account_password));
        passwordEditText.setEditTextHint(getResources().getString(R.string.create_account_password_hint));
        passwordEditText.setFooterText(getResources().getString(R.string.create_account_password_footer));
        passwordEditText.setInputType(524416);
        passwordEditText.setIsPassword(true);
        passwordEditText.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_password_edit_text));
        (confirmPasswordEditText = (DcaGreyEditText) findViewById(R.id.confirm_password_edit_text)).setMaxLength(100);
        confirmPasswordEditText.setHeaderText(getResources().getString(R.string.create_account_confirm_password));
        confirmPasswordEditText.setEditTextHint(getResources().getString(R.string.create_account_confirm_password_hint));
        confirmPasswordEditText.setInputType(524416);
        confirmPasswordEditText.setIsPassword(true);
        confirmPasswordEditText.hideFooter();
        confirmPasswordEditText.setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_confirm_password_edit_text));
        (datePicker = (DcaGreyDatePicker) findViewById(R.id.date_picker))
                .setDatePickerContentDescription(getString(R.string.create_account_voucher_date_of_birth_picker));
        datePicker.setHeaderText(getResources().getString(R.string.activity_add_family_member_date_of_birth_header));
        datePicker.setEditTextHint(getResources().getString(R.string.activity_add_family_member_date_of_birth_hint));
        datePicker.hideFooter();
        // Until the user picks a date, the default is 1 January 1990.
        datePicker.setDefaultDate(1, 1, 1990);
        (phonePicker = (DcaGreyPhonePicker) findViewById(R.id.phone_picker)).setMaxLength(50);
        phonePicker.setHeaderText(null);
        phonePicker.setFooterText(getResources().getString(R.string.activity_complete_profile_mobile_footer_text));
        phonePicker.setHeaderText(getResources().getString(R.string.create_account_mobile_phone_header));
        phonePicker.setPhoneCodeHint(getResources().getString(R.string.create_account_mobile_phone_hint));
        phonePicker.setZeroLabelHint(getResources().getString(R.string.create_account_mobile_phone_zero_label));
        phonePicker.setPhoneEditTextHint(getResources().getString(R.string.create_account_mobile_phone_hint));
        phonePicker.setContentDescriptionForPhoneNumber(getString(R.string.create_account_voucher_phone_picker_edit_text));
        phonePicker.setListener(new PhonePickerListener(this));
        (requestOtpButton = (DcaBlueBorderedTransparentButton) findViewById(R.id.request_otp_button))
                .setupDescription(getString(R.string.create_account_voucher_screen_request_otp_button));
        // Both the request button and the submit button below start disabled.
        requestOtpButton.setEnabled(false);
        requestOtpButton.setOnClickListener(new OtpRequestOtpClickListener(this));
        (accessCodeField = (DcaGreyEditText) findViewById(R.id.otp_edit_text))
                .setDcaEditTextContentDescription(getString(R.string.create_account_voucher_screen_otp_edit_text));
        accessCodeField.setDcaEditTextFooterContentDescription(getString(R.string.create_voucher_screen_otp_try_again_link));
        accessCodeField.setListener(new OtpValidationListener(this));
        accessCodeField.hideHeader();
        (acceptFirstButton = (ToggleButton) findViewById(R.id.accept_first_button))
                .setOnClickListener(new VoucherFirstTermsToggleClickListener(this));
        (acceptSecondButton = (ToggleButton) findViewById(R.id.accept_second_button))
                .setOnClickListener(new VoucherSecondTermsToggleClickListener(this));
        (signUpCompleteButton = (DcaBottomButton) findViewById(R.id.signup_complete_button))
                .setupDescription(getString(R.string.create_account_voucher_screen_signup_complete_button));
        signUpCompleteButton.setEnabled(false);
        // The button text depends on whether the activation code requires payment. This needs
        // activationCodeInfo to have been loaded from the extras.
        signUpCompleteButton.setupButtonText(getString(activationCodeInfo.requiresPayment() ? R.string.create_account_continue_to_payment
                : R.string.create_account_complete_sign_up));
        signUpCompleteButton.setOnClickListener(new SignUpSubmitClickListener(this));
        // load the sign-up terms in the background
        String termsKey = settings.getTermsKey();
        String termsScope = settings.getTermsScope();
        // The loading indicator is shown before the terms request starts.
        loaderManager.showLoading(this);
        ReferralListContract presenter = signUpPresenter;
        RegistrationTermsCallback callback = new RegistrationTermsCallback(this);
        // signUpPresenter must really be a BrandPresenter, or this cast throws. The running task
        // is stored on the presenter in termsTask.
        BrandPresenter brandPresenter = (BrandPresenter) presenter;
        (brandPresenter.termsTask = new SignUpTermsTask(termsKey, termsScope, new SignUpTermsCallback(brandPresenter, callback)))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        AmplitudeTracker tracker = this.tracker;
        ActivityLauncher.trackEvent(trackingContext, "patient - sign up - started b2c journey", tracker);
        QuaviNorViewModel viewModel = quaviNorViewModel;
        // Observation is bound to this activity as its lifecycle owner.
        viewModel.reloadEvent.observe(this, new ReloadAction(viewModel));
    }

	
    @Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
	    super.setContentView(view, params);
	    viewInjector.a(this);
	}

	@Override
	public void setContentView(View view) {
	    super.setContentView(view);
	    viewInjector.a(this);
	}

}
