/*
 * Binds the profile settings screen once its layout is set. Each setContentView overload triggers
 * the injector, which calls onViewChanged. That method looks up views into the inherited fields,
 * attaches click and toggle listeners, sets the pin and stay-logged-in toggles from securityStore,
 * sets the notification texts from DateUtils, and finally fetches the user behind the loader.
 * onCreate installs this instance's notifier only while it reads intent extras, registers itself
 * as listener and runs the superclass onCreate. It then restores the previous notifier before
 * setting the layout.
 */
package com.syrolio.activities.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaClearBorderedBtn;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.booking2.DateUtils;
import app.profile.AddAddressClickListener;
import app.profile.AddressEditClickListener;
import app.profile.ChangePinClickListener;
import app.profile.GlobalLayoutScrollListener;
import app.profile.OpenContactUsAction;
import app.profile.OpenEmailEditClickListener;
import app.profile.PinToggleClickListener;
import app.profile.ProfileSettingsActivity;
import app.profile.UserUpdateCallback;
import app.profile.WizardOpenClickListener;
import app.widgets.ToggleCheckboxView;

@SuppressLint("Registered")
public final class ProfileInfoActivity_ extends ProfileSettingsActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds the registered listener (this activity) and is told of every content view change
     * through the setContentView overrides.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // install this activity's view notifier while initialising, then restore the previous one
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        readIntentExtras();
        // Registers this activity with the notifier installed just above, which is the injector
        // field, so its later notifyViewChanged calls reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The layout is set after the previous value of currentNotifier is restored; the setContentView
        // override still passes this instance to injector.a.
        setContentView(R.layout.activity_profile_info);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        injector.notifyViewChanged(this);
    }

    /**
     * scrollPending is written only when the key is present, so an intent without it keeps the
     * current value.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("initial security setup")) {
            scrollPending = extras.getBoolean("initial security setup");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras here lets a replacement intent update scrollPending without recreating
        // the activity.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        rootLayout = (ViewGroup) findViewById(R.id.profile_info_layout);

        Window window = getWindow();
        // Lets the layout extend under the status bar while keeping insets stable; the status bar
        // colour is then set explicitly below.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorStatusBarPrimary));

        photoContainer = (FrameLayout) findViewById(R.id.photo_layout);
        photoImage = (ImageView) findViewById(R.id.profile_photo_img_view);

        ViewTreeObserver observer = photoContainer.getViewTreeObserver();
        // The listener is added on every onViewChanged run, so setting the content view again adds
        // another one.
        observer.addOnGlobalLayoutListener(new GlobalLayoutScrollListener(this));

        nameText = (TextView) findViewById(R.id.info_text_view);

        String infoMessage = getResources().getString(R.string.profile_info_personal_information_message);
        String contactUs = getResources().getString(R.string.profile_info_customer_services);

        phoneText = (TextView) findViewById(R.id.edit_info_message);
        // The contact phrase is appended after a space, then coloured and made clickable as a
        // substring. For example, a message "To change details, contact" plus "Customer services"
        // gives one line where only "Customer services" opens the contact action.
        spannableHelper.setClickableText(phoneText, spannableHelper.colorSubstring(R.color.colorPrimary, infoMessage + " " + contactUs, contactUs), contactUs, new OpenContactUsAction(this));

        emailText = (TextView) findViewById(R.id.email_phone_text_view);

        DcaClearBorderedBtn emailPhoneEditBtn = (DcaClearBorderedBtn) findViewById(R.id.edit_email_phone_btn);
        emailPhoneEditBtn.setupBtnText(getResources().getString(R.string.profile_info_edit_btn));
        emailPhoneEditBtn.setOnClickListener(new OpenEmailEditClickListener(this));

        contentLayout = (LinearLayout) findViewById(R.id.address_section_layout);

        editButton = (Button) findViewById(R.id.add_address_btn);
        editButton.setOnClickListener(new AddAddressClickListener(this));
        editButton.setVisibility(View.VISIBLE);

        addressText = (TextView) findViewById(R.id.address_text_view);
        addressText.setVisibility(View.GONE);

        actionButton = (DcaClearBorderedBtn) findViewById(R.id.edit_address_btn);
        actionButton.setupBtnText(getResources().getString(R.string.profile_info_edit_btn));
        actionButton.setOnClickListener(new AddressEditClickListener(this));
        actionButton.setVisibility(View.GONE);

        TextView securityInfoText = (TextView) findViewById(R.id.fingerprint_info_text_view);
        // The app name is looked up by resource name in this package at run time, then placed
        // between the two security text parts with single spaces.
        String appName = getResources().getText(getResources().getIdentifier("app_name", "string", getPackageName())).toString();
        securityInfoText.setText(new StringBuilder()
                .append(getResources().getString(R.string.profile_info_security_touch_info1))
                .append(" ")
                .append(appName)
                .append(" ")
                .append(getResources().getString(R.string.profile_info_security_touch_info2)));

        // Fingerprint / Pin subview
        setupFingerprint();

        switchLayout = (RelativeLayout) findViewById(R.id.change_pin_layout);
        Button changePinButton = (Button) findViewById(R.id.change_pin_btn);
        changePinButton.setOnClickListener(new ChangePinClickListener(this));

        notificationsSwitch = (ToggleCheckboxView) findViewById(R.id.pin_toggle);

        // check if pin is set
        if (securityStore.getPin() != null) {
            notificationsSwitch.setSelected(true);
            notificationsSwitch.setChecked(true);
            switchLayout.setVisibility(View.VISIBLE);
        } else {
            notificationsSwitch.setSelected(false);
            notificationsSwitch.setChecked(false);
            switchLayout.setVisibility(View.INVISIBLE);
        }
        notificationsSwitch.setOnToggleViewClicked(new PinToggleClickListener(this));

        secondarySwitch = (ToggleCheckboxView) findViewById(R.id.keep_logged_in_toggle);
        // Only ever switched on here; when stay-logged-in is off, the toggle is left in whatever
        // state the layout gives it.
        if (securityStore.isStayLoggedIn()) {
            secondarySwitch.setChecked(true);
        }
        secondarySwitch.setOnToggleViewClicked(new WizardOpenClickListener(this));

        headerText = (TextView) findViewById(R.id.notifications_header_text_view);
        footerText = (TextView) findViewById(R.id.notifications_footer_text_view);

        // Header and footer texts follow whether notifications are allowed, read again each time
        // the views are bound.
        boolean notificationsSwitchState = DateUtils.notificationsAllowed(this);
        if (notificationsSwitchState) {
            showNotificationsOn(headerText, footerText);
        } else {
            showNotificationsOff(headerText, footerText);
        }

        // fetch user's details
        loaderManager.show(this);
        // Runs on every content view change, so each setContentView call also fetches the user
        // again.
        profileRepository.fetchUser(new UserUpdateCallback(this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Each setContentView form notifies the injector after the view is set, so views are bound
        // whichever overload is used.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }
}
