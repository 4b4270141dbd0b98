/*
 * Runs the account-creation form reached with an activation code. Four launch extras are read into
 * fields, the layout is inflated and the form is filled once its views exist. Binding follows the
 * AndroidAnnotations pattern: onCreate installs this instance's notifier and registers the
 * activity as its listener, and each setContentView overload then notifies it, so onViewChanged
 * runs after inflation. onViewChanged configures the e-mail, password, phone and access-code
 * fields, toggles and buttons with listeners that hold this activity. It then starts the terms
 * download on the presenter, logs a start event and asks the view model to show offers.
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
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.webservice.entities.ActivationCodeType;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.lifecycle.NavigationKt;
import app.booking2.AmplitudeTracker;
import app.booking2.BrandPresenter;
import app.booking2.FontLoader;
import app.booking2.ReferralListContract;
import app.booking2.SignUpTermsCallback;
import app.network.task.SignUpTermsTask;
import app.auth.CreateAccountClickListener;
import app.auth.SignUpActivity;
import app.auth.SignUpBackClickListener;
import app.auth.InputValidationListener;
import app.auth.PhoneChangeListener;
import app.auth.SignUpExitClickListener;
import app.auth.SignUpRequestOtpClickListener;
import app.auth.SubmitClickListener;
import app.auth.TermsObserver;
import app.viewmodel.QuaviNorViewModel;
import app.viewmodel.ReloadAction;
import app.common.util.helpers.ActivityLauncher;

@SuppressLint("Registered")
public final class CreateAccountActivity_ extends SignUpActivity
	implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * One injector per instance. During onCreate it is also installed as the shared currentNotifier.
     */
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * The cast to the caller's expected type is unchecked, so a wrong view type fails with
     * ClassCastException where the result is used. An id that is not in the layout gives null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) (findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // currentNotifier is shared static state. This instance's injector is installed only while
        // super.onCreate runs, and the previous value is restored straight afterwards.
        OnViewChangedNotifier currentInjector = viewInjector;
        // replaceNotifier returns the notifier that was current before this call, kept here so
        // that it can be put back.
        OnViewChangedNotifier previousIntector_ = OnViewChangedNotifier.replaceNotifier(currentInjector);
        // Extras are read before the layout is set because onViewChanged uses activationCodeType
        // and firstPinValue.
        loadExtras();
        // The window feature is requested before any content is set, as Android requires.
        supportRequestWindowFeature(1);
        // Registers this activity with the notifier installed just above, so this activity's
        // onViewChanged is the one called when viewInjector notifies.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousIntector_);
        // Every setContentView overload calls viewInjector.notifyViewChanged(this) after inflating, so views are
        // bound whichever variant is used.
        setContentView(R.layout.activity_create_account);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after inflation, so every findViewById in onViewChanged can find
        // its view.
        viewInjector.notifyViewChanged(((org.androidannotations.api.view.HasViews) (this)));
    }

    /**
     * Only keys present in the bundle overwrite their fields, so on a call from setIntent, fields
     * for keys the new intent lacks keep their earlier values. If passwordValue ends up null or
     * empty, or activationCodeType ends up null, a general server error is shown and the activity
     * finishes.
     */
    public final void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("activationCode")) {
                passwordValue = extras_.getString("activationCode");
            }
            if (extras_.containsKey("dateOfBirth")) {
                confirmPasswordValue = extras_.getString("dateOfBirth");
            }
            if (extras_.containsKey("email")) {
                firstPinValue = extras_.getString("email");
            }
            if (extras_.containsKey("activationCodeVerification")) {
                activationCodeType = (ActivationCodeType) extras_.getSerializable("activationCodeVerification");
            }
        }
        if (NavigationKt.isNullOrEmpty(passwordValue) || activationCodeType == null) {
            showGeneralServerError();
            finish();
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Replacing the intent re-reads its extras, so incomplete extras here also finish the
        // activity. The form already built is not rebuilt.
        super.setIntent(intent);
        loadExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Window styling comes first. The rest of this method looks views up by id, so it depends
        // on activity_create_account having been inflated.
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatusBarPrimary));
        FontLoader.applyFontToTextView((TextView) findViewById(R.id.title_text_view), R.string.font_thick_title);
        ((ImageButton) findViewById(R.id.close_btn)).setOnClickListener(new SignUpExitClickListener(this));
        (nameField = (DcaGreyEditText) findViewById(R.id.email_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_email));
        nameField.setEditTextHint(getResources().getString(R.string.create_account_email_hint));
        nameField.setFooterTextFromResource(R.string.create_account_email_footer);
        nameField.showFooter();
        nameField.setInputType(524320);
        nameField.setDcaEditTextContentDescription(getString(R.string.create_account_screen_email_edit_text));
        // For the LEAD type the e-mail field stays editable and gets no preselected value.
        if (activationCodeType != ActivationCodeType.LEAD) {
            // the e-mail is already known: show it greyed out and read-only
            nameField.setPreselectedValue(firstPinValue);
            DcaGreyEditText emailField = nameField;
            // The recolouring reaches directly into the control's header, footer and edit-text
            // views, and uses the control's own context for colour lookups.
            emailField.headerView.setTextColor(ContextCompat.getColor(emailField.context, R.color.colorMediumGrey));
            emailField.footerView.setTextColor(ContextCompat.getColor(emailField.context, R.color.colorMediumGrey));
            emailField.editText.setTextColor(ContextCompat.getColor(emailField.context, R.color.colorDarkBlue));
            emailField.editText.setEnabled(false);
        }
        (surnameField = (DcaGreyEditText) findViewById(R.id.password_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_password));
        surnameField.setEditTextHint(getResources().getString(R.string.create_account_password_hint));
        surnameField.setFooterTextFromResource(R.string.create_account_password_footer);
        surnameField.showFooter();
        surnameField.setInputType(524416);
        surnameField.setIsPassword(true);
        surnameField.setDcaEditTextContentDescription(getString(R.string.create_account_screen_password_edit_text));
        (emailField = (DcaGreyEditText) findViewById(R.id.confirm_password_edit_text))
                .setHeaderText(getResources().getString(R.string.create_account_confirm_password));
        emailField.setEditTextHint(getResources().getString(R.string.create_account_confirm_password_hint));
        emailField.setInputType(524416);
        emailField.setIsPassword(true);
        emailField.hideFooter();
        emailField.setDcaEditTextContentDescription(getString(R.string.create_account_screen_confirm_password_edit_text));
        (phonePicker = (DcaGreyPhonePicker) findViewById(R.id.phone_picker)).setMaxLength(50);
        phonePicker.setHeaderText(null);
        phonePicker.setFooterText(getResources().getString(R.string.activity_complete_profile_mobile_footer_text));
        phonePicker.setHeaderText(getResources().getString(R.string.create_account_mobile_phone_header));
        phonePicker.setPhoneCodeHint(getResources().getString(R.string.create_account_mobile_phone_code_hint));
        phonePicker.setZeroLabelHint(getResources().getString(R.string.create_account_mobile_phone_zero_label));
        phonePicker.setPhoneEditTextHint(getResources().getString(R.string.create_account_mobile_phone_hint));
        phonePicker.setContentDescriptionForPhoneNumber(getString(R.string.create_account_screen_phone_picker_edit_text));
        phonePicker.setListener(new PhoneChangeListener(this));
        (termsToggle = (ToggleButton) findViewById(R.id.accept_first_button))
                .setOnClickListener(new SubmitClickListener(this));
        (privacyToggle = (ToggleButton) findViewById(R.id.accept_second_button))
                .setOnClickListener(new SignUpBackClickListener(this));
        (continueButton = (DcaBottomButton) findViewById(R.id.signup_complete_button))
                .setupDescription(getString(R.string.create_account_screen_signup_complete_button));
        // The complete-sign-up and request-OTP buttons both start disabled, and nothing in this
        // method enables them.
        continueButton.setEnabled(false);
        continueButton.setupButtonText(getResources().getString(R.string.create_account_complete_sign_up));
        continueButton.setOnClickListener(new CreateAccountClickListener(this));
        (secondaryButton = (DcaBlueBorderedTransparentButton) findViewById(R.id.request_otp_button))
                .setupDescription(getString(R.string.create_account_screen_request_otp_button));
        secondaryButton.setEnabled(false);
        secondaryButton.setOnClickListener(new SignUpRequestOtpClickListener(this));
        (accessCodeField = (DcaGreyEditText) findViewById(R.id.otp_edit_text))
                .setDcaEditTextContentDescription(getString(R.string.create_account_screen_otp_edit_text));
        accessCodeField.setDcaEditTextFooterContentDescription(getString(R.string.create_account_screen_otp_try_again_link));
        accessCodeField.setListener(new InputValidationListener(this));
        accessCodeField.hideHeader();
        // load the sign-up terms in the background
        String termsKey = coBrandingManager.settings.getTermsKey();
        String termsScope = coBrandingManager.settings.getTermsScope();
        // The loader is shown before the task starts. The task's result goes to a
        // SignUpTermsCallback that wraps the presenter and a TermsObserver for this activity.
        loaderManager.show(this);
        // The task is kept in brandPresenter.brandTask and run on AsyncTask.THREAD_POOL_EXECUTOR,
        // so it can run in parallel with other AsyncTasks instead of queueing on the serial
        // default executor.
        ReferralListContract presenter = analyticsAdapter;
        TermsObserver observer = new TermsObserver(this);
        // analyticsAdapter must really be a BrandPresenter, or this cast throws. The running task
        // is stored on the presenter in termsTask.
        BrandPresenter brandPresenter = (BrandPresenter) presenter;
        (brandPresenter.brandTask = new SignUpTermsTask(termsKey, termsScope, new SignUpTermsCallback(brandPresenter, observer)))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        AmplitudeTracker tracker = this.eventTracker;
        // Logs the start of the sign-up journey through ActivityLauncher, using termsCache and
        // this activity's tracker.
        ActivityLauncher.trackEvent(this.termsCache, "patient - sign up - started b2c journey", tracker);
        QuaviNorViewModel viewModel = this.viewModel;
        // Offers are requested with a ReloadAction bound to the same view model instance.
        viewModel.quaviNorManager.showOffers(this, new ReloadAction(viewModel));
    }

	
    /**
     * This overload and the View-only one below follow the same pattern as setContentView(int):
     * call super, then notify. Setting content by view therefore also triggers onViewChanged.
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
