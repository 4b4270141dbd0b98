/*
 * Hosts the Ixsafen address verification screen. onCreate sets a full-screen, title-less window
 * and records whether the screen was opened in the verification flow, which later decides where
 * back navigation goes. Server validation errors are parsed and mapped onto the address form's
 * text fields, or a country info dialog, or a general error when parsing fails or no error list
 * comes back. onStart subscribes address selection and address result consumers to the event bus,
 * and successful capture results for request 146 are handed to the SDK with a handler bound to
 * this activity.
 */
package com.syrolio.activities.ixsafen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.syrolio.webservice.entities.DcaValidationError;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import net.quavotia.ApiException;
import api.network.ApiConstants;
import app.braze.event.BrazeEventBuilder;
import app.ixsafen.verification.AddressResultConsumer;
import app.ixsafen.verification.AddressSubmitConsumer;
import app.ixsafen.verification.IxsafenResultHandler;
import analytics.braze.BrazeUserUpdater;
import app.ixsafen.dialog.IxsafenUsaInfoDialog;
import app.analytics.AnalyticsTracker;
import app.booking2.AppUtils;
import app.booking2.AmplitudeTracker;
import app.booking2.MarkerInterface;
import app.storage.preferences.verification.VerificationStore;
import app.analytics.ClockEvents;
import app.booking2.ProfileRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * Activity for the Ixsafen verification flow. Address selection and address submission events from
 * the event bus are handed to consumers bound to this activity.
 */
public class IxsafenVerificationActivity extends BaseActivity {

    public static final int DEFAULT_REQUEST;

    public ProfileRepository profileRepository;

    /**
     * Dereferenced in onActivityResult, so it has to be set before a capture result arrives.
     */
    public Ixsafen ixsafenSdk;

    public AnalyticsTracker analyticsTracker;

    public BrazeUserUpdater brazeUserUpdater;

    public BrazeEventBuilder brazeEventBuilder;

    public MarkerInterface verificationSource;

    public VerificationStore verificationStore;

    public AmplitudeTracker amplitudeTracker;

    public ClockEvents eventFactory;

    /**
     * Filled from the "keyVerificationFlow" extra; when true, back restarts the main activity
     * instead of closing this screen.
     */
    public boolean isVerificationFlow;

    static {
        DEFAULT_REQUEST = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because window features cannot be
        // requested once the window has content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ixsafen_verification);

        // A missing extra reads as false, which keeps the normal back behaviour.
        isVerificationFlow = getIntent().getBooleanExtra("keyVerificationFlow", false);

    }

    @Override
    public void onServerError(String response) {
        // The superclass handles the response first; this override then tries to show per-field
        // errors from the same response text.
        super.onServerError(response);
        try {
            showFieldErrors(AppUtils.parseValidationResponse(response).getErrors());
        } catch (ApiException e) {
            // A response that cannot be parsed as a validation response falls back to the general
            // error.
            showGeneralServerError();
        }
    }

    /**
     * A null list shows the general server error, while an empty list shows nothing. Each error is
     * checked against every field in turn with case-insensitive matching, so an error whose name
     * matches no known field is ignored.
     */
    public final void showFieldErrors(ArrayList<DcaValidationError> validationErrors) {
        if (validationErrors == null) {
            showGeneralServerError();
            return;
        }

        // Errors are applied in list order. For each match, the field's error is set and the
        // scroll helper is called with that field.
        for (DcaValidationError validationError : validationErrors) {
            String fieldName = validationError.getFieldName();
            String errorMessage = validationError.getErrorMessage();

            // equalsIgnoreCase is called on the field name, so each error must carry a non-null
            // name.
            if (fieldName.equalsIgnoreCase(ApiConstants.houseNumberParam)) {
                DcaGreyEditText dcaEditText = findViewById(R.id.house_number_edit_text);
                dcaEditText.setError(errorMessage);
                AppUtils.scrollToLayout(false, dcaEditText, this);
            }

            if (fieldName.equalsIgnoreCase(ApiConstants.streetNameParam)) {
                DcaGreyEditText dcaEditText = findViewById(R.id.street_name_edit_text);
                dcaEditText.setError(errorMessage);
                AppUtils.scrollToLayout(false, dcaEditText, this);
            }

            if (validationError.getFieldName().equalsIgnoreCase(ApiConstants.addressLine2Param)) {
                DcaGreyEditText dcaEditText = findViewById(R.id.address_2_edit_text);
                dcaEditText.setError(errorMessage);
                AppUtils.scrollToLayout(false, dcaEditText, this);
            }

            if (validationError.getFieldName().equalsIgnoreCase(ApiConstants.cityParam)) {
                DcaGreyEditText dcaEditText = findViewById(R.id.city_edit_text);
                dcaEditText.setError(errorMessage);
                AppUtils.scrollToLayout(false, dcaEditText, this);
            }

            // This field is matched against the literal "postcode" rather than an ApiConstants
            // value.
            if (validationError.getFieldName().equalsIgnoreCase("postcode")) {
                DcaGreyEditText dcaEditText = findViewById(R.id.postcode_edit_text);
                dcaEditText.setError(errorMessage);
                AppUtils.scrollToLayout(false, dcaEditText, this);
            }

            // A country error marks no text field. It shows the info dialog with empty arguments
            // under the tag "usaDialog", so two country errors in one list show two dialogs.
            if (validationError.getFieldName().equalsIgnoreCase(ApiConstants.countryIdParam)) {
                int dialogId = IxsafenUsaInfoDialog.DEFAULT_VALUE;
                Bundle bundle = new Bundle();
                IxsafenUsaInfoDialog usaInfoDialog = new IxsafenUsaInfoDialog();
                usaInfoDialog.setArguments(bundle);
                usaInfoDialog.show(getSupportFragmentManager(), "usaDialog");
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 146 reaches the SDK; cancelled results and other request
        // codes are left to the superclass call above.
        if (resultCode == RESULT_OK && requestCode == 146) {
            ixsafenSdk.handleActivityResult(resultCode, data, new IxsafenResultHandler(this));
        }
    }

    @Override
    public void onBackPressed() {
        if (isVerificationFlow) {
            // In the verification flow, back restarts the main activity with no extra data instead
            // of returning to the previous screen.
            NavigationKt.restartMainActivity(this, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CompositeDisposable disposables = this.disposables;
        // Errors from the listened streams go to RxJava's missing-error handler rather than being
        // handled here. Completion and subscription use no-op handlers.
        io.reactivex.functions.Consumer<Throwable> bindableErrorHandler = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.functions.Action bindableComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        io.reactivex.functions.Consumer<Object> bindableSubscription = io.reactivex.internal.functions.Functions.emptyConsumer();
        // Both subscriptions go into the inherited CompositeDisposable, and each call to onStart
        // adds a fresh pair.
        disposables.add(eventBus.listen(EnterAddressFragment.AddressSelectionListener.class).subscribe(
                new AddressResultConsumer(this),
                bindableErrorHandler, bindableComplete, bindableSubscription
                )
        );

        this.disposables.add(eventBus.listen(EnterAddressFragment.VerificationAddressResult.class).subscribe(
                new AddressSubmitConsumer(this), bindableErrorHandler, bindableComplete, bindableSubscription
                )
        );
    }
}
