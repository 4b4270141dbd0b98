/*
 * Adds view-change hooks to BookingPhoneActivity for a screen that asks for a new one-time code.
 * It reads the phone number and country code extras before the base class is created, and reads
 * them again on setIntent. Every setContentView overload triggers onViewChanged, which binds the
 * phone picker and the button pair, sets the window modes and prefills the picker when both values
 * are known.
 */
package com.syrolio.activities.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.lifecycle.NavigationKt;
import app.signup.BookingPhoneActivity;
import app.signup.FinishClickListener;
import app.signup.RequestOtpClickListener;
import app.widgets.DualButtonView;

public final class ResendOtpActivity_ extends BookingPhoneActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Current only during super.onCreate, and notified after each setContentView.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // this activity's notifier is current while the base class is created
        OnViewChangedNotifier injector = this.injector;
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The extras are read before super.onCreate, so phoneNumber and countryPrefix are ready
        // when onViewChanged runs.
        this.loadIntentExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Goes through the override below and so runs onViewChanged.
        setContentView(R.layout.activity_resend_otp);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Rereads the extras for the new intent. Values whose keys are missing are kept.
        this.loadIntentExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews view) {
        // The views are bound first, because every step below uses phonePicker or
        // nextButtonHolder.
        this.phonePicker = (DcaGreyPhonePicker) view.internalFindViewById(R.id.phone_picker);
        this.nextButtonHolder = (DualButtonView) view.internalFindViewById(R.id.header_section_view);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // Negative finishes the screen and positive requests the code; both listeners receive this
        // activity.
        this.nextButtonHolder.setNegativeButtonListener(new FinishClickListener(this));
        this.nextButtonHolder.setPositiveButtonListener(new RequestOtpClickListener(this));

        // The phone entry is limited to 50 characters.
        this.phonePicker.setMaxLength(50);
        this.phonePicker.setHeaderText(null);
        this.phonePicker.setHeaderText(getResources().getString(R.string.create_account_mobile_phone_header));
        this.phonePicker.setPhoneCodeHint(getResources().getString(R.string.create_account_mobile_phone_hint));
        this.phonePicker.setZeroLabelHint(getResources().getString(R.string.create_account_mobile_phone_zero_label));
        this.phonePicker.setPhoneEditTextHint(getResources().getString(R.string.create_account_mobile_phone_hint));
        this.phonePicker.setListener(this);
        // prefill the picker when both number and country code were passed in
        if (NavigationKt.isNotNullOrEmpty(phoneNumber) && NavigationKt.isNotNullOrEmpty(countryPrefix)) {
            // The country code is turned into its index in the picker, and the picker is then
            // preset with that index and the number.
            int countryIndex = this.phonePicker.indexOfCountryCode(countryPrefix);
            this.phonePicker.setPreselectedValues(countryIndex, phoneNumber);
        }
    }

    /**
     * Each field is overwritten only when its key is present.
     */
    public final void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("mobilePhoneNumber")) {
                phoneNumber = extras.getString("mobilePhoneNumber");
            }
            if (extras.containsKey("mobilePhoneCountryCode")) {
                countryPrefix = extras.getString("mobilePhoneCountryCode");
            }
        }
    }
    @Override
    public <T extends View> T internalFindViewById(int res) {
        return findViewById(res);
    }
}
