/*
 * Binds an emergency contact editor to its layout and intent extras, filling the fields of
 * EmergencyContactEditActivity. During super.onCreate the injector is installed as the current
 * notifier, with this activity registered as its listener. Each setContentView overload then calls
 * notifyViewChanged, which runs onViewChanged. onViewChanged finds the views, sets up the name
 * field, phone picker, title and buttons, and finally calls loadContact. readIntentExtras runs
 * before super.onCreate and again on setIntent.
 */
package com.syrolio.activities.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaClearBorderedBtn;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.views.DcaScrollView;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.profile.EmergencyContactEditActivity;
import app.profile.SaveContactClickListener;
import app.profile.DeleteContactDialogListener;
import app.profile.BackClickListener;
import app.profile.EmergencyContactKeyboardHideListener;

import java.util.ArrayList;

@SuppressLint("Registered")
public final class ProfileGPDetailsEditContactActivity_ extends EmergencyContactEditActivity
implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Notifier owned by this activity; the setContentView overrides fire it.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        // The lookup that onViewChanged uses through the HasViews interface.
        return this.findViewById(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static currentNotifier holds this activity's injector only while super.onCreate runs, then the
        // previous value is restored.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.injector);
        // Registers with the notifier just installed, so the injector will call onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // 1024 is FLAG_FULLSCREEN and 1 is FEATURE_NO_TITLE. The feature request comes before any
        // content is set, as Android requires.
        this.getWindow().setFlags(1024, 1024);
        // Extras are read before super.onCreate, so editMode, contactIndex, contacts and patientId
        // are already set when the parent's onCreate and onViewChanged run.
        this.readIntentExtras();
        this.supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Content is set after the previous notifier is restored, and the override below still
        // notifies this activity's own injector.
        this.setContentView(R.layout.activity_profile_edit_contacts_details);
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras for a replaced intent but does not bind the views again, so the title
        // and delete button keep the earlier editMode.
        this.readIntentExtras();
    }

    /**
     * Only keys present in the bundle overwrite fields. Missing keys keep the current values, and
     * a null bundle changes nothing.
     */
    public final void readIntentExtras() {
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("contacts")) {
                this.contacts = (ArrayList) extras.getSerializable("contacts");
            }
            if (extras.containsKey("editMode")) {
                this.editMode = extras.getBoolean("editMode");
            }
            if (extras.containsKey("contactIndex")) {
                this.contactIndex = extras.getInt("contactIndex");
            }
            if (extras.containsKey("patientId")) {
                this.patientId = extras.getString("patientId");
            }

        }
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews f) {
        this.scrollView = (DcaScrollView) f.internalFindViewById(R.id.scroll_view);
        this.layout = (RelativeLayout) f.internalFindViewById(R.id.profile_edit_contact_details_layout);
        this.cancelButton = (Button) f.internalFindViewById(R.id.cancel_btn);
        this.saveButton = (Button) f.internalFindViewById(R.id.save_btn);
        this.nameField = (DcaGreyEditText) f.internalFindViewById(R.id.contact_name_edit_text);
        this.phonePicker = (DcaGreyPhonePicker) f.internalFindViewById(R.id.contact_phone_picker);
        this.clearButton = (DcaClearBorderedBtn) f.internalFindViewById(R.id.delete_contact_btn);
        this.titleView = (TextView) f.internalFindViewById(R.id.subtitle_text_view);
        this.layout.setOnClickListener(new EmergencyContactKeyboardHideListener(this));
        this.nameField.setMaxLength(100);
        this.nameField.setHeaderText(this.getResources().getString(R.string.profile_edit_gp_contact_name_header));
        this.nameField.setFooterText(null);
        // 16385 is TYPE_CLASS_TEXT combined with TYPE_TEXT_FLAG_CAP_SENTENCES.
        this.nameField.setInputType(16385);
        this.nameField.setEditTextHint(this.getResources().getString(R.string.profile_edit_gp_contact_name_hint));
        this.nameField.setListener((DcaGreyEditText.DcaEditTextListener) this);
        this.phonePicker.setMaxLength(50);
        this.phonePicker.setHeaderText(this.getResources().getString(R.string.profile_edit_gp_contact_phone_header));
        this.phonePicker.setFooterText(null);
        this.phonePicker.setPhoneCodeHint(this.getResources().getString(R.string.signup_mob_phone_code_hint));
        this.phonePicker.setZeroLabelHint(this.getResources().getString(R.string.signup_phone_zero_label));
        this.phonePicker.setPhoneEditTextHint(this.getResources().getString(R.string.profile_edit_gp_contact_phone_hint));
        this.clearButton.setupBtnText(this.getResources().getString(R.string.profile_edit_gp_contact_delete_btn));
        this.clearButton.setOnClickListener(new DeleteContactDialogListener(this));
        // The delete button and the subtitle both follow editMode. In edit mode the button and the
        // edit subtitle are shown; in add mode the button is hidden.
        this.clearButton.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
        this.titleView = (TextView) this.findViewById(R.id.subtitle_text_view);
        if (this.editMode) {
            this.titleView.setText((CharSequence) this.getResources().getString(R.string.profile_edit_gp_edit_contact_subtitle));
        }
        else {
            this.titleView.setText((CharSequence) this.getResources().getString(R.string.profile_edit_gp_add_contact_subtitle));
        }
        this.cancelButton.setOnClickListener(new BackClickListener(this));
        this.saveButton.setOnClickListener(new SaveContactClickListener(this));
        // Runs last, after every view has been found and configured.
        this.loadContact();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Every setContentView overload notifies the injector, so the views bind whichever form is
        // used.
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }
}
