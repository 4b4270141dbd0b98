/*
 * Screen where the user types a private GP practice address by hand. onCreate swaps in
 * viewIdRegistry while the superclass is created and then sets the layout; every setContentView
 * overload notifies the registry, which calls onViewChanged. onViewChanged binds the inherited
 * inputField and submitButton, wires the cancel and confirm listeners and configures the text
 * field with this activity as its listener.
 */
package com.syrolio.activities.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.profile.EnteredGpPracticeConfirmListener;
import app.profile.ManualGpCancelListener;
import app.profile.ValidatedInputActivity;

import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class EnterPrivateGpPracticeManually_ extends ValidatedInputActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final OnViewChangedNotifier viewIdRegistry = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // currentNotifier holds viewIdRegistry only while super.onCreate runs and is restored right after.
        OnViewChangedNotifier injector = viewIdRegistry;
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The full-screen flag and no-title feature are applied before super.onCreate and before
        // any content is set, since window features cannot be requested afterwards.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Runs after the earlier notifier is restored and triggers onViewChanged, so inputField
        // and submitButton stay null until this call.
        setContentView(R.layout.activity_enter_private_gp_practice_manually);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewIdRegistry.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewIdRegistry.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewIdRegistry.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews view) {
        inputField = view.internalFindViewById(R.id.gp_practice_edit_text);
        submitButton = view.internalFindViewById(R.id.done_button);
        // The cancel button is looked up directly and kept only in a local variable, since nothing
        // else here needs it.
        Button cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new ManualGpCancelListener(this));

        submitButton.setOnClickListener(new EnteredGpPracticeConfirmListener(this));

        // Entries are capped at 100 characters.
        inputField.setMaxLength(100);
        inputField.setHeaderText(getResources().getString(R.string.activity_complete_profile_gp_practice_address_header));
        inputField.setFooterText(null);
        // Single-line text with no keyboard suggestions and the first letter of each sentence
        // capitalised.
        inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        inputField.setEditTextHint(getResources().getString(R.string.activity_complete_profile_gp_practice_address_hint));
        // The activity registers itself, so input events from the field come back to this
        // activity.
        inputField.setListener(this);
    }
}
