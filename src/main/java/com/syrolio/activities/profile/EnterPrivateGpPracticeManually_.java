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

import e0.a.a.c.c;

@SuppressLint("Registered")
public final class EnterPrivateGpPracticeManually_ extends ValidatedInputActivity implements e0.a.a.c.a, e0.a.a.c.b {
    public final c viewIdRegistry = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // c.b holds viewIdRegistry only while super.onCreate runs and is restored right after.
        c injector = viewIdRegistry;
        c previousInjector = c.b;
        c.b = injector;
        c.b(this);
        // The fullscreen flags and the no-title feature are both set before super.onCreate and
        // setContentView, since the feature request must come before content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        c.b = previousInjector;
        setContentView(R.layout.activity_enter_private_gp_practice_manually);
    }

    @Override
    public <T extends View> T n(int id) {
        return findViewById(id);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewIdRegistry.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewIdRegistry.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewIdRegistry.a(this);
    }

    @Override
    public void w(e0.a.a.c.a view) {
        inputField = view.n(R.id.gp_practice_edit_text);
        submitButton = view.n(R.id.done_button);
        // Found with findViewById, which n also calls, so the result is the same.
        Button cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new ManualGpCancelListener(this));

        submitButton.setOnClickListener(new EnteredGpPracticeConfirmListener(this));

        // Entries are capped at 100 characters, with no footer, no suggestions and sentence
        // capitalisation. This activity receives the field's callbacks.
        inputField.setMaxLength(100);
        inputField.setHeaderText(getResources().getString(R.string.activity_complete_profile_gp_practice_address_header));
        inputField.setFooterText(null);
        inputField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        inputField.setEditTextHint(getResources().getString(R.string.activity_complete_profile_gp_practice_address_hint));
        inputField.setListener(this);
    }
}
