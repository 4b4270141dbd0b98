/*
 * Lets the user edit an email address with a confirmation field, a mobile phone and a second
 * phone, and sends them to the server in one update. onCreate sets up the four input controls and
 * hands the background, cancel and save clicks to listener classes that receive this activity.
 * onStart shows the loader and subscribes a ProfileInfoEditEmailCallback to the country list,
 * tracking it in disposables. Edits reveal the save button, and submitEmail builds a
 * DcaEmailAndPhoneNumber from the current control values, sends it through profileViewModel, and
 * on completion updates the Braze user's email and finishes with RESULT_OK. Server validation
 * failures come back through onServerError, which marks the failing controls and scrolls to one of
 * them.
 */
package com.syrolio.activities.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import com.appboy.AppboyUser;
import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaEmailAndPhoneNumber;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.lifecycle.NavigationKt;
import analytics.braze.BrazeUserUpdater;
import app.ui.controls.PhonePickerEvents;
import app.booking2.CountryRepositoryApi;
import app.booking2.PatientSessionApi;
import api.network.ApiConstants;
import net.quavotia.ApiException;
import app.patientapi.AuthService;
import app.network.rx.ViewCompletableObserver;
import app.profile.EmailEditCancelListener;
import app.profile.EmailEditKeyboardHideListener;
import app.profile.EmailSaveClickListener;
import app.profile.ProfileInfoEditEmailCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ProfileInfoEditEmailActivity extends BaseActivity implements DcaGreyEditText.DcaEditTextListener, DcaGreyPhonePicker.DcaGreyPhonePickerListener {

    // Views.
    public DcaScrollView scrollView;
    public Button cancelButton;
    public Button saveButton;
    public ViewGroup editEmailLayout;
    public DcaGreyEditText emailEditText;
    public DcaGreyEditText confirmEmailEditText;
    public DcaGreyPhonePicker mobilePhonePicker;
    public DcaGreyPhonePicker otherPhonePicker;

    // View models.
    public CountryRepositoryApi countryViewModel;

    /**
     * Sends the email and phone update built in createDcaEmailAndPhoneNumber; its pending work is
     * cancelled in onDestroy together with countryViewModel's.
     */
    public PatientSessionApi profileViewModel;

    public AuthService dialogHelper;


    /**
     * After a successful save, the new email is written to the current user of its appboy client.
     */
    public BrazeUserUpdater appboyManager;

    public String pendingEmail = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The fullscreen flag hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Every findViewById cast below depends on these ids existing in this layout with these
        // view types.
        setContentView(R.layout.activity_profile_info_edit_email);

        scrollView = (DcaScrollView) findViewById(R.id.scroll_view);
        editEmailLayout = (ViewGroup) findViewById(R.id.profile_edit_email_layout);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        saveButton = (Button) findViewById(R.id.save_btn);
        emailEditText = (DcaGreyEditText) findViewById(R.id.email_edit_text);
        confirmEmailEditText = (DcaGreyEditText) findViewById(R.id.confirm_email_edit_text);
        mobilePhonePicker = (DcaGreyPhonePicker) findViewById(R.id.mob_phone_picker);
        otherPhonePicker = (DcaGreyPhonePicker) findViewById(R.id.other_phone_picker);

        // Tapping the bare layout area hides the keyboard; what cancel and save do is decided by
        // their listener classes, each of which is given this activity.
        editEmailLayout.setOnClickListener(new EmailEditKeyboardHideListener(this));
        cancelButton.setOnClickListener(new EmailEditCancelListener(this));
        saveButton.setOnClickListener(new EmailSaveClickListener(this));

        // Email edit text view.
        emailEditText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Both email fields use the same 100-character limit, so any address that fits the first
        // also fits the confirmation.
        emailEditText.setMaxLength(100);
        emailEditText.setHeaderText(getResources().getString(R.string.signup_email_header));
        // A null footer leaves no helper text under the field.
        emailEditText.setFooterText(null);
        emailEditText.setEditTextHint(getResources().getString(R.string.signup_email_hint));
        // Registering this activity routes the field's text changes to onValueChanged.
        emailEditText.setListener(this);

        // Confirm email edit text view.
        confirmEmailEditText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        confirmEmailEditText.setMaxLength(100);
        confirmEmailEditText.setHeaderText(getResources().getString(R.string.profile_confirm_email_header));
        confirmEmailEditText.setFooterText(null);
        confirmEmailEditText.setEditTextHint(getResources().getString(R.string.profile_confirm_email_hint));
        // Changes here also reach onValueChanged, but that method only reacts to emailEditText, so
        // typing only in the confirmation field does not reveal save.
        confirmEmailEditText.setListener(this);

        // Mobile phone picker view.
        mobilePhonePicker.setMaxLength(50);
        mobilePhonePicker.setHeaderText(getResources().getString(R.string.signup_mob_phone_header));
        mobilePhonePicker.setFooterText(getResources().getString(R.string.signup_mob_phone_footer));
        mobilePhonePicker.setPhoneCodeHint(getResources().getString(R.string.signup_mob_phone_code_hint));
        mobilePhonePicker.setZeroLabelHint(getResources().getString(R.string.signup_phone_zero_label));
        mobilePhonePicker.setPhoneEditTextHint(getResources().getString(R.string.signup_mob_phone_hint));

        // Other phone picker view.
        otherPhonePicker.setMaxLength(50);
        otherPhonePicker.setHeaderText(getResources().getString(R.string.signup_other_phone_header));
        otherPhonePicker.setFooterText(getResources().getString(R.string.signup_other_phone_footer));
        otherPhonePicker.setPhoneCodeHint(getResources().getString(R.string.signup_other_phone_code_hint));
        otherPhonePicker.setZeroLabelHint(getResources().getString(R.string.signup_phone_zero_label));
        otherPhonePicker.setPhoneEditTextHint(getResources().getString(R.string.signup_other_phone_hint));
    }

    @Override
    public void onStart() {
        super.onStart();

        // The loader is shown before the country request starts. onStart runs on each return to
        // the foreground, so the countries are requested again every time.
        loaderManager.show(this);

        Observable<List<DcaCountry>> countriesObservable = countryViewModel.loadCountries();
        // The callback is both the subscriber and a disposable, so adding it to disposables ties
        // the subscription to the activity's tracked disposables.
        ProfileInfoEditEmailCallback countriesCallback = new ProfileInfoEditEmailCallback(this, this);
        countriesObservable.subscribe(countriesCallback);
        disposables.add(countriesCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, then any requests still pending in both view models are
        // cancelled.
        profileViewModel.cancelAll();
        countryViewModel.cancelAll();
    }

    @Override
    public void onValueChanged(DcaGreyEditText control, String newValue) {
        // Show save button.
        if (control == emailEditText) {
            // Save appears only when the change comes from the email field while its inner edit
            // text holds focus, so value changes made while focus is elsewhere leave save hidden.
            if (getCurrentFocus() == control.getEditTextView()) {
                // The visibility check skips the call when save is already shown, so repeated
                // keystrokes do nothing further.
                if (saveButton.getVisibility() != View.VISIBLE) {
                    saveButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onPickerOpened(DcaGreyPhonePicker control) {
        // Opening either picker hides the soft keyboard and then refreshes the state of the other
        // picker.
        if (control == mobilePhonePicker || control == otherPhonePicker)
            hideKeyboard();
        if (control == mobilePhonePicker)
            otherPhonePicker.refreshState();
        if (control == otherPhonePicker)
            mobilePhonePicker.refreshState();
    }

    @Override
    public void onInputChanged(DcaGreyPhonePicker control) {
        // Any phone change shows save, without the focus check used for the email field.
        if (control == mobilePhonePicker || control == otherPhonePicker) {
            if (saveButton.getVisibility() != View.VISIBLE) {
                saveButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStateChanged(DcaGreyPhonePicker control) {
        // State changes are passed on to PhonePickerEvents along with this activity and the
        // control.
        PhonePickerEvents.dispatchPickerEvent(this, control);
    }

    @Override
    public void onServerError(String errorMessage) {
        // errorMessage is parsed as a validation response. If parsing throws ApiException, a
        // general error is shown in place of field errors and nothing scrolls.
        try {
            DcaResponseResult response = AppUtils.parseValidationResponse(errorMessage);
            showServerErrors(response);
            scrollToErrorField();
        } catch (ApiException e) {
            showGeneralServerError();
        }
    }

    /**
     * Matches each error's field name against the email and mobile phone parameter names, ignoring
     * case, and sets the message on the matching control. Errors for any other field, including
     * the other phone, are not displayed, and a null error list does nothing.
     */
    public final void showServerErrors(DcaResponseResult response) {
        ArrayList<DcaValidationError> error = response.getErrors();
        if (error != null) {
            for (DcaValidationError anError : error) {
                if (anError.getFieldName().equalsIgnoreCase(ApiConstants.emailParam)) {
                    emailEditText.setError(anError.getErrorMessage());
                } else if (anError.getFieldName().equalsIgnoreCase(ApiConstants.mobilePhoneParam)) {
                    mobilePhonePicker.setError(anError.getErrorMessage());
                }
            }
        }
    }

    /**
     * Scrolls to the first control in error, checked in the order email, confirm email, mobile
     * phone, other phone. The target y is the control's top within content_layout plus
     * content_layout's own top: a layout top of 40 and an email top of 200 scrolls to 240. With no
     * control in error, nothing scrolls.
     */
    public final void scrollToErrorField() {
        ViewGroup contentLayout = (ViewGroup) findViewById(R.id.content_layout);
        if (emailEditText.errorState) {
            int scrollerPosition = contentLayout.getTop();
            int controlToScrollTo = emailEditText.getTop();
            scrollView.scrollTo(0, scrollerPosition + controlToScrollTo);
        } else if (confirmEmailEditText.errorState) {
            int scrollerPosition = contentLayout.getTop();
            int controlToScrollTo = confirmEmailEditText.getTop();
            scrollView.scrollTo(0, scrollerPosition + controlToScrollTo);
        } else if (mobilePhonePicker.errorShown) {
            int scrollerPosition = contentLayout.getTop();
            int controlToScrollTo = mobilePhonePicker.getTop();
            scrollView.scrollTo(0, scrollerPosition + controlToScrollTo);
        } else if (otherPhonePicker.errorShown) {
            int scrollerPosition = contentLayout.getTop();
            int controlToScrollTo = otherPhonePicker.getTop();
            scrollView.scrollTo(0, scrollerPosition + controlToScrollTo);
        }
    }

    // ---------- SUBMIT EMAIL ----------
    //region Submit email

    public void submitEmail(String password, boolean verifyPassword) {
        // Shows the loader and sends the current control values. The password is attached only
        // when verifyPassword is true, and on completion the Braze email is updated and the screen
        // closes.
        loaderManager.show(this);

        // The request is built from the controls at the moment submitEmail runs, so later edits
        // are not included.
        io.reactivex.Completable updEmailAndPhoneObserver = profileViewModel.updateEmailAndPhone(createDcaEmailAndPhoneNumber(password, verifyPassword));
        ViewCompletableObserver updateObserver = new ViewCompletableObserver(this) {
            @Override
            public void beforeComplete() {
                // Trims and lower-cases the email exactly as createDcaEmailAndPhoneNumber does, so
                // the Braze user receives the value that was sent. A blank email leaves the Braze
                // user unchanged.
                String newEmail = emailEditText.getSelectedValue().trim().toLowerCase();
                if (NavigationKt.isNotNullOrEmpty(newEmail)) {
                    AppboyUser currentUser = appboyManager.appboy.getCurrentUser();
                    // With no current user the email is skipped, but the result is still set and
                    // the activity still finishes.
                    if (currentUser != null) {
                        if (newEmail != null) {
                            currentUser.setEmail(newEmail);
                        }
                    }
                }
                // An empty intent with RESULT_OK tells the caller the update succeeded; no data is
                // passed back.
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        };
        updEmailAndPhoneObserver.subscribe(updateObserver);
        // Tracking the observer in disposables lets the request be disposed along with the
        // activity's other subscriptions.
        disposables.add(updateObserver);
    }

    /**
     * Fills only the fields that have values. A blank email is left unset, and each phone is
     * included only when its prefix, number and country code are all non-empty, so a number typed
     * without a chosen country is not sent.
     */
    private DcaEmailAndPhoneNumber createDcaEmailAndPhoneNumber(String password, boolean verifyPassword) {
        DcaEmailAndPhoneNumber emailAndPhoneNumber = new DcaEmailAndPhoneNumber();
        if (verifyPassword)
            emailAndPhoneNumber.setPasswordVerified(password);

        // Leading and trailing spaces are removed and letters are lower-cased before the email is
        // sent.
        String emailAddress = emailEditText.getSelectedValue().trim().toLowerCase();
        if (NavigationKt.isNotNullOrEmpty(emailAddress))
            emailAndPhoneNumber.setEmail(emailAddress);

        String mobilePhonePrefix = mobilePhonePicker.getSelectedPrefixValue();
        String mobilePhone = mobilePhonePicker.getSelectedPhoneValue();
        String mobilePhonePrefixId = mobilePhonePicker.getSelectedCountryCode();
        // All three parts are required together; if any one is empty, none of the mobile fields is
        // set on the request.
        if (NavigationKt.isNotNullOrEmpty(mobilePhonePrefix) && NavigationKt.isNotNullOrEmpty(mobilePhone) &&
                NavigationKt.isNotNullOrEmpty(mobilePhonePrefixId)) {
            emailAndPhoneNumber.setMobilePhonePrefix(mobilePhonePrefix);
            emailAndPhoneNumber.setMobilePhone(mobilePhone);
            emailAndPhoneNumber.setMobilePhonePrefixId(mobilePhonePrefixId);
        }

        String otherPhonePrefix = otherPhonePicker.getSelectedPrefixValue();
        String otherPhone = otherPhonePicker.getSelectedPhoneValue();
        String otherPhonePrefixId = otherPhonePicker.getSelectedCountryCode();
        // The second phone follows the same all-or-nothing rule as the mobile phone.
        if (NavigationKt.isNotNullOrEmpty(otherPhonePrefix) && NavigationKt.isNotNullOrEmpty(otherPhone) &&
                NavigationKt.isNotNullOrEmpty(otherPhonePrefixId)) {
            emailAndPhoneNumber.setOtherPhonePrefix(otherPhonePrefix);
            emailAndPhoneNumber.setOtherPhone(otherPhone);
            emailAndPhoneNumber.setOtherPhonePrefixId(otherPhonePrefixId);
        }

        return emailAndPhoneNumber;
    }

    //endregion
}
