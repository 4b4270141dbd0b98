/*
 * Shows the screen where a user asks for an activation code reminder by email. onCreate builds the
 * email field, a continue button and a request button that stays disabled until the field has
 * text. It also reads the brand account name from the stored activation information and logs an
 * opened event. trackReminderRequested logs the request event with that brand name and two values
 * supplied by the caller. onDestroy cancels any request the CallbackHolder still holds.
 */
package com.syrolio.activities.signup;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.webservice.entities.ActivationCodeInformation;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.analytics.PlanSubmissionEvents;
import app.booking2.AccountService;
import app.booking2.AmplitudeTracker;
import app.booking2.CallbackHolder;
import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.DefaultEvent;
import app.signup.ReminderBackClickListener;
import app.signup.ReminderCloseClickListener;
import app.signup.SendReminderClickListener;

import app.common.util.helpers.ActivityLauncher;

public class CodeReminderActivity extends BaseActivity implements DcaGreyEditText.DcaEditTextListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * onCreate reads this field, together with eventTracker and sessionStore, so all three must be
     * set before onCreate runs.
     */
    public PlanSubmissionEvents eventFactory;
    public BrazeUserUpdater overlayController;
    public DefaultEvent overlayHelper;
    public AccountService sessionStore;
    public AmplitudeTracker eventTracker;
    public DcaGreyEditText emailEditText;
    public DcaBottomButton requestCodeButton;
    public CallbackHolder emailRequestPresenter;
    /**
     * Never null after onCreate: it falls back to "" when either the information or its simple
     * name is missing.
     */
    public String brandAccountName;
    public ContentTextView instructionsTextView;
    public DcaBlueButton continueButton;

    /**
     * Builds the event with the brand name placed between the two given values and logs it through
     * logEvent2. It reads brandAccountName, so it belongs after onCreate.
     */
    public static void trackReminderRequested(CodeReminderActivity activity, String firstValue, String secondValue) {
        activity.eventTracker.logEvent2(activity.eventFactory.start("patient - sign up - requested activation code reminder").withSignupResult(firstValue, activity.brandAccountName, secondValue).build());
    }

    @Override
    public void subscribeToSignalREvents() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused field visible without resizing the layout, and the keyboard
        // starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_code_reminder);

        View decorView = getWindow().getDecorView();
        // Stable, full-screen layout lets content draw behind the status bar without the layout
        // jumping when system bars change.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        Button backButton = (Button) findViewById(R.id.close_button);
        backButton.setOnClickListener(new ReminderBackClickListener(this));

        instructionsTextView = (ContentTextView) findViewById(R.id.instructions_text_view);
        instructionsTextView.setText(getResources()
                                         .getString(R.string.activity_code_reminder_instruction));

        emailEditText = (DcaGreyEditText) findViewById(R.id.email_edit_text);
        emailEditText.setHeaderText(getResources().getString(R.string.activity_code_reminder_email));
        emailEditText.setEditTextHint(getResources()
                                          .getString(R.string.activity_code_reminder_email_hint));
        emailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailEditText.setListener(this);
        emailEditText.setDcaEditTextContentDescription(getString(R.string.code_reminder_screen_email_edit_text));

        continueButton = (DcaBlueButton) findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new ReminderCloseClickListener(this));

        requestCodeButton = (DcaBottomButton) findViewById(R.id.request_code_button);
        // Stays disabled until onValueChanged sees text in the email field.
        requestCodeButton.setEnabled(false);
        requestCodeButton.setupButtonText(getResources()
                                                  .getString(R.string.activity_code_reminder_bottom_button_text));
        requestCodeButton.setOnClickListener(new SendReminderClickListener(this));
        ActivationCodeInformation info = sessionStore.getActivationCodeInformation();
        if (info != null && info.getBrandAccountSimpleName() != null) {
            brandAccountName = info.getBrandAccountSimpleName();
        } else {
            brandAccountName = "";
        }

        // Created after the views; onDestroy reads its presenter field.
        emailRequestPresenter = new CallbackHolder(this);

        // Logs the opened event once per onCreate.
        ActivityLauncher.trackEvent(this.eventFactory, "patient - sign up - opened activation code reminder overlay", this.eventTracker);
    }

    @Override
    public void onValueChanged(DcaGreyEditText widget, String value) {
        // For example, null or "" disables the button, and "a" enables it.
        if (NavigationKt.isNotNullOrEmpty(value)) {
            requestCodeButton.setEnabled(true);
        } else {
            requestCodeButton.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when no request was started; otherwise cancel(true) stops the
        // request that is still pending.
        if (emailRequestPresenter.presenter != null) {
            emailRequestPresenter.presenter.cancel(true);
        }
    }
}
