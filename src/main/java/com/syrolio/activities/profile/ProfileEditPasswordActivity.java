/*
 * Lets the user change their password on a screen with three masked fields: current, new and
 * confirmation. onCreate binds and configures the fields and registers the activity as their edit
 * listener, so a focused edit reveals the save button through onValueChanged. onStart sends
 * throttled save taps to a PasswordSaveConsumer. When the server rejects a request, onServerError
 * maps field errors back onto the current and new fields through showValidationErrors.
 * scrollToFirstError then moves the scroll view to the topmost field in error.
 */
package com.syrolio.activities.profile;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaValidationError;
import com.perkbox.medical.R;

import app.profile.CloseKeyboardClickListener;
import app.profile.KeyboardHideClickListener;
import app.profile.PasswordSaveConsumer;
import app.booking2.FontLoader;
import app.booking2.UserRepository;
import app.booking2.AppUtils;
import api.network.ApiConstants;
import net.quavotia.ApiException;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ProfileEditPasswordActivity extends BaseActivity implements
DcaGreyEditText.DcaEditTextListener {

    public static final int DEFAULT_VALUE = 0;

    // region Members
    public UserRepository userRepository;

    public DcaScrollView scrollView;

    public DcaGreyEditText currentPasswordEditText;
    public DcaGreyEditText newPasswordEditText;
    public DcaGreyEditText confirmPasswordEditText;

    public Button cancelButton;
    public Button saveButton;
    // endregion Members

    @Override
    public void onValueChanged(DcaGreyEditText dcaGreyEditText, String s) {
        // Reveals the save button only for edits made while the changed field's inner EditText
        // holds focus, so text set without focus leaves the button hidden. Once the button is
        // visible, nothing here hides it again.
        DcaGreyEditText editText = dcaGreyEditText;

        boolean isAnyTextChanged = false;

        if (editText == this.currentPasswordEditText) {
            if (getCurrentFocus() == this.currentPasswordEditText.getEditTextView()) {
                isAnyTextChanged = true;
            }
        }
        else if (editText == this.newPasswordEditText) {
            if (getCurrentFocus() == this.newPasswordEditText.getEditTextView()) {
                isAnyTextChanged = true;
            }
        }
        else if (editText == this.confirmPasswordEditText) {
            if (getCurrentFocus() == this.confirmPasswordEditText.getEditTextView()) {
                isAnyTextChanged = true;
            }
        }

        // The three branches differ only in which field they test; an edit from any other
        // DcaGreyEditText leaves the flag false.
        if (isAnyTextChanged) {
            if (this.saveButton.getVisibility() != View.VISIBLE) {
                this.saveButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Matches each server error to a field by comparing its field name, ignoring case, with the
     * API's current and new password parameter names. Errors for any other name are dropped, and
     * the confirmation field never receives an error here. A null error list does nothing.
     */
    public final void showValidationErrors(DcaResponseResult result) {
        ArrayList<DcaValidationError> errors = result.getErrors();
        if (errors != null) {
            for (DcaValidationError error : errors) {
                if (error.getFieldName().equalsIgnoreCase(ApiConstants.currentPasswordParam)) {
                    this.currentPasswordEditText.setError(error.getErrorMessage());
                } else if (error.getFieldName().equalsIgnoreCase(ApiConstants.newPasswordParam)){
                    this.newPasswordEditText.setError(error.getErrorMessage());
                }
            }
        }
    }

    /**
     * Checks the fields in the order current, new, confirm and scrolls to the first one whose
     * errorState is set. If no field is set, it does not scroll.
     */
    public final void scrollToFirstError() {
        ViewGroup contentLayout = findViewById(R.id.content_layout);

        if (currentPasswordEditText.errorState) {
            int childTop = contentLayout.getTop();
            // The target is the content layout's top plus the field's top. For example, a layout
            // at 120 px and a field at 300 px scroll to y = 420.
            int clickPosition = childTop + currentPasswordEditText.getTop();
            scrollView.scrollTo(0, clickPosition);
        }
        else if (newPasswordEditText.errorState) {
            int childTop = contentLayout.getTop();
            int clickPosition = childTop + newPasswordEditText.getTop();
            scrollView.scrollTo(0, clickPosition);
        }
        else if (confirmPasswordEditText.errorState) {
            int childTop = contentLayout.getTop();
            int clickPosition = childTop + confirmPasswordEditText.getTop();
            scrollView.scrollTo(0, clickPosition);
        }
    }

    // region Activity Overrides
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before any content is set, because Android rejects window features requested
        // after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflates the layout before the findViewById calls below; lookups made before it would
        // return null.
        this.setContentView(R.layout.activity_profile_edit_password);

        // region View Init
        this.scrollView = (DcaScrollView) findViewById(R.id.scroll_view);
        ViewGroup layout = (ViewGroup) findViewById(R.id.profile_edit_password_layout);
        layout.setOnClickListener(new KeyboardHideClickListener(this));

        TextView titleText = (TextView) findViewById(R.id.subtitle_text_view);
        FontLoader.applyFontToTextView(titleText, R.string.font_title);

        this.cancelButton = findViewById(R.id.cancel_btn);
        FontLoader.applyFontToTextView(this.cancelButton,
                R.string.font_text_highlighted);
        this.cancelButton.setOnClickListener(new CloseKeyboardClickListener(this));

        this.saveButton = findViewById(R.id.save_btn);
        FontLoader.applyFontToTextView(this.saveButton,
                R.string.font_text_highlighted);

        this.currentPasswordEditText = findViewById(R.id.current_password_edit_text);
        // Each field is capped at 100 characters. The current password is masked with an explicit
        // PasswordTransformationMethod on its inner edit_text view, while the new and confirmation
        // fields use setIsPassword instead.
        this.currentPasswordEditText.setMaxLength(100);
        this.currentPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ((EditText)this.currentPasswordEditText.findViewById(R.id.edit_text)).setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.currentPasswordEditText.setHeaderText(getResources().getString(R.string.profile_edit_current_password_header));
        // Only the new-password field shows a footer, which uses the sign-up password text; the
        // other two fields pass null.
        this.currentPasswordEditText.setFooterText(null);
        this.currentPasswordEditText.setEditTextHint(getResources().getString(R.string.profile_edit_current_password_hint));
        // Registering this activity makes typing in the field call onValueChanged.
        this.currentPasswordEditText.setListener(this);

        this.newPasswordEditText = findViewById(R.id.new_password_edit_text);
        this.newPasswordEditText.setMaxLength(100);
        this.newPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.newPasswordEditText.setIsPassword(true);
        this.newPasswordEditText.setHeaderText(getResources().getString(R.string.profile_edit_new_password_header));
        this.newPasswordEditText.setFooterText(getResources().getString(R.string.signup_password_footer));
        this.newPasswordEditText.setEditTextHint(getResources().getString(R.string.profile_edit_new_password_hint));
        this.newPasswordEditText.setListener(this);

        this.confirmPasswordEditText = findViewById(R.id.confirm_password_edit_text);
        this.confirmPasswordEditText.setMaxLength(100);
        this.confirmPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.confirmPasswordEditText.setIsPassword(true);
        this.confirmPasswordEditText.setHeaderText(getResources().getString(R.string.profile_edit_confirm_password_header));
        this.confirmPasswordEditText.setFooterText(null);
        this.confirmPasswordEditText.setEditTextHint(getResources().getString(R.string.profile_edit_confirm_password_hint));
        this.confirmPasswordEditText.setListener(this);
        // endregion View Init
    }

    @Override
    public void onServerError(String response) {
        // Closes the loading dialog first, so it is dismissed whether or not the response parses.
        loaderManager.releaseDialog();

        try {
            DcaResponseResult result = AppUtils.parseValidationResponse(response);
            showValidationErrors(result);
        }
        catch (ApiException e) {
            // A body that does not parse as a validation result falls back to the generic server
            // error.
            showGeneralServerError();
        }

        // Runs on both paths, so it scrolls according to whatever errorState the fields hold at
        // that moment.
        scrollToFirstError();
    }

    /**
     * Subscribes to the save button's taps, rate-limited over a 1500 ms window
     */
    @Override
    public void onStart() {
        super.onStart();

        // throttleFirst lets the first tap through and drops further taps for 1500 ms, so taps at
        // 0, 900 and 1600 ms give saves at 0 and 1600. The subscription is kept in disposables.
        // Errors go to RxJava's missing-error handler, and the completion and subscription
        // callbacks do nothing.
        disposables.add(AppUtils.clicksObservable(this.saveButton)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(new PasswordSaveConsumer(this),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    // endregion Activity Overrides
}
